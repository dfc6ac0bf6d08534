/*
 * Walks the screens after the splash. Each test starts from the screen that the launch hands on
 * to, with the default ad-key data served. By tapping view texts it checks which activity ends up
 * on top, how deep the back stack is, and which intents left for other apps.
 */
package zalrotec.tips.allapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import com.example.a9appguide10.R;

import org.junit.Before;
import org.junit.Test;

public class ScreensTest extends AppTestBase {

    @Before
    public void reachStart() throws Exception {
        serve(AdKeyServer.defaultDir());
        host.launch();
    }

    @Test
    public void startOpensSelect() {
        host.tap("Start");
        assertTrue(host.top() instanceof _9app10_SelectActivity);
    }

    @Test
    public void selectPlaysTheStoredLinkOpensTheListAndGoesBackToStart() {
        host.tap("Start");
        host.tap("Play");
        // The Play link is an implicit view intent, so the host records it instead of opening a
        // screen.
        Intent play = host.outside.get(0);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // The link stored from the default ad-key data, as SplashTest checks.
        assertEquals("https://quiz.example/play", play.getDataString());

        host.tap("App guides");
        assertTrue(host.top() instanceof _9app10_ListActivity);
        host.back();
        assertEquals(2, host.depth());
        host.back();
        assertTrue(host.top() instanceof _9app10_StartActivity);

        adsData().edit().remove("QurekaURL").commit();
        // With the stored link gone and Robolectric refusing intents that no activity handles,
        // tapping Play must leave Select on top.
        shadowOf(host.app).checkActivities(true);
        host.tap("Start");
        host.tap("Play");
        assertTrue(host.top() instanceof _9app10_SelectActivity);
    }

    @Test
    public void listOpensTheStepsOfEachGuideAndGoesBackToSelect() {
        host.tap("Start");
        host.tap("App guides");
        for (int i = 1; i <= 10; i++) {
            host.tap("Guide " + i);
            assertTrue(host.top() instanceof _9app10_StepsActivity);
            // Guide i sets the shared pos to i - 1, so Guide 1 gives 0.
            assertEquals(i - 1, _9app10_ListActivity.pos);
            host.back();
            assertTrue(host.top() instanceof _9app10_ListActivity);
        }
        // "Back" here is a view's text in the list layout, unlike host.back, which is the system
        // key.
        host.tap("Back");
        assertTrue(host.top() instanceof _9app10_SelectActivity);
        host.tap("App guides");
        host.back();
        assertTrue(host.top() instanceof _9app10_SelectActivity);
    }

    @Test
    public void rateOpensTheStoreOrElseTheWebPage() {
        host.tap("Start");
        host.tap("App guides");
        host.tap("Rate");
        // Without activity checks the market intent is accepted and recorded as is.
        assertEquals("market://details?id=com.example.a9appguide10", host.outside.get(0).getDataString());

        // From now on an intent with no matching activity is refused. A browser that handles http
        // view intents is registered, so only the web fallback resolves, and it is recorded as the
        // second outside intent.
        shadowOf(host.app).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "Browser");
        shadowOf(host.app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(host.app.getPackageManager()).addIntentFilterForActivity(browser, web);
        host.tap("Rate");
        assertEquals("http://play.google.com/store/apps/details?id=com.example.a9appguide10", host.outside.get(1).getDataString());
    }

    @Test
    public void shareOffersTheAppThroughAChooser() {
        host.tap("Start");
        host.tap("App guides");
        host.tap("Share");
        Intent chooser = host.outside.get(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The text is the app name directly followed by the store link, with no space between.
        assertEquals(host.app.getString(R.string.app_name) + "http://play.google.com/store/apps/details?id=com.example.a9appguide10",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void stepsOpenTheDescriptionAndGoBackToTheList() {
        host.tap("Start");
        host.tap("App guides");
        host.tap("Guide 1");
        for (int i = 1; i <= 4; i++) {
            host.tap("Step " + i);
            assertTrue(host.top() instanceof _9app10_DescriptionActivity);
            host.back();
            assertTrue(host.top() instanceof _9app10_StepsActivity);
            // Start, Select, List and Steps remain after each description closes.
            assertEquals(4, host.depth());
        }
        host.tap("Back");
        assertTrue(host.top() instanceof _9app10_ListActivity);
    }

    @Test
    public void descriptionShowsTheChosenGuideAndGoesBackToTheSteps() {
        host.tap("Start");
        host.tap("App guides");
        host.tap("Guide 8");
        host.tap("Step 3");
        TextView text = host.top().findViewById(R.id.txtDesc);
        // Guide 8, step 3 must show the string hh.
        assertEquals(host.app.getString(R.string.hh), text.getText().toString());

        host.tap("Back");
        assertTrue(host.top() instanceof _9app10_StepsActivity);
    }
}
