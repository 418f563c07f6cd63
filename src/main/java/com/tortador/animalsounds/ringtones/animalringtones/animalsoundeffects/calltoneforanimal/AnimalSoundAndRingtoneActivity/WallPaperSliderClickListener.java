/*
 * Dispatches a click on WallPaperSliderActivity by action code: 0 runs the back handler, while
 * every other code, such as 1, runs the set-wallpaper handler, each given the activity and the
 * clicked view.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAndRingtoneActivity;

import android.view.View;

public final class WallPaperSliderClickListener
implements View.OnClickListener {
    public final int action;
    public final WallPaperSliderActivity activity;

    public WallPaperSliderClickListener(WallPaperSliderActivity wallPaperSliderActivity, int action) {
        this.action = action;
        this.activity = wallPaperSliderActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            default: {
                WallPaperSliderActivity.onSetWallpaperClick(activity, view);
                return;
            }
            case 0: 
        }
        WallPaperSliderActivity.onBackClick(activity, view);
    }
}
