package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAndRingtoneActivity;

import android.view.View;

/**
 * Code 0 answers yes in the dialog. Any other code runs the grant action.
 */
public final class PermissionActivityClickListener
implements View.OnClickListener {
    public final int action;
    public final PermissionActivity activity;

    public PermissionActivityClickListener(PermissionActivity permissionActivity, int n) {
        this.action = n;
        this.activity = permissionActivity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        PermissionActivity permissionActivity = this.activity;
        switch (n) {
            default: {
                PermissionActivity.onGrantClick(permissionActivity, view);
                return;
            }
            case 0: 
        }
        PermissionActivity.onDialogYesClick(permissionActivity, view);
    }
}
