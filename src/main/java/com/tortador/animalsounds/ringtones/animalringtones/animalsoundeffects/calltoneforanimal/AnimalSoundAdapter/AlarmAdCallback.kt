/*
 * Hands one sound to the adapter's DownloadAudioTask with RingtoneManager.TYPE_ALARM once a
 * full-screen ad finishes. The task gets the sound model, and execute gets the sound's
 * animalSoundVoice value. Each instance is tied to one adapter and one sound, and both callbacks
 * then call AdmobAds.LoadInterstitial.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter

import android.media.RingtoneManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob.AdmobAds
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel

/**
 * Runs DownloadAudioTask with TYPE_ALARM once the interstitial closes or fails to show, so the
 * user's request goes ahead either way.
 */
class AlarmAdCallback(
    private val adapter: TortadorASAdapter,
    private val animalSound: AnimalSoundModel
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        TortadorASAdapter.DownloadAudioTask(adapter.context, RingtoneManager.TYPE_ALARM, animalSound)
            .execute(animalSound.animalSoundVoice)
        // LoadInterstitial is called after execute, so the task has already been started before
        // the next ad is requested.
        AdmobAds.LoadInterstitial(adapter.context)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        TortadorASAdapter.DownloadAudioTask(adapter.context, RingtoneManager.TYPE_ALARM, animalSound)
            .execute(animalSound.animalSoundVoice)

        AdmobAds.LoadInterstitial(adapter.context)

    }
}
