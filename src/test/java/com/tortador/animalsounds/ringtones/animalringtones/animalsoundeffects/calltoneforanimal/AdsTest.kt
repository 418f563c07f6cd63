/*
 * Robolectric tests of the ad helpers, run against a PermissionActivity taken through setup(): the
 * app-open flow on ApplicationClass, interstitial loading gated by the IsAppInter flag, and banner
 * placement into a layout slot. Each test first writes the static unit ids and flags on
 * ApplicationClass and AdmobAds, so results depend on those statics rather than on the activity.
 * Idling the main looper between steps lets queued load and close callbacks run before the next
 * assertion.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal

import android.os.Looper
import android.widget.LinearLayout
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob.AdmobAds
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob.ApplicationClass
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAndRingtoneActivity.PermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Ads: the app-open ad's show rules, the interstitial switch and the banner slot. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own freshly
     * set-up activity.
     */
    private val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()

    /**
     * Runs the tasks queued on the main looper, where the test expects the ad load and close
     * callbacks to arrive.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun appOpenAdReportsAtOnceWithoutAnAdOtherwiseAfterItClosesAndLoadsTheNext() {
        ApplicationClass.Appopen = "open-unit"
        val app = activity.application as ApplicationClass
        var completed = 0
        val listener = object : ApplicationClass.OnShowAdCompleteListener {
            override fun onShowAdComplete() { completed++ }
        }
        app.showAdIfAvailable(activity, listener) // none loaded yet: goes on at once and loads one
        assertEquals(1, completed)
        idle()
        // Round 2: completed is 1 before idling and 2 after, so the listener waits for the ad to
        // close; round 3 goes from 2 to 3 the same way.
        for (round in 2..3) { // the third round shows the ad loaded after the second one closed
            app.showAdIfAvailable(activity, listener)
            assertEquals(round - 1, completed)
            idle()
            assertEquals(round, completed)
        }
    }

    @Test
    fun interstitialLoadsOnlyWhenSwitchedOnAndBannerReplacesTheLast() {
        // Cleared first, so an interstitial left by another test cannot pass the null check below.
        AdmobAds.mInterstitialAd = null
        ApplicationClass.appInter = "inter-unit"
        ApplicationClass.IsAppInter = false
        AdmobAds.LoadInterstitial(activity)
        idle()
        assertNull(AdmobAds.GetInterstitial())
        ApplicationClass.IsAppInter = true
        AdmobAds.LoadInterstitial(activity)
        idle()
        assertNotNull(AdmobAds.GetInterstitial())

        ApplicationClass.appBanner = "banner-unit"
        val slot = LinearLayout(activity)
        // Called twice on one slot: the slot must then hold exactly one child, the banner returned
        // by the second call.
        AdmobAds.ShowBanner(activity, slot)
        val banner = AdmobAds.ShowBanner(activity, slot)
        assertEquals(1, slot.childCount)
        assertSame(banner, slot.getChildAt(0))
    }
}
