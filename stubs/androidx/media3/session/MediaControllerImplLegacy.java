// Stand-in for media3-session's internals: the obfuscated static members that the app's session tasks call, each recording the call.
package androidx.media3.session;

public class MediaControllerImplLegacy {
  public static final class ControllerInfo {}

  public static final class ControllerCompatCallback {
    public static void b(Object... args) { SessionCallLog.record(args); }
  }

  public static void a(Object... args) { SessionCallLog.record(args); }
  public static void e(Object... args) { SessionCallLog.record(args); }
  public static void f(Object... args) { SessionCallLog.record(args); }
  public static void g(Object... args) { SessionCallLog.record(args); }
  public static void j(Object... args) { SessionCallLog.record(args); }
  public static void k(Object... args) { SessionCallLog.record(args); }
  public static void m(Object... args) { SessionCallLog.record(args); }
  public static void o(Object... args) { SessionCallLog.record(args); }
  public static void q(Object... args) { SessionCallLog.record(args); }
  public static void r(Object... args) { SessionCallLog.record(args); }
  public static void v(Object... args) { SessionCallLog.record(args); }
  public static void w(Object... args) { SessionCallLog.record(args); }
  public static void x(Object... args) { SessionCallLog.record(args); }
}
