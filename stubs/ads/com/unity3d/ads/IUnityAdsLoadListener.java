// Stand-in for the Unity Ads SDK, which no registry serves here: only the members that the app
// calls. Loads answer later on the main looper; a null or empty placement fails, any other loads.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
