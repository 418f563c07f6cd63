/*
 * Each pass builds the activity the current intent names, lets looper and real time pass, reports
 * the screen, then takes the next activity the app started, ending when there is none. report
 * gathers visible texts with collectTexts and draws the decor view to a PNG. The server stops in
 * finally, so a failing screen still frees the port.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAndRingtoneActivity.SplashScreen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Duration

/**
 * The start: plays Android's part for the app under Robolectric. It serves stubs/sample-db on this
 * machine to the Firebase stand-ins, launches SplashScreen, lets time pass for its timer and consent,
 * and opens each activity that the app starts in turn. For every screen it prints the activity and its
 * texts and writes target/start-<Activity>.png.
 * Permissions granted: -Dstart.permissions=a,b (names after android.permission.); default READ_MEDIA_AUDIO.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // 9000 is also FirebaseApp.read's fallback base when the property is unset.
        val port = 9000
        val server = HttpServer.create(InetSocketAddress("localhost", port), 0)
        server.createContext("/") { exchange ->
            val file = File("stubs/sample-db", URLDecoder.decode(exchange.requestURI.rawPath, "UTF-8"))
            if (file.isFile) {
                exchange.sendResponseHeaders(200, file.length())
                exchange.responseBody.use { file.inputStream().copyTo(it) }
            } else {
                // A length of -1 sends the 404 with no body.
                exchange.sendResponseHeaders(404, -1)
            }
            exchange.close()
        }
        server.start()
        System.setProperty("firebase.stub.base", "http://localhost:$port")
        try {
            val app = RuntimeEnvironment.getApplication()
            // Entries are split on commas, blanks dropped and each trimmed, so "READ_MEDIA_AUDIO,
            // CAMERA" grants android.permission.READ_MEDIA_AUDIO and android.permission.CAMERA.
            System.getProperty("start.permissions", "READ_MEDIA_AUDIO").split(',').filter { it.isNotBlank() }
                .forEach { shadowOf(app).grantPermissions("android.permission." + it.trim()) }
            var intent: Intent? = Intent(app, SplashScreen::class.java)
            while (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<out Activity>
                val activity = Robolectric.buildActivity(type, intent).setup().get()
                // 24 steps advance the main looper by 12 seconds in all; the 100 ms real sleeps,
                // 2.4 seconds together, give background threads such as the database read time to
                // post their results onto the looper.
                for (step in 0 until 24) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                    Thread.sleep(100)
                }
                report(activity)
                // Each started activity is taken off Robolectric's queue once; null ends the walk.
                intent = shadowOf(app).nextStartedActivity
            }
        } finally {
            server.stop(0)
        }
    }

    private fun report(activity: Activity) {
        val root = activity.window.decorView
        val texts = ArrayList<String>()
        collectTexts(root, texts)
        println("Screen ${activity.javaClass.simpleName}${if (activity.isFinishing) " (finished)" else ""}: ${texts.joinToString(" | ")}")
        // A screen that was never laid out has zero size and gets no image.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target").mkdirs()
            FileOutputStream("target/start-${activity.javaClass.simpleName}.png").use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        // A hidden or gone view's whole subtree is skipped.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }
}
