/*
 * Loads native ads with AdLoader from unit IDs read out of the "ads_data" preferences and keeps
 * the latest loaded ad in a static field. Each public Native_* entry point funnels into
 * AdmobNativeFull, passing its layoutnative argument, which that method treats as the view to hide
 * once an ad arrives. adx1NativeFull and adx2NativeFull repeat the same load with other preference
 * keys. Because the state is static, every load from any activity replaces admobnativeAd with the
 * newest ad.
 */
package zalrotec.tips.allapps.Ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Static helpers that load native ads using the unit IDs that AdsIds saved in "ads_data".
 */
public class NativeAds {

      /**
       * Overwritten by every successful load from any of the three loaders; starts as null.
       */
      public static UnifiedNativeAd admobnativeAd;
      /**
       * Reassigned from the calling activity on each load call, so after any load it refers to
       * that activity's "ads_data" file.
       */
      public static SharedPreferences sharedPreferences;


      private static final String TAG = "AllADLogs";

      /**
       * Reaches AdmobNativeFull through Show_AdmobNative, with layoutnative as the view to hide
       * once an ad loads.
       */
      public static void Native_adtype(Activity activity, RelativeLayout Ad_processor, RelativeLayout layoutnative) {

            Show_AdmobNative(activity, Ad_processor, layoutnative);
      }

      /**
       * Same path as Native_adtype: Show_AdmobNative, then AdmobNativeFull on layoutnative.
       */
      public static void Native_adtypeads(Activity activity, RelativeLayout Ad_processor, RelativeLayout layoutnative) {

            Show_AdmobNative(activity, Ad_processor, layoutnative);
      }

      /**
       * Calls AdmobNativeFull directly on layoutnative, as the Big, Rectangle and Rectii variants
       * below also do.
       */
      public static void Native_adtypesmall(Activity activity, RelativeLayout Ad_processor, RelativeLayout layoutnative) {

            AdmobNativeFull(activity, layoutnative);
      }

      public static void Native_adtypeBig(Activity activity, RelativeLayout Ad_processor, RelativeLayout layoutnative) {

            AdmobNativeFull(activity, layoutnative);
      }

      public static void Native_adtypeRectangle(Activity activity, RelativeLayout Ad_processor, RelativeLayout layoutnative) {

            AdmobNativeFull(activity, layoutnative);
      }

      public static void Native_Rectii(Activity activity, RelativeLayout Ad_processor, RelativeLayout layoutnative) {

            AdmobNativeFull(activity, layoutnative);

      }

      private static void Show_AdmobNative(Activity activity, RelativeLayout Ad_processor, RelativeLayout layoutnative) {

            AdmobNativeFull(activity, layoutnative);
      }

      private static void Show_AdmobNativesmall(Activity activity, RelativeLayout Ad_processor, RelativeLayout layoutnative) {

            AdmobNativeFull(activity, layoutnative);
      }


      /**
       * Reads the unit ID under "ADMOB_NATIVE_ADVANCE", builds a loader for unified native ads and
       * starts one request. The load is asynchronous; results arrive in the listener, which stores
       * the ad and hides Ad_processor.
       */
      public static void AdmobNativeFull(Activity activity, RelativeLayout Ad_processor) {

            sharedPreferences = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);

            String idd = sharedPreferences.getString("ADMOB_NATIVE_ADVANCE", "");

            AdLoader.Builder builder = new AdLoader.Builder(activity, idd);

            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                  @Override
                  public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The ad is only stored here; a later load replaces it.
                        admobnativeAd = unifiedNativeAd;
                        Log.e("Logwala", "onUnifiedNativeAdLoaded: ");
                        // Hiding the view is wrapped so that an exception thrown while hiding is
                        // printed rather than propagated out of the load callback.
                        try {
                              Ad_processor.setVisibility(View.GONE);

                        } catch (Exception e) {
                              e.printStackTrace();
                        }

                  }
            });
            // The ad listener only logs clicks; its onAdLoaded adds nothing to the superclass.
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                  @Override
                  public void onAdClicked() {
                        super.onAdClicked();
                        Log.e("Logwala", "onAdClicked: ");
                  }

                  @Override
                  public void onAdLoaded() {
                        super.onAdLoaded();
                  }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());
      }


      /**
       * Same flow as AdmobNativeFull but with the unit ID stored under "ADX1_NATIVE_ADVANCE",
       * falling back to the literal "No Native" when the key is absent.
       */
      public static void adx1NativeFull(Activity activity, RelativeLayout Ad_processor) {

            sharedPreferences = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);

            String idd = sharedPreferences.getString("ADX1_NATIVE_ADVANCE", "No Native");

            AdLoader.Builder builder = new AdLoader.Builder(activity, idd);

            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                  @Override
                  public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        admobnativeAd = unifiedNativeAd;
                        Log.e("Logwala", "onUnifiedNativeAdLoaded: ");
                        try {
                              Ad_processor.setVisibility(View.GONE);

                        } catch (Exception e) {
                              e.printStackTrace();
                        }

                  }
            });
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                  @Override
                  public void onAdClicked() {
                        super.onAdClicked();
                        Log.e("Logwala", "onAdClicked: ");
                  }

                  @Override
                  public void onAdLoaded() {
                        super.onAdLoaded();
                  }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());
      }

      /**
       * Third copy of the flow, keyed by "ADX2_NATIVE_ADVANCE" with an empty-string fallback; a
       * load here also overwrites admobnativeAd.
       */
      public static void adx2NativeFull(Activity activity, RelativeLayout Ad_processor) {

            sharedPreferences = activity.getSharedPreferences("ads_data", Context.MODE_PRIVATE);

            String idd = sharedPreferences.getString("ADX2_NATIVE_ADVANCE", "");


            AdLoader.Builder builder = new AdLoader.Builder(activity, idd);
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                  @Override
                  public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        admobnativeAd = unifiedNativeAd;
                        Log.e("Logwala", "onUnifiedNativeAdLoaded: ");
                        try {
                              Ad_processor.setVisibility(View.GONE);

                        } catch (Exception e) {
                              e.printStackTrace();
                        }

                  }
            });
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                  @Override
                  public void onAdClicked() {
                        super.onAdClicked();
                        Log.e("Logwala", "onAdClicked: ");
                  }

                  @Override
                  public void onAdLoaded() {
                        super.onAdLoaded();
                  }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());
      }


}
