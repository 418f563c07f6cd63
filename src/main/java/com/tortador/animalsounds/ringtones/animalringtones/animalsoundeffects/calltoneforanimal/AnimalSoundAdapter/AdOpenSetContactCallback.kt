/*
 * Opens the set-contact screen for one chosen sound once a full-screen ad has ended, whether the
 * user closed it or it could not be shown. Both overrides run the same steps. Each takes the
 * context from the adapter at that moment and starts AnimalSoundSetContectActivity with the sound
 * attached, then calls AdmobAds.LoadInterstitial.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter

import android.content.Intent
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob.AdmobAds
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundSetContectActivity
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel

class AdOpenSetContactCallback(
    private val adapter: TortadorASAdapter,
    private val animalSound: AnimalSoundModel,
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        val context = adapter.context
        context.startActivity(
            Intent(
                context,
                AnimalSoundSetContectActivity::class.java
            ).apply {
                // The receiving activity must read this same "animalSound" key, and the putExtra
                // overload requires AnimalSoundModel to be Parcelable or Serializable.
                putExtra("animalSound", animalSound)
            }
        )
        AdmobAds.LoadInterstitial(context)
    }

    /**
     * Gives the same result as a dismissal, so the screen still opens when the ad cannot be shown;
     * adError goes only to super.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        val context = adapter.context
        context.startActivity(
            Intent(
                context,
                AnimalSoundSetContectActivity::class.java
            ).apply {
                putExtra("animalSound", animalSound)
            }
        )
        AdmobAds.LoadInterstitial(context)
    }
}
