/*
 * Shows a swipeable pager of animal wallpapers passed in through the launching Intent, and lets
 * the user download, share or apply the one on screen. The pager's current index drives the
 * screen: each page change and each button click re-reads that item's sound name and image link
 * into the name and link fields. Downloads run in an AsyncTask that streams the link into a .jpg
 * in filesDir. A wallpaper counts as downloaded when a scan of filesDir finds a matching non-empty
 * file, and that scan also leaves the match's absolute path in the path field, which sharing and
 * applying later read.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAndRingtoneActivity

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.viewpager2.widget.ViewPager2

import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter.SoundWallPaperAdapter
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.R
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.databinding.ActivityWallPaperSliderBinding

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL

class WallPaperSliderActivity : AppCompatActivity() {
    /**
     * Holds the file the running download writes to. It is reset to null at the start of each
     * download, so the catch block only deletes a file created by that run.
     */
    private var localFile: File? = null
    /**
     * Holds the current page's sound name. createImageFile uses it as the file prefix, so it must
     * be refreshed before a download starts.
     */
    private var name: String? = null
    lateinit var wallpapers: ArrayList<AnimalSoundModel>
    private lateinit var category: AnimalSoundModel
    private lateinit var binding: ActivityWallPaperSliderBinding
    lateinit var adapter: SoundWallPaperAdapter
    /**
     * Holds the absolute path of the last match found by isStaticWallpaperDownloaded or getPath. A
     * lookup that finds nothing leaves it unchanged, so it can still hold an earlier wallpaper's
     * file.
     */
    private var path: String? = null
    /**
     * DownloadFile creates and shows this dialog, and onPostExecute dismisses it.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Holds the current page's image URL, which DownloadFile hands to the download task.
     */
    private var link: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // requestWindowFeature must run before setContentView, because Android throws once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        binding = ActivityWallPaperSliderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivBack.setOnClickListener(WallPaperSliderClickListener(this, 0))
        val bundle = intent.extras
        if (bundle != null) {
            // The launching Intent must carry this list under this key. Without extras, wallpapers
            // is never assigned and the read just below throws
            // UninitializedPropertyAccessException.
            wallpapers = bundle.getSerializable("soundwallpaperList") as ArrayList<AnimalSoundModel>
        }
        // The position defaults to 0 and must be a valid index into wallpapers.
        val position = intent.getIntExtra("position", 0)
        link = wallpapers[position].animalSoundImage
        name = wallpapers[position].animalSoundName
        category = wallpapers[position]
        // A wallpaper counts as downloaded when filesDir holds a non-empty .jpg whose name
        // is the sound name and digits. This call also stores that file's absolute path in
        // the path field.
        if (isStaticWallpaperDownloaded(name!!)) {
            binding.ivDownload.setImageResource(R.drawable.downloaded)
        } else {
            binding.ivDownload.setImageResource(R.drawable.download)
        }


        adapter = SoundWallPaperAdapter(wallpapers, 2)
        binding.viewPager.adapter = adapter
        // Passing false jumps straight to the chosen item without a scroll animation, so the pager
        // opens on the tapped wallpaper.
        binding.viewPager.setCurrentItem(position, false)

        // This callback keeps name, link, category and the download icon in step with whichever
        // page is visible.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                link = wallpapers[binding.viewPager.currentItem].animalSoundImage
                name = wallpapers[binding.viewPager.currentItem].animalSoundName
                category = wallpapers[binding.viewPager.currentItem]
                if (isStaticWallpaperDownloaded(name!!)) {
                    binding.ivDownload.setImageResource(R.drawable.downloaded)
                } else {
                    binding.ivDownload.setImageResource(R.drawable.download)
                }
                adapter.updateSelectedPosition(binding.viewPager.currentItem)
            }
        })
        // The first page was selected before the callback was registered, so this call passes the
        // starting index to the adapter once by hand.
        adapter.updateSelectedPosition(binding.viewPager.currentItem)
        // A click starts a download only when no matching file exists, and does nothing when one
        // does. The link refreshed here is what DownloadFile sends to the task.
        binding.ivDownload.setOnClickListener {
            name = wallpapers[binding.viewPager.currentItem].animalSoundName
            link = wallpapers[binding.viewPager.currentItem].animalSoundImage
            var isDownloaded = isStaticWallpaperDownloaded(wallpapers[binding.viewPager.currentItem].animalSoundName)
            if (!isDownloaded) {
                DownloadFile(binding.viewPager.currentItem)
            }
        }
        binding.ivShare.setOnClickListener {
            name = wallpapers[binding.viewPager.currentItem].animalSoundName
            link = wallpapers[binding.viewPager.currentItem].animalSoundImage
            // Sharing needs the file on disk, so an item that has not been downloaded only gets a
            // toast.
            val isDownloaded = isStaticWallpaperDownloaded(name!!)
            if (isDownloaded) {
                val path = getPath(name!!)
                try {
                    // FileProvider turns the private filesDir path into a content URI that the
                    // receiving app can read. getUriForFile throws if the authority or the file's
                    // directory is not covered by a declared provider, and the catch logs that.
                    var uri= FileProvider.getUriForFile(this, "com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.fileprovider", File(path))
                    var shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    shareIntent.type = "image/*"
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                      shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    // resolveActivity returns null when no installed app handles ACTION_SEND for
                    // images, so the intent is only started when a receiver exists.
                    if (shareIntent.resolveActivity(packageManager) != null) {
                        startActivity(shareIntent)
                    } else {
                        Log.d("myTag", "uri is null")
                    }

                } catch (e: Exception) {
                    Log.d("myTag", "error "+e)
                }

            } else {
                Toast.makeText(this, "First Download WallPaper", Toast.LENGTH_SHORT).show()
            }
        }
        binding.ivSet.setOnClickListener(WallPaperSliderClickListener(this, 1))
    }

    companion object {
        @JvmStatic
        fun onBackClick(activity: WallPaperSliderActivity, v: View?) {
            activity.finish()
        }

        @JvmStatic
        fun onSetWallpaperClick(activity: WallPaperSliderActivity, v: View?) {
            with(activity) {
                name = wallpapers[binding.viewPager.currentItem].animalSoundName
                link = wallpapers[binding.viewPager.currentItem].animalSoundImage
                val isDownloaded= isStaticWallpaperDownloaded(wallpapers[binding.viewPager.currentItem].animalSoundName!!)
                if (isDownloaded) {
                        // On devices whose manufacturer is Xiaomi (compared case-insensitively),
                        // the decoded file is applied directly through WallpaperManager. Every
                        // other device gets a chooser, so the user picks the app that applies it.
                        if (Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)) {
                            try {
                                val bitmap = BitmapFactory.decodeFile(getPath(name!!))
                                val wpmgr = WallpaperManager.getInstance(activity)
                                wpmgr.setBitmap(bitmap)
                                Toast.makeText(activity, "WallPaper Applied Successfully", Toast.LENGTH_SHORT).show()
                            } catch (e: Exception) {
                                Log.d("mytag", e.toString())
                            }
                        } else {
                            try {
                                // This branch reads the path field left by the
                                // isStaticWallpaperDownloaded call above rather than calling
                                // getPath.
                                if (path != null) {
                                    val picBitmap = BitmapFactory.decodeFile(path)
                                    val intent = Intent(Intent.ACTION_ATTACH_DATA)
                                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                                    val bytes = ByteArrayOutputStream()
                                     picBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                    // insertImage copies the bitmap into the shared MediaStore
                                    // images collection and returns its content URI as a string.
                                    // ACTION_ATTACH_DATA needs a URI like this that other apps can
                                    // open, which a private filesDir path is not.
                                    val path = MediaStore.Images.Media.insertImage(
                                        contentResolver,
                                        picBitmap,
                                        "category name",
                                        "descrption is here")
                                    val picUri = Uri.parse(path)
                                    if (picUri != null) {
                                        intent.setDataAndType(picUri, "image/*")
                                        intent.putExtra("mimeType", "image/*")
                                        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                                        // The chooser lets the user choose which app receives the
                                        // image through "Set as:".
                                        startActivity(Intent.createChooser(intent, "Set as:"))
                                    } else {
                                        Log.d("myTag", "image uri is null" )
                                    }
                                } else {
                                    Log.d("myTag", "image path is null")
                                }
                            } catch (e: Exception) {
                                Log.d("mytag", "exceptioin error")
                            }
                        }

                } else {
                    Toast.makeText(activity, "First Download WallPaper", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * This shows a spinner, then starts the task with the current link. The dialog is made
     * non-cancelable, so it stays up until onPostExecute dismisses it.
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun DownloadFile(position: Int) {

        progressDialog = ProgressDialog(this).also {
            it.setMessage("Please wait a moment...")
            it.setTitle("Downloading  Wallpaper")
            it.setIcon(R.drawable.app_icon)
            it.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            it.show()
            it.setCancelable(false)
        }
        DownloadWallpaper(position).execute(link)
    }

    /**
     * doInBackground runs off the main thread and returns the saved path, or null on failure.
     * onPostExecute then receives that value on the main thread and updates the UI.
     */
    inner class DownloadWallpaper(private val position: Int) : AsyncTask<String, String, String>() {
        override fun doInBackground(vararg urls: String?): String? {
            localFile = null
            try {
                // A null or malformed link makes URL throw. The catch handles it and the task
                // returns null.
                val url = URL(urls[0])
                val connection = url.openConnection()
                connection.connect()
                val inputStream = BufferedInputStream(url.openStream(), 8192)
                // createTempFile puts random digits between prefix and suffix, e.g. name "Lion"
                // gives something like "Lion8734521.jpg". The lookups therefore match the name
                // and digits. A prefix shorter than 3 characters makes createTempFile throw, and
                // the catch below handles it.
                // use closes both streams on the failure path too.
                inputStream.use {
                    localFile = createImageFile()
                    FileOutputStream(localFile).use { outputStream ->
                        val data = ByteArray(1024)
                        var readCount: Int
                        // read fills up to 1024 bytes and returns how many it read, or -1 at end
                        // of stream. Writing only readCount bytes keeps a short final chunk from
                        // being padded with stale data.
                        while (inputStream.read(data).also { readCount = it } != -1) {

                            outputStream.write(data, 0, readCount)
                        }
                        outputStream.flush()
                    }
                }
                return localFile!!.path
            } catch (e: Exception) {
                Log.e("Error: ", e.toString())
                // A partly written file would count as downloaded, so it goes.
                localFile?.delete()
            }
            return null
        }

        /** s is the saved file's path, or null when the download failed. */
        @SuppressLint("NotifyDataSetChanged")
        override fun onPostExecute(s: String?) {
            if (s != null) {
                binding.ivDownload.setImageResource(R.drawable.downloaded)
                Toast.makeText(this@WallPaperSliderActivity,"Download complete", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this@WallPaperSliderActivity,"Download failed", Toast.LENGTH_SHORT).show()
            }
            // The dialog is dismissed on success and on failure alike, so the screen never stays
            // blocked.
            if (progressDialog != null) {
                if (progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
            }
            // This rebinds every page of the pager after the download finishes.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The file exists, empty, from this call until bytes arrive. The lookups skip zero-length
     * files, so it does not count as downloaded in the meantime.
     */
    private fun createImageFile(): File {
        // Create an image file name
        return File.createTempFile(name, ".jpg", filesDir)
    }

    /**
     * This returns the first non-empty .jpg whose name is name and digits, case-sensitive, so
     * "Cat" matches "Cat123.jpg" but not "BobCat123.jpg". listFiles gives no fixed order. When
     * nothing matches, it returns whatever path already held.
     */
    private fun getPath(name: String): String? {
        var storageDir: File? = this.filesDir
        val list: Array<File>? = storageDir?.listFiles()
        if (list != null) {
            if (list.isNotEmpty()) {
                for (count in list.indices) {
                    if (list[count].length() > 0L) {
                        if (list[count].absolutePath.endsWith(".jpg")) {
                            // Regex.escape quotes the name, so characters such as '.' or '(' in a
                            // sound name match literally instead of acting as regex syntax.
                            if (list[count].name.matches(Regex(Regex.escape(name) + "\\d+\\.jpg"))) {
                                path = list[count].absolutePath
                                break
                            }
                        }
                    }
                }
                return path
            }
        }
        return path
    }

    /**
     * This runs the same scan as getPath but stops at the first match and reports whether one
     * exists. It writes path only on a match, so a caller that reads path afterwards should rely
     * on it only when this returned true.
     */
    private fun isStaticWallpaperDownloaded(name: String): Boolean {
        val storageDir: File? = this.filesDir
        val list: Array<File>? = storageDir?.listFiles()
        if (list != null) {
            if (list.isNotEmpty()) {
                for (count in list.indices) {
                    // The zero-length check excludes a file that createTempFile has created but
                    // the download has not yet filled.
                    if (list[count].length() > 0L) {
                        if (list[count].absolutePath.endsWith(".jpg")) {
                            if (list[count].name.matches(Regex(Regex.escape(name) + "\\d+\\.jpg"))) {
                                path = list[count].absolutePath
                                return true
                            }
                        }
                    }
                }
                return false
            }
        }
        // A missing or empty filesDir counts as not downloaded.
        return false
    }
}
