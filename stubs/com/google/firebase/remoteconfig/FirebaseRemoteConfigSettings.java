// Stand-in for Firebase Remote Config's settings: the minimum fetch interval.
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public final class FirebaseRemoteConfigSettings {
    /** Minimum fetch interval in seconds. */
    final long b;

    public FirebaseRemoteConfigSettings(Builder builder) {
        b = builder.b;
    }

    public static final class Builder {
        public long b = ConfigFetchHandler.j;
    }
}
