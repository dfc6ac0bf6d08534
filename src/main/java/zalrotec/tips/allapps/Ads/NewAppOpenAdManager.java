/*
 * Fetches one portrait app-open ad as soon as it is constructed and hands it out through
 * showAdIfAvailable. That method reports completion to the listener whether or not anything was
 * shown. The unit id is read from ADSharedPref.AD_OPEN at construction, so that field must be set
 * first. Once the ad is shown or fails to show it is dropped and nothing loads another, so each
 * instance shows at most one ad.
 */
package zalrotec.tips.allapps.Ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads one app-open ad for ADSharedPref.AD_OPEN when created, and shows it once the splash asks.
 */
public class NewAppOpenAdManager {
    /**
     * Stays null until the asynchronous load finishes. A show call before then completes at once,
     * and an ad that arrives later is kept for a later call.
     */
    private AppOpenAd appOpenAd = null;

    public NewAppOpenAdManager(Activity activity) {
        AppOpenAd.load(activity, ADSharedPref.AD_OPEN, new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load is only logged, and appOpenAd stays null.
                        Log.e("POENAD", "onAdFailedToLoad: " + loadAdError.getMessage());
                    }
                });
    }

    /**
     * Calls the listener once the ad is dismissed or fails to show, or at once when no ad has
     * loaded.
     */
    public void showAdIfAvailable(Activity activity, MyApplicationAppOpen.OnShowAdCompleteListener listener) {
        if (appOpenAd == null) {
            listener.onShowAdComplete();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                listener.onShowAdComplete();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                appOpenAd = null;
                listener.onShowAdComplete();
            }
        });
        appOpenAd.show(activity);
    }
}
