// Stand-in for Google Mobile Ads' banner view: a view of the ad size that shows a placeholder for its unit (no network).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        removeAllViews();
        TextView ad = new TextView(getContext());
        ad.setGravity(Gravity.CENTER);
        ad.setText("Ad " + adUnitId);
        float density = getResources().getDisplayMetrics().density;
        addView(ad, new LayoutParams(Math.round(adSize.width * density), Math.round(adSize.height * density), Gravity.CENTER));
    }
}
