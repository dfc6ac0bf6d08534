// Stand-in for the Google Mobile Ads SDK, which no registry serves here: only the members that the
// app calls. Loads answer later on the main looper; a null or empty unit id fails, any other loads.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

/** What the stand-in classes share: answering later on the main looper, and showing a full-screen ad. */
public final class StandIn {
    private StandIn() {
    }

    public static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** Logs the load and says whether it succeeds. */
    public static boolean loads(String what, String unitId) {
        boolean ok = unitId != null && !unitId.isEmpty();
        Log.i("StandIn", what + (ok ? " loaded: " : " failed to load: ") + unitId);
        return ok;
    }

    public static LoadAdError noFill(String unitId) {
        return new LoadAdError(3, "No ad for unit id '" + unitId + "'");
    }

    /**
     * Reports shown, then dismissed, as a person closing the ad; while the app is in the
     * background, a failure to show.
     */
    public static void show(String what, String unitId, FullScreenContentCallback callback) {
        if (!ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            Log.i("StandIn", what + " failed to show in the background: " + unitId);
            later(() -> {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(3, "The app is in the background"));
                }
            });
            return;
        }
        Log.i("StandIn", what + " shown: " + unitId);
        later(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            // Dismissal is posted right after the shown and impression callbacks, with no one
            // closing anything, where a real full-screen ad stays up until the person closes it.
            later(() -> {
                Log.i("StandIn", what + " dismissed: " + unitId);
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            });
        });
    }
}
