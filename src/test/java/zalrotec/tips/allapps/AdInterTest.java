/*
 * Checks how AdInter paces and sources interstitials, driven through the splash's static fields.
 * It covers how Click and BackClick space ads across taps and the order AdMob, then mediation,
 * then Unity, then none. It also checks that every navigation callback runs exactly once, whether
 * an ad shows, fails or is absent. Each test starts offline on a launched activity and loads the
 * sources itself.
 */
package zalrotec.tips.allapps;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;

import java.util.Collections;
import java.util.List;

import zalrotec.tips.allapps.Ads.AdInter;

public class AdInterTest extends AppTestBase {
    private Activity activity;
    private AdInter ads;
    /**
     * Counts navigation callbacks across a whole test; each check compares against the count taken
     * before its call.
     */
    private int navigations;

    @Before
    public void openStart() throws Exception {
        host.offline();
        activity = host.launch();
        ads = AdInter.getInstance();
    }

    private void load(String admob, String mediation, String unity) {
        // The ids are assigned before the three load calls, and the host then settles so the loads
        // can finish before any show.
        _9app10_SplashActivity.ADMOB_INTER = admob;
        _9app10_SplashActivity.ADMOB_Inter_mediation = mediation;
        _9app10_SplashActivity.ADMOB_Inter_Unity = unity;
        ads.loadInterOne(activity);
        ads.loadInterTwo(activity);
        ads.loadInterThree(activity);
        host.settle();
    }

    /** Six forward taps or back presses: A where the navigation waited for an ad, - where it ran at once. */
    private String sixTaps(boolean back) {
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            int before = navigations;
            AdInter.MyCallback navigate = () -> navigations++;
            if (back) {
                ads.BackshowInter(activity, navigate);
            } else {
                ads.showInter(activity, navigate);
            }
            // Checked before settling: if the callback has already run, AdInter navigated without
            // waiting for an ad.
            seen.append(navigations == before ? 'A' : '-');
            host.settle();
            // After settling, every tap must have navigated exactly once, ad or not.
            assertEquals(before + 1, navigations);
        }
        return seen.toString();
    }

    @Test
    public void clickSetsHowOftenAForwardTapShowsAnAd() {
        load("admob", "", "");
        // With Click n above zero, ads show on taps 1, 1+n, 1+2n and so on; Click 3 gives ads on
        // taps 1 and 4, hence "A--A--". Click 0 never shows an ad.
        String[] expected = {"------", "AAAAAA", "A-A-A-", "A--A--"};
        for (int click = 0; click <= 3; click++) {
            _9app10_SplashActivity.Click = click;
            assertEquals("Click " + click, expected[click], sixTaps(false));
        }
    }

    @Test
    public void backClickSetsHowOftenABackPressShowsAnAdOnlyWhenIsBackIsZero() {
        load("admob", "", "");
        // Index 0 is unused because the loop starts at 1. The loop relies on isBack still being
        // zero, and only the final case sets it to 1.
        String[] expected = {null, "AAAAAA", "A-A-A-", "A--A--"};
        for (int backClick = 1; backClick <= 3; backClick++) {
            _9app10_SplashActivity.BackClick = backClick;
            assertEquals("BackClick " + backClick, expected[backClick], sixTaps(true));
        }
        _9app10_SplashActivity.isBack = 1;
        _9app10_SplashActivity.BackClick = 1;
        // With isBack 1, back presses never wait for an ad, even though BackClick 1 would
        // otherwise show one every time.
        assertEquals("------", sixTaps(true));
    }

    @Test
    public void sourcesGoAdMobThenMediationThenUnityThenNoneAndTheNavigationWaitsForTheDismissal() {
        load("admob", "mediation", "unity");
        _9app10_SplashActivity.Click = 1;
        ads.showInter(activity, () -> navigations++);
        // Running one task does not dismiss the ad, so the navigation has not run yet; only a full
        // settle lets it run.
        shadowOf(getMainLooper()).runOneTask();
        assertEquals(0, navigations);
        host.settle();
        assertEquals(1, navigations);
        assertEquals("Interstitial shown: admob", lastShown());

        // Nulling the loaded interstitial makes the next show fall through to the next source.
        ads.interstitialOne = null;
        ads.showInter(activity, () -> navigations++);
        host.settle();
        assertEquals("Interstitial shown: mediation", lastShown());

        ads.interstitialOne = null;
        ads.interstitialTwo_mediation = null;
        ads.showInter(activity, () -> navigations++);
        // The Unity show is already logged before the host settles.
        assertEquals("Unity ad shown: unity", lastShown());
        host.settle();
        assertEquals(3, navigations);

        ads.interstitialOne = null;
        ads.interstitialTwo_mediation = null;
        _9app10_SplashActivity.ADMOB_Inter_Unity = "not loaded";
        ads.showInter(activity, () -> navigations++);
        // With no AdMob ad and this Unity id, the navigation runs at once, with no settling.
        assertEquals(4, navigations);
    }

    @Test
    public void anAdThatFailsToShowStillLetsTheNavigationRun() throws Exception {
        load("admob", "mediation", "unity");
        _9app10_SplashActivity.ADMOB_INTER = null;
        _9app10_SplashActivity.ADMOB_Inter_mediation = null;
        _9app10_SplashActivity.Click = 1;
        host.leave();
        for (int source = 1; source <= 3; source++) {
            ads.showInter(activity, () -> navigations++);
            host.settle();
            // Each attempt must still navigate once, whatever source it reaches, so the count
            // equals the attempt number.
            assertEquals("source " + source, source, navigations);
        }
    }

    @Test
    public void eachUnityAdShownLoadsOneNext() {
        load("", "", "unity");
        _9app10_SplashActivity.Click = 1;
        for (int i = 1; i <= 3; i++) {
            int loadsBefore = Collections.frequency(adLog(), "Unity ad loaded: unity");
            ads.showInter(activity, () -> navigations++);
            host.settle();
            assertEquals(i, navigations);
            if (i > 1) {
                // From the second show on, each show must add exactly one Unity load to the log.
                assertEquals(1, Collections.frequency(adLog(), "Unity ad loaded: unity") - loadsBefore);
            }
        }
    }

    /**
     * Scans the log from its newest entry backward and returns the first one containing " shown:
     * ", or null if none does.
     */
    private static String lastShown() {
        List<String> log = adLog();
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).contains(" shown: ")) {
                return log.get(i);
            }
        }
        return null;
    }
}
