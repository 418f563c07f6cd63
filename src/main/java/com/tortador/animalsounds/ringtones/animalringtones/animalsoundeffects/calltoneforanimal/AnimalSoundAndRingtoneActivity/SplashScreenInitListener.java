/*
 * Receives the Google Mobile Ads initialization callback and passes its status straight to
 * SplashScreen.onMobileAdsInitialized, keeping no state of its own.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAndRingtoneActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class SplashScreenInitListener
implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        SplashScreen.onMobileAdsInitialized(status);
    }
}
