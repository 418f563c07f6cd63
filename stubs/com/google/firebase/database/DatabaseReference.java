// Stand-in for Firebase Realtime Database's reference: reads its node over HTTP and reports to the listener on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.firebase.FirebaseApp;
import java.net.URLEncoder;
import java.util.Collections;
import org.json.JSONTokener;

public final class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String body = FirebaseApp.read(URLEncoder.encode(path, "UTF-8").replace("+", "%20") + ".json",
                        Collections.emptyMap());
                DataSnapshot snapshot = new DataSnapshot(DataSnapshot.toJava(new JSONTokener(body).nextValue()));
                main.post(() -> listener.onDataChange(snapshot));
            } catch (Exception e) {
                main.post(() -> listener.onCancelled(new DatabaseError(e.toString())));
            }
        }).start();
        return listener;
    }
}
