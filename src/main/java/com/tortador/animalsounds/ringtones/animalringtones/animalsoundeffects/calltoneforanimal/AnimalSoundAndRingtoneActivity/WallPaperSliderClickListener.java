package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAndRingtoneActivity;

import android.view.View;

/**
 * Code 0 goes back. Any other code sets the wallpaper.
 */
public final class WallPaperSliderClickListener
implements View.OnClickListener {
    public final int action;
    public final WallPaperSliderActivity activity;

    public WallPaperSliderClickListener(WallPaperSliderActivity wallPaperSliderActivity, int n) {
        this.action = n;
        this.activity = wallPaperSliderActivity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        WallPaperSliderActivity wallPaperSliderActivity = this.activity;
        switch (n) {
            default: {
                WallPaperSliderActivity.onSetWallpaperClick(wallPaperSliderActivity, view);
                return;
            }
            case 0: 
        }
        WallPaperSliderActivity.onBackClick(wallPaperSliderActivity, view);
    }
}
