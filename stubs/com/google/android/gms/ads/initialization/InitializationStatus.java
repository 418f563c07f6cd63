// Stand-in for Google Mobile Ads' initialization status (no mediation adapters, so it carries nothing).
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
    public InitializationStatus() {}
}
