// Stand-in for the Google Mobile Ads SDK, which no registry serves here: only the members that the
// app calls. Loads answer later on the main looper; a null or empty unit id fails, any other loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

/** A banner: once loaded, it shows its unit id in place of the ad's picture. */
public class AdView extends TextView {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Sets a minimum size in pixels, whereas the SDK's AdSize is in dp.
     */
    public void setAdSize(AdSize adSize) {
        setMinimumWidth(adSize.width);
        setMinimumHeight(adSize.height);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        boolean ok = StandIn.loads("Banner", adUnitId);
        StandIn.later(() -> {
            if (ok) {
                setText("Banner ad " + adUnitId);
            }
            if (adListener != null) {
                if (ok) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(StandIn.noFill(adUnitId));
                }
            }
        });
    }
}
