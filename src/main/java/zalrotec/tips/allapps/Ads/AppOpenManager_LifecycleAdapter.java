/*
 * Dispatches process lifecycle events to an AppOpenManager, forwarding only ON_START to onStart,
 * which is how the manager shows or fetches its app open ad on returning to the foreground.
 */
package zalrotec.tips.allapps.Ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
      final AppOpenManager receiver;

      AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
            this.receiver = receiver;
      }

      public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
            boolean hasLogger = logger != null;
            if (onAny) {
                  return;
            }

            if (event == Lifecycle.Event.ON_START) {
                  // With no logger the call always goes through; a logger, when given, gets the
                  // final say through approveCall.
                  if (!hasLogger || logger.approveCall("onStart", 1)) {
                        receiver.onStart();
                  }
            }
      }
}
