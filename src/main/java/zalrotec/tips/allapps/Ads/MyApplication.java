package zalrotec.tips.allapps.Ads;

/**
 * The application under its earlier name.
 */
public class MyApplication extends MyApplicationAppOpen {
}
