/*
 * Keeps up to three preloaded interstitials: an AdMob ad from the primary unit, an AdMob ad from
 * the mediation unit, and a Unity placement. When a screen asks to move on, it shows the first one
 * that is ready. Callers pass a MyCallback holding their navigation, which is kept in the shared
 * myCallback field. It runs either at once when no ad is shown, or from the shown ad's dismiss,
 * finish or error handler, and is then cleared. showInter and BackshowInter use mode values and
 * counters on _9app10_SplashActivity to decide whether a call may show an ad. The load methods
 * must run first, or the show methods find nothing ready and just navigate.
 */
package zalrotec.tips.allapps.Ads;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import zalrotec.tips.allapps._9app10_SplashActivity;

public class AdInter {
    /**
     * One shared instance lets every activity reach the same loaded ads and the same pending
     * callback.
     */
    private static AdInter mInstance;
    /**
     * Null means no ad is ready. A slot is set on load and cleared on dismissal, failed show or
     * failed load.
     */
    public InterstitialAd interstitialOne, interstitialTwo_mediation;
    /**
     * Holds the placement id after a Unity load. The show methods do not read it and check
     * UnityAds.isReady instead.
     */
    public String interstitialThree_unity;
    /**
     * Only one navigation can be pending, and each show call replaces whatever was stored before.
     */
    MyCallback myCallback;

    public static AdInter getInstance() {
        if (mInstance == null) {
            mInstance = new AdInter();
        }
        return mInstance;
    }

