package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob.AdmobAds
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel

/**
 * Runs DownloadAudioTask with 2 on both dismissal and failure to show, so the ad never stops the
 * user's action.
 */
class AudioTaskAdCallback2B(
    private val adapter: TortadorASAdapter,
    private val animalSound: AnimalSoundModel
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        TortadorASAdapter.DownloadAudioTask(adapter.context, 2, animalSound)
            .execute(animalSound.animalSoundVoice)
        // Loads a new interstitial, since the one just shown can't be shown again.
        AdmobAds.LoadInterstitial(adapter.context)

    }

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        super.onAdFailedToShowFullScreenContent(p0)
        TortadorASAdapter.DownloadAudioTask(adapter.context, 2, animalSound)
            .execute(animalSound.animalSoundVoice)
        AdmobAds.LoadInterstitial(adapter.context)

    }
}
