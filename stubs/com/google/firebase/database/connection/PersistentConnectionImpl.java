// Stand-in for the Realtime Database persistent connection: the state that b_2 (app-check answer) and d_2 (token failure) act on.
package com.google.firebase.database.connection;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.util.Map;

public class PersistentConnectionImpl {
    public interface ConnectionRequestCallback {
        void a(Map<String, Object> response);
    }

    public enum ConnectionState { Disconnected, GettingToken, Connected }

    /** Delay before a scheduled reconnect, in milliseconds. */
    static final long RECONNECT_DELAY_MS = 1000;

    /** Id of the latest token request. */
    public long A;
    /** Count of invalid app-check tokens in a row. */
    public int C;
    public ConnectionState h = ConnectionState.Disconnected;
    /** The app-check token (null when none). */
    public String r;
    /** Whether the app-check token must be fetched afresh. */
    public boolean s;
    public final Logger x = new Logger();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Goes on once the app-check answer is in: the connection is back in use. */
    public void o() {
        x.a(null, "Restoring state");
        h = ConnectionState.Connected;
    }

    /** Schedules a reconnect of a disconnected connection: a new token request after a delay. */
    public void v() {
        if (h != ConnectionState.Disconnected) return;
        x.a(null, "Scheduling reconnect in %d ms", RECONNECT_DELAY_MS);
        handler.postDelayed(() -> {
            A++;
            h = ConnectionState.GettingToken;
        }, RECONNECT_DELAY_MS);
    }

    public static final class Logger {
        public void a(Throwable error, String message, Object... args) {
            Log.d("PersistentConnection", args.length == 0 ? message : String.format(message, args), error);
        }
    }
}
