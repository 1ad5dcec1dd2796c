// Stand-in for media3-session's internals: the obfuscated static members that the app's session tasks call, each recording the call.
package androidx.media3.session;

import android.os.RemoteException;

public class MediaSessionLegacyStub {
  public interface SessionTask {
    void run(MediaSession.ControllerInfo controller) throws RemoteException;
  }

  public static void c(Object... args) { SessionCallLog.record(args); }
  public static void d(Object... args) { SessionCallLog.record(args); }
  public static void j(Object... args) { SessionCallLog.record(args); }
  public static void k(Object... args) { SessionCallLog.record(args); }
  public static void n(Object... args) { SessionCallLog.record(args); }
  public static void p(Object... args) { SessionCallLog.record(args); }
  public static void t(Object... args) { SessionCallLog.record(args); }
  public static void u(Object... args) { SessionCallLog.record(args); }
  public static void v(Object... args) { SessionCallLog.record(args); }
  public static void w(Object... args) { SessionCallLog.record(args); }
  public static void y(Object... args) { SessionCallLog.record(args); }
}
