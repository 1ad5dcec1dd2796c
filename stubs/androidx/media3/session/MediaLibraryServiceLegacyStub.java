// Stand-in for media3-session's internals: the obfuscated static members that the app's session tasks call, each recording the call; d hands back its result as a done future.
package androidx.media3.session;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public class MediaLibraryServiceLegacyStub {
  public static final class BrowserLegacyCb {
    static void a(Object... args) { SessionCallLog.record(args); }
  }

  static ListenableFuture d(Object... args) { SessionCallLog.record(args); return Futures.immediateFuture(args[1]); }
  static void g(Object... args) { SessionCallLog.record(args); }
  static void h(Object... args) { SessionCallLog.record(args); }
}
