/*
 * Checks the permission screen, the main screen's navigation, banner, drawer and exit dialog, and
 * the audio-permission prompt by clicking real views in activities built with Robolectric. Dialogs
 * are found with ShadowDialog.getLatestDialog and driven by clicking ids inside their decor view.
 * Fragments are identified by the class held in R.id.framLayout. Tests that open MainActivity wrap
 * it in a TestServer serving `nodes`, and reset() clears the static ad state before each test.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal

import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.WRITE_CONTACTS
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.core.view.GravityCompat
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob.ApplicationClass
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAndRingtoneActivity.MainActivity
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAndRingtoneActivity.PermissionActivity
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundMainFragment.AnimalWallPaperFragment
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundMainFragment.FavoriteFragment
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundMainFragment.FragmentAnimals
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundMainFragment.FragmentBirds
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundMainFragment.FragmentInsects
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundMainFragment.FragmentPetAnimals
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundMainFragment.FragmentWildAnimals
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The permission screen, the main screen and search, driven through their real views and listeners. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        resetAppState()
        // resetAppState leaves the banner unit untouched, so it is cleared here; the main-screen
        // test sets it again.
        ApplicationClass.appBanner = null
    }

    /**
     * A node child keyed by the id, with empty image and voice URLs, which is enough for a row to
     * show its name.
     */
    private fun sound(id: Int, name: String) =
        """"$id":{"animalSoundId":$id,"animalSoundName":"$name","animalSoundImage":"","animalSoundVoice":""}"""

    /**
     * Serves five empty nodes plus All Animals with Lion, Cat and Cow, so only the first screen
     * has rows and no read gets a 404.
     */
    private val nodes = listOf("Bird Sound", "Insect", "Pet", "Wild", "SoundWallPaper").associate { "/$it.json" to "{}" } +
        ("/All Animals.json" to "{${sound(1, "Lion")},${sound(2, "Cat")},${sound(3, "Cow")}}")

    /**
     * Runs the main-looper tasks that are already due without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun View.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Fails straight away if the latest dialog is not showing.
     */
    private fun shownDialog(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    @Test
    fun permissionScreenAsksThroughTheDialogAndContinues() {
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        val switch = activity.findViewById<SwitchCompat>(R.id.switch_permission)
        for (button in listOf(R.id.btnNo, R.id.tvExit)) { // each closes the dialog and asks for nothing
            switch.performClick()
            shownDialog().let { it.window!!.decorView.click(button); assertFalse(it.isShowing) }
        }
        // Neither cancelling button requested a permission or finished the activity.
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertFalse(activity.isFinishing)
        switch.performClick()
        // The tap opens the dialog instead of turning the switch on.
        assertFalse(switch.isChecked)
        val dialog = shownDialog()
        dialog.window!!.decorView.click(R.id.btnYes)
        assertFalse(dialog.isShowing)
        val request = shadowOf(activity).lastRequestedPermission
        // All three permissions are requested together, in this order.
        assertArrayEquals(arrayOf(READ_MEDIA_AUDIO, READ_CONTACTS, WRITE_CONTACTS), request.requestedPermissions)

        shadowOf(app).grantPermissions(READ_CONTACTS)
        // Reports audio and write-contacts as denied (-1) and read-contacts as granted (0). The
        // switch still turns on, so in this case one granted permission is enough.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1, 0, -1))
        assertTrue(switch.isChecked)

        activity.window.decorView.click(R.id.layout_continue)
        // Continue starts MainActivity and finishes the permission screen.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun mainScreenNavigatesShowsBannerAndExitsOnBack() {
        ApplicationClass.IsAppBanner = true
        // A readable unit id that is later read back from the AdView placed in adsLayout.
        ApplicationClass.appBanner = "banner-unit"
        TestServer(nodes).use {
            val activity = launchMain()
            idle()
            assertNull(ShadowDialog.getLatestDialog()) // the audio permission is there: no prompt
            fun shown() = activity.supportFragmentManager.findFragmentById(R.id.framLayout)!!.javaClass
            assertEquals(FragmentAnimals::class.java, shown())
            assertEquals("banner-unit", (activity.findViewById<android.view.ViewGroup>(R.id.adsLayout).getChildAt(0) as AdView).adUnitId)

            val bottom = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
            // The list ends with All Animals, so the loop finishes back on the starting screen.
            for ((id, type) in listOf(R.id.navBirds to FragmentBirds::class.java, R.id.navPetAnimals to FragmentPetAnimals::class.java,
                    R.id.navWildsAnimals to FragmentWildAnimals::class.java, R.id.navInsects to FragmentInsects::class.java,
                    R.id.navallAnimals to FragmentAnimals::class.java)) {
                // Clicks the item view inside the navigation bar, the path a user's tap takes,
                // rather than setting selectedItemId.
                bottom.click(id)
                idle()
                assertEquals(type, shown())
            }

            val drawer = activity.findViewById<DrawerLayout>(R.id.drawerLayout)
            val toolbar = activity.findViewById<Toolbar>(R.id.toolBar)
            (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
            fun slide() = repeat(10) { // no frames are drawn here: let the drawer's slide run
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                // computeScroll moves the drawer one step toward its target on each pass.
                drawer.computeScroll()
            }
            slide()
            assertTrue(drawer.isDrawerOpen(GravityCompat.START))
            val menu = activity.findViewById<NavigationView>(R.id.navigationView).menu
            // Each drawer item shows its fragment; the second slide then shows that the drawer
            // closed after the selection.
            for ((id, type) in listOf(R.id.navFavorite to FavoriteFragment::class.java, R.id.navWallPaper to AnimalWallPaperFragment::class.java)) {
                menu.performIdentifierAction(id, 0)
                idle()
                assertEquals(type, shown())
            }
            slide()
            assertFalse(drawer.isDrawerOpen(GravityCompat.START))

            // Back opens the exit dialog. tvExit dismisses it without finishing, a second back
            // shows the same dialog object again, and only btnYes finishes the activity.
            activity.onBackPressedDispatcher.onBackPressed()
            val exit = shownDialog()
            exit.window!!.decorView.click(R.id.tvExit)
            assertFalse(exit.isShowing)
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(exit.isShowing)
            assertFalse(activity.isFinishing)
            exit.window!!.decorView.click(R.id.btnYes)
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun missingAudioPermissionPromptsAndEachButtonWorks() {
        TestServer(nodes).use {
            // Built without granting audio permission, unlike launchMain, so the prompt appears.
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            assertEquals(0, activity.findViewById<android.view.ViewGroup>(R.id.adsLayout).childCount) // banner switched off
            val prompt = shownDialog()
            prompt.window!!.decorView.click(R.id.btnYes)
            assertFalse(prompt.isShowing)
            // btnYes requests audio alone.
            assertArrayEquals(arrayOf(READ_MEDIA_AUDIO), shadowOf(activity).lastRequestedPermission.requestedPermissions)
            for (button in listOf(R.id.btnNo, R.id.tvExit)) {
                // Shows the same dialog again so each of the other buttons can be tried.
                prompt.show()
                prompt.window!!.decorView.click(button)
                assertFalse(prompt.isShowing)
            }
        }
    }
}
