// Stand-in for media3-session's internals: the obfuscated static members that the app's session tasks call, each recording the call.
package androidx.media3.session;

import android.os.RemoteException;

public class MediaSessionImpl {
  public interface RemoteControllerTask {
    void run(MediaSession.ControllerCb controller, int seq) throws RemoteException;
  }

  /**
   * This class only holds recording statics here, whereas media3's PlayerListener is a
   * Player.Listener that forwards the player's events to the session's controllers.
   */
  public static final class PlayerListener {
    static void b(Object... args) { SessionCallLog.record(args); }
    static void c(Object... args) { SessionCallLog.record(args); }
    static void h(Object... args) { SessionCallLog.record(args); }
    static void i(Object... args) { SessionCallLog.record(args); }
    static void j(Object... args) { SessionCallLog.record(args); }
    static void m(Object... args) { SessionCallLog.record(args); }
    static void o(Object... args) { SessionCallLog.record(args); }
    static void p(Object... args) { SessionCallLog.record(args); }
    static void q(Object... args) { SessionCallLog.record(args); }
    static void t(Object... args) { SessionCallLog.record(args); }
    static void v(Object... args) { SessionCallLog.record(args); }
  }

  static void c(Object... args) { SessionCallLog.record(args); }
  static void f(Object... args) { SessionCallLog.record(args); }
  static void g(Object... args) { SessionCallLog.record(args); }
  static void i(Object... args) { SessionCallLog.record(args); }
  static void k(Object... args) { SessionCallLog.record(args); }
  static void p(Object... args) { SessionCallLog.record(args); }
  static void q(Object... args) { SessionCallLog.record(args); }
  static void s(Object... args) { SessionCallLog.record(args); }
}
