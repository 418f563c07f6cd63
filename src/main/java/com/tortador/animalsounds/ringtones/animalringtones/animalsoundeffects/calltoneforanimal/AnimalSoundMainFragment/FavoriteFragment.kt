/*
 * Shows the sounds stored in the local AnimalSoundDataBase as a two-column grid, with an
 * empty-state layout when there are none. onViewCreated sets the layout manager, gets the DAO from
 * the database and observes getAllAnimalSound with the view's lifecycle. Each emission refills the
 * shared soundList and swaps in a new TortadorASAdapter. No network check or remote source is
 * involved.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundMainFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter.TortadorASAdapter
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundDataBase.AnimalSoundDao
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundDataBase.AnimalSoundDataBase
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.databinding.FragmentFavoriteBinding

class FavoriteFragment : Fragment() {

    private lateinit var binding: FragmentFavoriteBinding

    /**
     * Re-created in each onViewCreated and filled only by the observer; every adapter is handed
     * this same instance.
     */
    lateinit var soundList: ArrayList<AnimalSoundModel>
    lateinit var animalSoundDataBase: AnimalSoundDataBase
    lateinit var animalSoundDao: AnimalSoundDao
    lateinit var adapter :TortadorASAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentFavoriteBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        soundList = ArrayList()
         // Set once per view here, while the adapter is replaced on each emission.
         binding.rvFavorite.layoutManager = GridLayoutManager(requireContext(), 2)

       // The DAO is fetched before observing, because the observed source comes from it.
       animalSoundDataBase = AnimalSoundDataBase.getAnimalSoundDataBase(requireContext())
        animalSoundDao = animalSoundDataBase.AnimalSoundDao()
        // The view is the lifecycle owner here, so this observer goes when the view does.
        animalSoundDao.getAllAnimalSound().observe(viewLifecycleOwner, Observer {
            soundList.clear()
            // Clear followed by addAll makes the list match the latest emission exactly, e.g. an
            // emission of 0 rows empties it and shows the empty layout.
            soundList.addAll(it)
            // Every result builds a new adapter. An empty one also shows the empty-state layout.
            if (soundList.size>0){
                binding.llEmplty.visibility = View.GONE
            }else{
                binding.llEmplty.visibility = View.VISIBLE
            }
            adapter = TortadorASAdapter(soundList,this@FavoriteFragment)
            binding.rvFavorite.adapter = adapter
        })

    }
}
