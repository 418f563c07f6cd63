package com.google.firebase.database.connection;

import java.util.Map;

public final class b_2 implements PersistentConnectionImpl.ConnectionRequestCallback {
    public final PersistentConnectionImpl a;
    public final boolean b;

    public b_2(PersistentConnectionImpl connection, boolean shouldReconnect) {
        this.a = connection;
        this.b = shouldReconnect;
    }

    @Override // com.google.firebase.database.connection.PersistentConnectionImpl.ConnectionRequestCallback
    public final void a(Map map) {
        PersistentConnectionImpl connection = this.a;
        String str = (String) map.get("s");
        // The response map must carry a status under "s"; any value other than "ok" is treated as
        // failure.
        if (str.equals("ok")) {
            connection.C = 0;
        } else {
            connection.r = null;
            connection.s = true;
            String message = "App check failed: " + str + " (" + ((String) map.get("d")) + ")";
            Object[] args = new Object[0];
            connection.x.a(null, message, args);
        }
        // Runs after either outcome, so a failed check still continues when built to reconnect.
        if (this.b) {
            connection.o();
        }
    }
}
