/*
 * Drives one connection object through four callbacks in a fixed order under Robolectric and
 * prints five of its fields after each; every step starts from the state the step before left.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal

import android.os.Looper
import com.google.firebase.database.connection.PersistentConnectionImpl
import com.google.firebase.database.connection.b_2
import com.google.firebase.database.connection.d_2
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Example: plays the database SDK's part for the connection callbacks b_2 (app-check answer) and d_2
 * (token fetch failure) on the connection stand-in, and prints the connection's state after each.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionExample {
    @Test
    fun run() {
        val connection = PersistentConnectionImpl()
        connection.C = 3
        connection.r = "app-check-token"
        b_2(connection, true).a(mapOf("s" to "ok"))
        show("b_2 answered ok", connection)
        b_2(connection, false).a(mapOf("s" to "denied", "d" to "invalid token"))
        show("b_2 answered denied", connection)
        // One below the current A, then A itself, contrasts an attempt number that is behind the
        // connection's with one that matches it.
        d_2(connection, connection.A - 1).onFailure(Exception("older attempt"))
        show("d_2 failure of an older attempt", connection)
        d_2(connection, connection.A).onFailure(Exception("no network"))
        // The main looper runs posted work only when idled; moving its clock two seconds runs
        // whatever the failure posted with a delay of up to that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        show("d_2 failure of the latest attempt, after the reconnect delay", connection)
    }

    private fun show(step: String, c: PersistentConnectionImpl) =
        println("$step: state=${c.h} C=${c.C} token=${c.r} refetch=${c.s} attempt=${c.A}")
}
