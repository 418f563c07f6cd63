// Stand-in for Firebase Remote Config's container: a set of key/value configs and when they were fetched.
package com.google.firebase.remoteconfig.internal;

import java.util.Date;
import org.json.JSONObject;

public final class ConfigContainer {
    /** The fetch time given to defaults. */
    public static final Date h = new Date(0L);

    public final JSONObject configs;
    public final Date fetchTime;

    private ConfigContainer(JSONObject configs, Date fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }

    public static final class Builder {
        private final long fetchTimeMillis;
        public JSONObject a = new JSONObject();

        public Builder(long fetchTimeMillis) {
            this.fetchTimeMillis = fetchTimeMillis;
        }

        public ConfigContainer a() {
            return new ConfigContainer(a, new Date(fetchTimeMillis));
        }
    }
}
