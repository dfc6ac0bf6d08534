/*
 * Checks what the splash does with each kind of ad-key answer: full keys from the default data, a
 * 404 from an empty folder, no server at all, no network, and an unreadable body. Each test
 * confirms that the start screen is reached and, where keys arrive, which ids were stored in
 * ads_data or the app's statics.
 */
package zalrotec.tips.allapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.example.a9appguide10.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.nio.file.Files;

import zalrotec.tips.allapps.Ads.ADSharedPref;
import zalrotec.tips.allapps.Ads.AdInter;
import zalrotec.tips.allapps.Ads.AdNative;

public class SplashTest extends AppTestBase {
    @Rule
    public TemporaryFolder noApps = new TemporaryFolder();

    @Test
    public void onlineStoresTheKeysPreloadsAndOpensStartAfterTheAppOpenAd() throws Exception {
        serve(AdKeyServer.defaultDir());
        host.open();
        // Waits up to 10 seconds until the splash has stored the keys, then checks them before the
        // splash hands on.
        host.runUntil(() -> adsData().contains("AM_INTERSTITIAL_ID"), 10);

        assertEquals("https://quiz.example/play", adsData().getString("QurekaURL", null));
        assertEquals("ca-app-pub-3940256099942544/1033173712", _9app10_SplashActivity.ADMOB_INTER);
        assertEquals("/6499/example/interstitial", _9app10_SplashActivity.ADMOB_Inter_mediation);
        assertEquals("ca-app-pub-3940256099942544/9257395921", ADSharedPref.AD_OPEN);
        assertEquals(1, _9app10_SplashActivity.Click);
        assertEquals(0, _9app10_SplashActivity.isBack);
        assertEquals(1, _9app10_SplashActivity.BackClick);
        assertTrue(adLog().contains("Unity initialized: 1234567"));
        assertNotNull(AdInter.getInstance().interstitialOne);
        assertNotNull(AdInter.getInstance().interstitialTwo_mediation);
        assertEquals("Interstitial_Android", AdInter.getInstance().interstitialThree_unity);
        assertNotNull(AdNative.getInstance().nativeAd);

        // Five more seconds still show the splash; two after that, the start screen is on top once
        // the app-open ad was dismissed.
        host.runFor(5);
        assertTrue(host.top() instanceof _9app10_SplashActivity);
        host.runFor(2);
        assertTrue(host.top() instanceof _9app10_StartActivity);
        assertTrue(adLog().contains("App-open ad dismissed: ca-app-pub-3940256099942544/9257395921"));
    }

    @Test
    public void keyServerWithoutTheAppStoresTheFallbackIdsAndGoesOn() throws Exception {
        serve(noApps.getRoot());
        host.launch();

        // With a 404, every id falls back to the app's own string resources.
        assertEquals(host.app.getString(R.string.admob_Interstitial), adsData().getString("AM_INTERSTITIAL_ID", null));
        assertEquals(host.app.getString(R.string.admob_Banner), adsData().getString("AM_BANNER_ID", null));
        assertEquals(host.app.getString(R.string.admob_Native_Banner), adsData().getString("ADMOB_NATIVE_ADVANCE", null));
        assertEquals(host.app.getString(R.string.admob_Rewarded_Video), adsData().getString("ADMOB_REVERDED_VIDEO", null));
        assertTrue(host.top() instanceof _9app10_StartActivity);
    }

    @Test
    public void keyServerDownKeepsStoredIds() throws Exception {
        adsData().edit().putString("AM_INTERSTITIAL_ID", "kept").commit();
        // No serve call, so nothing listens on AdKeyServer.PORT; the stored id survives and no
        // banner id is written.
        host.launch();

        assertEquals("kept", adsData().getString("AM_INTERSTITIAL_ID", null));
        assertFalse(adsData().contains("AM_BANNER_ID"));
        assertTrue(host.top() instanceof _9app10_StartActivity);
    }

    @Test
    public void offlineOpensStartAfterThreeSecondsAndBackOnTheSplashExits() throws Exception {
        host.offline();
        host.open();
        host.runFor(2);
        assertTrue(host.top() instanceof _9app10_SplashActivity);
        host.runFor(1);
        assertTrue(host.top() instanceof _9app10_StartActivity);
        // isNetwork records that the splash saw no connection.
        assertFalse(_9app10_SplashActivity.isNetwork);

        host.back();
        // Back on the start screen finishes it, and the splash has already gone, so no screen is
        // left.
        assertEquals(0, host.depth());

        host.open();
        host.back();
        // Back on the splash itself calls System.exit, which Host.back turns into exited.
        assertTrue(host.exited);
    }

    @Test
    public void unreadableAnswerStoresTheFallbackIdsAndGoesOn() throws Exception {
        // An HTML body that the server sends with status 200 when the request names this file.
        Files.write(noApps.newFile("135.json").toPath(), "<html>Service unavailable</html>".getBytes());
        serve(noApps.getRoot());
        host.launch();

        assertEquals(host.app.getString(R.string.admob_Interstitial), adsData().getString("AM_INTERSTITIAL_ID", null));
        assertTrue(host.top() instanceof _9app10_StartActivity);
    }
}
