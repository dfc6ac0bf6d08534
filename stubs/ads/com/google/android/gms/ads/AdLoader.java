// Stand-in for the Google Mobile Ads SDK, which no registry serves here: only the members that the
// app calls. Loads answer later on the main looper; a null or empty unit id fails, any other loads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * The request is ignored here, while the SDK sends it with the load.
     */
    public void loadAd(AdRequest request) {
        String unitId = builder.adUnitId;
        boolean ok = StandIn.loads("Native ad", unitId);
        StandIn.later(() -> {
            if (ok) {
                if (builder.nativeListener != null) {
                    builder.nativeListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd("Native ad " + unitId));
                }
                if (builder.adListener != null) {
                    builder.adListener.onAdLoaded();
                }
            } else if (builder.adListener != null) {
                builder.adListener.onAdFailedToLoad(StandIn.noFill(unitId));
            }
        });
    }

    public static class Builder {
        final String adUnitId;
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
        AdListener adListener;

        /**
         * The context is ignored in this stub; the SDK's builder needs it to load.
         */
        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
