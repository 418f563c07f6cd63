/*
 * Drives TortadorASAdapter's row actions through MainActivity's All Animals list under
 * Robolectric. setUp fills the files map with a two-sound list (Cat, Cow) and Cat's audio, puts
 * Cow.mp3 in Downloads in advance, routes MediaStore output streams into in-memory buffers and
 * makes AsyncTask work run inline. Each test clicks views of a row and waits with idleUntil for
 * the visible result: player state, DownloadManager requests, started intents, favourite rows in
 * Room, or a default sound setting pointing at a copied MediaStore row. The countValue preference
 * and AdmobAds' loaded interstitial decide whether an action runs at once or after an ad.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal

import android.Manifest
import android.app.AppOpsManager
import android.app.DownloadManager
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter.AdDownloadCallback
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter.RingtoneAdCallback
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter.AdOpenSetContactCallback
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter.NotificationAdCallback
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter.AlarmAdCallback
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter.FavoriteAdCallback
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter.PlayMediaAdCallback
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter.ShareAdCallback
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob.AdmobAds
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob.ApplicationClass
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAndRingtoneActivity.MainActivity
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundDataBase.AnimalSoundDataBase
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.util.DataSource
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

/** The row actions of TortadorASAdapter in the All Animals list of MainActivity, clicked on the row's views. */
@RunWith(RobolectricTestRunner::class)
class AdapterTest {
    /**
     * Maps request paths to bodies for the test server. Tests add or remove entries to change what
     * the app can fetch, as the failed-download test does with Cat's audio.
     */
    private val files = HashMap<String, String>()
    private val server = TestServer(files)
    private lateinit var activity: MainActivity
    /**
     * The create listener overwrites this with each new MediaPlayer, so it always names the newest
     * one; it stays null while nothing has been created.
     */
    private var player: MediaPlayer? = null
    /**
     * Keyed by MediaStore row URI. Each time the app opens a row's output stream a fresh buffer
     * replaces the old one, so the value holds the most recent write to that row.
     */
    private val copies = HashMap<String, ByteArrayOutputStream>()
    private val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    /**
     * A getter, so it reads server.base on each use instead of once at construction.
     */
    private val voice get() = "${server.base}/files/Cat.mp3"

    @Before
    fun setUp() {
        resetAppState()
        files["/All Animals.json"] = sounds(server.base, "Cat", "Cow")
        files["/files/Cat.mp3"] = "Cat voice"
        // Every data source reports a 60 000 ms duration and a 0 ms preparation delay, so prepare
        // completes without real media once the looper runs.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        ShadowMediaPlayer.setCreateListener { created, _ -> player = created }
        // AsyncTask work runs on the calling thread, so a task the adapter starts has finished
        // before the click or idle that started it returns.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        // The MediaStore rows a sound is copied into (the host's media provider).
        for (n in 1..9) {
            // Registers rows 1 to 9 of the audio collection. Whatever the app writes to one of
            // them ends up in copies under the same URI string that Settings.System later holds.
            val uri = "${MediaStore.Audio.Media.EXTERNAL_CONTENT_URI}/$n"
            shadowOf(RuntimeEnvironment.getApplication().contentResolver)
                .registerOutputStreamSupplier(Uri.parse(uri)) { ByteArrayOutputStream().also { copies[uri] = it } }
        }
        // Cow already has a file in Downloads, so row 1 must show the finished-download icon while
        // Cat in row 0 shows the arrow.
        File(downloads, "Cow.mp3").apply { parentFile!!.mkdirs() }.writeText("downloaded before")
        activity = launchMain()
        // The list loads asynchronously; a size of 2 means both Cat and Cow have arrived and been
        // bound.
        idleUntil { rows(activity).size == 2 }
    }

    @After
    fun tearDown() {
        server.close()
        // resetAppState runs both before and after each test, so state a test changes is cleared
        // for the next one even if that test fails.
        resetAppState()
    }

    private fun row(row: Int, view: Int) = rows(activity)[row].findViewById<View>(view)
    private fun click(row: Int, view: Int) = row(row, view).performClick()
    /**
     * createdFromResId gives the resource id the drawable was built from, so icons compare
     * directly with R.drawable ids.
     */
    private fun icon(row: Int, view: Int) = shadowOf((row(row, view) as ImageView).drawable).createdFromResId
    /**
     * Reads the counter the row actions share; 0 when the key has never been written.
     */
    private fun count() = PreferenceManager.getDefaultSharedPreferences(activity).getInt("countValue", 0)
    private fun downloadManager() = shadowOf(activity.getSystemService(DownloadManager::class.java))
    /**
     * runBlocking is needed because the DAO check is a suspend function.
     */
    private fun favourite(name: String) = runBlocking {
        AnimalSoundDataBase.getAnimalSoundDataBase(activity).AnimalSoundDao().isAnimalSoundInFavorite(name)
    }
    /** The default sound [setting] points at a MediaStore row holding the served sound. */
    private fun copied(setting: String) =
        Settings.System.getString(activity.contentResolver, setting)?.let { copies[it]?.toString() } == "Cat voice"
    /**
     * Sets the WRITE_SETTINGS app-op for this package, which decides whether a set-as action
     * proceeds or sends the user to the system settings screen.
     */
    private fun writeSettings(mode: Int) = shadowOf(activity.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.packageName, mode)

