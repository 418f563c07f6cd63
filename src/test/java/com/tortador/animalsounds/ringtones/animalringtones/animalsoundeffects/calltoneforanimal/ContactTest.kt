/*
 * Robolectric tests of AnimalSoundSetContectActivity against a fake contacts provider registered
 * under the ContactsContract authority. pick opens the screen with a "Cat" sound model, checks
 * that it starts one ACTION_PICK on the contacts list and none again after recreate, then delivers
 * a contact uri as the result. The provider serves canned rows for each kind of query and records
 * every update's custom ringtone, so each test reads the outcome from its ringtones map and pick
 * checks that every cursor it handed out was closed.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Contact ringtone: AnimalSoundSetContectActivity picks a contact and gives it the sound as its ringtone. */
@RunWith(RobolectricTestRunner::class)
class ContactTest {
    /** The host's contacts: contact 7 has the number 555, contact 8 says it has one but has no phone row. */
    class Contacts : ContentProvider() {
        /**
         * Every cursor handed out is kept, so pick can check that the activity closed all of them.
         */
        val cursors = ArrayList<Cursor>()
        /**
         * Third path segment of each update uri mapped to the CUSTOM_RINGTONE value written; the
         * test expects that segment to be the lookup key.
         */
        val ringtones = HashMap<String, String?>()
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
            // For a phone lookup the last segment is the number, and for a contact uri it is the
            // contact id.
            val id = uri.lastPathSegment!!
            val cursor = when {
                // Matched by prefix because the number is appended to the filter uri; only "555"
                // returns a row, contact 7 with lookup key "key7".
                uri.toString().startsWith(ContactsContract.PhoneLookup.CONTENT_FILTER_URI.toString()) ->
                    MatrixCursor(arrayOf("_id", "lookup")).apply { if (id == "555") addRow(arrayOf(7, "key7")) }
                // Phone rows are picked by the selection text: only a selection ending in " 7"
                // yields number 555, so contact 8 gets an empty cursor.
                uri == ContactsContract.CommonDataKinds.Phone.CONTENT_URI ->
                    MatrixCursor(arrayOf("data1")).apply { if (selection!!.endsWith(" 7")) addRow(arrayOf("555")) }
                else -> MatrixCursor(arrayOf("_id", "has_phone_number")).apply { addRow(arrayOf(id, "1")) }
            }
            return cursor.also { cursors.add(it) }
        }
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
            ringtones[uri.pathSegments[2]] = values!!.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE)
            return 1
        }
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Registers the fake under the contacts authority, so the activity's resolver queries and
     * updates reach it.
     */
    private val contacts = Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)

    /** Opens the screen for "Cat", checks it asks for one contact even when recreated, and answers with [contact]. */
    private fun pick(contact: Int): Activity {
        val intent = Intent(app, AnimalSoundSetContectActivity::class.java).putExtra("animalSound", AnimalSoundModel(1, "Cat", "", ""))
        val controller = Robolectric.buildActivity(AnimalSoundSetContectActivity::class.java, intent).setup()
        val picker = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        assertEquals(ContactsContract.Contacts.CONTENT_URI, picker.intent.data)
        // After recreate, no second picker may be started, so restoring the screen must not launch
        // the pick again.
        controller.recreate()
        assertNull(shadowOf(controller.get()).nextStartedActivityForResult)
        val data = Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "$contact"))
        // The result comes back under the picker's own request code, as the platform would deliver
        // it.
        shadowOf(controller.get()).callOnActivityResult(picker.requestCode, Activity.RESULT_OK, data)
        assertTrue(controller.get().isFinishing)
        assertTrue(contacts.cursors.all { it.isClosed })
        return controller.get()
    }

    @Test
    fun pickedContactGetsTheSoundAsRingtone() {
        val activity = pick(7)
        // Expected ringtone: the file uri of the model's name plus ".mp3" in the app-specific
        // external files directory.
        val sound = Uri.fromFile(File(activity.getExternalFilesDir(null), "Cat.mp3")).toString()
        assertEquals(mapOf("key7" to sound), contacts.ringtones)
    }

    @Test
    fun contactWithoutAPhoneRowIsLeftAsItIs() {
        pick(8)
        // Contact 8 reports has_phone_number 1, but the phone query returns no row for it, so no
        // update may be recorded.
        assertEquals(emptyMap<String, String?>(), contacts.ringtones)
    }
}
