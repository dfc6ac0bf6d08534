/*
 * Holds the app-open ad unit id as one shared static string.
 */
package zalrotec.tips.allapps.Ads;

/**
 * The app-open unit id, set by the splash and read by NewAppOpenAdManager.
 */
public class ADSharedPref {
    public static String AD_OPEN;
}
