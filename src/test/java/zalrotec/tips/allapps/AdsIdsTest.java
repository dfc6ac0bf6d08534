/*
 * Checks both AdsIds paths against the "ads_data" preferences. The server list must replace old
 * keys and map each entry to its key. The static list must store only the FaceBook, AdMob and
 * Unity entries.
 */
package zalrotec.tips.allapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import zalrotec.tips.allapps.Ads.Adskeystatic;
import zalrotec.tips.allapps.Ads.AdsIds;
import zalrotec.tips.allapps.Ads.adsKey;

public class AdsIdsTest extends AppTestBase {

    /**
     * Builds one server entry by setting its public fields directly.
     */
    private static adsKey.AdkeyDatum entry(String name, String sname, String keyData, int revStatus) {
        adsKey.AdkeyDatum datum = new adsKey.AdkeyDatum();
        datum.name = name;
        datum.sname = sname;
        datum.keyData = keyData;
        datum.revStatus = revStatus;
        return datum;
    }

    @Test
    public void serverListReplacesTheStoredKeysAndMapsEachEntry() {
        // This stale key, written beforehand, proves that ADs_IDs_set clears the file, since no
        // FaceBook entry rewrites it.
        adsData().edit().putString("FB_BANNER_ID", "stale").commit();
        adsKey keys = new adsKey();
        // The "Other" entry matches no name case, so it must store nothing.
        keys.adkeyData = Arrays.asList(
                entry("AdMob", "Native Banner", "am-native", 0),
                entry("ADx1", "Interstitial", "x1-inter", 4),
                entry("ADx2", "Rewarded Video", "x2-video", 7),
                entry("Unity", "App ID", "game", 2),
                entry("Qreka", "Url", "https://quiz.example", 0),
                entry("Ad Setting", "BackClick", "3", 0),
                entry("Other", "Banner", "ignored", 0));

        new AdsIds().ADs_IDs_set(host.app, keys);

        SharedPreferences data = adsData();
        assertEquals("am-native", data.getString("ADMOB_NATIVE_ADVANCE", null));
        assertEquals("x1-inter", data.getString("ADX1_INTERSTITIAL_ID", null));
        assertEquals("x2-video", data.getString("ADX2_REVERDED_VIDEO", null));
        // ADx1 writes 4 and the later ADx2 entry writes 7 to the same key, so 7 remains.
        assertEquals(7, data.getInt("REV_STATUS", -1));
        assertEquals("game", data.getString("UNITY_ID", null));
        assertEquals("Banner_Android", data.getString("UNITY_BANNER", null));
        assertEquals("Interstitial_Android", data.getString("UNITY_INTERSTITIAL", null));
        assertEquals(2, data.getInt("rating_status", -1));
        assertEquals("https://quiz.example", data.getString("QurekaURL", null));
        assertEquals("3", data.getString("BackClick", null));
        assertFalse(data.contains("FB_BANNER_ID"));
        // Ten keys in all: one each from the AdMob, ADx1, ADx2, Qreka and Ad Setting entries, plus
        // REV_STATUS, plus four from the Unity App ID entry.
        assertEquals(10, data.getAll().size());
    }

    @Test
    public void fallbackListStoresOnlyFaceBookAdMobAndUnity() {
        ArrayList<Adskeystatic> keys = new ArrayList<>(Arrays.asList(
                new Adskeystatic("FaceBook", "Native", "fb-native", "0"),
                new Adskeystatic("AdMob", "Banner", "am-banner", "0"),
                new Adskeystatic("Unity", "App ID", "game", "5"),
                new Adskeystatic("Qreka", "Url", "https://quiz.example", "0"),
                new Adskeystatic("ADx1", "Banner", "x1-banner", "1"),
                new Adskeystatic("Ad Setting", "Click", "2", "0")));

        new AdsIds().ADs_IDs_set_static(host.app, keys);

        SharedPreferences data = adsData();
        assertEquals("fb-native", data.getString("FB_NATIVE_ID", null));
        assertEquals("am-banner", data.getString("AM_BANNER_ID", null));
        assertEquals("game", data.getString("UNITY_ID", null));
        assertEquals("Interstitial_Android", data.getString("UNITY_INTERSTITIAL", null));
        // On this path, the Unity entry's fourth constructor value is stored as the string "5",
        // not as an int.
        assertEquals("5", data.getString("rating_status", null));
        // The Qreka, ADx1 and Ad Setting entries are skipped, so none of their keys appear, and
        // neither does REV_STATUS.
        assertFalse(data.contains("QurekaURL"));
        assertFalse(data.contains("ADX1_BANNER_ID"));
        assertFalse(data.contains("REV_STATUS"));
        assertFalse(data.contains("Click"));
    }
}
