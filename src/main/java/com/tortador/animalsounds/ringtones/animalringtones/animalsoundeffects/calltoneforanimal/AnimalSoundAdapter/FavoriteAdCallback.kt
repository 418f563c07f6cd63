/*
 * Handles the end of a full-screen ad. When the ad is dismissed, or when it fails to show, the
 * sound's favorite state is flipped in the database on an IO coroutine in the adapter's lifecycle
 * scope, and a new interstitial is requested. The dismissed path hands this work to the adapter's
 * updateFavoriteAfterAdDismissed. The failure path runs the same check, insert or delete logic as
 * toggleFavoriteAnimalSound inline, and posts icon changes or toasts back on the main dispatcher.
 * The sound is passed as an ObjectRef, so each coroutine reads its element when it runs rather
 * than when the callback was built.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob.AdmobAds
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class FavoriteAdCallback(
    private val adapter: TortadorASAdapter,
    private val animalSound: Ref.ObjectRef<AnimalSoundModel>,
    private val holder: TortadorASAdapter.AnimalSoundHolder)
    : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        // Database work stays off the main thread, and the coroutine is bound to the adapter's
        // lifecycle owner, so it is cancelled if that owner is destroyed first.
        adapter.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            adapter.updateFavoriteAfterAdDismissed(animalSound, holder)
        }
        // This is called right after launch without waiting, so the next ad load starts while the
        // favorite update may still be running.
        AdmobAds.LoadInterstitial(adapter.context)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        adapter.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            if (!adapter.animalSoundDao.isAnimalSoundInFavorite(animalSound.element.animalSoundName)) {
                val result = adapter.animalSoundDao.insertAnimalSound(animalSound.element)
                // Any insert result above -1, such as 0 or a row id of 5, fills the heart icon; -1
                // or lower shows "unable to add".
                if (result > -1) {
                    adapter.lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        holder.binding.ivFavorite.setImageResource(R.drawable.baseline_favorite_24)
                    }
                } else {
                    adapter.lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        Toast.makeText(adapter.context, "unable to add", Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                val result = adapter.animalSoundDao.deleteAnimalSound(animalSound.element.animalSoundName)
                // Only a positive delete count, such as 1 removed row, clears the heart; 0 means
                // no row matched the name, so a toast is shown instead.
                if (result > 0) {
                    adapter.lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        holder.binding.ivFavorite.setImageResource(R.drawable.baseline_favorite_border_24)
                    }
                } else {
                    adapter.lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        Toast.makeText(adapter.context, "unable to delete", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        AdmobAds.LoadInterstitial(adapter.context)

    }
}
