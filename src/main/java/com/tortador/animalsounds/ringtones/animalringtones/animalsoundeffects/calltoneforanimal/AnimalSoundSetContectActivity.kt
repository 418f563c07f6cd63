/*
 * The screen lets the user pick a contact and assigns them an animal sound as a custom ringtone.
 * onCreate reads the sound model from the launching intent and opens the system contact picker.
 * onActivityResult reads the picked contact's first phone number and passes it to
 * setRingtoneForContact. That method finds the contact again by that number and writes a file URI
 * for the sound into the contact's custom ringtone column. animalSoundModel must be set in
 * onCreate before the picker result is read.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel

import java.io.File

class AnimalSoundSetContectActivity : AppCompatActivity() {
    /**
     * Request code passed to the picker; results that carry any other code are ignored in
     * onActivityResult.
     */
    private val PICK_CONTACT = 1
    /**
     * Assigned in onCreate, which also runs on recreation, so it is set again before a pending
     * picker result arrives.
     */
    private lateinit var animalSoundModel: AnimalSoundModel


    @SuppressLint("Range")
    private fun setRingtoneForContact(context: Context, phoneNumber: String, animalSoundModel: AnimalSoundModel) {
        // The PhoneLookup filter URI matches contacts by phone number; Uri.encode escapes
        // characters such as "+" or spaces so the number stays one path segment.
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
            Uri.encode(phoneNumber))
        val projection = arrayOf(ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.LOOKUP_KEY)

        val cursor: Cursor? = context.contentResolver.query(uri, projection, null, null, null)
        cursor?.use {
            // Only the first contact matching the number is updated; with no match, nothing is
            // written and no toast appears.
            if (it.moveToFirst()) {
                val contactId = it.getLong(it.getColumnIndex(ContactsContract.PhoneLookup._ID))
                val lookupKey = it.getString(it.getColumnIndex(ContactsContract.PhoneLookup.LOOKUP_KEY))

                // The lookup URI built from the id and the lookup key is the row that gets the
                // ringtone column.
                val contactUri = ContactsContract.Contacts.getLookupUri(contactId, lookupKey)
                if (contactUri != null) {
                    // For animalSoundName "Lion" this gives "Lion.mp3" inside the app's external
                    // files directory, stored as a file URI string.
                    val soundFileName = animalSoundModel.animalSoundName+".mp3"
                    val ringtoneUri = Uri.fromFile(File(context.getExternalFilesDir(null), soundFileName))
                    val contentValues = ContentValues(1)
                    contentValues.put(ContactsContract.Contacts.CUSTOM_RINGTONE, ringtoneUri.toString())

                    // The row count that update returns is not checked, so the log and toast below
                    // follow either way.
                    context.contentResolver.update(contactUri, contentValues, null, null)

                    // Ringtone set successfully
                    Log.d("myTag", "Ringtone set")
                    Toast.makeText(context,"Ringtone set",Toast.LENGTH_SHORT).show()
                }
            }
        }
    }



    @SuppressLint("Range")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var phoneNumber: String
        if ((requestCode == PICK_CONTACT)) {
            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK the picker's data URI points at the single chosen contact row.
                val contactUri = data!!.data as Uri
                val cursor = contentResolver.query(contactUri, null, null, null, null) as Cursor
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID)
                    val contactId = cursor.getString(columnIndex)
                    // HAS_PHONE_NUMBER is "1" only when the contact has at least one number, so
                    // contacts without one are skipped.
                    val hasNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                    if (hasNumber == "1") {
                        val numbers: Cursor? = contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID +
                                    " = " +
                                    contactId,
                            null,
                            null
                        )
                        // Only the first phone row of the picked contact is used; with none,
                        // nothing is set.
                        if (numbers != null && numbers.moveToFirst()) {
                            // For phone rows, DATA1 holds the number as it was entered.
                            phoneNumber = numbers.getString(
                                numbers.getColumnIndex(
                                    ContactsContract.Data.DATA1
                                )
                            )
                            setRingtoneForContact(this,phoneNumber,animalSoundModel)
                            Log.i("phoneNUmber", "The phone number is $phoneNumber")
                        }
                        numbers?.close()
                    }
                }
                cursor.close()
                super.onActivityResult(
                    requestCode,
                    resultCode,
                    data
                )
                // Only a successful pick closes the screen; a cancelled picker leaves this
                // activity open.
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This layout stays behind the picker while the user chooses a contact.
        setContentView(R.layout.activity_contect)

        // retrieve the animal sound object from the intent
        animalSoundModel = intent.getSerializableExtra("animalSound") as AnimalSoundModel

        // open the contact picker
        val intent = Intent(
            Intent.ACTION_PICK,
            ContactsContract.Contacts.CONTENT_URI
        )
        // The picked contact comes back through onActivityResult under PICK_CONTACT. A recreated
        // screen gets the result of the picker it already opened.
        if (savedInstanceState == null) startActivityForResult(intent, PICK_CONTACT)


    }
}
