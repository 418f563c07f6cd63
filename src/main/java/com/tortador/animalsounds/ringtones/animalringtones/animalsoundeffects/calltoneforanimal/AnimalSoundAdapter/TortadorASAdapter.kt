/*
 * Shows a list of animal sounds in a RecyclerView. From each row the user can stream a preview,
 * download the file, share its link, toggle a favourite in the sound database, open a contact
 * screen, or set the sound as ringtone, alarm or notification. Each of these action handlers reads
 * and updates one counter stored under "countValue" in the default SharedPreferences, and that
 * counter decides whether an interstitial ad's FullScreenContentCallback runs the action instead
 * of the click handler. Ringtone, alarm and notification first check system-settings and storage
 * permissions; DownloadAudioTask then fetches the MP3 off the main thread, and
 * SetRingtoneOrNotification registers it in MediaStore and makes it the default. Playback state
 * lives in adapter fields (one MediaPlayer, the playing position and the last played holder), so a
 * tap on another row tears down the old player. onCreateViewHolder fills the lateinit context,
 * preferences and DAO fields that binding and every click path read.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdmob.AdmobAds
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundDataBase.AnimalSoundDao
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundDataBase.AnimalSoundDataBase
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundSetContectActivity
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DownLoadSoundManagerWork.AndroidDownloader
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.R
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.databinding.ItemLayoutSoundBinding
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * animalSoundModelList is the list on screen, and filter may replace it with a new list. A private
 * copy made in init is the source for filtering. Favourite lookups and toggles run in
 * lifecycleOwner's lifecycleScope, so they are cancelled with that owner.
 */
