/*
 * Routes lifecycle events to a MyApplicationAppOpen receiver, calling its onMoveToForeground on
 * ON_START and ignoring every other event, including the ON_ANY pass that returns at once.
 */
package zalrotec.tips.allapps.Ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyApplicationAppOpen_LifecycleAdapter implements GeneratedAdapter {
      final MyApplicationAppOpen receiver;

      MyApplicationAppOpen_LifecycleAdapter(MyApplicationAppOpen receiver) {
            this.receiver = receiver;
      }

      public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
            boolean hasLogger = logger != null;
            if (onAny) {
                  return;
            }

            if (event == Lifecycle.Event.ON_START) {
                  // Without a logger the call is made directly; otherwise approveCall must allow
                  // it, keyed by method name and call type 1.
                  if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                        receiver.onMoveToForeground();
                  }
            }
      }
}
