/*
 * Flips one sound's favorite state. It asks the DAO whether the sound's name is already stored,
 * inserts the model if not or deletes it by name if so, then sets the holder's heart icon or shows
 * a toast. As a suspend function, the DAO calls run in the caller's coroutine, while each view
 * change is launched separately on the main dispatcher in the adapter's lifecycle scope.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

suspend fun toggleFavoriteAnimalSound(adapter: TortadorASAdapter, animalSound: Ref.ObjectRef<AnimalSoundModel>, holder: TortadorASAdapter.AnimalSoundHolder){
    // The check and the write are separate calls, so the branch is chosen from the state seen at
    // the moment of the check.
    if (!adapter.animalSoundDao.isAnimalSoundInFavorite(animalSound.element.animalSoundName)) {
        val result = adapter.animalSoundDao.insertAnimalSound(animalSound.element)
        // A result above -1, such as a row id of 3, counts as added and fills the icon.
        if (result > -1) {
            adapter.lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                holder.binding.ivFavorite.setImageResource(R.drawable.baseline_favorite_24)
            }
        } else {
            adapter.lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                Toast.makeText(adapter.context, "unable to add",Toast.LENGTH_SHORT).show()
            }
        }
    } else {
        val result = adapter.animalSoundDao.deleteAnimalSound(animalSound.element.animalSoundName)
        // A delete count of 0 means nothing matched the name and leads to "unable to delete".
        if (result > 0) {
            adapter.lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                holder.binding.ivFavorite.setImageResource(R.drawable.baseline_favorite_border_24)
            }
        } else {
            adapter.lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                Toast.makeText(adapter.context, "unable to delete",Toast.LENGTH_SHORT).show()
            }
        }
    }
}
