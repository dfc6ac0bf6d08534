/*
 * Plays the Android system for the app under Robolectric, with an ActivityController list as the
 * back stack. start builds each activity through its lifecycle and stops the one beneath it.
 * follow, run by settle after every looper idle, starts the activities the app asked for and drops
 * the ones that finished. Every user step ends in settle, and the timed waits interleave settling
 * with clock advances so that background answers can arrive.
 */
package zalrotec.tips.allapps;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.PrintStream;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part, as Android does it for the app under Robolectric: installs the manifest's
 * provider, launches the launcher activity, starts each activity that the app asks for, keeps
 * the back stack, and collects (without following) the intents meant for other apps. With an
 * output stream it prints each screen that opens and what the ad stand-ins report.
 */
public class Host {
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Started intents whose component lies outside this package, or that have none (implicit ones
     * such as ACTION_VIEW), kept in start order for tests to inspect.
     */
    public final List<Intent> outside = new ArrayList<>();
    /**
     * Set by back when the app called System.exit; the stack is left as it was.
     */
    public boolean exited;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final PrintStream out;
    /**
     * How many StandIn log items have already been printed, so that each is printed once.
     */
    private int logsShown;

    public Host(PrintStream out) {
        this.out = out;
        // Installing this provider initialises ProcessLifecycleOwner, so the app's
        // process-lifecycle observers get events as on a device.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    public void offline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Launches the manifest's launcher activity and waits (bounded) until it hands on to the next screen. */
    public Activity launch() throws InterruptedException {
        Activity splash = open();
        // Gives up after 20 seconds of looper time; if the splash never hands on, the splash
        // itself is returned.
        runUntil(() -> top() != splash, 20);
        return top();
    }

    /** Starts the manifest's launcher activity. */
    public Activity open() {
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return top();
    }

    /** Closes every screen and lets the process lifecycle see the app stop. */
    public void close() throws InterruptedException {
        if (!stack.isEmpty()) {
            // Only the top screen is resumed; start already stopped those beneath, so it alone
            // needs pausing and stopping before all are destroyed.
            stack.get(stack.size() - 1).pause().stop();
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.remove(i).destroy();
        }
        // ProcessLifecycleOwner reports the stop after a delay, so the clock runs on for a second.
        runFor(1);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** One step as a person takes it: BACK, HOME (leave the app and come back) or a view's text. */
    public void act(String tap) throws InterruptedException {
        if (tap.equals("BACK")) {
            back();
        } else if (tap.equals("HOME")) {
            leaveAndReturn();
        } else {
            tap(tap);
        }
    }

    public void tap(String text) {
        // Throws a NullPointerException when no screen is open, as top is then null.
        View view = find(top().getWindow().getDecorView(), text);
        if (view == null) {
            throw new IllegalArgumentException("No view shows \"" + text + "\" on " + top().getClass().getSimpleName());
        }
        view.performClick();
        settle();
    }

    public void back() {
        SecurityManager before = System.getSecurityManager();
        // A security manager that permits everything but turns System.exit into an exception, so
        // an exit from onBackPressed ends only this call and not the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            top().onBackPressed();
        } catch (SecurityException e) {
            exited = true;
            print("(the app exits: " + e.getMessage() + ")");
        } finally {
            System.setSecurityManager(before);
        }
        settle();
    }

    /** The app goes to the background (the process lifecycle stops) and comes back to the foreground. */
    public void leaveAndReturn() throws InterruptedException {
        leave();
        comeBack();
    }

    public void leave() throws InterruptedException {
        print("(the app goes to the background)");
        stack.get(stack.size() - 1).pause().stop();
        // Two seconds covers the delay before the process lifecycle reports the app stopped.
        runFor(2);
    }

    public void comeBack() {
        print("(the app comes back)");
        stack.get(stack.size() - 1).restart().resume();
        settle();
    }

    /** How many screens the back stack holds. */
    public int depth() {
        return stack.size();
    }

    /** Runs the main looper, then starts what the app asked for, until nothing more happens now. */
    public void settle() {
        // Idling may start activities, and following them may post more work, so both repeat until
        // follow finds nothing new.
        do {
            shadowOf(getMainLooper()).idle();
        } while (follow());
        printLogs();
    }

    /** Lets seconds pass on the clock, while answers come in from other threads. */
    public void runFor(int seconds) throws InterruptedException {
        runUntil(() -> false, seconds);
    }

    /** Lets the clock run until the condition holds, at most the given seconds; real time passes too. */
    public void runUntil(BooleanSupplier done, int seconds) throws InterruptedException {
        // Each round is one settle, 10 ms of real sleep for other threads and 100 ms of looper
        // time, so seconds = 20 allows at most 200 rounds; the condition is checked before each
        // round.
        for (int i = 0; i < seconds * 10 && !done.getAsBoolean(); i++) {
            settle();
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        settle();
    }

    private boolean follow() {
        boolean changed = false;
        Intent next;
        // Drains every intent that the app started since the last call, in order.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            // A null component means an implicit intent, which counts as meant for another app.
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                start(next);
            } else {
                outside.add(next);
                print("-> for another app: " + next + (next.getExtras() != null ? " " + next.getExtras() : ""));
            }
            changed = true;
        }
        // Walking downwards keeps the indexes still to visit valid when an entry is removed.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                // Screens below the top were stopped when covered, so only the top needs pausing
                // and stopping before destroy.
                if (wasTop) {
                    c.pause().stop();
                }
                c.destroy();
                stack.remove(i);
                if (wasTop && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().resume();
                    show();
                }
                changed = true;
            }
        }
        if (changed && stack.isEmpty()) {
            print("(no screen is left open)");
        }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        printLogs();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // As Android does: the screens above the newest open one of that class close; with
            // SINGLE_TOP that one takes the intent, else it closes too and a new one opens.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity open = stack.get(i).get();
                if (!open.isFinishing() && open.getClass().getName().equals(intent.getComponent().getClassName())) {
                    for (int j = i + 1; j < stack.size(); j++) {
                        // Only marked finishing; follow removes them from the stack on the next
                        // settle.
                        stack.get(j).get().finish();
                    }
                    if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                        stack.get(i).newIntent(intent);
                        return;
                    }
                    open.finish();
                    break;
                }
            }
        }
        ActivityController<? extends Activity> previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (previous != null) {
            // Same order as Android: the old screen pauses, the new one is created and resumed,
            // and only then does the old one stop.
            previous.pause();
        }
        try {
            // Only intents with a component reach here: the launch intent and those that follow
            // found in this package.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup drives the activity through create, start and resume and makes it visible.
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (previous != null) {
            previous.stop();
        }
        show();
    }

    private void show() {
        if (out != null) {
            List<String> texts = new ArrayList<>();
            texts(top().getWindow().getDecorView(), texts);
            out.println("== " + top().getClass().getSimpleName() + " == " + texts);
        }
    }

    private void printLogs() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("StandIn");
        for (; logsShown < logs.size(); logsShown++) {
            print("   [ad] " + logs.get(logsShown).msg);
        }
    }

    private void print(String line) {
        if (out != null) {
            out.println(line);
        }
    }

    /**
     * Depth-first, parents before children and children in index order; a view that is not VISIBLE
     * hides its whole subtree. The text must match exactly, so "Start" does not find "Start now".
     */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void texts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
