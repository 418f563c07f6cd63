/*
 * UI tests of the favourites screen reached from MainActivity's navigation drawer, with favourites
 * written straight into the Room DAO. Each test resets app state and serves an All Animals list
 * through a TestServer, then waits on the main looper until the grid, the empty-state view or the
 * search filter reflect the stored rows. Rows added while the screen is open are expected to show
 * up without reopening it.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAndRingtoneActivity.MainActivity
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundDataBase.AnimalSoundDataBase
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** FavoriteFragment, opened from the drawer of MainActivity, shows the Room favourites in a grid. */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    /**
     * Map of request path to response body given to the server; setUp fills it before any activity
     * is launched.
     */
    private val files = HashMap<String, String>()
    private val server = TestServer(files)
    /**
     * A getter, so each use calls getAnimalSoundDataBase again rather than holding one DAO.
     */
    private val dao get() = AnimalSoundDataBase.getAnimalSoundDataBase(RuntimeEnvironment.getApplication()).AnimalSoundDao()

    @Before
    fun setUp() {
        resetAppState()
        // The served list names only Lion, which is never added as a favourite in these tests.
        files["/All Animals.json"] = sounds(server.base, "Lion")
    }

    @After
    fun tearDown() = server.close()

    /**
     * Id 0 lets Room assign the next id; the sound url points at the test server.
     */
    private fun add(name: String) = runBlocking { dao.insertAnimalSound(AnimalSoundModel(0, name, "", "${server.base}/files/$name.mp3")) }

    private fun openFavourites(): MainActivity {
        val activity = launchMain()
        // Selects the drawer item by id, then waits until the favourites list is in the layout.
        activity.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.navFavorite, 0)
        idleUntil { activity.findViewById<View>(R.id.rvFavorite) != null }
        return activity
    }

    /**
     * Visibility of the empty-state view.
     */
    private fun empty(activity: MainActivity) = activity.findViewById<View>(R.id.llEmplty).visibility

    @Test
    fun favouritesShowInATwoColumnGridAndSearchFiltersThem() {
        add("Owl")
        add("Cat")
        val activity = openFavourites()
        idleUntil { names(activity, R.id.rvFavorite).size == 2 }
        // Shown in insertion order: Owl, then Cat.
        assertEquals(listOf("Owl", "Cat"), names(activity, R.id.rvFavorite))
        assertEquals(View.GONE, empty(activity))
        assertEquals(2, (activity.findViewById<RecyclerView>(R.id.rvFavorite).layoutManager as GridLayoutManager).spanCount)
        val search = activity.findViewById<Toolbar>(R.id.toolBar).menu.findItem(R.id.actionSearch).actionView as SearchView
        // Typing "ow" without submitting leaves only "Owl", so the filter ignores case.
        search.setQuery("ow", false)
        idleUntil { names(activity, R.id.rvFavorite).size == 1 }
        assertEquals(listOf("Owl"), names(activity, R.id.rvFavorite))
    }

    /** No favourites: the empty state; one added shows in the grid; its heart tapped there empties the grid again. */
    @Test
    fun emptyStateFollowsTheFavourites() {
        val activity = openFavourites()
        idleUntil { empty(activity) == View.VISIBLE }
        assertEquals(View.VISIBLE, empty(activity))
        add("Owl")
        idleUntil { names(activity, R.id.rvFavorite) == listOf("Owl") }
        assertEquals(View.GONE, empty(activity))
        // Tapping the heart on the first row is expected to remove that favourite, after which the
        // grid empties and the empty state comes back.
        rows(activity, R.id.rvFavorite)[0].findViewById<View>(R.id.ivFavorite).performClick()
        idleUntil { empty(activity) == View.VISIBLE && names(activity, R.id.rvFavorite).isEmpty() }
        assertEquals(View.VISIBLE, empty(activity))
        assertEquals(emptyList<String>(), names(activity, R.id.rvFavorite))
    }
}
