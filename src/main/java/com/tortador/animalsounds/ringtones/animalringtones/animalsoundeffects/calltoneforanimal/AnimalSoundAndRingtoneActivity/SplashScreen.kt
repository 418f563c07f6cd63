/*
 * Runs a splash screen that waits up to nine seconds while it gathers ad consent and loads remote
 * ad settings, then routes to PermissionActivity or MainActivity. onCreate starts the remote
 * config fetch (only when a network is up), a countdown timer and the consent flow. Three callers
 * reach startMainActivity: the timer's onFinish, a failed fetch, and a consent result that arrives
 * after the countdown. Its isFinishing check lets only the first through. A successful fetch
 * writes ad values and flags into ApplicationClass statics, which decide whether an interstitial
 * is loaded and whether applicationClass exists when the timer finishes. secondsRemaining is the
 * state the timer and the consent callback share.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAndRingtoneActivity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.XmlResourceParser
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.applovin.exoplayer2.a.m_2
import com.applovin.sdk.AppLovinPrivacySettings
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.internal.client.zzej
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.FormError
import com.google.firebase.FirebaseApp
import com.google.firebase.concurrent.FirebaseExecutors
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob.AdmobAds
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob.ApplicationClass
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob.GoogleMobileAdsConsentManager
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.R
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.databinding.ActivitySplashBinding
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.util.Date
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

private const val LOG_TAG = "myTag"
/**
 * The longest the splash waits before onFinish navigates: 9000 ms, that is 9 seconds.
 */
private const val COUNTER_TIME_MILLISECONDS = 9000L
class SplashScreen : AppCompatActivity() {
    /**
     * Written by the timer and read by onConsentFormResult. It stays above zero while the
     * countdown runs and is set to 0 only in onFinish.
     */
    var secondsRemaining: Long = 0
    /**
     * Assigned in onCreate right after the timer starts. The timer's listener reads it only after
     * the 9 s countdown, so it is set by then.
     */
    lateinit var googleMobileAdsConsentManager :GoogleMobileAdsConsentManager
    /**
     * Makes initializeMobileAdsSdk run its body at most once, although onCreate and the consent
     * callback can both call it.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    /**
     * Stays null unless the IsAppopen flag was true when initializeMobileAdsSdk or a successful
     * fetch ran. While null, onFinish skips the ad and navigates directly.
     */
    var applicationClass: ApplicationClass? = null

    private lateinit var binding: ActivitySplashBinding
    private var timer: CountDownTimer? = null

