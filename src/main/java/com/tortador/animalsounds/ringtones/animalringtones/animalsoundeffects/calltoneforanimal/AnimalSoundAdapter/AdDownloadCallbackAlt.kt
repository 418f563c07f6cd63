package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob.AdmobAds
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel

/**
 * Same flow as AdDownloadCallback: the download of animalSoundVoice runs after the ad closes or
 * fails to show.
 */
class AdDownloadCallbackAlt(
    private val adapter: TortadorASAdapter,
    private val animalSound: AnimalSoundModel,
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        val context = adapter.context
        TortadorASAdapter.DownloadAudioTask(context, 1, animalSound)
            .execute(animalSound.animalSoundVoice)
        // The used interstitial cannot be shown again, so a fresh one is loaded.
        AdmobAds.LoadInterstitial(context)
    }

    /**
     * Failure is handled like dismissal so the download is never lost.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        val context = adapter.context
        TortadorASAdapter.DownloadAudioTask(context, 1, animalSound)
            .execute(animalSound.animalSoundVoice)
        AdmobAds.LoadInterstitial(context)
    }
}
