/*
 * Checks where native, banner and app-open ads appear. Online, the native frames on every screen
 * show the one preloaded ad, and offline they are hidden. The native load falls back to its
 * mediation id, and banners fall back from the primary id to mediation to Unity. An app-open ad
 * shows again on a later return to the foreground. Offline tests force isNetwork true after
 * launch, so only ad availability decides the outcome.
 */
package zalrotec.tips.allapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.a9appguide10.R;
import com.unity3d.services.banners.BannerView;

import org.junit.Test;

import java.util.Collections;

import zalrotec.tips.allapps.Ads.AdBanner;
import zalrotec.tips.allapps.Ads.AdNative;

public class AdsTest extends AppTestBase {

    /**
     * Fails unless the frame is visible, then returns the text of its first child, which the
     * native layouts make a TextView.
     */
    private static String headline(Activity activity, int frame) {
        FrameLayout layout = activity.findViewById(frame);
        assertEquals(View.VISIBLE, layout.getVisibility());
        return ((TextView) layout.getChildAt(0)).getText().toString();
    }

    @Test
    public void everyScreenFillsItsNativeFramesOnline() throws Exception {
        serve(AdKeyServer.defaultDir());
        host.launch();
        String ad = "Native ad ca-app-pub-3940256099942544/2247696110";
        // Both frames on each screen must carry the same headline, because AdNative keeps one
        // loaded ad for all screens.
        for (String tap : new String[]{"Start", "App guides", "Guide 2", "Step 1"}) {
            host.tap(tap);
            assertEquals(ad, headline(host.top(), R.id.Admob_Native_Frame));
            assertEquals(ad, headline(host.top(), R.id.Admob_Banner_Frame));
        }
    }

    @Test
    public void nativeFramesAreHiddenOffline() throws Exception {
        host.offline();
        host.launch();
        host.tap("Start");
        // Offline, the frames are hidden rather than left empty.
        assertEquals(View.GONE, host.top().findViewById(R.id.Admob_Native_Frame).getVisibility());
        assertEquals(View.GONE, host.top().findViewById(R.id.Admob_Banner_Frame).getVisibility());
    }

    @Test
    public void nativeLoadFallsBackToMediationAndHidesFramesWithNoAd() throws Exception {
        host.offline();
        Activity activity = host.launch();
        // Forcing the flag after an offline launch lets the show calls pass the network check, so
        // only whether an ad loaded decides visibility.
        _9app10_SplashActivity.isNetwork = true;
        FrameLayout frame = new FrameLayout(activity);

        _9app10_SplashActivity.AM_NATIVE = "";
        _9app10_SplashActivity.AM_NATIVE_mediation = "";
        // Both ids are empty, so the primary load and its single retry both fail and no ad is
        // stored.
        AdNative.getInstance().LoadNative(activity);
        host.settle();
        AdNative.getInstance().showNative100(activity, frame);
        assertEquals(View.GONE, frame.getVisibility());

        _9app10_SplashActivity.AM_NATIVE_mediation = "mediation";
        AdNative.getInstance().LoadNative(activity);
        host.settle();
        // A successful show never sets the frame visible again, so the test restores visibility
        // first.
        frame.setVisibility(View.VISIBLE);
        AdNative.getInstance().showNativeBigFixOne(activity, frame);
        // The empty primary id still fails, so this headline comes from the retry with the
        // mediation id.
        assertEquals("Native ad mediation", ((TextView) frame.getChildAt(0)).getText().toString());
    }

    @Test
    public void bannerFallsBackFromAdMobToMediationToUnity() throws Exception {
        host.offline();
        Activity activity = host.launch();
        _9app10_SplashActivity.isNetwork = true;
        FrameLayout frame = new FrameLayout(activity);

        _9app10_SplashActivity.BANNER = "banner";
        AdBanner.getInstance().showBanner(activity, frame);
        host.settle();
        assertEquals("Banner ad banner", ((TextView) frame.getChildAt(0)).getText().toString());

        // Emptying the previous id makes the banner fall through to the next source.
        _9app10_SplashActivity.BANNER = "";
        _9app10_SplashActivity.BANNER_mediation = "mediation";
        AdBanner.getInstance().showBanner(activity, frame);
        host.settle();
        assertEquals("Banner ad mediation", ((TextView) frame.getChildAt(0)).getText().toString());

        _9app10_SplashActivity.BANNER_mediation = "";
        _9app10_SplashActivity.BANNER_Unity = "Banner_Android";
        AdBanner.getInstance().showBanner(activity, frame);
        host.settle();
        // Earlier children may remain in the frame, so only the last child is checked for the
        // Unity BannerView.
        assertTrue(frame.getChildAt(frame.getChildCount() - 1) instanceof BannerView);
        assertEquals(View.VISIBLE, frame.getVisibility());
    }

    @Test
    public void bannerIsHiddenForNoIdAndOffline() throws Exception {
        host.offline();
        Activity activity = host.launch();
        FrameLayout offline = new FrameLayout(activity);
        AdBanner.getInstance().showBanner(activity, offline);
        assertEquals(View.GONE, offline.getVisibility());

        _9app10_SplashActivity.isNetwork = true;
        _9app10_SplashActivity.BANNER = "no id";
        FrameLayout noId = new FrameLayout(activity);
        AdBanner.getInstance().showBanner(activity, noId);
        // An id that loads nothing hides the frame and adds no view.
        assertEquals(View.GONE, noId.getVisibility());
        assertEquals(0, noId.getChildCount());
    }

    @Test
    public void returningToTheForegroundShowsALoadedAppOpenAdOnce() throws Exception {
        serve(AdKeyServer.defaultDir());
        host.launch();
        String shown = "App-open ad shown: ca-app-pub-3940256099942544/9257395921";
        // Counts the shows that already happened at the splash, so only later returns are
        // measured.
        int atSplash = Collections.frequency(adLog(), shown);

        // The first return to the foreground must add no show; the second must add exactly one.
        host.leaveAndReturn();
        assertEquals(atSplash, Collections.frequency(adLog(), shown));
        host.leaveAndReturn();
        assertEquals(atSplash + 1, Collections.frequency(adLog(), shown));
    }
}
