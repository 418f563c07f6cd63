/*
 * Lists the sound entries stored under the "Pet" node of a Firebase Realtime Database. When the
 * view is ready, onViewCreated creates an empty list and attaches a listener. On each arrival or
 * change of the node's data, that listener rebuilds the list and sets a new TortadorASAdapter on
 * the RecyclerView. The listener is detached in onDestroyView, and the adapter is told to stop its
 * current media on pause and on destroy.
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
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.databinding.FragmentPetAnimalsBinding

class FragmentPetAnimals : Fragment() {

    private lateinit var binding: FragmentPetAnimalsBinding
    /**
     * Stays unset until the first snapshot arrives, so the pause and destroy hooks check
     * isInitialized before calling it.
     */
    private lateinit var adapter:TortadorASAdapter
    private lateinit var databaseReference: DatabaseReference
    private var listener: ValueEventListener? = null
    private lateinit var petAnimalSoundModelList: ArrayList<AnimalSoundModel>

    private fun getAllSoundList() {
        databaseReference = FirebaseDatabase.getInstance().getReference("Pet")
        // The listener fires once with the node's current data, then after every change until it
        // is removed.
        listener = databaseReference.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Clearing first keeps each snapshot from appending to the last, so 5 entries
                // delivered twice stay 5 rows.
                petAnimalSoundModelList.clear()
                for (titleSnapshot in snapshot.children) {
                    val titleSound = titleSnapshot.getValue<AnimalSoundModel>()
                    // Entries that decode to null are dropped, so 3 children with one null give 2
                    // rows; an empty node yields an empty adapter.
                    if (titleSound != null) {
                        petAnimalSoundModelList.add(titleSound)
                    }
                }
                // Every update installs a new adapter and layout manager in place of the old ones.
                adapter = TortadorASAdapter(petAnimalSoundModelList, this@FragmentPetAnimals)
                binding.rvAllAnimals.layoutManager = LinearLayoutManager(context)
                binding.rvAllAnimals.adapter = adapter
            }

            override fun onCancelled(error: DatabaseError) {
                // A cancelled read tells the user why.
                Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()
            }

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentPetAnimalsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** The listener lives as long as the view: the next view adds its own. */
    override fun onDestroyView() {
        // listener only becomes non-null after databaseReference is assigned, so this check also
        // protects the lateinit reference.
        listener?.let { databaseReference.removeEventListener(it) }
        super.onDestroyView()
    }

    override fun onDestroy() {
        if (::adapter.isInitialized) {
            adapter.stopCurrentMedia()
        }
        super.onDestroy()
    }
    override fun onPause() {
        super.onPause()
        if (::adapter.isInitialized) {
            adapter.stopCurrentMedia()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list has to exist before getAllSoundList, because the callback clears and fills it.
        petAnimalSoundModelList = ArrayList()
        getAllSoundList()
    }
}
