/*
 * Lists the entries under the "All Animals" node of Firebase Realtime Database in a vertical list.
 * onViewCreated creates the list and registers a value listener. Each snapshot refills
 * allAnimalSoundModelList, hides the progress bar and installs a new TortadorASAdapter.
 * onDestroyView removes the listener, while onPause and onDestroy call stopCurrentMedia on
 * whichever adapter is current.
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
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.databinding.FragmentAllAnimalsBinding

class FragmentAnimals : Fragment() {
    private lateinit var binding: FragmentAllAnimalsBinding

    private lateinit var databaseReference: DatabaseReference
    private lateinit var allAnimalSoundModelList: ArrayList<AnimalSoundModel>
    /**
     * Nullable because onPause or onDestroy can run before the first snapshot arrives; the safe
     * calls then do nothing.
     */
    private var adapter: TortadorASAdapter? = null
    /**
     * Stays null until the listener is added, which is also when databaseReference is first set.
     */
    private var listener: ValueEventListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentAllAnimalsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before the listener is added, so onDataChange never reaches an uninitialized
        // list.
        allAnimalSoundModelList = ArrayList()

        getAllSoundList()

    }

    private fun getAllSoundList() {

        databaseReference = FirebaseDatabase.getInstance().getReference("All Animals")
        // The listener stays registered while the view exists: each change under the node
        // rebuilds the list and replaces the adapter.
        listener = databaseReference.addValueEventListener(object : ValueEventListener{
            override fun onDataChange(snapshot: DataSnapshot) {
                // Clear-then-fill makes each snapshot replace the list rather than extend it.
                allAnimalSoundModelList.clear()
                for (i in snapshot.children) {
                    // Null child values are skipped, so the list can be shorter than the child
                    // count.
                    val data = i.getValue<AnimalSoundModel>()

                    if (data != null) {
                        allAnimalSoundModelList.add(data)
                    }

                }
                binding.progressBar.visibility = View.GONE
                // The field now points only at the newest adapter, so later stopCurrentMedia calls
                // reach this one and not the ones it replaced.
                adapter  = TortadorASAdapter(allAnimalSoundModelList,this@FragmentAnimals)
                binding.rvAllAnimals.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
                binding.rvAllAnimals.adapter = adapter
            }

            override fun onCancelled(error: DatabaseError) {
                // A cancelled read ends the loading and tells the user why.
                binding.progressBar.visibility = View.GONE
                Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()
            }

        })
    }

    /** The listener lives as long as the view: the next view adds its own. */
    override fun onDestroyView() {
        // Removes exactly the listener that was added for this view.
        listener?.let { databaseReference.removeEventListener(it) }
        super.onDestroyView()
    }

    override fun onDestroy() {
        adapter?.stopCurrentMedia()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, such as leaving the screen, not only when the fragment is
        // destroyed.
        adapter?.stopCurrentMedia()
    }
}
