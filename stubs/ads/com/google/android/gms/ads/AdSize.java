// Stand-in for the Google Mobile Ads SDK, which no registry serves here: only the members that the
// app calls. Loads answer later on the main looper; a null or empty unit id fails, any other loads.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Only BANNER and no getters here; the SDK's AdSize has more sizes and getWidth and getHeight.
     */
    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
