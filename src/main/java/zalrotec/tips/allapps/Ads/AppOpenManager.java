/*
 * Loads an app open ad ahead of time and offers it each time the whole process returns to the
 * foreground. The constructor registers the object for per-activity callbacks, which keep
 * currentActivity pointing at the latest started or resumed activity. It also registers it as a
 * process lifecycle observer whose ON_START calls showAdIfAvailable. A held ad is shown over
 * currentActivity; with no ad held, or while one is on screen, fetchAd runs instead, and a
 * dismissed ad is dropped and replaced by a new load.
 */
package zalrotec.tips.allapps.Ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import zalrotec.tips.allapps._9app10_SplashActivity;

/**
 * Shows an app open ad whenever the app comes to the foreground.
 */


public class AppOpenManager implements
        LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = "AppOpenManager";

    /**
     * Holds the loaded ad between fetchAd's callback and showAdIfAvailable; null means nothing is
     * ready, which is the only test isAdAvailable makes.
     */
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Static, so the flag is shared by every instance; it is set when the ad reports it is on
     * screen and cleared on dismissal.
     */
    private static boolean isShowingAds = false;

    /**
     * Last activity seen by onActivityStarted or onActivityResumed, and the one the ad is shown
     * on; onActivityDestroyed resets it to null whichever activity is destroyed.
     */
    private Activity currentActivity;
    private Application myApplication;
    Context context;
    SharedPreferences sharedPreferences;

    public AppOpenManager(Application myApplication, Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        // Registering here means ON_START of the process lifecycle reaches onStart.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
    }

    public void fetchAd() {
        // Returning early when an ad is held avoids replacing a ready ad with a second request.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                super.onAdLoaded(ad);
                appOpenAd = ad;
                Log.e("POENAD", "onAdLoaded: ");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("POENAD", "onAdFailedToLoad: " + loadAdError.getMessage());
            }

        };

        AdRequest request = getAdRequest();
        Log.e("POENAD", "fetchAd:=> " + _9app10_SplashActivity.OPENAPP_ID);

        Log.e("POENAD", "fetchAd:~~~~> " + sharedPreferences.getString("OPENAPP", "test"));
        // The unit ID is taken from the splash activity's static field, and the ad is requested in
        // portrait orientation; the result arrives later in loadCallback.
        AppOpenAd.load(myApplication, _9app10_SplashActivity.OPENAPP_ID, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }


    public void showAdIfAvailable() {
        // Both conditions must hold: if an ad is already on screen or none is loaded, control goes
        // to fetchAd, which itself returns at once while an ad is still held.
        if (!isShowingAds && isAdAvailable()) {

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            // Clearing the ad before fetchAd makes isAdAvailable false, so the
                            // reload below is not skipped.
                            appOpenAd = null;
                            isShowingAds = false;

                            Log.e("POENAD", "onAdDismissedFullScreenContent: ");

                            fetchAd();


                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            Log.e("POENAD", "onAdFailedToShowFullScreenContent: ");

                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            isShowingAds = true;
                            Log.e("POENAD", "onAdShowedFullScreenContent: ");

                        }
                    };

            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {
            fetchAd();
        }
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }
}
