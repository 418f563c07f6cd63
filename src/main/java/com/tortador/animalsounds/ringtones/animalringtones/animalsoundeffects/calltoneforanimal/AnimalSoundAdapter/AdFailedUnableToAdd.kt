/*
 * Shows a short "unable to add" toast, using the adapter's context.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter

import android.widget.Toast

suspend fun adFailedUnableToAdd(adapter: TortadorASAdapter){
    Toast.makeText(adapter.context, "unable to add", Toast.LENGTH_SHORT).show()

}
