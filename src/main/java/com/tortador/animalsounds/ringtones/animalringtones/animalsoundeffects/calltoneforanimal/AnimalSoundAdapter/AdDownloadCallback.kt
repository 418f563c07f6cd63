/*
 * Downloads one sound row's file after its full-screen ad ends, whether the ad was dismissed or
 * never shown, so the user's download request still goes ahead. Both paths run the same steps in
 * the same order: call downLoadFile, maybe update the row's icon, then call
 * AdmobAds.LoadInterstitial.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob.AdmobAds
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DownLoadSoundManagerWork.AndroidDownloader
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.R

class AdDownloadCallback(
    private val adapter: TortadorASAdapter,
    private val animalSound: AnimalSoundModel,
    private val holder: TortadorASAdapter.AnimalSoundHolder
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        // The icon changes to the done drawable only when downLoadFile returns more than 1. A
        // result of 0 or 1 leaves the row's icon as it was.
        if (AndroidDownloader(adapter.context).downLoadFile(
                animalSound.animalSoundVoice,
                animalSound.animalSoundName
            ) > 1L
        ) {
            holder.binding.ivDownload.setImageResource(R.drawable.baseline_file_download_done_24)
        }
        AdmobAds.LoadInterstitial(adapter.context)

    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {

        super.onAdFailedToShowFullScreenContent(adError)
        // These are the same steps as the dismissed path, so an ad that fails to show still starts
        // the download.
        if (AndroidDownloader(adapter.context).downLoadFile(
                animalSound.animalSoundVoice,
                animalSound.animalSoundName
            ) > 1L
        ) {
            holder.binding.ivDownload.setImageResource(R.drawable.baseline_file_download_done_24)
        }
        AdmobAds.LoadInterstitial(adapter.context)

    }
}
