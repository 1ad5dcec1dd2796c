// Stand-in for media3-session's MediaController: release() releases it; the obfuscated statics record each call.
package androidx.media3.session;

public class MediaController {
  public boolean released;

  public interface Listener {}

  public static final class Builder {
    static void a(Object... args) { SessionCallLog.record(args); }
  }

  public final void release() {
    released = true;
  }

  static void a(Object... args) { SessionCallLog.record(args); }
}
