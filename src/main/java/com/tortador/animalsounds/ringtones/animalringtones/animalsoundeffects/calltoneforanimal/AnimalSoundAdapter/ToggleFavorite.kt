/*
 * Adds a sound to the favorites store or removes it, matched by its name, and sets the row's heart
 * icon to match. As a suspend extension it uses the adapter's animalSoundDao, lifecycleOwner and
 * context. DAO calls run on the caller's dispatcher. Icon changes and toasts are launched on
 * Dispatchers.Main in the owner's lifecycle scope, so they are dropped once that scope is
 * cancelled.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun TortadorASAdapter.toggleFavorite(
    animalSound: AnimalSoundModel,
    holder: TortadorASAdapter.AnimalSoundHolder
) {
    // Membership is checked by animalSoundName only, so two models with the same name count as one
    // favorite.
    if (!animalSoundDao.isAnimalSoundInFavorite(animalSound.animalSoundName)) {
        val id = animalSoundDao.insertAnimalSound(animalSound)
        // The returned id decides the outcome: 5 fills the heart, while -1 or lower shows "unable
        // to add".
        if (id > -1) {
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                holder.binding.ivFavorite.setImageResource(R.drawable.baseline_favorite_24)
            }
        } else {
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                Toast.makeText(
                    context,
                    "unable to add",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    } else {
        // Deletes by name, and the row count picks the branch: 1 clears the heart, 0 shows "unable
        // to delete".
        val deletedRows = animalSoundDao.deleteAnimalSound(animalSound.animalSoundName)

        if (deletedRows > 0) {
            holder.binding.ivFavorite.setImageResource(R.drawable.baseline_favorite_border_24)
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                holder.binding.ivFavorite.setImageResource(R.drawable.baseline_favorite_border_24)
            }
        } else {
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                Toast.makeText(
                    context,
                    "unable to delete",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
