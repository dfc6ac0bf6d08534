/*
 * Fills a caller's FrameLayout with a banner ad, trying three sources in turn: an AdMob banner
 * with the primary unit id, then an AdMob banner with the mediation id if that fails to load, then
 * a Unity banner if that fails too. The shared instance holds no state of its own. All ids and the
 * network flag are read from static fields of _9app10_SplashActivity. If the network flag is false
 * or the primary id is "no id", the container is hidden and nothing is loaded.
 */
package zalrotec.tips.allapps.Ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import zalrotec.tips.allapps._9app10_SplashActivity;

public class AdBanner {
    private static AdBanner mInstance;

    /**
     * Created on the first call and reused after that.
     */
    public static AdBanner getInstance() {
        if (mInstance == null) {
            mInstance = new AdBanner();
        }
        return mInstance;
    }

    public void showBanner(Activity activity, FrameLayout Banner_FrameLayout) {
        if (_9app10_SplashActivity.isNetwork) {
            // Only the primary id is compared with the "no id" marker, and a match hides the
            // container. The fallback ids are used as they are.
            if (_9app10_SplashActivity.BANNER.equals("no id")) {
                Banner_FrameLayout.setVisibility(View.GONE);
            } else {
                AdView mAdView = new AdView(activity);
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(_9app10_SplashActivity.BANNER);
                // Clearing first leaves only this banner in the container, replacing anything an
                // earlier call added.
                Banner_FrameLayout.removeAllViews();
                Banner_FrameLayout.addView(mAdView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
                mAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A fresh AdView replaces the failed one in the same container.
                        AdView mAdView = new AdView(activity);
                        mAdView.setAdSize(AdSize.BANNER);
                        mAdView.setAdUnitId(_9app10_SplashActivity.BANNER_mediation);
                        Banner_FrameLayout.removeAllViews();
                        Banner_FrameLayout.addView(mAdView);
                        AdRequest adRequest = new AdRequest.Builder().build();
                        mAdView.loadAd(adRequest);
                        mAdView.setAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // This is the last fallback, at 320 by 50 to match the standard
                                // banner size. No listener is set here, so the result of this load
                                // is not handled.
                                BannerView unityBanner = new BannerView(activity, _9app10_SplashActivity.BANNER_Unity, new UnityBannerSize(320, 50));
                                unityBanner.load();
                                Banner_FrameLayout.removeAllViews();
                                Banner_FrameLayout.addView(unityBanner);

                            }
                        });
                    }
                });
            }
        } else {
            // Without network the container is hidden and no request is made.
            Banner_FrameLayout.setVisibility(View.GONE);
        }

    }
}
