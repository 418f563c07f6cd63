/*
 * Resets the row's favorite icon to the favorite_border drawable. Because it reads no state, every
 * call sets the same image.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter

import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.R

suspend fun TortadorASAdapter.setFavoriteIcon(holder: TortadorASAdapter.AnimalSoundHolder) {
    holder.binding.ivFavorite.setImageResource(
        R.drawable.baseline_favorite_border_24
    )
}
