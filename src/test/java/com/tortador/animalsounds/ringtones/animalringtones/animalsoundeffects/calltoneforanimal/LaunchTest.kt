/*
 * Robolectric tests of the launch path: SplashScreen gathers consent, reads remote config served
 * by a local TestServer, fills the static ad settings on ApplicationClass, and then opens
 * MainActivity or PermissionActivity depending on the granted permissions. reset clears the
 * Firebase, consent and consent-manager singletons by reflection before each test, so every run
 * starts like a new process. The timer tests step the main looper's clock by hand, while waitFor
 * also sleeps in real time for work done off the main thread. One test swaps in its own defaults
 * XML through a wrapped Resources and a context passed to FirebaseApp.f.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal

import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.WRITE_CONTACTS
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.ContextWrapper
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.os.Build
import android.os.Looper
import android.util.Xml
import android.view.WindowManager
import androidx.appcompat.widget.SwitchCompat
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.FirebaseApp
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob.AdmobAds
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob.ApplicationClass
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob.GoogleMobileAdsConsentManager
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAndRingtoneActivity.MainActivity
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAndRingtoneActivity.PermissionActivity
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAndRingtoneActivity.SplashScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.StringReader
import java.lang.reflect.Proxy
import java.time.Duration

/** Launch and remote config: SplashScreen as Android starts it, against a server on this machine. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    /**
     * The test application; nextStarted reads the activities started from it.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        // Singletons outlive a test's application: start each test from a fresh process state.
        ReflectionHelpers.setStaticField(FirebaseApp::class.java, "instance", null)
        ReflectionHelpers.setStaticField(UserMessagingPlatform::class.java, "consentInformation", null)
        ReflectionHelpers.setStaticField(GoogleMobileAdsConsentManager::class.java, "instance", null)
        resetAppState()
        // Ad unit ids and the app-open flag are cleared, so each test sees only what its own
        // launch sets.
        ApplicationClass.appBanner = null; ApplicationClass.appInter = null; ApplicationClass.Appopen = null
        ApplicationClass.IsAppopen = false
    }

    /**
     * Class name of the next started activity, or null if there is none; each call takes one entry
     * off Robolectric's queue.
     */
    private fun nextStarted() = shadowOf(app).nextStartedActivity?.component?.className

    /** Runs what is due on the main thread, the clock standing still, until [done] (background reads take real time). */
    private fun waitFor(done: () -> Boolean) {
        // At most 250 rounds of 20 ms, about five seconds of real time; if done never holds, it
        // returns without failing and leaves the assertions after it to fail.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun launchGathersConsentAndOpensMainActivityAfterTheTimerAndAppOpenAd() {
        // On the default SDK, READ_MEDIA_AUDIO alone is enough for the route to MainActivity.
        shadowOf(app).grantPermissions(READ_MEDIA_AUDIO)
        TestServer(mapOf("/remoteconfig.json" to """{"AppOpen":"open-unit","IsAnimalOpen":"true"}""")).use {
            val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
            assertTrue(splash.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
            // IsAppopen turning true marks that the served IsAnimalOpen value has been applied.
            waitFor { ApplicationClass.IsAppopen }
            assertEquals("test-banner-unit", ApplicationClass.appBanner) // default from res/xml/text.xml
            assertTrue(GoogleMobileAdsConsentManager.getInstance(app).canRequestAds)
            assertNotNull(splash.applicationClass)

            // At 8.5 s nothing has opened yet; one more second, 9.5 s in all, opens MainActivity,
            // so the timer fires between the two.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8500))
            assertNull(nextStarted())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
            assertEquals(MainActivity::class.java.name, nextStarted())
            assertTrue(splash.isFinishing)
        }
    }

    /** Routes with the given grants, and checks that PermissionActivity's switch agrees with the route. */
    private fun route(vararg granted: String): String? {
        // All five permissions are denied first, so grants from an earlier call do not carry over.
        shadowOf(app).denyPermissions(READ_MEDIA_AUDIO, READ_CONTACTS, WRITE_CONTACTS, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        shadowOf(app).grantPermissions(*granted)
        // Built without setup(), so only startMainActivity runs and the splash flow does not.
        Robolectric.buildActivity(SplashScreen::class.java).get().startMainActivity()
        val target = nextStarted()
        val permissionScreen = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        val switch = permissionScreen.findViewById<SwitchCompat>(R.id.switch_permission)
        // Clicking the switch is expected to leave it checked exactly when the route went to
        // MainActivity.
        switch.performClick()
        assertEquals(target == MainActivity::class.java.name, switch.isChecked)
        // Short class name such as "MainActivity", or null when nothing was started.
        return target?.substringAfterLast('.')
    }

    @Test
    fun routesByPermissionsOnAndroid13AndAbove() {
        // On the SDK 35 runtime any one of READ_MEDIA_AUDIO, READ_CONTACTS or WRITE_CONTACTS is
        // enough, while the two storage permissions together are not.
        assertEquals("PermissionActivity", route())
        assertEquals("PermissionActivity", route(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE))
        assertEquals("MainActivity", route(READ_MEDIA_AUDIO))
        assertEquals("MainActivity", route(READ_CONTACTS))
        assertEquals("MainActivity", route(WRITE_CONTACTS))
    }

    /** The app reads Build.VERSION.SDK_INT; Android 12's value is set on the SDK 35 runtime. */
    @Test
    fun routesByPermissionsBelowAndroid13() {
        // At 32, both storage permissions or WRITE_EXTERNAL_STORAGE with WRITE_CONTACTS are
        // enough, while READ_EXTERNAL_STORAGE with both contact permissions and READ_MEDIA_AUDIO
        // is not.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        try {
            assertEquals("PermissionActivity", route())
            assertEquals("PermissionActivity", route(WRITE_EXTERNAL_STORAGE))
            assertEquals("PermissionActivity", route(READ_EXTERNAL_STORAGE, READ_CONTACTS, WRITE_CONTACTS, READ_MEDIA_AUDIO))
            assertEquals("MainActivity", route(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE))
            assertEquals("MainActivity", route(WRITE_EXTERNAL_STORAGE, WRITE_CONTACTS))
        } finally {
            // Restored in finally, since the static would otherwise stay at 32 for later tests in
            // the same runtime.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }

    @Test
    fun remoteConfigSkipsBadDefaultsAndFetchedValuesWin() {
        // The first two entries are malformed, one with only a key and one with only a value; the
        // test expects both skipped and the three complete entries kept.
        val xml = "<defaultsMap><entry><key>IsAnimalOpen</key></entry><entry><value>true</value></entry>" +
            "<entry><key>Appbanner</key><value>banner-default</value></entry>" +
            "<entry><key>IsAnimalBanner</key><value>true</value></entry>" +
            "<entry><key>AppOpen</key><value>open-default</value></entry></defaultsMap>"
        val parser = Xml.newPullParser().apply { setInput(StringReader(xml)) }
        // Adapts the plain pull parser to XmlResourceParser, forwarding every call except close,
        // which returns null.
        val xmlParser = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(XmlResourceParser::class.java)) { _, m, args ->
            if (m.name == "close") null else m.invoke(parser, *(args ?: arrayOf()))
        } as XmlResourceParser
        val resources = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            // Only the R.xml.text lookup gets the test XML; every other resource comes from the
            // app.
            override fun getXml(id: Int) = if (id == R.xml.text) xmlParser else super.getXml(id)
        }
        // The wrapper answers as its own application context, so the replaced resources are what
        // get read.
        FirebaseApp.f(object : ContextWrapper(app) {
            override fun getApplicationContext() = this
            override fun getResources() = resources
        })
        TestServer(mapOf("/remoteconfig.json" to """{"AppOpen":"open-remote","IsAnimalInter":"true","AppInter":"inter-remote"}""")).use {
            Robolectric.buildActivity(SplashScreen::class.java).setup()
            // Waits for the served IsAnimalInter to switch interstitials on and for one to be
            // loaded.
            waitFor { ApplicationClass.IsAppInter && AdmobAds.mInterstitialAd != null }
        }
        // Banner values come from the defaults alone; the served AppOpen wins over "open-default";
        // IsAppopen stays false because its default entry had no value and the server sends none.
        assertEquals("banner-default", ApplicationClass.appBanner)
        assertTrue(ApplicationClass.IsAppBanner)
        assertEquals("open-remote", ApplicationClass.Appopen)
        assertEquals("inter-remote", ApplicationClass.appInter)
        assertFalse(ApplicationClass.IsAppopen)
        assertNotNull(AdmobAds.mInterstitialAd)
        assertNull(nextStarted()) // a good fetch leaves the navigation to the timer
    }

    @Test
    fun failedFetchGoesStraightOnWithoutWaitingForTheTimer() {
        shadowOf(app).grantPermissions(READ_CONTACTS)
        // With an empty map the server has no config file to answer with, so the fetch fails.
        TestServer(emptyMap()).use {
            val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
            var target: String? = null
            waitFor { target = nextStarted(); target != null } // the clock stands still: the timer cannot navigate
            assertEquals(MainActivity::class.java.name, target)
            assertTrue(splash.isFinishing)
            // appBanner stays null even though the defaults hold a banner id, so after a failed
            // fetch no value is copied.
            assertNull(ApplicationClass.appBanner)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            assertNull(nextStarted()) // and only once: the timer does not open a second screen
        }
    }
}
