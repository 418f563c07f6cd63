/*
 * Handles the reply to a connection request on a PersistentConnectionImpl, where the "s" entry of
 * the reply map picks the branch. On "ok" it sets connection.C to 0; on any other status it resets
 * r and s and logs the failure. In both cases connection.o() runs afterwards when shouldReconnect
 * was set at construction.
 */
package com.google.firebase.database.connection;

import java.util.Map;

public final class b_2 implements PersistentConnectionImpl.ConnectionRequestCallback {
    public final PersistentConnectionImpl connection;
    public final boolean shouldReconnect;

    public b_2(PersistentConnectionImpl connection, boolean shouldReconnect) {
        this.connection = connection;
        this.shouldReconnect = shouldReconnect;
    }

    @Override // com.google.firebase.database.connection.PersistentConnectionImpl.ConnectionRequestCallback
    public final void a(Map map) {
        String status = (String) map.get("s");
        if (status.equals("ok")) {
            connection.C = 0;
        } else {
            connection.r = null;
            connection.s = true;
            // The log text joins the status with the "d" entry, so a reply with s "denied" and d
            // "x" logs "App check failed: denied (x)".
            String message = "App check failed: " + status + " (" + ((String) map.get("d")) + ")";
            connection.x.a(null, message);
        }
        // This runs after either branch, so o() sees the state already updated.
        if (shouldReconnect) {
            connection.o();
        }
    }
}
