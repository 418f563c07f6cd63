// Stand-in for Firebase Remote Config: defaults, fetched and active values, read by key.
package com.google.firebase.remoteconfig;

import android.content.Context;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseRemoteConfig {
    public final Context a;
    public final Executor c = Executors.newSingleThreadExecutor();
    /** The defaults. */
    public final ConfigCacheClient f = new ConfigCacheClient();
    public final ConfigFetchHandler g;
    /** The activated values. */
    final ConfigCacheClient active = new ConfigCacheClient();

    FirebaseRemoteConfig(Context context) {
        a = context;
        g = new ConfigFetchHandler(c, new ConfigMetadataClient(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE)));
    }

    /** The value as a Boolean ("true" in any case is true). */
    public boolean a(String key) {
        return Boolean.parseBoolean(b(key));
    }

    /** The active value, else the default, else "". */
    public String b(String key) {
        for (ConfigContainer container : new ConfigContainer[] {active.get(), f.get()}) {
            if (container != null && container.configs.has(key)) return container.configs.optString(key);
        }
        return "";
    }
}
