/*
 * Holds a full-screen ad callback tied to one adapter and one sound. In both outcomes it builds a
 * new DownloadAudioTask with the ringtone type and runs it on the sound's animalSoundVoice, then
 * calls AdmobAds.LoadInterstitial.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter

import android.media.RingtoneManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob.AdmobAds
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel

/**
 * Sets the sound as ringtone (DownloadAudioTask with TYPE_RINGTONE) after the ad closes or fails
 * to show.
 */
class RingtoneAdCallback(
    private val adapter: TortadorASAdapter,
    private val animalSound: AnimalSoundModel,
) : FullScreenContentCallback() {

    /**
     * The context is read from the adapter when the ad closes, not when this callback is built,
     * and each call makes its own task instance.
     */
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        val context = adapter.context
        TortadorASAdapter.DownloadAudioTask(context, RingtoneManager.TYPE_RINGTONE, animalSound)
            .execute(animalSound.animalSoundVoice)
        AdmobAds.LoadInterstitial(context)
    }

    /**
     * Matches the dismissal path step for step, so the ringtone is still set when the ad fails to
     * show; the error is not examined here.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        val context = adapter.context
        TortadorASAdapter.DownloadAudioTask(context, RingtoneManager.TYPE_RINGTONE, animalSound)
            .execute(animalSound.animalSoundVoice)
        AdmobAds.LoadInterstitial(context)
    }
}
