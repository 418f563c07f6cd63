// Stand-in for Google Mobile Ads' SDK entry (MobileAds.initialize): starts once and reports completion on the main thread.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class zzej {
    private static zzej instance;
    private InitializationStatus status;

    public static synchronized zzej c() {
        if (instance == null) instance = new zzej();
        return instance;
    }

    /**
     * The context is ignored and no SDK starts, unlike MobileAds.initialize; the listener only
     * gets an empty status, posted to the main thread.
     */
    public void d(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (status == null) status = new InitializationStatus();
            if (listener != null) listener.onInitializationComplete(status);
        });
    }
}
