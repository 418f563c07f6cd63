/*
 * Opens the system share chooser for one sound once a full-screen ad ends, whether it was
 * dismissed or failed to show. The share is a plain-text ACTION_SEND. Its text is the sound's
 * animalSoundVoice value, and its subject is a fixed string. Both paths call
 * AdmobAds.LoadInterstitial afterwards.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter

import android.content.Intent
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob.AdmobAds
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel

class ShareAdCallback(
    private val animalSound: AnimalSoundModel,
    private val adapter: TortadorASAdapter
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        // Any exception from building the intent or starting the chooser is swallowed, so
        // LoadInterstitial below still runs and the callback never throws.
        try {
            val i = Intent("android.intent.action.SEND")
            i.type = "text/plain"
            i.putExtra("android.intent.extra.SUBJECT", "My application name")
            val sAux = animalSound.animalSoundVoice
            val animalSoundname = sAux
            i.putExtra("android.intent.extra.TEXT", animalSoundname)
            // createChooser makes the user pick a target app each time rather than using a saved
            // default.
            adapter.context.startActivity(Intent.createChooser(i, "choose one"))
        } catch (e: Exception) {
        }
        AdmobAds.LoadInterstitial(adapter.context)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        try {
            val i = Intent("android.intent.action.SEND")
            i.type = "text/plain"
            i.putExtra("android.intent.extra.SUBJECT", "My application name")
            val sAux = animalSound.animalSoundVoice
            val animalSoundname = sAux
            i.putExtra("android.intent.extra.TEXT", animalSoundname)
            adapter.context.startActivity(Intent.createChooser(i, "choose one"))
        } catch (e: Exception) {
        }
        AdmobAds.LoadInterstitial(adapter.context)
    }
}
