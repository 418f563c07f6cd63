// Stand-in for Firebase Remote Config's component: holds the default FirebaseRemoteConfig.
package com.google.firebase.remoteconfig;

import android.content.Context;

public final class RemoteConfigComponent {
    private final Context context;
    private FirebaseRemoteConfig config;

    public RemoteConfigComponent(Context context) {
        this.context = context;
    }

    /** The default instance, made on first use. */
    public synchronized FirebaseRemoteConfig c() {
        if (config == null) config = new FirebaseRemoteConfig(context);
        return config;
    }
}
