// Stand-in for Firebase Remote Config's fetch handler: what a fetch needs (see d_2).
package com.google.firebase.remoteconfig.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ConfigFetchHandler {
    /** Default minimum fetch interval: 12 hours, in seconds. */
    public static final long j = 12 * 60 * 60;

    public final Executor c;
    /** The fetched values. */
    public final ConfigCacheClient f = new ConfigCacheClient();
    public final ConfigMetadataClient h;
    public final Map<String, String> i = new HashMap<>();

    public ConfigFetchHandler(Executor executor, ConfigMetadataClient metadataClient) {
        c = executor;
        h = metadataClient;
    }
}
