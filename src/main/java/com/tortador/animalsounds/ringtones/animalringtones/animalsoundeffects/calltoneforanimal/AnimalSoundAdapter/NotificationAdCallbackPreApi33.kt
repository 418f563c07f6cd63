package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter

import android.media.RingtoneManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob.AdmobAds
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel

/**
 * Runs DownloadAudioTask with TYPE_NOTIFICATION on both dismissal and failure to show, so the ad
 * never stops the user's action. Used below Android 13.
 */
class NotificationAdCallbackPreApi33(
    private val adapter: TortadorASAdapter,
    private val animalSound: AnimalSoundModel
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        TortadorASAdapter.DownloadAudioTask(adapter.context, RingtoneManager.TYPE_NOTIFICATION, animalSound)
            .execute(animalSound.animalSoundVoice)
        // Loads a new interstitial, since the one just shown can't be shown again.
        AdmobAds.LoadInterstitial(adapter.context)

    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        TortadorASAdapter.DownloadAudioTask(adapter.context, RingtoneManager.TYPE_NOTIFICATION, animalSound)
            .execute(animalSound.animalSoundVoice)
        AdmobAds.LoadInterstitial(adapter.context)

    }
}
