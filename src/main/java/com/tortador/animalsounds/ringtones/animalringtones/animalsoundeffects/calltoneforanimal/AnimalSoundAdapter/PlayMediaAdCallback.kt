/*
 * Delays playback of one row until a full-screen ad ends. Both the dismissed and the
 * failed-to-show callbacks call the adapter's playMedia with the stored holder and position, then
 * call AdmobAds.LoadInterstitial.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob.AdmobAds

class PlayMediaAdCallback(
    private val adapter: TortadorASAdapter,
    private val holder: TortadorASAdapter.AnimalSoundHolder,
    private val position: Int
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        adapter.playMedia(holder, position)
        AdmobAds.LoadInterstitial(adapter.context)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        // Playing here as well means an ad that fails to show does not block the sound.
        adapter.playMedia(holder, position)
        AdmobAds.LoadInterstitial(adapter.context)
    }
}
