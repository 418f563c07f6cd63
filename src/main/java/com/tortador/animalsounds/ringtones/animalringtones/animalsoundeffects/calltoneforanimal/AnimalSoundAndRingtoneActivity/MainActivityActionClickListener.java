/*
 * Dispatches a click on MainActivity by action code: 0 runs the media-permission dismiss handler,
 * and every other code runs the exit-confirm handler, each given the activity and the clicked
 * view.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAndRingtoneActivity;

import android.view.View;

public final class MainActivityActionClickListener
implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainActivityActionClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            default: {
                MainActivity.onExitConfirmClick(activity, view);
                return;
            }
            case 0: 
        }
        MainActivity.onMediaPermissionDismissClick(activity, view);
    }
}
