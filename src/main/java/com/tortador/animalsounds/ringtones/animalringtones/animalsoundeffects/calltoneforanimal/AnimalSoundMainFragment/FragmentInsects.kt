/*
 * Lists the sound entries stored under the "Insect" node of a Firebase Realtime Database.
 * onViewCreated creates an empty list and attaches a listener. Whenever the node's data arrives or
 * changes, that listener refills the list and installs a fresh TortadorASAdapter. The listener is
 * removed in onDestroyView, and any playing sound is stopped through the adapter on pause and on
 * destroy.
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
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.databinding.FragmentInsectsBinding

class FragmentInsects : Fragment() {

    private lateinit var binding: FragmentInsectsBinding
    /**
     * Unset until the first snapshot arrives, which is why onPause and onDestroy check
     * isInitialized before using it.
     */
    private lateinit var adapter: TortadorASAdapter
    private lateinit var databaseReference: DatabaseReference
    private var listener: ValueEventListener? = null
    private lateinit var insectsSoundList: ArrayList<AnimalSoundModel>


    private fun getAllSoundList() {
        databaseReference = FirebaseDatabase.getInstance().getReference("Insect")
        // The listener fires once with the node's current contents, then again after every change
        // until it is removed.
        listener = databaseReference.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Clearing first makes each snapshot replace the list, so a node of 3 entries
                // reported twice still gives 3 rows, not 6.
                insectsSoundList.clear()
                for (titleSnapshot in snapshot.children) {
                    val titleSound = titleSnapshot.getValue<AnimalSoundModel>()
                    // Children that decode to null are skipped, so 4 children with one null give 3
                    // rows; an empty node still installs an adapter with no rows.
                    if (titleSound != null) {
                        insectsSoundList.add(titleSound)
                    }
                }
                // Each update replaces the previous adapter and layout manager.
                adapter = TortadorASAdapter(insectsSoundList, this@FragmentInsects)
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
        binding = FragmentInsectsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** The listener lives as long as the view: the next view adds its own. */
    override fun onDestroyView() {
        // databaseReference is always set before listener becomes non-null, so this null check
        // also guards the lateinit reference.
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
        // The list must exist before getAllSoundList runs, since the callback clears and fills it.
        insectsSoundList = ArrayList()
        getAllSoundList()
    }


}
