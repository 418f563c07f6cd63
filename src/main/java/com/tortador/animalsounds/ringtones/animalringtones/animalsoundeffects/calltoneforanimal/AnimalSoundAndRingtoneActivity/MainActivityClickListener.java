package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAndRingtoneActivity;

import android.view.View;

/**
 * Code 0 grants the media permission. Any other code dismisses the permission prompt.
 */
public final class MainActivityClickListener
implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int n) {
        this.action = n;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        MainActivity mainActivity = this.activity;
        switch (n) {
            default: {
                MainActivity.onPermissionDismissClick(mainActivity, view);
                return;
            }
            case 0: 
        }
        MainActivity.onMediaPermissionGrantClick(mainActivity, view);
    }
}
