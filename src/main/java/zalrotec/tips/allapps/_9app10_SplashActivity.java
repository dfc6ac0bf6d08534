/*
 * Entry screen that prepares ad settings before handing over to _9app10_StartActivity. When
 * online, it fetches an ad-key document over HTTP and stores it through AdsIds in the "ads_data"
 * preferences. It then copies selected values into public static fields, starts Unity Ads and
 * preloads ads, and after a delay shows an app-open ad, moving on from that ad's completion
 * callback. If the fetch or parsing fails, onFailure writes fallback IDs from string resources,
 * but only when none are stored yet, and then takes the same preload path. When offline, it skips
 * all of this and moves on after three seconds.
 */
package zalrotec.tips.allapps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.a9appguide10.R;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.unity3d.ads.UnityAds;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import zalrotec.tips.allapps.Ads.ADSharedPref;
import zalrotec.tips.allapps.Ads.AdInter;
import zalrotec.tips.allapps.Ads.AdNative;
import zalrotec.tips.allapps.Ads.Adskeystatic;
import zalrotec.tips.allapps.Ads.AdsIds;
import zalrotec.tips.allapps.Ads.MyApplicationAppOpen;
import zalrotec.tips.allapps.Ads.NativeAds;
import zalrotec.tips.allapps.Ads.NewAppOpenAdManager;
import zalrotec.tips.allapps.Ads.adsKey;

public class _9app10_SplashActivity extends AppCompatActivity {

