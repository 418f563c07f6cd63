/*
 * Drives MainActivity's sound lists in Robolectric against a local TestServer. Each test fills the
 * server's `files` map with JSON nodes before launching, so that content alone decides what the
 * lists show. Shared helpers build a node (sounds), clear static ad and database state
 * (resetAppState), open the main screen with audio permission (launchMain) and read the visible
 * rows and their names (rows, names). Reads arrive in the background, so every test polls with
 * idleUntil and then asserts on the RecyclerView's attached children; only rows actually laid out
 * count.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal

import android.Manifest
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.media.MediaPlayer
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob.AdmobAds
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob.ApplicationClass
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAndRingtoneActivity.MainActivity
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundDataBase.AnimalSoundDataBase
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A database node as the Realtime Database serves it: children "0", "1", ... with the sounds' fields. */
fun sounds(base: String, vararg names: String) = names.withIndex().joinToString(",", "{", "}") { (i, name) ->
    """"$i":{"animalSoundId":${i + 1},"animalSoundName":"$name","animalSoundImage":"$base/img/$name.png","animalSoundVoice":"$base/files/$name.mp3"}"""
}

/** Ads off, no ad held and a fresh favourites database: the app's static state outlives a test. */
fun resetAppState() {
    // Clears the held interstitial and both ad flags, so ad state set by one test does not reach
    // the next; ScreensTest, for example, turns the banner on.
    AdmobAds.mInterstitialAd = null
    ApplicationClass.IsAppInter = false
    ApplicationClass.IsAppBanner = false
    // Sets the private static INSTANCE field to null through reflection, so no database object
    // from an earlier test is still held there when this test starts.
    AnimalSoundDataBase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
}

