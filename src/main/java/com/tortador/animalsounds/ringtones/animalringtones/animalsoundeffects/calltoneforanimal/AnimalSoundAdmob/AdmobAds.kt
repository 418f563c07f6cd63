/*
 * Keeps one interstitial ad in a shared companion field and places adaptive banners into layouts.
 * LoadInterstitial starts an asynchronous load only when ApplicationClass.IsAppInter is true, and
 * its callback either stores the ad or clears the field. GetInterstitial returns whatever is
 * stored at that moment, so it is null before a load finishes or after one fails. ShowBanner sizes
 * a banner to the screen width, starts loading it and swaps it into the given layout. Both paths
 * dereference ad unit ids from ApplicationClass with !!, so a null id throws.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob

import android.app.Activity
import android.content.ContentValues.TAG
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.widget.LinearLayout

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdmobAds {
    companion object {
        /**
         * Shared by every caller; each completed load overwrites it and each failed load sets it
         * back to null.
         */
        var mInterstitialAd: InterstitialAd? = null

        fun GetInterstitial(): InterstitialAd? {
            return mInterstitialAd
        }

        fun LoadInterstitial(context: Context) {
            if (ApplicationClass.IsAppInter) {
                val adRequest = AdRequest.Builder().build()
                // InterstitialAd.load returns at once; the field changes only when one of the
                // callbacks below runs.
                InterstitialAd.load(context, ApplicationClass.appInter!!, adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        Log.d(TAG, loadAdError.message)
                        mInterstitialAd = null
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        mInterstitialAd = interstitialAd
                        Log.d(TAG, "Inters Ad was loaded.")
                    }
                })
            } else {
                Log.d("myTag", "is enter false")
            }
        }
        private fun getAdSize(context: Context?): AdSize {
            // Determine the screen width to use for the ad width.
            val display = (context as Activity).windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val widthPixels = outMetrics.widthPixels.toFloat()
            val density = outMetrics.density
            // Converts pixels to density-independent units, which the adaptive banner API expects:
            // 1080 px at density 2.75 gives 392.7, truncated to 392.
            val adWidth = (widthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
        }
        fun ShowBanner(context: Context, linearLayout: LinearLayout): AdView {
            val mAdView = AdView(context)
            val adSize = getAdSize(context)
            mAdView.setAdSize(adSize)
            mAdView.adUnitId = ApplicationClass.appBanner!!
            val adRequest = AdRequest.Builder().build()
            mAdView.loadAd(adRequest)
            // Clearing the layout first means repeated calls leave one banner instead of stacking
            // them.
            linearLayout.removeAllViews()
            linearLayout.addView(mAdView)
            return mAdView
        }

    }
}
