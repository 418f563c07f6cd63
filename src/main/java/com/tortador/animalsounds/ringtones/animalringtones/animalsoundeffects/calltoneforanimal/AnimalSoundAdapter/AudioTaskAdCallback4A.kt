package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob.AdmobAds
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel

/**
 * Runs DownloadAudioTask with 4 once the interstitial closes or fails to show, so the user's
 * request goes ahead either way.
 */
class AudioTaskAdCallback4A(
    private val adapter: TortadorASAdapter,
    private val animalSound: AnimalSoundModel
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        TortadorASAdapter.DownloadAudioTask(adapter.context, 4, animalSound)
            .execute(animalSound.animalSoundVoice)
        // A shown interstitial can't be shown again, so the next one is loaded here.
        AdmobAds.LoadInterstitial(adapter.context)
    }

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        super.onAdFailedToShowFullScreenContent(p0)
        TortadorASAdapter.DownloadAudioTask(adapter.context, 4, animalSound)
            .execute(animalSound.animalSoundVoice)

        AdmobAds.LoadInterstitial(adapter.context)

    }
}
