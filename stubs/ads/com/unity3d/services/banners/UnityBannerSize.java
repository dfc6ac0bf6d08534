// Stand-in for the Unity Ads SDK, which no registry serves here: only the members that the app
// calls. Loads answer later on the main looper; a null or empty placement fails, any other loads.
package com.unity3d.services.banners;

public class UnityBannerSize {
    final int width;
    final int height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
