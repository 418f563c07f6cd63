/*
 * Swaps one row's favourite icon to the filled heart, showing the sound as a favourite.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter

import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.R

suspend fun adFailedFavoriteFilled(
    holder: TortadorASAdapter.AnimalSoundHolder
){
    // Views must be changed on the main thread, so callers run this there.
    holder.binding.ivFavorite.setImageResource(R.drawable.baseline_favorite_24)

}
