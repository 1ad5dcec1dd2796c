// Stand-in for media3-session's internals: the obfuscated static members that the app's session tasks call, each recording the call.
package androidx.media3.session;

import android.os.RemoteException;

public class MediaSessionImpl {
  public interface RemoteControllerTask {
    void run(MediaSession.ControllerCb controller, int seq) throws RemoteException;
  }

  public static final class PlayerListener {
    public static void b(Object... args) { SessionCallLog.record(args); }
    public static void c(Object... args) { SessionCallLog.record(args); }
    public static void h(Object... args) { SessionCallLog.record(args); }
    public static void i(Object... args) { SessionCallLog.record(args); }
    public static void j(Object... args) { SessionCallLog.record(args); }
    public static void m(Object... args) { SessionCallLog.record(args); }
    public static void o(Object... args) { SessionCallLog.record(args); }
    public static void p(Object... args) { SessionCallLog.record(args); }
    public static void q(Object... args) { SessionCallLog.record(args); }
    public static void t(Object... args) { SessionCallLog.record(args); }
    public static void v(Object... args) { SessionCallLog.record(args); }
  }

  public static void c(Object... args) { SessionCallLog.record(args); }
  public static void f(Object... args) { SessionCallLog.record(args); }
  public static void g(Object... args) { SessionCallLog.record(args); }
  public static void i(Object... args) { SessionCallLog.record(args); }
  public static void k(Object... args) { SessionCallLog.record(args); }
  public static void p(Object... args) { SessionCallLog.record(args); }
  public static void q(Object... args) { SessionCallLog.record(args); }
  public static void s(Object... args) { SessionCallLog.record(args); }
}
