// Stand-in for media3-session's internals: the obfuscated static members that the app's session tasks call, each recording the call.
package androidx.media3.session;

import android.os.RemoteException;

public class MediaSessionLegacyStub {
  public interface SessionTask {
    void run(MediaSession.ControllerInfo controller) throws RemoteException;
  }

  static void c(Object... args) { SessionCallLog.record(args); }
  static void d(Object... args) { SessionCallLog.record(args); }
  static void j(Object... args) { SessionCallLog.record(args); }
  static void k(Object... args) { SessionCallLog.record(args); }
  static void n(Object... args) { SessionCallLog.record(args); }
  static void p(Object... args) { SessionCallLog.record(args); }
  static void t(Object... args) { SessionCallLog.record(args); }
  static void u(Object... args) { SessionCallLog.record(args); }
  static void v(Object... args) { SessionCallLog.record(args); }
  static void w(Object... args) { SessionCallLog.record(args); }
  static void y(Object... args) { SessionCallLog.record(args); }
}
