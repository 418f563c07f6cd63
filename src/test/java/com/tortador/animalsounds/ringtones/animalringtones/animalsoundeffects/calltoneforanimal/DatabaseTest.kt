/*
 * Tests the Room database returned by AnimalSoundDataBase.getAnimalSoundDataBase, stored as
 * AnimalSoundDB, both through its DAO and through files written beforehand with plain SQLite. The
 * private static INSTANCE is cleared by reflection before and after each test, so every call
 * builds a new database from whatever file is on disk. rawFile prepares such files with chosen SQL
 * and a user_version, which Room compares with its own schema version when it opens the file.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal

import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.Observer
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundDataBase.AnimalSoundDataBase
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The favourites database as the app builds it (AnimalSoundDataBase.getAnimalSoundDataBase). */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Reflection handle on the private static INSTANCE field; making it accessible lets the test
     * read and reset it.
     */
    private val instance = AnimalSoundDataBase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }

    /** The app keeps one database per process; each test starts from none. */
    private fun forget() {
        (instance.get(null) as AnimalSoundDataBase?)?.close()
        // Closing first releases the open file, so deleteDatabase and rawFile then work on a file
        // that no connection holds.
        instance.set(null, null)
    }

    @Before fun setUp() = forget()
    @After fun tearDown() = forget()

    private fun rawFile(version: Int, vararg sql: String) {
        // Same name the app opens, resolved in the databases directory; the parent directory is
        // created in case nothing has made it yet.
        val file = context.getDatabasePath("AnimalSoundDB").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            sql.forEach { db.execSQL(it) }
            // Sets SQLite's user_version, which Room reads as the schema version of the file.
            db.version = version
        }
    }

    @Test
    fun favouritesInsertCountDeleteLiveDataAndClear() {
        val db = AnimalSoundDataBase.getAnimalSoundDataBase(context)
        val dao = db.AnimalSoundDao()
        var rows: List<AnimalSoundModel>? = null
        dao.getAllAnimalSound().observeForever(Observer { rows = it })
        // The first LiveData emission comes through the main thread, so the test waits for it
        // before checking the empty list.
        idleUntil { rows != null }
        assertEquals(emptyList<AnimalSoundModel>(), rows)

        val lion = AnimalSoundModel(0, "Lion", "http://img/lion", "http://snd/lion")
        runBlocking {
            // The results are row ids 1, 2 and 3, and the copy of lion is stored again, so names
            // are not unique; inserting with id 2 again throws on the primary key.
            assertEquals(1L, dao.insertAnimalSound(lion))
            assertEquals(2L, dao.insertAnimalSound(AnimalSoundModel(0, "Cat", "i", "v")))
            assertEquals(3L, dao.insertAnimalSound(lion.copy()))
            assertThrows(Exception::class.java) { runBlocking { dao.insertAnimalSound(AnimalSoundModel(2, "Dog", "i", "v")) } }
            assertTrue(dao.isAnimalSoundInFavorite("Lion"))
            // The name match is case-sensitive: "lion" finds nothing.
            assertFalse(dao.isAnimalSoundInFavorite("lion"))
        }
        idleUntil { rows?.size == 3 }
        assertEquals(listOf(lion.copy(animalSoundId = 1), AnimalSoundModel(2, "Cat", "i", "v"), lion.copy(animalSoundId = 3)), rows)

        runBlocking {
            // Deleting by name removes both Lion rows and returns 2; a second delete finds none
            // and returns 0.
            assertEquals(2, dao.deleteAnimalSound("Lion"))
            assertEquals(0, dao.deleteAnimalSound("Lion"))
            assertFalse(dao.isAnimalSoundInFavorite("Lion"))
        }
        idleUntil { rows?.size == 1 }
        assertEquals(listOf(AnimalSoundModel(2, "Cat", "i", "v")), rows)

        // Room refuses clearAllTables on the main thread, so it runs on a joined worker thread
        // here; the last call, made on the test thread, throws IllegalStateException.
        Thread { db.clearAllTables() }.apply { start(); join() }
        idleUntil { rows?.isEmpty() == true }
        assertEquals(emptyList<AnimalSoundModel>(), rows)
        assertThrows(IllegalStateException::class.java) { db.clearAllTables() }
    }

    @Test
    fun openingAnExistingFileValidatesOrReplacesItsTable() {
        // A file of the app's own schema without Room's identity row is validated and kept.
        runBlocking { AnimalSoundDataBase.getAnimalSoundDataBase(context).AnimalSoundDao().insertAnimalSound(AnimalSoundModel(0, "Owl", "i", "v")) }
        forget()
        // The file the app has just written keeps its version 2; only room_master_table is
        // dropped.
        rawFile(2, "DROP TABLE room_master_table")
        assertTrue(runBlocking { AnimalSoundDataBase.getAnimalSoundDataBase(context).AnimalSoundDao().isAnimalSoundInFavorite("Owl") })
        forget()

        // One whose animalSoundModel table has another schema fails validation, naming the table.
        context.deleteDatabase("AnimalSoundDB")
        rawFile(2, "CREATE TABLE animalSoundModel (animalSoundId INTEGER PRIMARY KEY, animalSoundName TEXT)")
        val error = assertThrows(IllegalStateException::class.java) {
            runBlocking { AnimalSoundDataBase.getAnimalSoundDataBase(context).AnimalSoundDao().isAnimalSoundInFavorite("Owl") }
        }
        // The message has to name the table and include the "Found:" part describing the table on
        // disk.
        assertTrue(error.message, error.message!!.contains("animalSoundModel(") && error.message!!.contains("Found:"))
        forget()

        // One of an older version is rebuilt empty (destructive migration) with the app's schema.
        context.deleteDatabase("AnimalSoundDB")
        // Version 1 is below the app's, so after opening, the Owl row is gone and the next insert
        // gets id 1 again.
        rawFile(1, "CREATE TABLE animalSoundModel (animalSoundId INTEGER PRIMARY KEY, animalSoundName TEXT)",
            "INSERT INTO animalSoundModel VALUES (1, 'Owl')")
        val dao = AnimalSoundDataBase.getAnimalSoundDataBase(context).AnimalSoundDao()
        runBlocking {
            assertFalse(dao.isAnimalSoundInFavorite("Owl"))
            assertEquals(1L, dao.insertAnimalSound(AnimalSoundModel(0, "Owl", "i", "v")))
        }
    }
}
