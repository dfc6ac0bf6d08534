// Stand-in for the Unity Ads SDK, which no registry serves here: only the members that the app
// calls. Loads answer later on the main looper; a null or empty placement fails, any other loads.
package com.unity3d.ads;

public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState);

    void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String placementId);
}
