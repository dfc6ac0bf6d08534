/*
 * Gives every screen and splash test a fresh start. Before each test it clears the ad singletons,
 * the UnityAds listener list and the app's static fields, then builds a new Host. After each test
 * the host closes its screens, the app-open observer leaves the process lifecycle, and any ad-key
 * server that the test started through serve is stopped. adLog reads back what the ad classes
 * logged under the StandIn tag, oldest first.
 */
package zalrotec.tips.allapps;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.sun.net.httpserver.HttpServer;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import zalrotec.tips.allapps.Ads.ADSharedPref;
import zalrotec.tips.allapps.Ads.AdBanner;
import zalrotec.tips.allapps.Ads.AdInter;
import zalrotec.tips.allapps.Ads.AdNative;
import zalrotec.tips.allapps.Ads.MyApplicationAppOpen;

/**
 * Resets the app's singletons and statics and the Unity stand-in's listeners, gives each test a
 * host, and stops what it started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Host host;
    private HttpServer server;

    @Before
    public void resetApp() throws Exception {
        // Statics outlive a test in one JVM, so each ad singleton's mInstance is set to null; no
        // ad object loaded in an earlier test carries over.
        for (Class<?> type : new Class<?>[]{AdInter.class, AdNative.class, AdBanner.class}) {
            Field instance = type.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Field unityListeners = UnityAds.class.getDeclaredField("listeners");
        unityListeners.setAccessible(true);
        ((List<?>) unityListeners.get(null)).clear();
        _9app10_SplashActivity.UNITY_ID = null;
        _9app10_SplashActivity.ADMOB_INTER = null;
        _9app10_SplashActivity.ADMOB_Inter_mediation = null;
        _9app10_SplashActivity.ADMOB_Inter_Unity = null;
        _9app10_SplashActivity.OPENAPP_ID = "";
        _9app10_SplashActivity.isBack = 0;
        _9app10_SplashActivity.Click = 0;
        _9app10_SplashActivity.BackClick = 1;
        _9app10_SplashActivity.InterstitialAfterone = 1;
        _9app10_SplashActivity.InterstitialAfterTwo = 2;
        _9app10_SplashActivity.InterstitialAfteroneOnBack = 1;
        _9app10_SplashActivity.InterstitialAfterTwoOnBack = 2;
        _9app10_SplashActivity.AM_NATIVE = null;
        _9app10_SplashActivity.AM_NATIVE_mediation = null;
        _9app10_SplashActivity.BANNER = null;
        _9app10_SplashActivity.BANNER_mediation = null;
        _9app10_SplashActivity.BANNER_Unity = null;
        ADSharedPref.AD_OPEN = null;
        _9app10_ListActivity.pos = 0;
        host = new Host(null);
    }

    @After
    public void stopApp() throws InterruptedException {
        host.close();
        // ProcessLifecycleOwner is one per process, so this test's app-open manager is removed
        // from it; otherwise it would still receive lifecycle events during later tests.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(((MyApplicationAppOpen) host.app).appOpenManager);
        // server stays null when the test never called serve.
        if (server != null) {
            server.stop(0);
        }
    }

    /** Starts the ad-key server on the apps whose files lie in dir. */
    protected void serve(File dir) throws IOException {
        server = AdKeyServer.start(dir);
    }

    protected SharedPreferences adsData() {
        return host.app.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
    }

    /** What the ad stand-ins reported, in order. */
    protected static List<String> adLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StandIn")) {
            lines.add(item.msg);
        }
        return lines;
    }
}
