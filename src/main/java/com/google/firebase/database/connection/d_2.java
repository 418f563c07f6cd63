package com.google.firebase.database.connection;

import com.google.android.gms.tasks.OnFailureListener;

public final class d_2 implements OnFailureListener {
    public final PersistentConnectionImpl a;
    public final long b;

    /**
     * attemptId is compared with the connection's A when the failure arrives; a mismatch drops the
     * error.
     */
    public d_2(PersistentConnectionImpl connection, long attemptId) {
        this.a = connection;
        this.b = attemptId;
    }

    @Override
    public final void onFailure(Exception e) {
        PersistentConnectionImpl connection = this.a;
        // Only the most recent token request may change the connection state
        if (this.b == connection.A) {
            // Set before v() runs, so v() sees the connection as Disconnected.
            connection.h = PersistentConnectionImpl.ConnectionState.Disconnected;
            connection.x.a(null, "Error fetching token: " + e);
            connection.v();
        } else {
            connection.x.a(null, "Ignoring getToken error, because this was not the latest attempt.");
        }
    }
}
