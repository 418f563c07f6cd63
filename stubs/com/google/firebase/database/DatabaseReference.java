// Stand-in for Firebase Realtime Database's reference: reads its node over HTTP and reports to the listener on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.firebase.FirebaseApp;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import org.json.JSONTokener;

public final class DatabaseReference {
    /** Listeners added and not yet removed; touched on the main thread only. */
    private static final Set<ValueEventListener> LISTENING = Collections.newSetFromMap(new IdentityHashMap<>());
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        LISTENING.add(listener);
        new Thread(() -> {
            try {
                String body = FirebaseApp.read(URLEncoder.encode(path, "UTF-8").replace("+", "%20") + ".json",
                        Collections.emptyMap());
                DataSnapshot snapshot = new DataSnapshot(DataSnapshot.toJava(new JSONTokener(body).nextValue()));
                main.post(() -> {
                    if (LISTENING.contains(listener)) listener.onDataChange(snapshot);
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (LISTENING.contains(listener)) listener.onCancelled(new DatabaseError(e.toString()));
                });
            }
        }).start();
        return listener;
    }

    /** A removed listener hears nothing more, not even a read already on its way. */
    public void removeEventListener(ValueEventListener listener) {
        LISTENING.remove(listener);
    }
}
