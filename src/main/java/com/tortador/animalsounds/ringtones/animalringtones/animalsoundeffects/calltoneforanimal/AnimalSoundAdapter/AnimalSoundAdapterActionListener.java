/*
 * Routes a click to one of three sound actions on TortadorASAdapter, chosen by the action code
 * fixed at construction, and passes along the same item reference and the clicked view.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter;

import android.view.View;

import kotlin.jvm.internal.Ref;

public final class AnimalSoundAdapterActionListener
implements View.OnClickListener {
    public final int action;
    public final TortadorASAdapter adapter;
    public final Ref.ObjectRef item;

    public AnimalSoundAdapterActionListener(TortadorASAdapter tortadorASAdapter, Ref.ObjectRef item, int action) {
        this.action = action;
        this.adapter = tortadorASAdapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 leaves the switch and reaches the notification call below, 1 sets a ringtone, and
        // any other value, such as 2, shares the sound.
        switch (action) {
            default: {
                TortadorASAdapter.shareSound(adapter, item, view);
                return;
            }
            case 1: {
                TortadorASAdapter.setAsRingtone(adapter, item, view);
                return;
            }
            case 0: 
        }
        TortadorASAdapter.setAsNotification(adapter, item, view);
    }
}
