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
    public AnimalSoundHolderClickListener(TortadorASAdapter tortadorASAdapter, Object object, int n) {
        this.action = n;
        this.adapter = tortadorASAdapter;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        TortadorASAdapter tortadorASAdapter = this.adapter;
        Object object = this.target;
        switch (n) {
            default: {
                TortadorASAdapter.setAsAlarm(tortadorASAdapter, (Ref.ObjectRef)object, view);
                return;
            }
            case 0: 
        }
        TortadorASAdapter.toggleSoundDialog(tortadorASAdapter, (TortadorASAdapter.AnimalSoundHolder)object, view);
    }
}
