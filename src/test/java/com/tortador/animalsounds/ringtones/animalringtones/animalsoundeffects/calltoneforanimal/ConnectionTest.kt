/*
 * Tests b_2 and d_2 against a fresh PersistentConnectionImpl, calling them directly with no
 * network involved. Each test seeds fields of the connection, fires one call, and then checks
 * those fields, the ConnectionState held in h, and the messages logged under the
 * PersistentConnection tag. The test on d_2 also advances the main looper's clock, to see whether
 * anything scheduled by the call changes A afterwards.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal

import android.os.Looper
import com.google.firebase.database.connection.PersistentConnectionImpl
import com.google.firebase.database.connection.PersistentConnectionImpl.ConnectionState
import com.google.firebase.database.connection.b_2
import com.google.firebase.database.connection.d_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The connection callbacks b_2 (app-check answer) and d_2 (token failure) on the connection. */
@RunWith(RobolectricTestRunner::class)
class ConnectionTest {
    /**
     * A new connection for each test; the tests set its fields by hand before each call.
     */
    private val connection = PersistentConnectionImpl()
    /**
     * Message text only, taken from Robolectric's captured log for that tag.
     */
    private fun logs() = ShadowLog.getLogsForTag("PersistentConnection").map { it.msg }
    /**
     * Advances the main looper's clock by ms and runs every task that falls due in that time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun appCheckOkResetsCountAndContinues() {
        connection.C = 3
        connection.r = "token"
        b_2(connection, true).a(mapOf("s" to "ok"))
        assertEquals(0, connection.C)
        assertEquals("token", connection.r)
        assertFalse(connection.s)
        assertEquals(ConnectionState.Connected, connection.h)
    }

    @Test
    fun appCheckFailureClearsTokenAndContinuesOnlyWhenBuiltToReconnect() {
        connection.C = 2
        connection.r = "token"
        b_2(connection, false).a(mapOf("s" to "denied", "d" to "invalid token"))
        assertNull(connection.r)
        assertTrue(connection.s)
        // After a denial C keeps its seeded 2; after "ok" in the previous test it went from 3 to
        // 0.
        assertEquals(2, connection.C)
        assertTrue(logs().contains("App check failed: denied (invalid token)"))
        assertEquals(ConnectionState.Disconnected, connection.h)

        connection.r = "token"
        // The same kind of denial built with true also clears r, but ends with h at Connected
        // instead of Disconnected.
        b_2(connection, true).a(mapOf("s" to "denied", "d" to "expired"))
        assertNull(connection.r)
        assertEquals(ConnectionState.Connected, connection.h)
    }

    @Test
    fun tokenFailureOfLatestAttemptReconnectsAndOlderIsIgnored() {
        // A is set to 5, so the attempt passed as 4 is an older one and the attempt passed as 5
        // matches.
        connection.A = 5
        connection.h = ConnectionState.GettingToken
        d_2(connection, 4).onFailure(Exception("late"))
        assertEquals(ConnectionState.GettingToken, connection.h)
        assertTrue(logs().contains("Ignoring getToken error, because this was not the latest attempt."))
        // Two seconds pass and A is still 5, so the ignored failure scheduled nothing that changes
        // A.
        idle(2000)
        assertEquals(5, connection.A)

        d_2(connection, 5).onFailure(Exception("no network"))
        assertEquals(ConnectionState.Disconnected, connection.h)
        assertTrue(logs().contains("Error fetching token: java.lang.Exception: no network"))
        // After the same two seconds the failure of the latest attempt has led to A going from 5
        // to 6 and h returning to GettingToken.
        idle(2000)
        assertEquals(6, connection.A)
        assertEquals(ConnectionState.GettingToken, connection.h)
    }
}
