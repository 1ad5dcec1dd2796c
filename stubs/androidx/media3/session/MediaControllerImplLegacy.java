// Stand-in for media3-session's internals: the obfuscated static members that the app's session tasks call, each recording the call.
package androidx.media3.session;

public class MediaControllerImplLegacy {
  /**
   * This class holds nothing here, whereas media3's ControllerInfo carries the legacy controller's
   * player info and its available session and player commands.
   */
  public static final class ControllerInfo {}

  public static final class ControllerCompatCallback {
    static void b(Object... args) { SessionCallLog.record(args); }
  }

  static void a(Object... args) { SessionCallLog.record(args); }
  static void e(Object... args) { SessionCallLog.record(args); }
  static void f(Object... args) { SessionCallLog.record(args); }
  static void g(Object... args) { SessionCallLog.record(args); }
  static void j(Object... args) { SessionCallLog.record(args); }
  static void k(Object... args) { SessionCallLog.record(args); }
  static void m(Object... args) { SessionCallLog.record(args); }
  static void o(Object... args) { SessionCallLog.record(args); }
  static void q(Object... args) { SessionCallLog.record(args); }
  static void r(Object... args) { SessionCallLog.record(args); }
  static void v(Object... args) { SessionCallLog.record(args); }
  static void w(Object... args) { SessionCallLog.record(args); }
  static void x(Object... args) { SessionCallLog.record(args); }
}
