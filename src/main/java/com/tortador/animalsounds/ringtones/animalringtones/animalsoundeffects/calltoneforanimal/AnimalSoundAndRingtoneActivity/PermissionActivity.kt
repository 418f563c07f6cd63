package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAndRingtoneActivity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter.AnimalSoundAdapterDispatchListener
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.databinding.ActivityPermissionBinding
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.databinding.ItemLayoutPermissionDialogBinding

import kotlin.jvm.internal.Ref

/**
 * Asks for the permissions that SplashScreen.startMainActivity checks. The switch opens the
 * permission dialog, its yes button requests them, no and not now close it, and continue goes on
 * to MainActivity.
 */
class PermissionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPermissionBinding
    /**
     * Holds the permission dialog. The switch's listener gets this same ref and shows the dialog.
     */
    private val dialog = Ref.ObjectRef<Dialog>()

    private val permissions =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        else arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)

    // Registered before onCreate, as the result API requires. The switch shows the answer.
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        binding.switchPermission.isChecked = permissionsGranted()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        dialog.element = Dialog(this)
        dialog.element.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogBinding = ItemLayoutPermissionDialogBinding.inflate(layoutInflater)
        dialog.element.setContentView(dialogBinding.root)
        dialogBinding.btnYes.setOnClickListener(PermissionActivityClickListener(this, 0))
        dialogBinding.btnNo.setOnClickListener { dialog.element.dismiss() }
        dialogBinding.tvExit.setOnClickListener { dialog.element.dismiss() }

        binding.switchPermission.setOnClickListener(AnimalSoundAdapterDispatchListener(dialog, this))
        binding.layoutContinue.setOnClickListener(PermissionActivityClickListener(this, 1))
    }

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * True exactly when SplashScreen.startMainActivity would open MainActivity: on Android 13 and
     * above any one of the three; below, write storage plus any one of the other three.
     */
    private fun permissionsGranted(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) permissions.any { isGranted(it) }
        else isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                (isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) || isGranted(Manifest.permission.READ_CONTACTS) || isGranted(Manifest.permission.WRITE_CONTACTS))

    companion object {
        @JvmStatic
        fun onSwitchClick(ref: Ref.ObjectRef<Dialog>, activity: PermissionActivity, view: View) {
            // The click has already flipped the switch; it shows the real state until the answer.
            activity.binding.switchPermission.isChecked = activity.permissionsGranted()
            ref.element.show()
        }

        @JvmStatic
        fun onDialogYesClick(activity: PermissionActivity, view: View) {
            activity.dialog.element.dismiss()
            activity.permissionLauncher.launch(activity.permissions)
        }

        @JvmStatic
        fun onGrantClick(activity: PermissionActivity, view: View) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }
}