/** MainActivity as SplashScreen leaves the user there: audio permission given. */
fun launchMain(): MainActivity {
    // Granting READ_MEDIA_AUDIO before the build keeps MainActivity from showing its
    // audio-permission prompt; ScreensTest checks that no dialog appears in this case.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
    // setup() takes the activity through create, start and resume and makes it visible, so
    // fragment and toolbar views can be looked up at once.
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/**
 * Returns attached child views, not adapter items: only rows laid out on screen count. When
 * another screen is shown and the id is not found, the result is an empty list rather than a
 * crash.
 */
fun rows(activity: Activity, list: Int = R.id.rvAllAnimals): List<View> {
    val recycler = activity.findViewById<RecyclerView>(list) ?: return emptyList()
    return (0 until recycler.childCount).map { recycler.getChildAt(it) }
}

/**
 * Reads each shown row's tvAnimalName text in screen order; the tests compare it with the node's
 * order, e.g. Lion, Cat, Cow.
 */
fun names(activity: Activity, list: Int = R.id.rvAllAnimals) =
    rows(activity, list).map { it.findViewById<TextView>(R.id.tvAnimalName).text.toString() }

/**
 * JUnit makes a new instance for each test, so each test gets its own files map and server port;
 * setUp clears static state first and tearDown stops the server.
 */
@RunWith(RobolectricTestRunner::class)
class ListsTest {
    /**
     * The server keeps this map and looks up the request path on every request, so entries added
     * after the server starts are still served.
     */
    private val files = HashMap<String, String>()
    private val server = TestServer(files)

    @Before
    fun setUp() = resetAppState()

    @After
    fun tearDown() = server.close()

    /** Each bottom tab shows its node's sounds; leaving a tab stops the sound it was playing. */
    @Test
    fun eachTabListsItsNodeAndStopsItsSoundWhenLeft() {
        // Pairs each bottom-navigation item with the node name served for it; the node name also
        // prefixes its two row names, e.g. "PetA" and "PetB".
        val tabs = listOf(
            R.id.navallAnimals to "All Animals", R.id.navBirds to "Bird Sound", R.id.navInsects to "Insect",
            R.id.navPetAnimals to "Pet", R.id.navWildsAnimals to "Wild"
        )
        // Each node gets two sounds, so that row index 1 always exists to be tapped.
        for ((_, node) in tabs) files["/$node.json"] = sounds(server.base, "${node}A", "${node}B")
        var player: MediaPlayer? = null
        // Every MediaPlayer source reports a 60 s length, so a started player is still playing
        // when it is checked.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // Keeps the most recently created player; a new object appearing here is how the test sees
        // that a tap started playback.
        ShadowMediaPlayer.setCreateListener { created, _ -> player = created }
        val activity = launchMain()
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // Visits every tab and then the first one again, so the final pass also checks that
        // leaving Wild stops Wild's sound. On the first pass `playing` is null and nothing is
        // checked.
        for ((tab, node) in tabs + tabs.first()) {
            val playing = player
            // All Animals is already selected at launch, and setting the same id again is skipped.
            if (nav.selectedItemId != tab) nav.selectedItemId = tab
            idleUntil { names(activity) == listOf("${node}A", "${node}B") }
            assertEquals(listOf("${node}A", "${node}B"), names(activity))
            // The previous tab's player must have reached END, meaning released, not merely
            // paused.
            if (playing != null) assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).state)
            rows(activity)[1].findViewById<View>(R.id.rlPlay).performClick()
            // Waits until a player object other than the previous one exists and is playing; the
            // identity check keeps the old player from passing for the new one.
            idleUntil { player !== playing && player!!.isPlaying }
            assertEquals(true, player!!.isPlaying)
        }
    }

    /** The toolbar search narrows the shown list by name, any case; clearing it shows all again. */
    @Test
    fun searchFiltersTheShownListAndClearingRestoresIt() {
        files["/All Animals.json"] = sounds(server.base, "Lion", "Cat", "Cow")
        val activity = launchMain()
        // The launch shows All Animals, so three rows means that node's read has arrived.
        idleUntil { names(activity).size == 3 }
        val search = activity.findViewById<Toolbar>(R.id.toolBar).menu.findItem(R.id.actionSearch).actionView as SearchView
        // The query "cA" keeps only "Cat", so matching ignores case. Passing false means the query
        // is not submitted, so the list must react to the text change alone.
        search.setQuery("cA", false)
        idleUntil { names(activity).size == 1 }
        assertEquals(listOf("Cat"), names(activity))
        search.setQuery("", false)
        idleUntil { names(activity).size == 3 }
        // Clearing the query must bring back the node's original order, not just the same count.
        assertEquals(listOf("Lion", "Cat", "Cow"), names(activity))
    }

    /** A list, the favourites and the wallpapers left before their data comes in: the left view gets none of it. */
    @Test
    fun aScreenLeftBeforeItsDataArrivesIsNotUpdated() {
        // Every node holds one distinct name, so a row's name tells which node's read filled the
        // list.
        files["/All Animals.json"] = sounds(server.base, "Lion")
        files["/Bird Sound.json"] = sounds(server.base, "Owl")
        files["/Insect.json"] = sounds(server.base, "Bee")
        files["/Pet.json"] = sounds(server.base, "Dog")
        files["/Wild.json"] = sounds(server.base, "Wolf")
        files["/SoundWallPaper.json"] = sounds(server.base, "Sky")
        // The shadow of the connectivity service lets the test cut and restore the network at
        // chosen moments.
        val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val activity = launchMain()
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        val drawer = activity.findViewById<NavigationView>(R.id.navigationView).menu
        // Opens a screen the way a user would: a drawer item for favourites and wallpapers, a
        // bottom tab otherwise. It commits the fragment swap at once, so the returned RecyclerView
        // belongs to the new screen.
        fun show(tab: Int, list: Int): RecyclerView {
            if (tab == R.id.navFavorite || tab == R.id.navWallPaper) drawer.performIdentifierAction(tab, 0) else nav.selectedItemId = tab
            activity.supportFragmentManager.executePendingTransactions()
            return activity.findViewById(list)
        }
        // Gives two seconds of looper time and about one second of real time without a stop
        // condition, because the assertions that follow check that nothing arrived.
        fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        // Birds is left straight away. Insects' row appearing shows that later reads completed,
        // yet the Birds view must still have no adapter.
        val birds = show(R.id.navBirds, R.id.rvAllAnimals)
        show(R.id.navInsects, R.id.rvAllAnimals)
        idleUntil { names(activity) == listOf("Bee") }
        assertNull(birds.adapter)

        val favourites = show(R.id.navFavorite, R.id.rvFavorite)
        // The favourites view has to show its first adapter before it is left, so that a later
        // change can be detected.
        idleUntil { favourites.adapter != null }
        val shown = favourites.adapter
        show(R.id.navPetAnimals, R.id.rvAllAnimals)
        // A favourite inserted after the screen is left must not reach it: the old view must keep
        // the very same adapter object.
        runBlocking { AnimalSoundDataBase.getAnimalSoundDataBase(activity).AnimalSoundDao().insertAnimalSound(AnimalSoundModel(0, "Owl", "", "")) }
        settle()
        assertSame(shown, favourites.adapter)

        // With no network the wallpaper screen shows nothing during two seconds of looper time.
        // The network comes back only after that screen has been left, and its view must still
        // have no adapter.
        connectivity.setActiveNetworkInfo(null)
        val wallpapers = show(R.id.navWallPaper, R.id.rvWallPaper)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        show(R.id.navWildsAnimals, R.id.rvAllAnimals)
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        settle()
        assertNull(wallpapers.adapter)
    }

    /** A refused read of any list or of the wallpapers ends its loading and says why, instead of crashing. */
    @Test
    fun aRefusedReadEndsTheLoadingAndSaysWhy() {
        // No node is served here, so every read gets the server's 404. The first toast comes from
        // the All Animals read at launch.
        val activity = launchMain()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        for (tab in listOf(R.id.navBirds, R.id.navInsects, R.id.navPetAnimals, R.id.navWildsAnimals, R.id.navWallPaper)) {
            // Resetting before each screen makes sure the toast checked belongs to this screen's
            // read, not the one before.
            ShadowToast.reset()
            if (tab == R.id.navWallPaper) {
                activity.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(tab, 0)
            } else nav.selectedItemId = tab
            idleUntil { ShadowToast.getTextOfLatestToast() != null }
            // The toast text is passed as the assertion message, so a failing run shows what was
            // actually said.
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("404"))
        }
        // After the wallpaper read fails, its loading view must be hidden as well.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loadingData).visibility)
    }
}
