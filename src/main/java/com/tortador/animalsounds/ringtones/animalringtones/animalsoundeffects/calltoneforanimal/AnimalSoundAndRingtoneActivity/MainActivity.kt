/*
 * Hosts the sound lists and the controls around them. onCreate connects the toolbar, drawer and
 * bottom bar to showFragment, which puts one fragment at a time into framLayout. It also builds
 * the exit and permission dialogs, whose buttons reach the companion handlers through listener
 * objects that pass the activity along. The search box in the options menu finds the current
 * fragment's RecyclerView and sends each text change to its TortadorASAdapter filter. Both dialogs
 * are lateinit fields set in onCreate, so the handlers only work after onCreate has run.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAndRingtoneActivity

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.Window

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter.TortadorASAdapter
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob.AdmobAds
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob.ApplicationClass
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundMainFragment.AnimalWallPaperFragment
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundMainFragment.FavoriteFragment
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundMainFragment.FragmentAnimals
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundMainFragment.FragmentBirds
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundMainFragment.FragmentInsects
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundMainFragment.FragmentPetAnimals
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundMainFragment.FragmentWildAnimals
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.R
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.databinding.ActivityMainBinding
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.databinding.ItemLayoutBackBinding
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.databinding.ItemLayoutPermissionDialogBinding

/**
 * Main screen: toolbar with search, drawer and bottom bar that switch the list shown in framLayout,
 * banner in adsLayout, exit dialog on back and a prompt for the audio permission.
 */
class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private lateinit var exitDialog: Dialog
    private lateinit var permissionDialog: Dialog

    /**
     * Audio files are read with READ_MEDIA_AUDIO from Android 13 on, and with storage access below.
     */
    private val audioPermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_AUDIO
        else Manifest.permission.READ_EXTERNAL_STORAGE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The window must have no action bar of its own (NoActionBar theme), or this throws.
        setSupportActionBar(binding.toolBar)
        // The toggle draws the drawer icon in the toolbar and opens or closes the drawer.
        // syncState, called after the listener is added, makes the icon match the drawer's current
        // open or closed state.
        val toggle = ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolBar, R.string.Open_Drawer, R.string.Close_Drawer)
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        // activity_main gives the bottom bar all_animal_menu and the drawer navigation_menu with
        // item_layout_header_design as its header.
        binding.bottomNavigationView.setOnItemSelectedListener { showFragment(it.itemId) }
        // A drawer pick closes the drawer first and then switches the list exactly as a bottom-bar
        // pick does, returning showFragment's result so unknown ids leave the selection unchanged.
        binding.navigationView.setNavigationItemSelectedListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            showFragment(it.itemId)
        }
        // Runs on every onCreate, including after a configuration change, so any restored fragment
        // in framLayout is replaced by a new All Animals list.
        showFragment(R.id.navallAnimals)

        // The flag is read once here, so the banner appears only if IsAppBanner is already true
        // when this screen is created; a later change takes effect only when the activity is
        // created again.
        if (ApplicationClass.IsAppBanner) {
            AdmobAds.ShowBanner(this, binding.adsLayout)
        }

        exitDialog = Dialog(this)
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val backBinding = ItemLayoutBackBinding.inflate(layoutInflater)
        exitDialog.setContentView(backBinding.root)
        backBinding.btnYes.setOnClickListener(MainActivityActionClickListener(this, 1))
        backBinding.tvExit.setOnClickListener { exitDialog.dismiss() }
        // The callback is always enabled, so every back press opens the exit dialog and the
        // activity never finishes through the default back handling. Leaving happens only through
        // the dialog's confirm button.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exitDialog.show()
            }
        })

        permissionDialog = Dialog(this)
        permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val permissionBinding = ItemLayoutPermissionDialogBinding.inflate(layoutInflater)
        permissionDialog.setContentView(permissionBinding.root)
        permissionBinding.btnYes.setOnClickListener(MainActivityClickListener(this, 0))
        permissionBinding.btnNo.setOnClickListener(MainActivityActionClickListener(this, 0))
        permissionBinding.tvExit.setOnClickListener(MainActivityClickListener(this, 1))
        // Checked on each onCreate, so while the audio permission is missing the prompt appears
        // again after every recreation, rotation included.
        if (ContextCompat.checkSelfPermission(this, audioPermission) != PackageManager.PERMISSION_GRANTED) {
            permissionDialog.show()
        }
    }

    /**
     * Returns false for an id that has no list, so the menu leaves its selection as it was.
     */
    private fun showFragment(itemId: Int): Boolean {
        val fragment: Fragment = when (itemId) {
            R.id.navallAnimals -> FragmentAnimals()
            R.id.navBirds -> FragmentBirds()
            R.id.navPetAnimals -> FragmentPetAnimals()
            R.id.navWildsAnimals -> FragmentWildAnimals()
            R.id.navInsects -> FragmentInsects()
            R.id.navFavorite -> FavoriteFragment()
            R.id.navWallPaper -> AnimalWallPaperFragment()
            else -> return false
        }
        // replace removes whatever fragment framLayout holds, so only one list is attached at a
        // time. commit is asynchronous, so the new fragment's view exists only after the
        // transaction runs.
        supportFragmentManager.beginTransaction().replace(R.id.framLayout, fragment).commit()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        // The cast requires actionSearch in main_menu to carry an androidx SearchView as its
        // action view; otherwise it throws here.
        val searchView = menu.findItem(R.id.actionSearch).actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to SearchView's default handling. Filtering happens
            // only on text changes.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // The sound lists sit in rvAllAnimals, favourites in rvFavorite; the wallpaper
                // grid has another adapter and is not filtered.
                val view = supportFragmentManager.findFragmentById(R.id.framLayout)?.view
                // rvAllAnimals is tried first, and rvFavorite only when the current fragment has
                // no rvAllAnimals. If neither list exists, or its adapter is not a
                // TortadorASAdapter, the change is dropped but still reported as handled. A null
                // text reaches the filter as an empty string.
                val list = view?.findViewById<RecyclerView>(R.id.rvAllAnimals) ?: view?.findViewById<RecyclerView>(R.id.rvFavorite)
                (list?.adapter as? TortadorASAdapter)?.filter(newText ?: "")
                return true
            }
        })
        return true
    }

    /**
     * Click handlers called from the listener objects set up in onCreate. Each one dismisses its
     * dialog before any further step.
     */
    companion object {
        @JvmStatic
        fun onMediaPermissionDismissClick(activity: MainActivity, view: View) {
            activity.permissionDialog.dismiss()
        }

        @JvmStatic
        fun onExitConfirmClick(activity: MainActivity, view: View) {
            activity.exitDialog.dismiss()
            // finishAffinity also finishes the activities below this one in the task that share
            // its affinity, not just this screen.
            activity.finishAffinity()
        }

        @JvmStatic
        fun onMediaPermissionGrantClick(activity: MainActivity, view: View) {
            activity.permissionDialog.dismiss()
            // The system dialog answers asynchronously. Whatever the answer, this screen shows its
            // own prompt again only on a later onCreate that still finds the permission missing.
            ActivityCompat.requestPermissions(activity, arrayOf(activity.audioPermission), 1)
        }

        @JvmStatic
        fun onPermissionDismissClick(activity: MainActivity, view: View) {
            activity.permissionDialog.dismiss()
        }
    }
}
