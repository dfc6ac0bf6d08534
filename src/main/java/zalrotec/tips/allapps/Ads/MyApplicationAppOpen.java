/*
 * Creates a single AppOpenManager when the application starts and forwards foreground returns to
 * its showAdIfAvailable. OnShowAdCompleteListener is the callback that NewAppOpenAdManager calls
 * when its ad flow ends.
 */
package zalrotec.tips.allapps.Ads;

import android.app.Application;

/**
 * The application: it creates the one AppOpenManager, which shows an app-open ad on each return
 * to the foreground.
 */
public class MyApplicationAppOpen extends Application {
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this, this);
    }

    public void onMoveToForeground() {
        appOpenManager.showAdIfAvailable();
    }

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }
}
