package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob.AdmobAds
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel

/**
 * Starts the sound download only after the interstitial is gone, whether it was dismissed or never
 * shown, so the download always follows the ad.
 */
class AdDownloadCallback(
    private val adapter: TortadorASAdapter,
    private val animalSound: AnimalSoundModel,
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        val context = adapter.context
        TortadorASAdapter.DownloadAudioTask(context, 1, animalSound)
            .execute(animalSound.animalSoundVoice)
        // An interstitial shows once, so the next one is loaded after this one is used.
        AdmobAds.LoadInterstitial(context)
    }

    /**
     * A failed show takes the same path as a dismissal.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        val context = adapter.context
        TortadorASAdapter.DownloadAudioTask(context, 1, animalSound)
            .execute(animalSound.animalSoundVoice)
        AdmobAds.LoadInterstitial(context)
    }
}
