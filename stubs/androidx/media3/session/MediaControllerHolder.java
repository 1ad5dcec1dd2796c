// Stand-in for media3-session's MediaControllerHolder: a future of a controller, with the obfuscated statics recording each call.
package androidx.media3.session;

import com.google.common.util.concurrent.AbstractFuture;

public class MediaControllerHolder<T> extends AbstractFuture<T> {
  static void a(Object... args) { SessionCallLog.record(args); }
  static void b(Object... args) { SessionCallLog.record(args); }
}
