/*
 * Shows a two-column grid of wallpaper sound entries from the "SoundWallPaper" node of Firebase
 * Realtime Database, but only after a network connection is seen. onViewCreated creates the empty
 * list and schedules the runnable one second later. The runnable checks isInternetAvailable and
 * either posts itself again or calls getSoundWallPaperList, which registers a value listener. Each
 * snapshot refills the shared soundWallPaperList and installs a new adapter. onDestroyView removes
 * both the pending runnable and the listener, so polling and listening both end with the view.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundMainFragment

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.getValue
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter.SoundWallPaperAdapter
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.databinding.FragmentAnimalWallPaperBinding

class AnimalWallPaperFragment : Fragment() {

    /**
     * Set in onAttach, which runs before any view callback, so the runnable can read it once the
     * view exists.
     */
    private lateinit var mContext: Context
    private lateinit var binding: FragmentAnimalWallPaperBinding
    /**
     * Assigned only in getSoundWallPaperList, so it is unset while no connection has been found;
     * onDestroyView reads it only through a non-null listener.
     */
    private lateinit var databaseReference: DatabaseReference
    private lateinit var soundWallPaperList: ArrayList<AnimalSoundModel>
    private lateinit var adapter: SoundWallPaperAdapter
    /**
     * A Handler built without a Looper posts to the looper of the thread that created the
     * fragment, and the runnable touches views from there.
     */
    private val handler = Handler()
    /**
     * Kept so onDestroyView removes exactly the listener that was added; it stays null if the
     * runnable never found a connection.
     */
    private var listener: ValueEventListener? = null

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            binding = FragmentAnimalWallPaperBinding.inflate(inflater, container, false)
            return binding.root
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before the first post, so onDataChange always finds a list to clear.
        soundWallPaperList = ArrayList()

        // The first connectivity check runs after one second rather than at once.
        handler.postDelayed(runnable, 1000)

    }

    /**
     * Returns false for a null context or when there is no active network, and true only when the
     * active network reports it is connected.
     */
    private fun isInternetAvailable(context: Context?): Boolean {
        if (context != null) {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnected
        }

        return false
    }

    // Checks the connection every second until it is available, then loads the list once
    var runnable: Runnable = object : Runnable {
        override fun run() {
            if (isInternetAvailable(mContext)) {
                 getSoundWallPaperList()
                binding.loadingData.visibility = View.VISIBLE
            } else {
                // Each failed check posts this same object again, so at most one check is pending
                // and removeCallbacks in onDestroyView cancels it.
                handler.postDelayed(this, 1000)
                binding.loadingData.visibility = View.GONE
            }
        }
    }

    private fun getSoundWallPaperList() {
        binding.loadingData.visibility = View.VISIBLE
        // Called at most once per view, since the runnable stops rescheduling once it makes this
        // call.
        databaseReference = FirebaseDatabase.getInstance().getReference("SoundWallPaper")
        // This listener stays registered while the view exists, so every later change under the
        // node runs onDataChange again and rebuilds the list and the adapter.
        listener = databaseReference.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                binding.loadingData.visibility = View.GONE

                // Clearing first makes each snapshot replace the list: a node that goes from 5
                // children to 3 leaves 3 items, not 8.
                soundWallPaperList.clear()
                for (i in snapshot.children) {
                    // Children whose value is null are skipped, so the grid can hold fewer items
                    // than the node has children.
                    val data = i.getValue<AnimalSoundModel>()

                    if (data != null) {
                        soundWallPaperList.add(data)
                    }
                }
                // The adapter gets the same list instance that later snapshots clear and refill,
                // and a fresh layout manager is set with it each time.
                adapter = SoundWallPaperAdapter(soundWallPaperList,1)

                binding.rvWallPaper.layoutManager = GridLayoutManager(context, 2)
                binding.rvWallPaper.adapter = adapter
            }

            override fun onCancelled(error: DatabaseError) {
                // A cancelled read ends the loading and tells the user why.
                Log.d("myTag", "Sound wallpaper Adapter")
                binding.loadingData.visibility = View.GONE
                Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()
            }
        })

    }

    /** The connectivity checks and the listener end with the view; the next view starts its own. */
    override fun onDestroyView() {
        handler.removeCallbacks(runnable)
        // The let block runs only if a listener was added, and that is also the only case in which
        // databaseReference was assigned.
        listener?.let { databaseReference.removeEventListener(it) }
        super.onDestroyView()
    }
}
