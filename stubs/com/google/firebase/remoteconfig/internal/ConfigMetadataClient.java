// Stand-in for Firebase Remote Config's metadata client: the stored settings.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public final class ConfigMetadataClient {
    public final SharedPreferences a;

    public ConfigMetadataClient(SharedPreferences preferences) {
        a = preferences;
    }
}
