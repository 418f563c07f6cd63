// Stand-in for Firebase Remote Config's cache: holds one container in memory.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCacheClient {
    private volatile ConfigContainer container;

    public ConfigContainer get() {
        return container;
    }

    /** The held container (null when none). */
    public Task<ConfigContainer> b() {
        return Tasks.forResult(container);
    }

    /** Stores the container. */
    public Task<ConfigContainer> d(ConfigContainer newContainer) {
        container = newContainer;
        return Tasks.forResult(newContainer);
    }
}
