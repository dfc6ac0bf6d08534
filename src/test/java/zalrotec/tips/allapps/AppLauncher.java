/*
 * Drives the app by hand: unless server=off it starts AdKeyServer on its default folder, then has
 * a Host that prints to System.out launch the app, optionally offline, and replay each tap in
 * order, echoing it first.
 */
package zalrotec.tips.allapps;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app in Robolectric, its host here, and prints each screen that opens. Left out of the
 * test run; the README's start command runs it. Properties: taps (comma-separated view texts,
 * BACK or HOME), server=off (the ad-key server down), offline=true (no network).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void run() throws Exception {
        HttpServer server = "off".equals(System.getProperty("server")) ? null : AdKeyServer.start(AdKeyServer.defaultDir());
        try {
            Host host = new Host(System.out);
            if (Boolean.getBoolean("offline")) {
                host.offline();
            }
            host.launch();
            for (String tap : System.getProperty("taps", "").split(",")) {
                // Blank entries are skipped, and so is every tap after the app has exited, since
                // the host then has no screen to act on.
                if (!tap.trim().isEmpty() && !host.exited) {
                    System.out.println("> " + tap.trim());
                    host.act(tap.trim());
                }
            }
        } finally {
            if (server != null) {
                server.stop(0);
            }
        }
    }
}
