// Stand-in for media3-session's internals: the obfuscated static members that the app's session tasks call, each recording the call.
package androidx.media3.session;

public class MediaControllerStub {
  public interface ControllerTask<T extends MediaControllerImplBase> {
    void run(T controller);
  }

  static void g(Object... args) { SessionCallLog.record(args); }
  static void h(Object... args) { SessionCallLog.record(args); }
  static void m(Object... args) { SessionCallLog.record(args); }
}
