/*
 * Dispatches a click on MainActivity by action code: 0 runs the media-permission grant handler,
 * and every other code runs the permission dismiss handler, each given the activity and the
 * clicked view.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAndRingtoneActivity;

import android.view.View;

public final class MainActivityClickListener
implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            default: {
                MainActivity.onPermissionDismissClick(activity, view);
                return;
            }
            case 0: 
        }
        MainActivity.onMediaPermissionGrantClick(activity, view);
    }
}