    private fun createTimer(milliseconds: Long) {
        // Ticks once per second over the given span.
        timer = object : CountDownTimer(milliseconds, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Adding 1 rounds the truncated seconds up. For example, 8400 ms left gives 8 + 1
                // = 9, so the value never reaches 0 before onFinish.
                secondsRemaining = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1
            }

            override fun onFinish() {
                secondsRemaining = 0
                // When applicationClass is null, the safe call yields null and the elvis at the
                // end calls startMainActivity directly. Otherwise navigation waits for
                // onShowAdComplete.
                applicationClass?.showAdIfAvailable(
                    this@SplashScreen,
                    object :
                        ApplicationClass.OnShowAdCompleteListener {
                        override fun onShowAdComplete() {
                            // Both branches call startMainActivity, so the consent state does not
                            // change where the user goes.
                            if (googleMobileAdsConsentManager.canRequestAds) {
                                startMainActivity()
                            } else {
                                startMainActivity()
                            }
                        }
                    })
                    ?:startMainActivity()
            }
        }.start()
    }

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so every call after the first returns here without
        // touching the SDK or applicationClass.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        // Initialize the Google Mobile Ads SDK.
        zzej.c().d(this, SplashScreenInitListener())
        // Reads the flag as it stands at this moment. If the fetch completes later with the flag
        // on, onRemoteConfigFetched sets applicationClass itself.
        if (ApplicationClass.IsAppopen) {
            // The !! throws if GetInstance returns null.
            applicationClass = ApplicationClass.GetInstance(this)!!
        }

    }
     fun startMainActivity() {
        // The timer, a failed fetch and a late consent result can each get here: only the first goes
        // on, and it stops the timer.
        if (isFinishing) return
        timer?.cancel()
        // Android 13 and up check the media-audio and contacts permissions, because older storage
        // permissions are not used on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // For Android 13 and above
            when {
                // The conditions are joined by &&, so PermissionActivity opens only when all three
                // permissions are missing. If any one of them is granted, the user goes to
                // MainActivity.
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_MEDIA_AUDIO
                ) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.READ_CONTACTS
                        ) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.WRITE_CONTACTS
                        ) != PackageManager.PERMISSION_GRANTED -> {
                    startActivity(Intent(this, PermissionActivity::class.java))
                    finish()
                }
                else -> {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
            }
        } else { // For below Android 13
            when {
                // Below Android 13, a missing WRITE_EXTERNAL_STORAGE alone sends the user to
                // PermissionActivity. Otherwise PermissionActivity opens only if read storage and
                // both contacts permissions are all missing.
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED ||
                        (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.READ_CONTACTS
                        ) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.WRITE_CONTACTS
                        ) != PackageManager.PERMISSION_GRANTED) -> {
                    startActivity(Intent(this, PermissionActivity::class.java))
                    finish()
                }
                else -> {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
            }
        }
    }
    fun initRemoteConfig() {
        val firebaseApp = FirebaseApp.c()
        firebaseApp.b()
        // The settings below, the XML defaults and the fetch chain all act on this one
        // FirebaseRemoteConfig instance.
        val firebaseRemoteConfig: FirebaseRemoteConfig = firebaseApp.d.a(RemoteConfigComponent::class.java).c()

        // Minimum fetch interval of 60 seconds
        val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
        settingsBuilder.b = 60L
        val remoteConfigSettings = FirebaseRemoteConfigSettings(settingsBuilder)
        val executor: Executor = firebaseRemoteConfig.c
        Tasks.call(executor, com.google.firebase.remoteconfig.a_2(firebaseRemoteConfig, remoteConfigSettings))

        // Read the default values from R.xml.text
        val context: Context = firebaseRemoteConfig.a
        // Holds key/value pairs from the defaults XML. A key that appears twice keeps its later
        // value.
        val defaults = HashMap<String, String>()
        var xml: XmlResourceParser? = null
        try {
            val resources = context.resources
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                xml = resources.getXml(R.xml.text)
                // Walks the parser event by event. START_TAG remembers the tag name, TEXT fills
                // key or value, and END_TAG of entry commits the pair.
                var eventType = xml.eventType
                var currentTag: String? = null
                var key: String? = null
                var value: String? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentTag = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // For example, <entry><key>A</key><value>1</value></entry> commits
                        // defaults["A"] = "1". An entry missing either tag is logged and skipped.
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                defaults[key] = value
                            } else {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            }
                            // Resetting here keeps a key or value from one entry from leaking into
                            // the next.
                            key = null
                            value = null
                        }
                        // Every END_TAG clears currentTag, so whitespace text between tags is not
                        // read as a key or value.
                        currentTag = null
                    } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                        when (currentTag) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w(
                                "FirebaseRemoteConfig",
                                "Encountered an unexpected tag while parsing the defaults XML."
                            )
                        }
                    }
                    // A parse or IO error leaves the loop. Pairs committed before the error stay
                    // in defaults, and finally still closes the parser.
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } finally {
            xml?.close()
        }

        try {
            val defaultsFetchTime: Date = ConfigContainer.h
            val containerBuilder = ConfigContainer.Builder(0)
            // JSONObject wraps the String-to-String map. If building it throws JSONException, the
            // catch below logs it and no defaults container is passed on.
            containerBuilder.a = JSONObject(defaults)
            val defaultsContainer = containerBuilder.a()
            firebaseRemoteConfig.f.d(defaultsContainer).onSuccessTask(FirebaseExecutors.a(), m_2(11))
        } catch (e: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
            Tasks.forResult<Void>(null)
        }

        // Fetch and activate the remote values
        val fetchHandler: ConfigFetchHandler = firebaseRemoteConfig.g
        val metadataClient: ConfigMetadataClient = fetchHandler.h
        // The interval is read under the key minimum_fetch_interval_in_seconds, with
        // ConfigFetchHandler.j as the fallback when nothing is stored.
        val minimumFetchInterval: Long =
            metadataClient.a.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.j)
        // The map is copied so that adding the fetch-type header below leaves fetchHandler.i
        // unchanged.
        val customHttpHeaders = HashMap(fetchHandler.i)
        customHttpHeaders["X-Firebase-RC-Fetch-Type"] = "BASE/1"
        fetchHandler.f.b()
            .continueWithTask(
                fetchHandler.c,
                com.google.firebase.remoteconfig.internal.d_2(fetchHandler, minimumFetchInterval, customHttpHeaders)
            )
            .onSuccessTask(FirebaseExecutors.a(), m_2(12))
            .onSuccessTask(executor, com.google.firebase.remoteconfig.b_2(firebaseRemoteConfig))
            .addOnCompleteListener { task -> onRemoteConfigFetched(firebaseRemoteConfig, this, task) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs before initRemoteConfig, which obtains the app through FirebaseApp.c().
        FirebaseApp.f(this)

        AppLovinPrivacySettings.setHasUserConsent(true, this)



        // When offline, no fetch starts, so navigation relies only on the timer or the consent
        // result.
        if (isInternetAvailable()) {
            initRemoteConfig()
        }



        // Started before consent is gathered, so the consent callback can tell from
        // secondsRemaining whether the countdown is still running.
        createTimer(COUNTER_TIME_MILLISECONDS)

        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(applicationContext)
        googleMobileAdsConsentManager.gatherConsent(this) { formError ->
            onConsentFormResult(this, formError)
        }

        // Checked right away so that a consent state already allowing ads starts the SDK without
        // waiting for the gatherConsent callback.
        if (googleMobileAdsConsentManager.canRequestAds) {
            initializeMobileAdsSdk()
        }
    }

    fun isInternetAvailable(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when no default network exists, which makes this return false.
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    companion object{

        private fun onConsentFormResult(screen: SplashScreen, formError: FormError?) {
            if (formError != null) {
                // A form error is only logged. The rest of the method still runs, so an error
                // never blocks the SDK start or navigation.
                Log.w(LOG_TAG, String.format("%s: %s", formError.errorCode, formError.message))
            }


            if (screen.googleMobileAdsConsentManager.canRequestAds) {
                screen.initializeMobileAdsSdk()
            }

            // While the countdown still has time left, this returns and leaves navigation to the
            // timer's onFinish.
            if (screen.secondsRemaining <= 0) {
                screen.startMainActivity()
                return
            }

        }
        private fun onRemoteConfigFetched(mFirebaseRemoteConfig: FirebaseRemoteConfig,screen: SplashScreen, task:Task<*>) {
            // A successful fetch only updates ad settings and does not navigate. The timer still
            // decides when the splash ends.
            if (task.isSuccessful) {
                ApplicationClass.appBanner = mFirebaseRemoteConfig.b("Appbanner")
                ApplicationClass.appInter = mFirebaseRemoteConfig.b("AppInter")
                ApplicationClass.Appopen = mFirebaseRemoteConfig.b("AppOpen")
                ApplicationClass.IsAppBanner = mFirebaseRemoteConfig.a("IsAnimalBanner")
                ApplicationClass.IsAppInter = mFirebaseRemoteConfig.a("IsAnimalInter")
                ApplicationClass.IsAppopen = mFirebaseRemoteConfig.a("IsAnimalOpen")


                // Loads an interstitial only when the flag is on and none is held yet, so repeated
                // fetches do not stack loads.
                if (ApplicationClass.IsAppInter && AdmobAds.mInterstitialAd==null){
                    AdmobAds.LoadInterstitial(screen)
                }
                if (ApplicationClass.IsAppopen) {
                    screen.applicationClass = ApplicationClass.GetInstance(screen)!!
                }
            } else {
                val exception = task.exception
                if (exception != null) {
                    Log.e("RemoteConfig", "Fetch failed: ${exception.message}")
                }
                // A failed fetch ends the splash at once instead of waiting out the countdown.
                screen.startMainActivity()
            }
        }

        /**
         * Ignores the status it is given, and its body is empty.
         */
        @JvmStatic
        fun onMobileAdsInitialized(initializationStatus: InitializationStatus) {}

    }
}
