/*
 * Plain data holder: AdsIds.set_Id switches on each entry's name and sname, then stores its
 * keyData or revStatus under the matching key.
 */
package zalrotec.tips.allapps.Ads;

import java.util.List;

/**
 * The ad-key server's answer, read with Gson: one entry per ad unit or setting.
 */
public class adsKey {
    public List<AdkeyDatum> adkeyData;

    public static class AdkeyDatum {
        public String name;
        public String sname;
        public String keyData;
        public int revStatus;
    }
}
