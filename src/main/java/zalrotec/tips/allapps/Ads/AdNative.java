/*
 * Preloads one native ad and renders its headline into frames on every screen. LoadNative starts
 * an asynchronous load for the primary id and retries once with the mediation id if that fails.
 * Whatever loads is kept in nativeAd, and every later show call reads it. A show call before any
 * load succeeds therefore hides the frame, and so does one made while the splash's network flag is
 * false.
 */
package zalrotec.tips.allapps.Ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.a9appguide10.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import zalrotec.tips.allapps._9app10_SplashActivity;

/**
 * Singleton holding the native ad preloaded at the splash, which every screen shows in its frames.
 */
public class AdNative {
    /**
     * Created on the first getInstance call and reused after that, so every screen reads the same
     * nativeAd.
     */
    private static AdNative mInstance;
    public UnifiedNativeAd nativeAd;

    public static AdNative getInstance() {
        if (mInstance == null) {
            mInstance = new AdNative();
        }
        return mInstance;
    }

    /**
     * Loads for the primary native id and, when that fails, for the mediation id.
     */
    public void LoadNative(Activity activity) {
        // Both ids are read from the splash fields when this call runs, so they must be set before
        // LoadNative.
        load(activity, _9app10_SplashActivity.AM_NATIVE, true);
    }

    private void load(Activity activity, String id, boolean fallback) {
        AdLoader.Builder builder = new AdLoader.Builder(activity, id);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                nativeAd = unifiedNativeAd;
            }
        });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // The retry passes fallback as false, so a failed mediation load stops there
                // instead of looping. A failure never clears nativeAd, so an ad stored by an
                // earlier load stays.
                if (fallback) {
                    load(activity, _9app10_SplashActivity.AM_NATIVE_mediation, false);
                }
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    public void showNativeBigFixOne(Activity activity, FrameLayout frame) {
        show(activity, frame, R.layout.ad_native_big);
    }

    public void showNative100(Activity activity, FrameLayout frame) {
        show(activity, frame, R.layout.ad_native_100);
    }

    /**
     * The frame is hidden offline or when no ad has loaded, as AdBanner does.
     */
    private void show(Activity activity, FrameLayout frame, int layout) {
        if (_9app10_SplashActivity.isNetwork && nativeAd != null) {
            // The layout's root must be a TextView, because the inflated view is cast to one; only
            // the headline text is shown.
            TextView headline = (TextView) activity.getLayoutInflater().inflate(layout, frame, false);
            headline.setText(nativeAd.getHeadline());
            // Clearing first keeps repeated shows in the same frame from stacking views. This
            // branch never sets the frame visible, so a frame hidden earlier stays hidden.
            frame.removeAllViews();
            frame.addView(headline);
        } else {
            frame.setVisibility(View.GONE);
        }
    }
}
