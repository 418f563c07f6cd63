/*
 * Forwards a click either to the adapter's set-contact screen or to PermissionActivity's switch
 * handler, depending on which constructor built the listener; both paths receive the same item
 * reference and the clicked view.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter;

import android.view.View;

import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAndRingtoneActivity.PermissionActivity;

import kotlin.jvm.internal.Ref;

public final class AnimalSoundAdapterDispatchListener
implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Ref.ObjectRef item;

    /**
     * Fixes action 0, so a click opens the set-contact screen on this adapter.
     */
    public AnimalSoundAdapterDispatchListener(TortadorASAdapter tortadorASAdapter, Ref.ObjectRef item) {
        this.action = 0;
        this.target = tortadorASAdapter;
        this.item = item;
    }

    /**
     * Fixes action 1; because target is typed Object, onClick casts it back to PermissionActivity
     * before calling the switch handler.
     */
    public AnimalSoundAdapterDispatchListener(Ref.ObjectRef item, PermissionActivity permissionActivity) {
        this.action = 1;
        this.item = item;
        this.target = permissionActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            default: {
                PermissionActivity.onSwitchClick(item, (PermissionActivity)target, view);
                return;
            }
            case 0: 
        }
        TortadorASAdapter.openSetContactScreen((TortadorASAdapter)target, item, view);
    }
}
