/*
 * Tests the wallpaper grid in MainActivity and WallPaperSliderActivity, which receives the
 * wallpaper list and a start position as intent extras. Downloads land in filesDir, and the share
 * and set buttons look there for the current page's file; without it they show "First Download
 * WallPaper". Images come from a TestServer on localhost. shareTarget registers an activity that
 * can receive the share intent. How the wallpaper is set depends on the manufacturer string:
 * directly through WallpaperManager, recorded by WallpaperShadow, or through a chooser.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal

import android.Manifest
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.navigation.NavigationView
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAndRingtoneActivity.MainActivity
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAndRingtoneActivity.WallPaperSliderActivity
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The wallpaper grid (AnimalWallPaperFragment) and the slider (WallPaperSliderActivity). */
@RunWith(RobolectricTestRunner::class)
class WallpaperTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every shared URI must carry this authority, meaning it comes from the app's FileProvider.
     */
    private val authority = "${app.packageName}.fileprovider"
    private fun model(id: Int, name: String, image: String) = AnimalSoundModel(id, name, image, "")
    /**
     * Like sounds() in ListsTest, but with ids taken from the models and no voice field; keys are
     * list positions 0, 1 and so on.
     */
    private fun json(vararg m: AnimalSoundModel) = m.withIndex().joinToString(",", "{", "}") { (i, w) ->
        """"$i":{"animalSoundId":${w.animalSoundId},"animalSoundName":"${w.animalSoundName}","animalSoundImage":"${w.animalSoundImage}"}"""
    }

    /** FileProvider keeps each authority's roots for the process; every test has its own filesDir. */
    @Before @After
    fun forgetFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

    /**
     * Starts the slider with the same extra keys the grid test sees when a cell is tapped:
     * soundwallpaperList and position.
     */
    private fun slider(position: Int, vararg wallpapers: AnimalSoundModel): WallPaperSliderActivity {
        val intent = Intent(app, WallPaperSliderActivity::class.java)
            .putExtra("soundwallpaperList", arrayListOf(*wallpapers)).putExtra("position", position)
        return Robolectric.buildActivity(WallPaperSliderActivity::class.java, intent).setup().get()
    }

    private fun click(activity: WallPaperSliderActivity, id: Int) {
        activity.findViewById<ImageView>(id).performClick()
        // With an always-true condition, idleUntil runs the main looper for 100 ms once and
        // returns without sleeping.
        idleUntil { true }
    }

    /** Taps share: the file it shares, or null after "First Download WallPaper". */
    private fun shared(activity: WallPaperSliderActivity): String? {
        // Clears old toasts so the refusal check sees only this tap's toast.
        ShadowToast.reset()
        click(activity, R.id.ivShare)
        // If no activity was started, the share was refused, and the toast must then be the
        // download hint.
        val intent = shadowOf(app).nextStartedActivity ?: return null.also {
            assertEquals("First Download WallPaper", ShadowToast.getTextOfLatestToast())
        }
        assertEquals(Intent.ACTION_SEND, intent.action)
        assertEquals("image/*", intent.type)
        val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(authority, uri.authority)
        // The URI's last path segment names the shared file, which the tests compare with the file
        // name in filesDir.
        return uri.lastPathSegment
    }

    private fun shareTarget() {
        val share = ComponentName("org.example.share", "org.example.share.Share")
        shadowOf(app.packageManager).addActivityIfNotPresent(share)
        val filter = IntentFilter(Intent.ACTION_SEND, "image/*").apply { addCategory(Intent.CATEGORY_DEFAULT) }
        shadowOf(app.packageManager).addIntentFilterForActivity(share, filter)
    }

    @Test
    fun gridWaitsForNetworkThenLoadsNodeAndTapOpensSlider() {
        val wallpapers = arrayOf(model(1, "Forest", "http://localhost/f.png"), model(2, "Sky", "http://localhost/s.png"))
        TestServer(mapOf("/SoundWallPaper.json" to json(*wallpapers), "/All Animals.json" to "{}")).use {
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
            val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            // The network is cut before launch, so the grid's first attempt happens offline.
            connectivity.setActiveNetworkInfo(null)
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.navWallPaper, 0)
            idleUntil { main.findViewById<RecyclerView>(R.id.rvWallPaper) != null }
            val grid = main.findViewById<RecyclerView>(R.id.rvWallPaper)
            // Three seconds of looper time offline leave the grid with no adapter.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertNull(grid.adapter)

            connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
            // Once the network is back, both wallpapers appear without any further action.
            idleUntil { grid.childCount == 2 }
            assertEquals(2, grid.adapter!!.itemCount)

            // Tapping the second cell starts the slider at position 1 with the whole list; the
            // models are compared by equality.
            grid.getChildAt(1).performClick()
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(WallPaperSliderActivity::class.java.name, intent.component!!.className)
            assertEquals(1, intent.getIntExtra("position", -1))
            assertEquals(wallpapers.toList(), intent.getSerializableExtra("soundwallpaperList"))
        }
    }

    @Test
    fun sliderPagesDownloadsSharesAndGoesBack() {
        // Only sky.jpg is served, so the other pages' images get a 404.
        TestServer(mapOf("/sky.jpg" to "sky picture")).use { server ->
            shareTarget()
            val activity = slider(0, model(1, "Forest", "${server.base}/forest.jpg"),
                model(2, "Sky", "${server.base}/sky.jpg"), model(3, "Desert", "${server.base}/desert.jpg"))
            // Nothing has been downloaded yet, so sharing page 0 is refused.
            assertNull(shared(activity))

            // Moves to Sky first, because download acts on the current page.
            activity.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
            ShadowToast.reset()
            click(activity, R.id.ivDownload)
            idleUntil { ShadowToast.getTextOfLatestToast() == "Download complete" }
            // Exactly one file is written; its name starts with the wallpaper name and ends in
            // .jpg, and it holds the served bytes.
            val file = app.filesDir.listFiles()!!.single()
            assertTrue(file.name, file.name.startsWith("Sky") && file.name.endsWith(".jpg"))
            assertEquals("sky picture", file.readText())
            // After the download, share sends that same file.
            assertEquals(file.name, shared(activity))

            click(activity, R.id.ivBack)
            assertTrue(activity.isFinishing)
        }
    }

    /** A download that fails, here for a name too short for the file pattern, says so and counts for nothing. */
    @Test
    fun failedDownloadIsReportedAndLeavesNoFile() {
        TestServer(mapOf("/ox.jpg" to "ox picture")).use { server ->
            shareTarget()
            val activity = slider(0, model(1, "Ox", "${server.base}/ox.jpg"))
            ShadowToast.reset()
            click(activity, R.id.ivDownload)
            idleUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("Download failed", ShadowToast.getTextOfLatestToast())
            // The download button still shows the download drawable after the failure.
            assertEquals(R.drawable.download, shadowOf(activity.findViewById<ImageView>(R.id.ivDownload).drawable).createdFromResId)
            assertEquals(emptyList<File>(), app.filesDir.listFiles()!!.toList())
            assertNull(shared(activity))
        }
    }

    @Test
    @Config(shadows = [WallpaperShadow::class])
    fun setWallpaperNeedsTheDownloadThenAppliesIt() {
        WallpaperShadow.applied = null
        // A downloaded file exists for Sky but not for Forest, so the first tap on page 0 is
        // refused.
        File(app.filesDir, "Sky123.jpg").writeText("sky picture")
        val activity = slider(0, model(1, "Forest", "f"), model(2, "Sky", "s"))
        click(activity, R.id.ivSet)
        assertEquals("First Download WallPaper", ShadowToast.getTextOfLatestToast())

        activity.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        // With this manufacturer string the slider sets the wallpaper directly; WallpaperShadow
        // records a bitmap decoded from the downloaded file's path.
        ShadowBuild.setManufacturer("Xiaomi")
        click(activity, R.id.ivSet)
        assertEquals("WallPaper Applied Successfully", ShadowToast.getTextOfLatestToast())
        assertEquals(File(app.filesDir, "Sky123.jpg").path, shadowOf(WallpaperShadow.applied!!).createdFromPath)

        ShadowBuild.setManufacturer("Google")
        click(activity, R.id.ivSet)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val attach = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.action)
        assertEquals("image/*", attach.type)
    }

    /** A page counts as downloaded only by a non-empty "<name><digits>.jpg" in filesDir. */
    @Test
    fun downloadedFileMatchesOnlyThisWallpapersNonEmptyJpg() {
        shareTarget()
        // Each file misses in one way: it is empty, has a .png extension, uses a different letter
        // case, has an extra prefix, or has letters after the name.
        File(app.filesDir, "Sky1.jpg").createNewFile()
        File(app.filesDir, "Sky2.png").writeText("x")
        File(app.filesDir, "sky3.jpg").writeText("x")
        File(app.filesDir, "BlueSky4.jpg").writeText("x")
        File(app.filesDir, "Skyline5.jpg").writeText("x")
        val activity = slider(0, model(1, "Sky", "s"))
        assertNull(shared(activity))
        // The first non-empty "Sky" + digits + ".jpg" file makes the page count as downloaded, and
        // share sends that file.
        File(app.filesDir, "Sky6.jpg").writeText("x")
        assertEquals("Sky6.jpg", shared(activity))
    }
}

/** Records the wallpaper set (Robolectric's own WallpaperManager shadow needs an SDK 36 class). */
@Implements(WallpaperManager::class)
class WallpaperShadow {
    @Implementation
    fun setBitmap(image: Bitmap?, crop: Rect?, backup: Boolean, which: Int): Int = 1.also { applied = image }

    /**
     * Static, so a test can read the bitmap after Robolectric has called the shadow instance.
     */
    companion object { var applied: Bitmap? = null }
}