    @Test
    fun eachRowActionRunsFromItsView() {
        // Checked before any click: Cow's file exists from setUp, Cat's does not.
        assertEquals(R.drawable.baseline_file_download_done_24, icon(1, R.id.ivDownload))
        assertEquals(R.drawable.baseline_arrow_downward_24, icon(0, R.id.ivDownload))

        // The first tap prepares and plays and shows the wave. A second tap on the same row pauses
        // without waiting and hides it.
        click(0, R.id.rlPlay)
        idleUntil { player?.isPlaying == true }
        assertEquals(View.VISIBLE, row(0, R.id.rlSoundWave).visibility)
        click(0, R.id.rlPlay)
        assertFalse(player!!.isPlaying)
        assertEquals(View.GONE, row(0, R.id.rlSoundWave).visibility)

        click(0, R.id.ivDownload)
        // getRequest(0) is the first enqueued download; it must fetch the served URL into
        // Downloads/Cat.mp3.
        val request = shadowOf(downloadManager().getRequest(0))
        assertEquals(voice, request.uri.toString())
        assertEquals(Uri.fromFile(File(downloads, "Cat.mp3")), request.destination)

        click(0, R.id.ivShare)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps an ACTION_SEND whose text is the sound's URL, not a file.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(voice, share.getStringExtra(Intent.EXTRA_TEXT))

        // The first tap inserts Cat and fills the heart; the second deletes it by name and shows
        // the empty heart.
        click(0, R.id.ivFavorite)
        idleUntil { icon(0, R.id.ivFavorite) == R.drawable.baseline_favorite_24 }
        assertTrue(favourite("Cat"))
        click(0, R.id.ivFavorite)
        idleUntil { icon(0, R.id.ivFavorite) == R.drawable.baseline_favorite_border_24 }
        assertFalse(favourite("Cat"))

        // One options panel open at a time.
        click(0, R.id.ivSet)
        assertEquals(View.VISIBLE, row(0, R.id.llSoundDialog).visibility)
        click(1, R.id.ivSet)
        assertEquals(View.GONE, row(0, R.id.llSoundDialog).visibility)
        assertEquals(View.VISIBLE, row(1, R.id.llSoundDialog).visibility)
        click(1, R.id.ivSet)
        assertEquals(View.GONE, row(1, R.id.llSoundDialog).visibility)

        // Each set-as action must leave its Settings.System value pointing at a MediaStore row
        // whose stream received the served bytes.
        for ((view, setting) in listOf(R.id.llRingtone to Settings.System.RINGTONE,
                R.id.llNotification to Settings.System.NOTIFICATION_SOUND, R.id.llAlarm to Settings.System.ALARM_ALERT)) {
            click(0, view)
            idleUntil { copied(setting) }
            assertTrue(setting, copied(setting))
        }

        // The contact option opens the contact activity at once, carrying the whole model as the
        // animalSound extra.
        click(0, R.id.llContactRingtone)
        val contact = shadowOf(activity).nextStartedActivity
        assertEquals(AnimalSoundSetContectActivity::class.java.name, contact.component!!.className)
        assertEquals("Cat", contact.getSerializableExtra("animalSound", AnimalSoundModel::class.java)!!.animalSoundName)
    }

