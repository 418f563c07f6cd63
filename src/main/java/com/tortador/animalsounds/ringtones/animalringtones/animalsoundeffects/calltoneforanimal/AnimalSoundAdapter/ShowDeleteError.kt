/*
 * Shows a short Toast through the adapter's context saying that the delete failed.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter

import android.widget.Toast

suspend fun TortadorASAdapter.showDeleteError() {
    Toast.makeText(context, "unable to delete", Toast.LENGTH_SHORT).show()
}
