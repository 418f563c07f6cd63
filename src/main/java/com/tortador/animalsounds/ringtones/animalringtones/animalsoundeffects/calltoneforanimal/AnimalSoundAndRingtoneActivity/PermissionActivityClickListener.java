/*
 * Dispatches a click on PermissionActivity by action code: 0 breaks out of the switch to run the
 * dialog-yes handler, and every other code runs the grant handler with the activity and the
 * clicked view.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAndRingtoneActivity;

import android.view.View;

public final class PermissionActivityClickListener
implements View.OnClickListener {
    public final int action;
    public final PermissionActivity activity;

    public PermissionActivityClickListener(PermissionActivity permissionActivity, int action) {
        this.action = action;
        this.activity = permissionActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            default: {
                PermissionActivity.onGrantClick(activity, view);
                return;
            }
            case 0: 
        }
        PermissionActivity.onDialogYesClick(activity, view);
    }
}