    /** Another row's tap releases the old player, paused or still preparing; a voice that fails closes the wait dialog, and a new tap tries again. */
    @Test
    fun anotherRowReleasesTheOldPlayerAndAFailedVoiceClosesTheWaitDialog() {
        // Play row 0, then pause it, then tap row 1: the paused player must reach END. Row 1's
        // player is still preparing when row 0 is tapped again, and that one must reach END
        // without ever playing.
        click(0, R.id.rlPlay)
        idleUntil { player?.isPlaying == true }
        val paused = player!!
        click(0, R.id.rlPlay)
        click(1, R.id.rlPlay)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(paused).state)
        val preparing = player!!
        click(0, R.id.rlPlay)
        idleUntil { player?.isPlaying == true }
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(preparing).state)
        assertFalse(preparing.isPlaying)

        click(1, R.id.rlPlay)
        val failed = player!!
        // A player error must close the wait dialog. Tapping again builds a new player and shows
        // the dialog again.
        shadowOf(failed).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        click(1, R.id.rlPlay)
        assertNotSame(failed, player)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // setDataSource now throws for Cat's URL, so the tap fails before preparing and the dialog
        // must already be closed when the click returns.
        ShadowMediaPlayer.addException(DataSource.toDataSource(voice), IOException("unreachable"))
        click(0, R.id.rlPlay)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /** The counter is shared by all actions; the fourth resets it and, with no ad ready, runs only its own action. */
    @Test
    fun fourthActionWithoutAnAdRunsAtOnce() {
        // Three different actions raise the counter to 1, 2 and 3, so it counts taps of any
        // action, not one per action.
        listOf(R.id.ivShare, R.id.llContactRingtone, R.id.ivDownload).forEachIndexed { i, view ->
            click(0, view)
            assertEquals(i + 1, count())
        }
        // The fourth tap resets the counter to 0 and, with no ad loaded, runs only the favourite
        // toggle; no player is created.
        click(0, R.id.ivFavorite)
        assertEquals(0, count())
        idleUntil { favourite("Cat") }
        assertTrue(favourite("Cat"))
        assertNull("a favourite tap plays nothing", player)
    }

    /** With an interstitial ready, the fourth action shows it and its named callback runs the action once it closes. */
    @Test
    fun fourthActionWithAnAdRunsAfterTheAdCloses() {
        // Turns on the interstitial path so a fourth action tries to show the loaded ad.
        ApplicationClass.IsAppInter = true
        ApplicationClass.appInter = "test-interstitial-unit"
        val started = { shadowOf(activity).peekNextStartedActivity() }
        val cases = listOf(
            Triple(R.id.rlPlay, PlayMediaAdCallback::class.java) { player?.isPlaying == true },
            Triple(R.id.ivDownload, AdDownloadCallback::class.java) { downloadManager().requestCount == 1 },
            Triple(R.id.ivShare, ShareAdCallback::class.java) { started()?.action == Intent.ACTION_CHOOSER },
            Triple(R.id.ivFavorite, FavoriteAdCallback::class.java) { favourite("Cat") },
            Triple(R.id.llRingtone, RingtoneAdCallback::class.java) { copied(Settings.System.RINGTONE) },
            Triple(R.id.llNotification, NotificationAdCallback::class.java) { copied(Settings.System.NOTIFICATION_SOUND) },
            Triple(R.id.llAlarm, AlarmAdCallback::class.java) { copied(Settings.System.ALARM_ALERT) },
            Triple(R.id.llContactRingtone, AdOpenSetContactCallback::class.java) {
                started()?.component?.className == AnimalSoundSetContectActivity::class.java.name
            })
        // Each case sets the counter to 3 and loads an ad, so the click is the fourth action: the
        // counter resets, the named callback is attached to the ad, and the action has not
        // happened until the ad's show completes.
        for ((view, callback, done) in cases) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("countValue", 3).commit()
            AdmobAds.LoadInterstitial(activity)
            idleUntil { AdmobAds.mInterstitialAd != null }
            val ad = AdmobAds.mInterstitialAd!!
            click(0, view)
            assertEquals(0, count())
            assertTrue(callback.simpleName, callback.isInstance(ad.fullScreenContentCallback))
            assertFalse(callback.simpleName, done())
            idleUntil(done)
            assertTrue(callback.simpleName, done())
            // Drains started activities so the next case's started() sees only the intent of its
            // own action.
            while (shadowOf(activity).nextStartedActivity != null) Unit
        }
    }

    /** Ringtone, notification and alarm need write-settings access first, then the audio permission; until then they only ask. */
    @Test
    fun setAsAsksForWriteSettingsThenAudioPermission() {
        // MODE_ERRORED denies writing settings, so each set-as tap only opens
        // ACTION_MANAGE_WRITE_SETTINGS for this package.
        val views = listOf(R.id.llRingtone, R.id.llNotification, R.id.llAlarm)
        writeSettings(AppOpsManager.MODE_ERRORED)
        for (view in views) {
            click(0, view)
            val asked = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.action)
            assertEquals("package:${activity.packageName}", asked.dataString)
        }
        // With write access but READ_MEDIA_AUDIO denied, each tap must make a new request for
        // exactly that one permission.
        writeSettings(AppOpsManager.MODE_ALLOWED)
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        for (view in views) {
            val before = shadowOf(activity).lastRequestedPermission
            click(0, view)
            val request = shadowOf(activity).lastRequestedPermission
            assertNotSame(before, request)
            assertEquals(listOf(Manifest.permission.READ_MEDIA_AUDIO), request.requestedPermissions.toList())
        }
        // After the looper idles, the counter is still 0 and nothing was inserted: asking for
        // access neither counts as an action nor copies the sound.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, count())
        assertTrue(shadowOf(activity.contentResolver).insertStatements.isEmpty())
    }

    /** A sound that can't be fetched sets nothing: no MediaStore row and no default ringtone. */
    @Test
    fun failedSoundDownloadSetsNoRingtone() {
        // Without Cat's file the fetch fails, so no MediaStore row is inserted and RINGTONE stays
        // unset.
        files.remove("/files/Cat.mp3")
        click(0, R.id.llRingtone)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(activity.contentResolver).insertStatements.isEmpty())
        assertNull(Settings.System.getString(activity.contentResolver, Settings.System.RINGTONE))
    }
}
