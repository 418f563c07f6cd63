/*
 * Handles a failed token fetch for one numbered attempt, matching attemptId against connection.A
 * so that errors from superseded attempts are only logged.
 */
package com.google.firebase.database.connection;

import com.google.android.gms.tasks.OnFailureListener;

public final class d_2 implements OnFailureListener {
    public final PersistentConnectionImpl connection;
    public final long attemptId;

    public d_2(PersistentConnectionImpl connection, long attemptId) {
        this.connection = connection;
        this.attemptId = attemptId;
    }

    @Override
    public final void onFailure(Exception e) {
        // Only the most recent token request may change the connection state
        if (attemptId == connection.A) {
            // The state becomes Disconnected before the error is logged and connection.v() is
            // called, so v() runs with the updated state.
            connection.h = PersistentConnectionImpl.ConnectionState.Disconnected;
            connection.x.a(null, "Error fetching token: " + e);
            connection.v();
        } else {
            connection.x.a(null, "Ignoring getToken error, because this was not the latest attempt.");
        }
    }
}
