package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter;

import android.view.View;

import kotlin.jvm.internal.Ref;

/**
 * The target's type depends on the action code. Code 0 needs an AnimalSoundHolder and toggles its
 * dialog. Any other code needs a Ref.ObjectRef and sets an alarm.
 */
public final class AnimalSoundHolderClickListener
implements View.OnClickListener {
    public final int action;
    public final TortadorASAdapter adapter;
    public final Object target;

    /**
     * A target that does not match the code is accepted here and fails with ClassCastException
     * only when clicked.
     */
    public AnimalSoundHolderClickListener(TortadorASAdapter tortadorASAdapter, Object target, int action) {
        this.action = action;
        this.adapter = tortadorASAdapter;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            default: {
                TortadorASAdapter.setAsAlarm(adapter, (Ref.ObjectRef)target, view);
                return;
            }
            case 0: 
        }
        TortadorASAdapter.toggleSoundDialog(adapter, (TortadorASAdapter.AnimalSoundHolder)target, view);
    }
}