class TortadorASAdapter(
    var animalSoundModelList: ArrayList<AnimalSoundModel>,
    var lifecycleOwner: LifecycleOwner
) :
    RecyclerView.Adapter<TortadorASAdapter.AnimalSoundHolder>() {
    /**
     * Set from the parent's context in onCreateViewHolder. The click paths cast it to Activity to
     * show ads, start activities and request permissions, so these paths need the RecyclerView to
     * be hosted with an Activity context.
     */
    lateinit var context: Context
    /**
     * Copy of the constructor list made in init. filter always searches this copy, so a query that
     * narrowed the list can widen it again.
     */
    private var backupAnimalSoundModelList: ArrayList<AnimalSoundModel>
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * In-memory mirror of the persisted "countValue". Every handler rereads it from preferences
     * before deciding, so the stored value is the one that counts, and it carries over between
     * adapter instances and app launches.
     */
    private var countValue = 0
    private var playingPosition = -1
    private var dialog: Dialog? = null
    /**
     * Holds what AdmobAds.GetInterstitial returned for the current gated action. A null result
     * means the action runs at once.
     */
    private var mainInterstitial: InterstitialAd? = null
    private var fileExist: File? = null


    /**
     * Stops and releases the player only while it is actually playing; a paused or completed
     * player is left alone. Unlike the overload that takes a holder, it leaves row icons and waves
     * unchanged.
     */
    fun stopCurrentMedia() {
        if (currentMediaPlayer != null && currentMediaPlayer!!.isPlaying) {
            currentMediaPlayer!!.stop()
            currentMediaPlayer!!.reset()
            currentMediaPlayer!!.release()
            currentMediaPlayer = null
            currentColorAnimator?.cancel()
            currentColorAnimator = null
            previousPlayingPosition = -1
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filter(query: String) {
        val filteredList = ArrayList<AnimalSoundModel>()
        if (query.isEmpty()) {
            animalSoundModelList.clear()
            animalSoundModelList.addAll(backupAnimalSoundModelList)
        } else {
            for (model in backupAnimalSoundModelList) {
                if (model.animalSoundName.contains(query, ignoreCase = true)) {
                    filteredList.add(model)
                }
            }
            animalSoundModelList = filteredList
        }
        // The whole-list refresh rebinds every visible row, which also renews the positions
        // captured by the click listeners in onBindViewHolder.
        notifyDataSetChanged()
    }

    /**
     * Thin holder around the generated view binding; every row view is reached through binding.
     */
    class AnimalSoundHolder(var binding: ItemLayoutSoundBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Besides inflating the row, this re-initialises the preferences, counter, database, DAO and
     * context fields on every call. A holder is always created before it is bound, so these
     * lateinit fields are set before any bind or click handler reads them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnimalSoundHolder {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(parent.context)
        countValue = sharedPreferences.getInt("countValue", 0)
        animalSoundDataBase = AnimalSoundDataBase.getAnimalSoundDataBase(parent.context)
        animalSoundDao = animalSoundDataBase.AnimalSoundDao()
        context = parent.context
        val view = ItemLayoutSoundBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return AnimalSoundHolder(view)
    }

    private var checkPlaying = false
    lateinit var animalSoundDao: AnimalSoundDao
    private lateinit var animalSoundDataBase: AnimalSoundDataBase


    override fun onBindViewHolder(holder: AnimalSoundHolder, @SuppressLint("RecyclerView") position: Int) {
        val animalSound = animalSoundModelList[position]
        // Ref.ObjectRef wraps the row's model so the listener objects and the companion extension
        // functions all receive one shared reference and read the model through element.
        val item = Ref.ObjectRef<AnimalSoundModel>().apply { element = animalSound }
        Glide.with(context)
            .load(animalSound.animalSoundImage)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .listener(ImageLoadListener(holder))
            .into(holder.binding.ivAnimalImage)
        holder.binding.tvAnimalName.text = animalSound.animalSoundName
        // The download icon reflects whether the public Downloads folder holds <name>.mp3 at bind
        // time; for a sound named "Lion" that is Download/Lion.mp3. DownloadAudioTask writes to
        // the app-specific folder instead, so its files do not change this icon.
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path +
                "/" +
                animalSound.animalSoundName +
                ".mp3"
        if (File(path).exists()) {
            holder.binding.ivDownload.setImageResource(R.drawable.baseline_file_download_done_24)
        } else {
            holder.binding.ivDownload.setImageResource(R.drawable.baseline_arrow_downward_24)
        }
        // The favourite lookup is launched on the main dispatcher in the owner's scope, and the
        // icon is set once it returns.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            if (animalSoundDao.isAnimalSoundInFavorite(animalSound.animalSoundName)) {
                holder.binding.ivFavorite.setImageResource(R.drawable.baseline_favorite_24)
            } else {
                holder.binding.ivFavorite.setImageResource(R.drawable.baseline_favorite_border_24)
            }
        }
        // Every fourth action shows an interstitial ad before running
        holder.binding.rlPlay.setOnClickListener {
            // The counter is shared by every gated button. Stored values 0, 1 and 2 are
            // incremented and saved, and the sound plays at once. At a stored 3 the counter is
            // reset to 0, and a ready ad hands playback to PlayMediaAdCallback with this holder
            // and position. For example, a download, a share and a favourite leave 3 stored, so
            // the next play meets the ad.
            countValue = sharedPreferences.getInt("countValue", 0)
            if (countValue == 3) {
                countValue = 0
                sharedPreferences.edit().putInt("countValue", countValue).apply()
                mainInterstitial = AdmobAds.GetInterstitial()
                if (mainInterstitial != null) {
                    mainInterstitial!!.show(context as Activity)
                    mainInterstitial!!.fullScreenContentCallback = PlayMediaAdCallback(this, holder, position)
                    return@setOnClickListener
                } else {
                    playMedia(holder, position)
                    AdmobAds.LoadInterstitial(context)
                }
            } else {
                countValue++
                sharedPreferences.edit().putInt("countValue", countValue).apply()
                playMedia(holder, position)
                AdmobAds.LoadInterstitial(context)
            }
        }
        // Same counter rule as play; with a ready ad, AdDownloadCallback receives the model and
        // holder. Without an ad the download starts here, and the icon switches to done only when
        // downLoadFile returns a value above 1.
        holder.binding.ivDownload.setOnClickListener {
            countValue = sharedPreferences.getInt("countValue", 0)
            if (countValue == 3) {
                countValue = 0
                sharedPreferences.edit().putInt("countValue", countValue).apply()
                mainInterstitial = AdmobAds.GetInterstitial()
                if (mainInterstitial != null) {
                    mainInterstitial!!.show(context as Activity)
                    mainInterstitial!!.fullScreenContentCallback = AdDownloadCallback(this, animalSound, holder)
                    return@setOnClickListener
                } else {
                    val result = AndroidDownloader(context)
                        .downLoadFile(animalSound.animalSoundVoice, animalSound.animalSoundName)
                    if (result > 1) {
                        holder.binding.ivDownload.setImageResource(R.drawable.baseline_file_download_done_24)
                    }
                    AdmobAds.LoadInterstitial(context)
                }
            } else {
                countValue++
                sharedPreferences.edit().putInt("countValue", countValue).apply()
                val result = AndroidDownloader(context)
                    .downLoadFile(animalSound.animalSoundVoice, animalSound.animalSoundName)
                if (result > 1) {
                    holder.binding.ivDownload.setImageResource(R.drawable.baseline_file_download_done_24)
                }
                AdmobAds.LoadInterstitial(context)
            }
        }
        // Shares the sound's voice URL as plain text through a chooser.
        holder.binding.ivShare.setOnClickListener(AnimalSoundAdapterActionListener(this, item, 2))
        // A tap adds or removes the favourite; after a shown interstitial FavoriteAdCallback does it.
        holder.binding.ivFavorite.setOnClickListener {
            // Same counter rule. FavoriteAdCallback gets the Ref and holder when an ad is shown;
            // otherwise toggleFavorite is launched on the main dispatcher in the owner's lifecycle
            // scope with the bare model and holder.
            countValue = sharedPreferences.getInt("countValue", 0)
            if (countValue == 3) {
                countValue = 0
                sharedPreferences.edit().putInt("countValue", countValue).apply()
                mainInterstitial = AdmobAds.GetInterstitial()
                if (mainInterstitial != null) {
                    mainInterstitial!!.show(context as Activity)
                    mainInterstitial!!.fullScreenContentCallback = FavoriteAdCallback(this, item, holder)
                } else {
                    lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        toggleFavorite(animalSound, holder)
                    }
                    AdmobAds.LoadInterstitial(context)
                }
            } else {
                countValue++
                sharedPreferences.edit().putInt("countValue", countValue).apply()
                lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    toggleFavorite(animalSound, holder)
                }
                AdmobAds.LoadInterstitial(context)
            }
        }
        // Keeps at most one options panel open, tracked apart from the playing row.
        holder.binding.ivSet.setOnClickListener(AnimalSoundHolderClickListener(this, holder, 0))
        holder.binding.llRingtone.setOnClickListener(AnimalSoundAdapterActionListener(this, item, 1))
        holder.binding.llContactRingtone.setOnClickListener(AnimalSoundAdapterDispatchListener(this, item))
        holder.binding.llAlarm.setOnClickListener(AnimalSoundHolderClickListener(this, item, 1))
        holder.binding.llNotification.setOnClickListener(AnimalSoundAdapterActionListener(this, item, 0))
    }

    companion object {
        /**
         * Gated like the other actions. At a stored 3 with a ready ad, ShareAdCallback sends the
         * share; otherwise the chooser opens here. The shared text is the animalSoundVoice string,
         * not the audio file.
         */
        @JvmStatic
        fun TortadorASAdapter.shareSound(item: Ref.ObjectRef<AnimalSoundModel>, view: View?) {
            val animalSound = item.element
            countValue = sharedPreferences.getInt("countValue", 0)
            if (countValue == 3) {
                countValue = 0
                sharedPreferences.edit().putInt("countValue", countValue).apply()
                mainInterstitial = AdmobAds.GetInterstitial()
                if (mainInterstitial != null) {
                    mainInterstitial!!.show(context as Activity)
                    mainInterstitial!!.fullScreenContentCallback = ShareAdCallback(animalSound, this)
                } else {
                    // Exceptions are swallowed silently, as in ShareAdCallback.
                    try {
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "text/plain"
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name")
                        shareIntent.putExtra(Intent.EXTRA_TEXT, animalSound.animalSoundVoice)
                        context.startActivity(Intent.createChooser(shareIntent, "choose one"))
                    } catch (e: Exception) {
                    }
                    AdmobAds.LoadInterstitial(context)
                }
            } else {
                countValue++
                sharedPreferences.edit().putInt("countValue", countValue).apply()
                try {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name")
                    shareIntent.putExtra(Intent.EXTRA_TEXT, animalSound.animalSoundVoice)
                    context.startActivity(Intent.createChooser(shareIntent, "choose one"))
                } catch (e: Exception) {
                }
                AdmobAds.LoadInterstitial(context)
            }
        }

        /**
         * Keeps one options panel visible. Trace: tapping A shows A and sets openPanelHolder to A;
         * tapping B hides A and shows B; tapping B again hides B and sets isOpen to false.
         * openPanelHolder still names B after that, so the next tap on B takes the else branch and
         * shows it again.
         */
        @JvmStatic
        fun TortadorASAdapter.toggleSoundDialog(holder: AnimalSoundHolder, view: View?) {
            if (isOpen == true && openPanelHolder == holder) {
                holder.binding.llSoundDialog.visibility = View.GONE
                isOpen = false
            } else {
                if (openPanelHolder != null) {
                    openPanelHolder!!.binding.llSoundDialog.visibility = View.GONE
                }
                holder.binding.llSoundDialog.visibility = View.VISIBLE
                isOpen = true
                openPanelHolder = holder
            }
        }

        /**
         * Two grants are needed before anything happens. On API 33 and up these are WRITE_SETTINGS
         * through the system screen and READ_MEDIA_AUDIO; below 33 they are WRITE_SETTINGS and
         * both legacy storage permissions. A tap that triggers a request stops there and leaves
         * the counter untouched, so the user taps again after granting. Only a fully granted tap
         * counts: it runs DownloadAudioTask with TYPE_RINGTONE, or hands the model to
         * RingtoneAdCallback when an ad is shown.
         */
        @JvmStatic
        fun TortadorASAdapter.setAsRingtone(item: Ref.ObjectRef<AnimalSoundModel>, view: View?) {
            val animalSound = item.element
            if (Build.VERSION.SDK_INT >= 33) {
                // WRITE_SETTINGS is checked first because setActualDefaultRingtoneUri writes to
                // Settings.System. The settings screen returns under REQUEST_CODE_WRITE_SETTINGS,
                // which holds 1001, the same number the permission requests below use.
                if (!Settings.System.canWrite(context)) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_MANAGE_WRITE_SETTINGS
                    intent.data = Uri.parse("package:${context.packageName}")
                    (context as Activity).startActivityForResult(
                        intent,
                        REQUEST_CODE_WRITE_SETTINGS
                    )
                } else if (ActivityCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_MEDIA_AUDIO
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        (context as Activity),
                        arrayOf(Manifest.permission.READ_MEDIA_AUDIO),
                        1001
                    )
                } else {
                    countValue = sharedPreferences.getInt("countValue", 0)
                    if (countValue == 3) {
                        countValue = 0
                        sharedPreferences.edit().putInt("countValue", countValue).apply()
                        mainInterstitial = AdmobAds.GetInterstitial()
                        if (mainInterstitial != null) {
                            mainInterstitial!!.show(context as Activity)
                            mainInterstitial!!.fullScreenContentCallback = RingtoneAdCallback(this, animalSound)
                        } else {
                            // The task downloads in the background and sets the sound from
                            // onPostExecute. No result comes back to this method, and the ad is
                            // requested at once.
                            DownloadAudioTask(
                                context,
                                RingtoneManager.TYPE_RINGTONE,
                                animalSound
                            ).execute(
                                animalSound.animalSoundVoice
                            )
                            AdmobAds.LoadInterstitial(context)
                        }
                    } else {
                        countValue++
                        sharedPreferences.edit().putInt("countValue", countValue).apply()
                        DownloadAudioTask(
                            context,
                            RingtoneManager.TYPE_RINGTONE,
                            animalSound
                        ).execute(
                            animalSound.animalSoundVoice
                        )
                        AdmobAds.LoadInterstitial(context)
                    }
                }
            } else {
                // Below API 33 the same ladder applies, but with both legacy storage permissions
                // requested together.
                if (!Settings.System.canWrite(context)) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_MANAGE_WRITE_SETTINGS
                    intent.data = Uri.parse("package:${context.packageName}")
                    (context as Activity).startActivityForResult(
                        intent,
                        REQUEST_CODE_WRITE_SETTINGS
                    )
                } else if (
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        (context as Activity), arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        1001
                    )
                } else {
                    countValue = sharedPreferences.getInt("countValue", 0)
                    if (countValue == 3) {
                        countValue = 0
                        sharedPreferences.edit().putInt("countValue", countValue).apply()
                        mainInterstitial = AdmobAds.GetInterstitial()
                        if (mainInterstitial != null) {
                            mainInterstitial!!.show((context as Activity))
                            mainInterstitial!!.fullScreenContentCallback = RingtoneAdCallback(this, animalSound)
                        } else {
                            DownloadAudioTask(
                                context,
                                RingtoneManager.TYPE_RINGTONE, animalSound
                            ).execute(
                                animalSound.animalSoundVoice
                            )
                            AdmobAds.LoadInterstitial(context)
                        }
                    } else {
                        countValue++
                        sharedPreferences.edit().putInt("countValue", countValue).apply()
                        DownloadAudioTask(
                            context,
                            RingtoneManager.TYPE_RINGTONE, animalSound
                        ).execute(
                            animalSound.animalSoundVoice
                        )
                        AdmobAds.LoadInterstitial(context)
                    }
                }
            }
        }

        /**
         * Gated like the other actions. Opens AnimalSoundSetContectActivity with the model in the
         * "animalSound" extra, which putExtra accepts only because the model type is Parcelable or
         * Serializable.
         */
        @JvmStatic
        fun TortadorASAdapter.openSetContactScreen(item: Ref.ObjectRef<AnimalSoundModel>, view: View?) {
            val animalSound = item.element
            countValue = sharedPreferences.getInt("countValue", 0)
            if (countValue == 3) {
                countValue = 0
                sharedPreferences.edit().putInt("countValue", countValue).apply()
                mainInterstitial = AdmobAds.GetInterstitial()
                if (mainInterstitial != null) {
                    mainInterstitial!!.show(context as Activity)
                    mainInterstitial!!.fullScreenContentCallback = AdOpenSetContactCallback(this, animalSound)
                } else {
                    val intent = Intent(context, AnimalSoundSetContectActivity::class.java)
                    intent.putExtra("animalSound", animalSound)
                    context.startActivity(intent)
                    AdmobAds.LoadInterstitial(context)
                }
            } else {
                countValue++
                sharedPreferences.edit().putInt("countValue", countValue).apply()
                val intent = Intent(context, AnimalSoundSetContectActivity::class.java)
                intent.putExtra("animalSound", animalSound)
                context.startActivity(intent)
                AdmobAds.LoadInterstitial(context)
            }
        }

        /**
         * Same permission ladder and counter as setAsRingtone; the only differences are TYPE_ALARM
         * and AlarmAdCallback.
         */
        @JvmStatic
        fun TortadorASAdapter.setAsAlarm(item: Ref.ObjectRef<AnimalSoundModel>, view: View?) {
            val animalSound = item.element
            if (Build.VERSION.SDK_INT >= 33) {
                if (!Settings.System.canWrite(context)) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_MANAGE_WRITE_SETTINGS
                    intent.data = Uri.parse("package:${context.packageName}")
                    (context as Activity).startActivityForResult(
                        intent,
                        REQUEST_CODE_WRITE_SETTINGS
                    )
                } else if (ActivityCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_MEDIA_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        context as Activity, arrayOf(
                            Manifest.permission.READ_MEDIA_AUDIO
                        )
                        , 1001
                    )
                } else {
                    countValue = sharedPreferences.getInt("countValue", 0)
                    if (countValue == 3) {
                        countValue = 0
                        sharedPreferences.edit().putInt("countValue", countValue).apply()
                        mainInterstitial = AdmobAds.GetInterstitial()
                        if (mainInterstitial != null) {
                            mainInterstitial!!.show(context as Activity)
                            mainInterstitial!!.fullScreenContentCallback = AlarmAdCallback(this, animalSound)
                        } else {
                            DownloadAudioTask(
                                context, RingtoneManager.TYPE_ALARM,
                                animalSound
                            ).execute(
                                animalSound.animalSoundVoice
                            )
                            AdmobAds.LoadInterstitial(context)
                        }
                    } else {
                        countValue++
                        sharedPreferences.edit().putInt("countValue", countValue).apply()
                        DownloadAudioTask(
                            context, RingtoneManager.TYPE_ALARM,
                            animalSound
                        ).execute(
                            animalSound.animalSoundVoice
                        )
                        AdmobAds.LoadInterstitial(context)
                    }
                }
            } else {
                if (!Settings.System.canWrite(context)) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_MANAGE_WRITE_SETTINGS
                    intent.data = Uri.parse("package:${context.packageName}")
                    (context as Activity).startActivityForResult(
                        intent,
                        REQUEST_CODE_WRITE_SETTINGS
                    )
                } else if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                )
                    ActivityCompat.requestPermissions(
                        context as Activity, arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        , 1001
                    )
                else {
                    countValue = sharedPreferences.getInt("countValue", 0)
                    if (countValue == 3) {
                        countValue = 0
                        sharedPreferences.edit().putInt("countValue", countValue).apply()
                        mainInterstitial = AdmobAds.GetInterstitial()
                        if (mainInterstitial != null) {
                            mainInterstitial!!.show((context as Activity))
                            mainInterstitial!!.fullScreenContentCallback = AlarmAdCallback(this, animalSound)
                        } else {
                            DownloadAudioTask(
                                context,
                                RingtoneManager.TYPE_ALARM, animalSound
                            ).execute(
                                animalSound.animalSoundVoice
                            )
                            AdmobAds.LoadInterstitial(context)
                        }
                    } else {
                        countValue++
                        sharedPreferences.edit().putInt("countValue", countValue).apply()
                        DownloadAudioTask(
                            context,
                            RingtoneManager.TYPE_ALARM, animalSound
                        ).execute(
                            animalSound.animalSoundVoice
                        )
                        AdmobAds.LoadInterstitial(context)
                    }
                }
            }
        }

        /**
         * Same permission ladder and counter as setAsRingtone; the only differences are
         * TYPE_NOTIFICATION and NotificationAdCallback.
         */
        @JvmStatic
        fun TortadorASAdapter.setAsNotification(item: Ref.ObjectRef<AnimalSoundModel>, view: View?) {
            val animalSound = item.element
            if (Build.VERSION.SDK_INT >= 33) {
                if (!Settings.System.canWrite(context)) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_MANAGE_WRITE_SETTINGS
                    intent.data = Uri.parse("package:${context.packageName}")
                    (context as Activity).startActivityForResult(
                        intent,
                        REQUEST_CODE_WRITE_SETTINGS
                    )
                } else if (ActivityCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_MEDIA_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        context as Activity, arrayOf(
                            Manifest.permission.READ_MEDIA_AUDIO
                        )
                        , 1001
                    )
                } else {
                    countValue = sharedPreferences.getInt("countValue", 0)
                    if (countValue == 3) {
                        countValue = 0
                        sharedPreferences.edit().putInt("countValue", countValue).apply()
                        mainInterstitial = AdmobAds.GetInterstitial()
                        if (mainInterstitial != null) {
                            mainInterstitial!!.show(context as Activity)
                            mainInterstitial!!.fullScreenContentCallback = NotificationAdCallback(this, animalSound)
                        } else {
                            DownloadAudioTask(
                                context, RingtoneManager.TYPE_NOTIFICATION,
                                animalSound
                            ).execute(
                                animalSound.animalSoundVoice
                            )
                            AdmobAds.LoadInterstitial(context)
                        }
                    } else {
                        countValue++
                        sharedPreferences.edit().putInt("countValue", countValue).apply()
                        DownloadAudioTask(
                            context, RingtoneManager.TYPE_NOTIFICATION,
                            animalSound
                        ).execute(
                            animalSound.animalSoundVoice
                        )
                        AdmobAds.LoadInterstitial(context)
                    }
                }
            } else {
                if (!Settings.System.canWrite(context)) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_MANAGE_WRITE_SETTINGS
                    intent.data = Uri.parse("package:${context.packageName}")
                    (context as Activity).startActivityForResult(
                        intent,
                        REQUEST_CODE_WRITE_SETTINGS
                    )
                } else if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                )
                    ActivityCompat.requestPermissions(
                        context as Activity, arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        , 1001
                    )
                else {
                    countValue = sharedPreferences.getInt("countValue", 0)
                    if (countValue == 3) {
                        countValue = 0
                        sharedPreferences.edit().putInt("countValue", countValue).apply()
                        mainInterstitial = AdmobAds.GetInterstitial()
                        if (mainInterstitial != null) {
                            mainInterstitial!!.show((context as Activity))
                            mainInterstitial!!.fullScreenContentCallback = NotificationAdCallback(this, animalSound)
                        } else {
                            DownloadAudioTask(
                                context,
                                RingtoneManager.TYPE_NOTIFICATION, animalSound
                            ).execute(
                                animalSound.animalSoundVoice
                            )
                            AdmobAds.LoadInterstitial(context)
                        }
                    } else {
                        countValue++
                        sharedPreferences.edit().putInt("countValue", countValue).apply()
                        DownloadAudioTask(
                            context,
                            RingtoneManager.TYPE_NOTIFICATION, animalSound
                        ).execute(
                            animalSound.animalSoundVoice
                        )
                        AdmobAds.LoadInterstitial(context)
                    }
                }
            }
        }

        /**
         * Adds the file to the MediaStore audio collection, flagged for the given type, and makes
         * that entry the system default for the type. The title is the file name and the MIME type
         * is audio/mpeg. A type other than the three RingtoneManager constants sets no flag, but
         * it is still passed to setActualDefaultRingtoneUri. Only the Q-and-up branch can return
         * false.
         */
        fun SetRingtoneOrNotification(context: Context, file: File, type: Int): Boolean {
            val values = ContentValues()

            values.put(MediaStore.MediaColumns.TITLE, file.name)
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg")
            when (type) {
                RingtoneManager.TYPE_RINGTONE -> values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
                RingtoneManager.TYPE_NOTIFICATION -> values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true)
                RingtoneManager.TYPE_ALARM -> values.put(MediaStore.Audio.Media.IS_ALARM, true)
            }
            // On Q and up the entry is inserted first and the bytes are then copied into it
            // through the content resolver. Any exception returns false before the default
            // changes; this includes the NullPointerException from uri!! when insert returns null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val uri =
                    context.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
                try {
                    val outputStream: OutputStream? = context.contentResolver.openOutputStream(uri!!)
                    outputStream.use {
                        try {
                            // The whole file is read into one array sized by file.length(), so
                            // memory use equals the file size; a 2 MB clip needs a 2 MB buffer.
                            val bytes = ByteArray(file.length().toInt())
                            val bis = BufferedInputStream(FileInputStream(file))
                            bis.read(bytes, 0, bytes.size)
                            bis.close()
                            outputStream!!.write(bytes)
                            outputStream.close()
                            outputStream.flush()
                        } catch (ioe: IOException) {
                            return false
                        }
                    }
                } catch (ioe: java.lang.Exception) {
                    return false
                }
                RingtoneManager.setActualDefaultRingtoneUri(context, type, uri)

                // This path toasts and returns early, so success shows a single toast on either
                // branch.
                Toast.makeText(context, "Set  Successfully", Toast.LENGTH_SHORT).show()
                return true
            } else {
                // Before Q the entry is keyed by its DATA path. Any earlier row with this absolute
                // path is deleted first, so the insert's uri is a fresh row that becomes the
                // default. This branch returns true even if insert yields null.
                values.put(MediaStore.Audio.Media.DATA, file.absolutePath)
                val uri = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)
                context.contentResolver.delete(
                    uri!!,
                    MediaStore.MediaColumns.DATA + "=?",
                    arrayOf(file.absolutePath)
                )
                val newUri = context.contentResolver.insert(uri, values)
                RingtoneManager.setActualDefaultRingtoneUri(context, type, newUri)
                context.contentResolver.insert(
                    MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)!!,
                    values
                )
            }
            Toast.makeText(context, "Set  Successfully", Toast.LENGTH_SHORT).show()
            return true
        }
    }

    private var previousPlayingPosition: Int? = null
    /**
     * Row that was last given a player in playMedia. Its icon and wave are reset when another row
     * starts or playback completes.
     */
    private var previousHolder: AnimalSoundHolder? = null
    /**
     * Row whose options panel toggleSoundDialog last showed. Together with isOpen it tracks the
     * single open panel.
     */
    private var openPanelHolder: AnimalSoundHolder? = null
    /**
     * Indeterminate dialog shown while a stream prepares. It is dismissed on prepare, on error, or
     * when another row takes over.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * The single player shared by all rows. playMedia replaces it whenever a different row is
     * tapped.
     */
    private var currentMediaPlayer: MediaPlayer? = null
    var REQUEST_CODE_WRITE_SETTINGS: Int = 1001
    var PERMISSION_REQUEST_CODE = 1002


    /**
     * Downloads a URL into <app external files dir>/<name>.mp3 and, on success, hands that file to
     * SetRingtoneOrNotification with the stored type. AsyncTask runs doInBackground on a worker
     * thread and onPostExecute on the main thread, where that method's Toast can show.
     */
    class DownloadAudioTask(
        private val context: Context,
        var type: Int,
        var animalSoundModel: AnimalSoundModel
    ) : AsyncTask<String, Void, Boolean>() {

        override fun doInBackground(vararg urls: String): Boolean {
            // Only the first URL is read, and every execute call here passes exactly one.
            val fileUrl = urls[0]
            val outputFileName = "${animalSoundModel.animalSoundName}.mp3"
            // The file name comes from the sound's name, so fetching the same sound again
            // overwrites the earlier file, and two sounds sharing an animalSoundName share one
            // file.
            val file = File(context.getExternalFilesDir(null), outputFileName)
            Log.d("myTag", file.toString())
            try {
                val url = URL(fileUrl)
                val connection = url.openConnection()
                connection.connect()
                val inputStream: InputStream = BufferedInputStream(connection.getInputStream())
                // use closes both streams on the failure path too.
                inputStream.use { FileOutputStream(file).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    // Copies up to 1024 bytes per read until read returns -1 at end of stream.
                    // With full reads, a 2500-byte file takes writes of 1024, 1024 and 452 bytes.
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                    }
                } }
                return true
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return false
        }

        override fun onPostExecute(success: Boolean) {
            if (success) {
                // The path is rebuilt from the same name rather than carried over from
                // doInBackground. The Boolean from SetRingtoneOrNotification is not used.
                val outputFileName = "${animalSoundModel.animalSoundName}.mp3"
                val file = File(context.getExternalFilesDir(null), outputFileName)
                SetRingtoneOrNotification(context, file, type)
            }
        }
    }



    /**
     * Picks one of three cases by comparing currentPlayingPosition with the tapped position.
     * Tapping the playing row again pauses it and rewinds to 0. Tapping the same row while it is
     * not playing calls start, which plays from the beginning after that rewind or after
     * completion. Any other row tears down the old player and prepares a new stream. Trace: tap
     * row 2 (prepares, then plays), tap 2 (stops at 0), tap 2 (plays from 0), tap 5 (row 2 reset,
     * row 5 prepares).
     */
    fun playMedia(holder: AnimalSoundHolder, position: Int) {
        val playPauseButton: ImageView = holder.binding.civPlayButton
        if (currentPlayingPosition == position && currentMediaPlayer != null && currentMediaPlayer!!.isPlaying) {
            currentMediaPlayer?.pause()
            currentMediaPlayer?.seekTo(0)
            currentColorAnimator?.pause()
            previousHolder?.binding?.civPlayButton?.setImageResource(R.drawable.baseline_play_circle_outline_24)
            previousHolder?.binding?.rlSoundWave?.visibility = View.GONE
            holder.binding.rlSoundWave.visibility = View.GONE
            playPauseButton.setImageResource(R.drawable.baseline_play_circle_outline_24)
        } else if (currentPlayingPosition == position) {
            currentMediaPlayer?.start()
            currentColorAnimator?.resume()
            holder.binding.rlSoundWave.visibility = View.VISIBLE
            playPauseButton.setImageResource(R.drawable.baseline_pause_circle_outline_24)

        } else {
            // Releases the old player whether it is playing, paused, completed or still preparing,
            // then resets the previous row's icon and wave.
            stopCurrentMedia(holder)
            currentMediaPlayer?.release()
            currentMediaPlayer = null
            progressDialog?.dismiss()
            playPauseButton.setImageResource(R.drawable.baseline_play_circle_outline_24)
            previousHolder?.binding?.civPlayButton?.setImageResource(R.drawable.baseline_play_circle_outline_24)
            previousHolder?.binding?.rlSoundWave?.visibility = View.GONE
            previousPlayingPosition = currentPlayingPosition
            currentPlayingPosition = position
            progressDialog = ProgressDialog.show(context, "Please Wait", "${animalSoundModelList[position].animalSoundName} voice...", true)
            val mediaPlayer = MediaPlayer()
            // The voice is streamed from its URL. prepareAsync keeps the buffering off the main
            // thread, and playback starts in onMediaPrepared. A failure closes the dialog, and the
            // next tap on this row prepares it again.
            mediaPlayer.setOnErrorListener { _, _, _ -> onMediaError(); false }
            // The error listener returns false, so MediaPlayer also calls the completion listener
            // set at the end of this method, and onMediaCompletion then resets the row. If
            // setDataSource throws, the new player is released and the method returns before the
            // player becomes current.
            try {
                mediaPlayer.setDataSource(animalSoundModelList[position].animalSoundVoice)
            } catch (e: Exception) {
                mediaPlayer.release()
                onMediaError()
                return
            }
            // The prepared callback arrives later on the main thread, after previousHolder has
            // been set to this holder below.
            mediaPlayer.setOnPreparedListener(MediaPlayer.OnPreparedListener { onMediaPrepared(holder, it!!) })
            mediaPlayer.prepareAsync()
            currentMediaPlayer = mediaPlayer
            previousHolder = holder
        }
        // Runs in every case except the setDataSource failure and re-points completion at the
        // tapped row's holder.
        currentMediaPlayer?.setOnCompletionListener { onMediaCompletion(holder) }
    }

    /**
     * Setting currentPlayingPosition to -1 matches no row, so any next tap goes to playMedia's
     * fresh-prepare branch.
     */
    private fun onMediaError() {
        progressDialog?.dismiss()
        currentPlayingPosition = -1
    }

    /**
     * The !! relies on playMedia showing the dialog before prepareAsync. previousHolder already
     * equals holder here, so the last two lines set the final state: pause icon and visible wave.
     */
    private fun onMediaPrepared(holder: AnimalSoundHolder, mp: MediaPlayer) {
        progressDialog!!.dismiss()
        mp.start()
        previousHolder?.binding?.civPlayButton?.setImageResource(R.drawable.baseline_play_circle_outline_24)
        previousHolder?.binding?.rlSoundWave?.visibility = View.GONE
        holder.binding.civPlayButton.setImageResource(R.drawable.baseline_pause_circle_outline_24)
        holder.binding.rlSoundWave.visibility = View.VISIBLE
    }

    /**
     * A completed player is no longer playing, so stopCurrentMedia does nothing here and both the
     * player and currentPlayingPosition stay. A later tap on this row therefore takes playMedia's
     * start branch and replays from the beginning. With previousHolder cleared, the next tap on a
     * different row has no old icon to reset.
     */
    private fun onMediaCompletion(holder: AnimalSoundHolder) {
        stopCurrentMedia(holder)
        holder.binding.civPlayButton.setImageResource(R.drawable.baseline_play_circle_outline_24)
        holder.binding.rlSoundWave.visibility = View.GONE
        previousPlayingPosition = null
        previousHolder?.binding?.civPlayButton?.setImageResource(R.drawable.baseline_play_circle_outline_24)
        previousHolder = null
    }

    /**
     * Only a playing player is stopped, reset and released, and only then is the given holder's
     * wave hidden. A paused player survives this call, which is why playMedia releases it again
     * right after.
     */
    fun stopCurrentMedia(holder: AnimalSoundHolder) {
        if (currentMediaPlayer != null) {
            if (currentMediaPlayer!!.isPlaying) {
                currentMediaPlayer!!.stop()
                currentMediaPlayer!!.reset()
                currentMediaPlayer!!.release()
                currentMediaPlayer = null
                currentColorAnimator?.cancel()
                currentColorAnimator = null
                previousPlayingPosition = -1
                holder.binding.rlSoundWave.visibility = View.GONE
            }
        }
    }
    /**
     * Tells toggleSoundDialog, together with openPanelHolder, whether the last shown panel is
     * still open.
     */
    private var isOpen:Boolean? = false
    /**
     * Adapter position whose player is current, or -1 when none. playMedia compares it with the
     * tapped position to choose pause, resume or a new stream.
     */
    private var currentPlayingPosition:Int? = -1
    private var currentColorAnimator: ObjectAnimator? = null

    /**
     * Counts the current list, which after a non-empty filter is the filtered one.
     */
    override fun getItemCount(): Int {
        return animalSoundModelList.size
    }

    /**
     * The backup is a separate ArrayList, so later in-place changes to the constructor list do not
     * reach filter's source. The two reassignments repeat the values their declarations already
     * set.
     */
    init {
        backupAnimalSoundModelList = ArrayList(animalSoundModelList)
        isOpen = false
        currentPlayingPosition = -1
    }
}
