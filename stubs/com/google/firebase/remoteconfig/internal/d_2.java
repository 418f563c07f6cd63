// Stand-in for Firebase Remote Config's fetch step: reads <base>/remoteconfig.json when the fetched values are too old.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.Map;
import org.json.JSONObject;

/**
 * Unlike Remote Config, which keeps a throttling backoff and can fail a fetch as throttled, this
 * stub fetches whenever the interval has passed.
 */
public final class d_2 implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    private final ConfigFetchHandler handler;
    private final long minimumFetchIntervalSeconds;
    private final Map<String, String> headers;

    public d_2(ConfigFetchHandler handler, long minimumFetchIntervalSeconds, Map<String, String> headers) {
        this.handler = handler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
        this.headers = headers;
    }

    /** Runs on the handler's executor: a blocking read is fine here. */
    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> cached) throws Exception {
        ConfigContainer current = cached.getResult();
        if (current != null
                && System.currentTimeMillis() - current.fetchTime.getTime() < minimumFetchIntervalSeconds * 1000) {
            return Tasks.forResult(current);
        }
        ConfigContainer.Builder builder = new ConfigContainer.Builder(System.currentTimeMillis());
        builder.a = new JSONObject(FirebaseApp.read("remoteconfig.json", headers));
        return handler.f.d(builder.a());
    }
}
