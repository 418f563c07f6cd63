/*
 * Lists the entries under the "Bird Sound" node of Firebase Realtime Database in a vertical list.
 * onViewCreated creates birdSoundList and registers a value listener on the node. Each snapshot
 * refills that list and installs a new TortadorASAdapter on rvAllAnimals. onDestroyView removes
 * the listener, while onPause and onDestroy call stopCurrentMedia on the current adapter.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundMainFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.getValue
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter.TortadorASAdapter
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.databinding.FragmentBirdsBinding

class FragmentBirds : Fragment() {

    private lateinit var binding: FragmentBirdsBinding

    private lateinit var databaseReference: DatabaseReference
    private lateinit var birdSoundList: ArrayList<AnimalSoundModel>
    /**
     * Nullable because onPause or onDestroy can run before any snapshot has built an adapter; the
     * safe calls then skip stopCurrentMedia.
     */
    private var adapter: TortadorASAdapter? = null
    /**
     * Null until getAllSoundList adds the listener, and databaseReference is set in the same call.
     */
    private var listener: ValueEventListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBirdsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before the listener is registered, so the first onDataChange always has a list
        // to clear.
        birdSoundList = ArrayList()

        getAllSoundList()

    }

    private fun getAllSoundList() {

        databaseReference = FirebaseDatabase.getInstance().getReference("Bird Sound")
        // The listener stays registered while the view exists, so every change under the node
        // rebuilds the list and installs a new adapter.
        listener = databaseReference.addValueEventListener(object : ValueEventListener{
            override fun onDataChange(snapshot: DataSnapshot) {
                // Clearing first makes each snapshot replace the previous contents; a node that
                // shrinks from 10 children to 4 leaves 4 items.
                birdSoundList.clear()
                for (i in snapshot.children) {
                    // A child with no value yields null and is left out of the list.
                    val data = i.getValue<AnimalSoundModel>()

                    if (data != null) {
                        birdSoundList.add(data)
                    }

                }

                // Each snapshot builds a fresh adapter over the same list instance, and the field
                // keeps only the newest one.
                adapter  = TortadorASAdapter(birdSoundList,this@FragmentBirds)
                binding.rvAllAnimals.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
                binding.rvAllAnimals.adapter = adapter
            }

            override fun onCancelled(error: DatabaseError) {
                // A cancelled read tells the user why.
                Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()
            }

        })
    }

    /** The listener lives as long as the view: the next view adds its own. */
    override fun onDestroyView() {
        // databaseReference is read only when a listener was registered, so the listener added for
        // this view is the one removed.
        listener?.let { databaseReference.removeEventListener(it) }
        super.onDestroyView()
    }

    override fun onDestroy() {
        adapter?.stopCurrentMedia()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Stopping on pause as well as on destroy covers the case where the fragment is left in
        // the background without being destroyed.
        adapter?.stopCurrentMedia()
    }
}
