/*
 * Looks up the sound by name and then inserts it if it is missing or deletes it if it is present.
 * It then posts the new icon, or a failure toast, to the main thread through the lifecycle owner's
 * scope. The database calls run on the caller's dispatcher.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

// Toggles the favourite state of the sound and updates the icon on the main thread
suspend fun TortadorASAdapter.updateFavoriteAfterAdDismissed(
    animalSound: Ref.ObjectRef<AnimalSoundModel>,
    holder: TortadorASAdapter.AnimalSoundHolder
) {
    val result = animalSoundDao.isAnimalSoundInFavorite(animalSound.element.animalSoundName)
    if (!result){
        val r = animalSoundDao.insertAnimalSound(animalSound.element)
        // Any result of 0 or more counts as added, and a negative result shows the add-failure
        // toast.
        if (r > -1) {
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                holder.binding.ivFavorite.setImageResource(R.drawable.baseline_favorite_24)
            }

        } else {
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                Toast.makeText(context, "unable to add", Toast.LENGTH_SHORT).show()
            }
        }
    }
    else {
        val r = animalSoundDao.deleteAnimalSound(animalSound.element.animalSoundName)
        // The result is read as a count of deleted rows, so 0 means no row matched the name and
        // the delete-failure toast shows.
        if (r > 0) {
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                holder.binding.ivFavorite.setImageResource(R.drawable.baseline_favorite_border_24)

            }

        } else {
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                Toast.makeText(context, "unable to delete", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