    /**
     * Kept so that a later call_adsid_api can cancel this client's outstanding requests before
     * replacing it.
     */
    AsyncHttpClient asyncHttpClient;
    SharedPreferences sharedPreferences;
    /**
     * These public static values are filled by onSuccess and held for the life of the process.
     * They keep their initial values when the device is offline or the fetch fails, since
     * onFailure assigns none of them.
     */
    public static String UNITY_ID;
    private NewAppOpenAdManager appOpenAdManager;
    public static String ADMOB_INTER;
    public static String ADMOB_Inter_mediation;
    public static String ADMOB_Inter_Unity;
    public static String OPENAPP_ID = "";
    public static boolean isNetwork;
    public static int isBack;
    public static int Click;
    public static int BackClick = 1;
    public static int InterstitialAfterone = 1;
    public static int InterstitialAfterTwo = 2;
    public static int InterstitialAfteroneOnBack = 1;
    public static int InterstitialAfterTwoOnBack = 2;
    public static String AM_NATIVE;
    public static String AM_NATIVE_mediation;
    public static String BANNER;
    public static String BANNER_mediation;
    public static String BANNER_Unity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._9app10_activity_splash);

        // Only records the state in the static flag; the branch below checks connectivity again
        // with its own call, and the two calls can differ if the network changes in between.
        isNetwork = isNetworkConnected(_9app10_SplashActivity.this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        MobileAds.initialize(this);
        if (isNetworkConnected(_9app10_SplashActivity.this)) {
            call_adsid_api();
        }else  {
            // Offline path: nothing is fetched or preloaded, and the start screen opens after 3000
            // ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(_9app10_SplashActivity.this, _9app10_StartActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 3000);

        }
    }

    public void call_adsid_api() {
        Log.e("vvvv", "call_adsid_api: ");
        // cancelRequests(this, true) stops the previous client's requests for this context,
        // interrupting any in progress, before a new client is made.
        if (asyncHttpClient != null) {
            asyncHttpClient.cancelRequests(this, true);
        }
        asyncHttpClient = new AsyncHttpClient();
        String url = "https://adkeys.example:8000/ad_key_api/135";
        asyncHttpClient.get(url, new response_adskey());
    }

    class response_adskey extends AsyncHttpResponseHandler {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            String response = new String(responseBody);
            try {
                Gson gson = new Gson();
                // A body that is not valid JSON makes Gson throw; the catch below passes that to
                // onFailure, so malformed data takes the fallback path.
                adsKey ads_obj = gson.fromJson(response, adsKey.class);

                //Ads data shared references
                new AdsIds().ADs_IDs_set(_9app10_SplashActivity.this, ads_obj);
                // Values are read back from preferences rather than from ads_obj, so each field
                // reflects what AdsIds stored under that key; a missing key gives the default
                // named in each call.
                sharedPreferences = getSharedPreferences("ads_data", Context.MODE_PRIVATE);
                UNITY_ID = sharedPreferences.getString("UNITY_ID", "");
                NativeAds.AdmobNativeFull(_9app10_SplashActivity.this, null);


                ADMOB_INTER = sharedPreferences.getString("AM_INTERSTITIAL_ID", "");
                ADMOB_Inter_mediation = sharedPreferences.getString("ADX1_INTERSTITIAL_ID", "");
                ADMOB_Inter_Unity = sharedPreferences.getString("UNITY_INTERSTITIAL", "");

                OPENAPP_ID = sharedPreferences.getString("ADMOB_REVERDED_VIDEO", "nodata");
                ADSharedPref.AD_OPEN = OPENAPP_ID;
                Log.e("HelloOPENS", "onSuccess: "+OPENAPP_ID );

                AM_NATIVE = sharedPreferences.getString("ADMOB_NATIVE_ADVANCE", "nodata");
                AM_NATIVE_mediation = sharedPreferences.getString("ADX1_NATIVE_ADVANCE", "nodata");


                BANNER = sharedPreferences.getString("AM_BANNER_ID", "nodata");
                BANNER_mediation = sharedPreferences.getString("ADX1_BANNER_ID", "nodata");
                BANNER_Unity = sharedPreferences.getString("UNITY_BANNER", "nodata");

                // These values are stored as strings and parsed here. For example, "2" stored for
                // Click gives 2, while a non-numeric value throws NumberFormatException and goes
                // to onFailure, leaving the fields assigned above already set.
                isBack = Integer.parseInt(sharedPreferences.getString("isBack", "0"));
                Click = Integer.parseInt(sharedPreferences.getString("Click", "0"));
                BackClick = Integer.parseInt(sharedPreferences.getString("BackClick", "1"));

                UnityAds.initialize(_9app10_SplashActivity.this, UNITY_ID, null, false, true);

                Log.d("BackClick", "onSuccess: Forward Click "+Click);
                Log.d("BackClick", "onSuccess: BackClick Click "+BackClick);

                callHome();
            } catch (Exception e) {

                // The error message is shown to the user, then onFailure is called directly with
                // the caught exception, so both fetch errors and parse errors end in callHome.
                Toast.makeText(_9app10_SplashActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                onFailure(statusCode, headers, responseBody, e);
            }
        }

        /**
         * Asks the AdInter and AdNative singletons to load three interstitials and the native ad,
         * then calls goNext.
         */
        public void callHome() {

            // call all Ads
            AdInter.getInstance().loadInterOne(_9app10_SplashActivity.this);
            AdInter.getInstance().loadInterTwo(_9app10_SplashActivity.this);
            AdInter.getInstance().loadInterThree(_9app10_SplashActivity.this);
            AdNative.getInstance().LoadNative(_9app10_SplashActivity.this);

            goNext();

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

           Log.e("Fail", "" + error);
            sharedPreferences = getSharedPreferences("ads_data", Context.MODE_PRIVATE);
            // The "nodata" default marks that no interstitial ID was ever stored. Fallback IDs are
            // written only in that case, so a set fetched earlier survives a later failed fetch.
            String stringData = sharedPreferences.getString("AM_INTERSTITIAL_ID", "nodata");
            if (stringData.equals("nodata")) {
                ArrayList<Adskeystatic> arrayList = new ArrayList<>();
                arrayList.add(new Adskeystatic("AdMob", "Banner", getString(R.string.admob_Banner),"0"));
                arrayList.add(new Adskeystatic("AdMob", "Interstitial", getString(R.string.admob_Interstitial), "0"));
                arrayList.add(new Adskeystatic("AdMob", "Native Banner", getString(R.string.admob_Native_Banner), "0"));
                arrayList.add(new Adskeystatic("AdMob", "Rewarded Video", getString(R.string.admob_Rewarded_Video), "0"));
                arrayList.add(new Adskeystatic("AdMob", "App ID", "no app id", "0"));

                new AdsIds().ADs_IDs_set_static(_9app10_SplashActivity.this, arrayList);
            }
            Log.e("vvvv", "onFailure: ");
            callHome();
        }
    }

    public void goNext() {

        appOpenAdManager = new NewAppOpenAdManager(_9app10_SplashActivity.this);

        // Waits 6000 ms before the app-open step. The start screen opens only from
        // onShowAdComplete, so moving on depends on NewAppOpenAdManager calling that listener.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                appOpenAdManager.showAdIfAvailable(_9app10_SplashActivity.this, new MyApplicationAppOpen.OnShowAdCompleteListener() {
                    @Override
                    public void onShowAdComplete() {
                        Intent intent = new Intent(_9app10_SplashActivity.this, _9app10_StartActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        }, 6000);

    }
    public static boolean isNetworkConnected(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports itself connected; with no active
        // network the null check stops evaluation before isConnected is called.
        return (connectivityManager.getActiveNetworkInfo() != null) && (connectivityManager.getActiveNetworkInfo().isConnected());
    }

    @Override
    public void onBackPressed() {
        // System.exit(0) ends the whole process after finish, so a pending delayed handover from
        // onCreate or goNext never runs.
        super.onBackPressed();
        finish();
        System.exit(0);
    }
}