    /**
     * The ad is kept until it is shown. After dismissal or a failed show, the slot is cleared, a
     * new ad is loaded and the pending navigation runs. A load failure only clears the slot and
     * does not retry.
     */
    public void loadInterOne(Activity context) {
        // Initialization is requested on every load with an empty listener, so the load below does
        // not wait for it to finish.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        InterstitialAd.load(context,
                _9app10_SplashActivity.ADMOB_INTER,
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd mInterstitialAd) {
                        // Storing the ad here is what makes it visible to showInter and
                        // BackshowInter.
                        interstitialOne = mInterstitialAd;

                        Log.i("TAG", "onAdLoaded 1");
                        // Each loaded ad gets its own callback, so when that ad's show ends, its
                        // slot is refilled and the pending navigation is released.
                        interstitialOne.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The slot is cleared before reloading, so a show call made in
                                // between cannot pick the ad that was already used.
                                interstitialOne = null;
                                Log.d("TAG", "The ad 1 was dismissed.");
                                // The reload starts before the navigation runs, so the next screen
                                // may find a fresh ad ready.
                                loadInterOne(context);

                                // Running the callback and then nulling it means a later handler
                                // finds nothing left to run.
                                if (myCallback != null) {
                                    myCallback.callbackCall();
                                    myCallback = null;
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                interstitialOne = null;
                                Log.d("TAG", "The ad 1 failed to show.");
                                loadInterOne(context);

                                if (myCallback != null) {
                                    myCallback.callbackCall();
                                    myCallback = null;
                                }
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("TAG", "The ad 1 Load Error.");
                        // With no retry, the slot stays empty until loadInterOne is called again.
                        interstitialOne = null;
                    }
                });
    }

    /**
     * Same lifecycle as loadInterOne, but uses the mediation unit id and the
     * interstitialTwo_mediation slot.
     */
    public void loadInterTwo(Activity context) {
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        InterstitialAd.load(context,
                _9app10_SplashActivity.ADMOB_Inter_mediation,
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd mInterstitialAd) {
                        // This fills the second-preference slot, which is used only when
                        // interstitialOne is null.
                        interstitialTwo_mediation = mInterstitialAd;
                        Log.i("TAG", "onAdLoaded 2");
                        interstitialTwo_mediation.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                interstitialTwo_mediation = null;
                                Log.d("TAG", "The ad 2 was dismissed.");
                                // This refills the mediation slot on its own, separate from slot
                                // one.
                                loadInterTwo(context);

                                if (myCallback != null) {
                                    myCallback.callbackCall();
                                    myCallback = null;
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                interstitialTwo_mediation = null;
                                Log.d("TAG", "The ad 2 failed to show.");
                                loadInterTwo(context);

                                if (myCallback != null) {
                                    myCallback.callbackCall();
                                    myCallback = null;
                                }
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("TAG", "The ad 2 Load Error.");
                        // This has no retry, as with slot one.
                        interstitialTwo_mediation = null;
                    }
                });
    }

    /**
     * After each successful load, a listener is registered. Both finish and error clear the stored
     * placement, remove that listener, run the pending navigation and start a new load.
     */
    public void loadInterThree(Activity activity) {
        // The placement id comes from ADMOB_Inter_Unity, the same id the show methods pass to
        // UnityAds.isReady and UnityAds.show.
        UnityAds.load(_9app10_SplashActivity.ADMOB_Inter_Unity, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                interstitialThree_unity = placementId;

                // A new global listener is added after every successful load. The error and finish
                // handlers each remove this one before starting the next load.
                UnityAds.addListener(new IUnityAdsListener() {
                    @Override
                    public void onUnityAdsStart(String placementId) {

                    }

                    @Override
                    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String placementId) {
                        interstitialThree_unity = null;
                        // The listener is removed before reloading, because the next successful
                        // load adds a new one.
                        UnityAds.removeListener(this);
                        loadInterThree(activity);

                        if (myCallback != null) {
                            myCallback.callbackCall();
                            myCallback = null;
                        }
                    }

                    @Override
                    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                        interstitialThree_unity = null;
                        UnityAds.removeListener(this);
                        loadInterThree(activity);

                        if (myCallback != null) {
                            myCallback.callbackCall();
                            myCallback = null;
                        }
                    }

                    @Override
                    public void onUnityAdsReady(String placementId) {

                    }
                });
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                // This has no retry. The show methods then skip Unity because isReady reports
                // false.
                interstitialThree_unity = null;
            }
        });
    }

    /**
     * Click picks the mode. 0 never shows an ad, 1 tries on every call, 2 tries when
     * InterstitialAfterone is 1, and 3 tries when InterstitialAfterTwo is 2. Starting from 0 with
     * Click 2, call one raises the counter to 1 and navigates, and call two tries an ad and resets
     * it to 0. This gives one attempt every second call. With Click 3 the counter goes 0, 1, 2, so
     * one attempt every third call. For any other Click value no branch matches and the callback
     * stays stored without running.
     */
    public void showInter(Activity activity, MyCallback callback) {
        // The callback is stored before branching, so the ad's end-of-show handlers can reach it.
        myCallback = callback;

        if (_9app10_SplashActivity.Click == 0) {
            if (myCallback != null) {
                myCallback.callbackCall();
                myCallback = null;
            }
        } else if (_9app10_SplashActivity.Click == 1) {
            // The preference order is primary AdMob, then mediation AdMob, then Unity. Only one ad
            // is shown.
            if (interstitialOne != null) {
                interstitialOne.show(activity);
            } else if (interstitialTwo_mediation != null) {
                interstitialTwo_mediation.show(activity);

            } else if (UnityAds.isReady(_9app10_SplashActivity.ADMOB_Inter_Unity)) {
                // The finish or error handler added in loadInterThree runs the callback after this
                // show.
                UnityAds.show(activity, _9app10_SplashActivity.ADMOB_Inter_Unity);
            } else {
                // No source is ready, so the navigation runs at once instead of waiting for an ad.
                if (myCallback != null) {
                    myCallback.callbackCall();
                    myCallback = null;
                }
            }
        } else if (_9app10_SplashActivity.Click == 2) {
            if (_9app10_SplashActivity.InterstitialAfterone == 1) {
                if (interstitialOne != null) {
                    interstitialOne.show(activity);
                } else if (interstitialTwo_mediation != null) {
                    interstitialTwo_mediation.show(activity);
                } else if (UnityAds.isReady(_9app10_SplashActivity.ADMOB_Inter_Unity)) {
                    UnityAds.show(activity, _9app10_SplashActivity.ADMOB_Inter_Unity);
                } else {
                    if (myCallback != null) {
                        myCallback.callbackCall();
                        myCallback = null;
                    }
                }

                // The counter resets after an attempt even when no ad was ready, so a miss still
                // uses up the turn.
                _9app10_SplashActivity.InterstitialAfterone = 0;
            } else {
                // This is a skipped turn. The count advances and the navigation runs without an
                // ad.
                _9app10_SplashActivity.InterstitialAfterone = _9app10_SplashActivity.InterstitialAfterone + 1;
                if (myCallback != null) {
                    myCallback.callbackCall();
                    myCallback = null;
                }
            }
        } else if (_9app10_SplashActivity.Click == 3) {
            if (_9app10_SplashActivity.InterstitialAfterTwo == 2) {
                if (interstitialOne != null) {
                    interstitialOne.show(activity);
                } else if (interstitialTwo_mediation != null) {
                    interstitialTwo_mediation.show(activity);
                } else if (UnityAds.isReady(_9app10_SplashActivity.ADMOB_Inter_Unity)) {
                    UnityAds.show(activity, _9app10_SplashActivity.ADMOB_Inter_Unity);
                } else {
                    if (myCallback != null) {
                        myCallback.callbackCall();
                        myCallback = null;
                    }
                }

                // This resets after the third-call attempt, whether or not an ad was shown.
                _9app10_SplashActivity.InterstitialAfterTwo = 0;
            } else {
                _9app10_SplashActivity.InterstitialAfterTwo = _9app10_SplashActivity.InterstitialAfterTwo + 1;
                if (myCallback != null) {
                    myCallback.callbackCall();
                    myCallback = null;
                }
            }
        }
    }

    /**
     * This mirrors showInter for back navigation, with its own counters. isBack must be 0 for any
     * ad to be tried. BackClick 1 tries every call, 2 every second call and 3 every third call.
     * BackClick 0 or any other value matches no inner branch, so the callback is left stored
     * without running.
     */
    public void BackshowInter(Activity activity, MyCallback callback) {
        myCallback = callback;

        if (_9app10_SplashActivity.isBack == 0) {
            if (_9app10_SplashActivity.BackClick == 1) {
                if (interstitialOne != null) {
                    interstitialOne.show(activity);
                } else if (interstitialTwo_mediation != null) {
                    interstitialTwo_mediation.show(activity);

                } else if (UnityAds.isReady(_9app10_SplashActivity.ADMOB_Inter_Unity)) {
                    UnityAds.show(activity, _9app10_SplashActivity.ADMOB_Inter_Unity);
                } else {
                    if (myCallback != null) {
                        myCallback.callbackCall();
                        myCallback = null;
                    }
                }
            } else if (_9app10_SplashActivity.BackClick == 2) {
                // This counter is separate from InterstitialAfterone, so forward and back presses
                // are counted on their own.
                if (_9app10_SplashActivity.InterstitialAfteroneOnBack == 1) {
                    if (interstitialOne != null) {
                        interstitialOne.show(activity);
                    } else if (interstitialTwo_mediation != null) {
                        interstitialTwo_mediation.show(activity);

                    } else if (UnityAds.isReady(_9app10_SplashActivity.ADMOB_Inter_Unity)) {
                        UnityAds.show(activity, _9app10_SplashActivity.ADMOB_Inter_Unity);
                    } else {
                        if (myCallback != null) {
                            myCallback.callbackCall();
                            myCallback = null;
                        }
                    }

                    // This resets after the attempt, whether or not an ad was ready.
                    _9app10_SplashActivity.InterstitialAfteroneOnBack = 0;
                } else {
                    _9app10_SplashActivity.InterstitialAfteroneOnBack = _9app10_SplashActivity.InterstitialAfteroneOnBack + 1;

                    if (myCallback != null) {
                        myCallback.callbackCall();
                        myCallback = null;
                    }
                }
            } else if (_9app10_SplashActivity.BackClick == 3) {
                if (_9app10_SplashActivity.InterstitialAfterTwoOnBack == 2) {
                    if (interstitialOne != null) {
                        interstitialOne.show(activity);
                    } else if (interstitialTwo_mediation != null) {
                        interstitialTwo_mediation.show(activity);

                    } else if (UnityAds.isReady(_9app10_SplashActivity.ADMOB_Inter_Unity)) {
                        UnityAds.show(activity, _9app10_SplashActivity.ADMOB_Inter_Unity);
                    } else {
                        if (myCallback != null) {
                            myCallback.callbackCall();
                            myCallback = null;
                        }
                    }

                    _9app10_SplashActivity.InterstitialAfterTwoOnBack = 0;
                } else {
                    _9app10_SplashActivity.InterstitialAfterTwoOnBack = _9app10_SplashActivity.InterstitialAfterTwoOnBack + 1;

                    if (myCallback != null) {
                        myCallback.callbackCall();
                        myCallback = null;
                    }
                }
            }
        } else {
            // When isBack is not 0, back navigation never shows an ad and proceeds at once.
            if (myCallback != null) {
                myCallback.callbackCall();
                myCallback = null;
            }
        }
    }

    /**
     * This is the deferred navigation step. It runs after the ad is dismissed, finished or fails to
     * show, or at once when no ad is shown.
     */
    public interface MyCallback {
        /**
         * This is called at most once per stored callback, because every call site nulls
         * myCallback right after.
         */
        void callbackCall();
    }
}
