package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob.AdmobAds
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel

/**
 * Runs DownloadAudioTask with 4 after the interstitial is dismissed or fails to show, so the
 * action is never blocked by the ad.
 */
class AudioTaskAdCallback4B(
    private val adapter: TortadorASAdapter,
    private val animalSound: AnimalSoundModel
) :
    FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        TortadorASAdapter.DownloadAudioTask(adapter.context, 4, animalSound)
            .execute(animalSound.animalSoundVoice)
        // Loads a fresh interstitial, since the one just used can't be reused.
        AdmobAds.LoadInterstitial(adapter.context)

    }

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        super.onAdFailedToShowFullScreenContent(p0)
        TortadorASAdapter.DownloadAudioTask(adapter.context, 4, animalSound)
            .execute(animalSound.animalSoundVoice)
        AdmobAds.LoadInterstitial(adapter.context)

    }
}
