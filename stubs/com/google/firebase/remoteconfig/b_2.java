// Stand-in for Firebase Remote Config's activate step: makes the fetched values active.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class b_2 implements SuccessContinuation<Void, Boolean> {
    private final FirebaseRemoteConfig config;

    public b_2(FirebaseRemoteConfig config) {
        this.config = config;
    }

    /** True when fetched values newer than the active ones became active. */
    @Override
    public Task<Boolean> then(Void unused) {
        ConfigContainer fetched = config.g.f.get();
        ConfigContainer current = config.active.get();
        if (fetched == null || (current != null && !fetched.fetchTime.after(current.fetchTime))) {
            return Tasks.forResult(false);
        }
        config.active.d(fetched);
        return Tasks.forResult(true);
    }
}
