package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob.AdmobAds
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel

/**
 * Runs DownloadAudioTask with 2 whether the interstitial is dismissed or fails to show, so the
 * download always proceeds.
 */
class AudioTaskAdCallback2A(
    private val adapter: TortadorASAdapter,
    private val animalSound: AnimalSoundModel
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        TortadorASAdapter.DownloadAudioTask(adapter.context, 2, animalSound)
            .execute(animalSound.animalSoundVoice)
        // Loads the next interstitial, since a shown one is single use.
        AdmobAds.LoadInterstitial(adapter.context)

    }

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        super.onAdFailedToShowFullScreenContent(p0)
        TortadorASAdapter.DownloadAudioTask(adapter.context, 2, animalSound)
            .execute(animalSound.animalSoundVoice)
        AdmobAds.LoadInterstitial(adapter.context)
    }
}
