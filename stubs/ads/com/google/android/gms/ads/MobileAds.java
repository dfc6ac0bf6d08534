// Stand-in for the Google Mobile Ads SDK, which no registry serves here: only the members that the
// app calls. Loads answer later on the main looper; a null or empty unit id fails, any other loads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context) {
        initialize(context, null);
    }

    /**
     * Initializes nothing, unlike the SDK; it only posts the listener an empty status.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            StandIn.later(() -> listener.onInitializationComplete(new InitializationStatus()));
        }
    }
}
