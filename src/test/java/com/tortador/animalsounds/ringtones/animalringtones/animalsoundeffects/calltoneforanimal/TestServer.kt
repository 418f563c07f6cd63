package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration

/**
 * An in-process HTTP server on this machine for the Firebase stand-ins: serves the given paths
 * (e.g. "/All Animals.json") and answers 404 to the rest. Points firebase.stub.base at itself.
 */
class TestServer(private val files: Map<String, String>) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    val base: String

    init {
        server.createContext("/") { exchange ->
            val body = files[exchange.requestURI.path]?.toByteArray()
            if (body == null) exchange.sendResponseHeaders(404, -1) else {
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            exchange.close()
        }
        server.start()
        base = "http://localhost:${server.address.port}"
        System.setProperty("firebase.stub.base", base)
    }

    override fun close() = server.stop(0)
}

/** Lets the main looper run, and real time pass for background reads, until [done] or ~5 s. */
fun idleUntil(done: () -> Boolean) {
    for (i in 0 until 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(50)
    }
}
