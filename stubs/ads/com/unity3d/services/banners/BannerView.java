// Stand-in for the Unity Ads SDK, which no registry serves here: only the members that the app
// calls. Loads answer later on the main looper; a null or empty placement fails, any other loads.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

/** A Unity banner: once loaded, it shows its placement in place of the ad's picture. */
public class BannerView extends TextView {
    private final String placementId;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        setMinimumWidth(size.width);
        setMinimumHeight(size.height);
    }

    /**
     * Shows the placement as text, reporting nothing, where the SDK loads an ad and tells its
     * listener.
     */
    public void load() {
        boolean ok = placementId != null && !placementId.isEmpty();
        Log.i("StandIn", "Unity banner " + (ok ? "loaded: " : "failed to load: ") + placementId);
        if (ok) {
            new Handler(Looper.getMainLooper()).post(() -> setText("Unity banner " + placementId));
        }
    }
}
