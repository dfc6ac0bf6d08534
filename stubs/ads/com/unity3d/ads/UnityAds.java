// Stand-in for the Unity Ads SDK, which no registry serves here: only the members that the app
// calls. Loads answer later on the main looper; a null or empty placement fails, any other loads.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UnityAds {
    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static final Set<String> ready = new HashSet<>();

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    public enum UnityAdsLoadError { INVALID_ARGUMENT, NO_FILL }

    /**
     * Only logs and adds the listener: context and both flags are ignored, and onUnityAdsReady is
     * never called, where the SDK initializes and tells this listener of each ready placement.
     */
    public static void initialize(Context context, String gameId, IUnityAdsListener listener, boolean testMode, boolean enablePerPlacementLoad) {
        Log.i("StandIn", "Unity initialized: " + gameId);
        if (listener != null) {
            addListener(listener);
        }
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    public static void load(String placementId, IUnityAdsLoadListener loadListener) {
        boolean ok = placementId != null && !placementId.isEmpty();
        Log.i("StandIn", "Unity ad " + (ok ? "loaded: " : "failed to load: ") + placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                ready.add(placementId);
                loadListener.onUnityAdsAdLoaded(placementId);
            } else {
                loadListener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT, "No placement");
            }
        });
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    /**
     * Reports start, then finish (COMPLETED), to each listener added; while the app is in the
     * background, a show error instead.
     */
    public static void show(Activity activity, String placementId) {
        ready.remove(placementId);
        Handler main = new Handler(Looper.getMainLooper());
        if (!ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            Log.i("StandIn", "Unity ad failed to show in the background: " + placementId);
            main.post(() -> {
                for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                    listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, placementId);
                }
            });
            return;
        }
        Log.i("StandIn", "Unity ad shown: " + placementId);
        main.post(() -> {
            for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                listener.onUnityAdsStart(placementId);
            }
            // Finish always reports COMPLETED one looper turn after start, as if the ad were
            // watched to the end at once.
            main.post(() -> {
                for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                    listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                }
            });
        });
    }
}
