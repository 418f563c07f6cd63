// Stand-in for Firebase App: the default app, its components, and the HTTP read that both Firebase stand-ins share.
package com.google.firebase;

import android.content.Context;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseApp {
    /** The one setting that points both stand-ins at this machine's server. */
    public static final String BASE_PROPERTY = "firebase.stub.base";
    private static FirebaseApp instance;

    public final Components d = new Components();

    private FirebaseApp(Context context) {
        d.map.put(RemoteConfigComponent.class, new RemoteConfigComponent(context));
    }

    /** Initializes the default app once. */
    public static synchronized FirebaseApp f(Context context) {
        if (instance == null) instance = new FirebaseApp(context.getApplicationContext());
        return instance;
    }

    /** The default app. */
    public static synchronized FirebaseApp c() {
        if (instance == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        return instance;
    }

    /** Checks that the app is usable; this stand-in is never deleted. */
    public void b() {}

    public static final class Components {
        final Map<Class<?>, Object> map = new HashMap<>();

        public <T> T a(Class<T> type) {
            return type.cast(map.get(type));
        }
    }

    /** Reads {@code <base>/<path>} as text; a status other than 200 is an IOException. */
    public static String read(String path, Map<String, String> headers) throws IOException {
        URL url = new URL(System.getProperty(BASE_PROPERTY, "http://localhost:9000") + "/" + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
