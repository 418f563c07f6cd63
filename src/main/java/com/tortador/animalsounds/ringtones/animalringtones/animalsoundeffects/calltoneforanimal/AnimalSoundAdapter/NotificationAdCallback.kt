/*
 * Like the alarm callback, this hands one sound to the adapter's DownloadAudioTask, but with
 * RingtoneManager.TYPE_NOTIFICATION. The task gets the sound model, and execute gets its
 * animalSoundVoice value. In both callbacks, AdmobAds.LoadInterstitial is called only after the
 * task has started.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter

import android.media.RingtoneManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob.AdmobAds
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel

/**
 * Runs DownloadAudioTask with TYPE_NOTIFICATION whether the interstitial is dismissed or fails to
 * show, so the download always proceeds.
 */
class NotificationAdCallback(
    private val adapter: TortadorASAdapter,
    private val animalSound: AnimalSoundModel
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        TortadorASAdapter.DownloadAudioTask(adapter.context, RingtoneManager.TYPE_NOTIFICATION, animalSound)
            .execute(animalSound.animalSoundVoice)
        AdmobAds.LoadInterstitial(adapter.context)

    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        // The failure path repeats the dismissed path step for step, so a missing ad does not
        // change the outcome.
        TortadorASAdapter.DownloadAudioTask(adapter.context, RingtoneManager.TYPE_NOTIFICATION, animalSound)
            .execute(animalSound.animalSoundVoice)
        AdmobAds.LoadInterstitial(adapter.context)
    }
}
