package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter

import android.media.RingtoneManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob.AdmobAds
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel

/**
 * Runs DownloadAudioTask with TYPE_ALARM after the interstitial is dismissed or fails to show, so
 * the action is never blocked by the ad. Used below Android 13.
 */
class AlarmAdCallbackPreApi33(
    private val adapter: TortadorASAdapter,
    private val animalSound: AnimalSoundModel
) :
    FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        TortadorASAdapter.DownloadAudioTask(adapter.context, RingtoneManager.TYPE_ALARM, animalSound)
            .execute(animalSound.animalSoundVoice)
        // Loads a fresh interstitial, since the one just used can't be reused.
        AdmobAds.LoadInterstitial(adapter.context)

    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        TortadorASAdapter.DownloadAudioTask(adapter.context, RingtoneManager.TYPE_ALARM, animalSound)
            .execute(animalSound.animalSoundVoice)
        AdmobAds.LoadInterstitial(adapter.context)

    }
}
