// Stand-in for the User Messaging Platform: the consent information and the form shown only when required (never, here).
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation(
                    context.getApplicationContext().getSharedPreferences("ump_consent", Context.MODE_PRIVATE));
        }
        return consentInformation;
    }

    /** No form is required once an update has run; before that, the form is reported unavailable. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        FormError error = getConsentInformation(activity).canRequestAds()
                ? null : new FormError(2, "No consent information: request a consent info update first.");
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(error));
    }
}
