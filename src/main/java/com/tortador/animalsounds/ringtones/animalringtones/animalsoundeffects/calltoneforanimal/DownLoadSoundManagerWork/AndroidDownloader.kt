package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DownLoadSoundManagerWork

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

/**
 * Hands a sound to the system DownloadManager, which saves it in the public Downloads folder as
 * "<name>.mp3", the path the sound list checks for a finished download.
 */
class AndroidDownloader(private val context: Context) {
    fun downLoadFile(url: String, name: String): Long {
        val request = DownloadManager.Request(Uri.parse(url))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$name.mp3")
        // The returned id identifies the download in DownloadManager.
        return (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }
}
