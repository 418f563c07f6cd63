package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * The app's Application: holds the ad settings read from remote config and the app-open ad.
 */
class ApplicationClass : Application() {
    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    /** Loads an app-open ad for unit Appopen unless one is loaded or loading. */
    private fun loadAd(context: Context) {
        if (isLoadingAd || appOpenAd != null) {
            return
        }
        isLoadingAd = true
        AppOpenAd.load(context, Appopen!!, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                isLoadingAd = false
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d("myTag", loadAdError.message)
                isLoadingAd = false
            }
        })
    }

    /** Shows the loaded ad and reports when it closes; with none loaded, reports at once and loads one. */
    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        val ad = appOpenAd
        if (ad == null) {
            onShowAdCompleteListener.onShowAdComplete()
            loadAd(activity)
            return
        }
        appOpenAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                onShowAdCompleteListener.onShowAdComplete()
                loadAd(activity)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d("myTag", adError.message)
                onShowAdCompleteListener.onShowAdComplete()
                loadAd(activity)
            }
        }
        ad.show(activity)
    }

    companion object {
        var appBanner: String? = null
        var appInter: String? = null
        var Appopen: String? = null
        var IsAppBanner = false
        var IsAppInter = false
        var IsAppopen = false

        /** The application of the activity, with an app-open ad loading if none is held. */
        fun GetInstance(activity: Activity): ApplicationClass? {
            val applicationClass = activity.application as? ApplicationClass
            applicationClass?.loadAd(activity)
            return applicationClass
        }
    }
}
