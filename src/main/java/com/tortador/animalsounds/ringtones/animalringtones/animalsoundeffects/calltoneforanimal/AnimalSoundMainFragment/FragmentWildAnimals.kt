/*
 * Lists the sound entries stored under the "Wild" node of a Firebase Realtime Database.
 * onViewCreated creates an empty list and registers a listener. Whenever the node's data first
 * loads or later changes, that listener refills the list and puts a fresh TortadorASAdapter on the
 * RecyclerView. The listener is removed in onDestroyView, and current playback is stopped through
 * the adapter when the fragment pauses or is destroyed.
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
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.databinding.FragmentWildAnimalsBinding

class FragmentWildAnimals : Fragment() {

    private lateinit var binding: FragmentWildAnimalsBinding
    /**
     * Has no value until the first snapshot arrives, hence the isInitialized checks in onPause and
     * onDestroy.
     */
    private lateinit var adapter:TortadorASAdapter
    private lateinit var databaseReference: DatabaseReference
    private var listener: ValueEventListener? = null
    private lateinit var wildAnimalSoundModelList: ArrayList<AnimalSoundModel>

    private fun getAllSoundList() {
        databaseReference = FirebaseDatabase.getInstance().getReference("Wild")
        // The listener fires once with the node's present contents, then after every later change
        // until it is removed.
        listener = databaseReference.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Clearing first means each snapshot replaces the list, so 4 entries reported
                // twice still give 4 rows, not 8.
                wildAnimalSoundModelList.clear()
                for (titleSnapshot in snapshot.children) {
                    val titleSound = titleSnapshot.getValue<AnimalSoundModel>()
                    // Children that decode to null are left out, so 6 children with one null give
                    // 5 rows; an empty node still sets an adapter with no rows.
                    if (titleSound != null) {
                        wildAnimalSoundModelList.add(titleSound)
                    }
                }
                // Each update swaps in a new adapter and layout manager.
                adapter = TortadorASAdapter(wildAnimalSoundModelList,this@FragmentWildAnimals)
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
        binding = FragmentWildAnimalsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** The listener lives as long as the view: the next view adds its own. */
    override fun onDestroyView() {
        // databaseReference is assigned before listener is ever non-null, so this null check also
        // covers the lateinit reference.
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
        // The list must be created before getAllSoundList, since the callback clears and fills it.
        wildAnimalSoundModelList = ArrayList()
        getAllSoundList()
    }
}
