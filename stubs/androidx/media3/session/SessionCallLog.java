// Stand-in for media3-session's internals: the calls that the app's session tasks make into them, in order.
package androidx.media3.session;

import java.util.ArrayList;
import java.util.List;

public final class SessionCallLog {
  /** "Owner.member" of each call, e.g. "MediaSessionImpl$PlayerListener.q". */
  public static final List<String> names = new ArrayList<>();
  public static final List<Object[]> arguments = new ArrayList<>();

  /** Records the calling member with its arguments; returns null, the stand-ins' only result. */
  static synchronized Object record(Object... args) {
    StackTraceElement caller = new Throwable().getStackTrace()[1];
    String owner = caller.getClassName();
    names.add(owner.substring(owner.lastIndexOf('.') + 1) + "." + caller.getMethodName());
    arguments.add(args);
    return null;
  }
}
