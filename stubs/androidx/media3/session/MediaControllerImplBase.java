// Stand-in for media3-session's internals: the obfuscated static members that the app's session tasks call, each recording the call.
package androidx.media3.session;

import android.os.RemoteException;

public class MediaControllerImplBase {
  public interface RemoteSessionTask {
    void run(IMediaSession iSession, int seq) throws RemoteException;
  }

  /**
   * Only records the call here, whereas media3's version notifies the controller's Player.Listener
   * instances that the first frame was rendered.
   */
  public void onRenderedFirstFrame() {
    SessionCallLog.record();
  }

  static void B0(Object... args) { SessionCallLog.record(args); }
  static void C(Object... args) { SessionCallLog.record(args); }
  static void C0(Object... args) { SessionCallLog.record(args); }
  static void D0(Object... args) { SessionCallLog.record(args); }
  static void E0(Object... args) { SessionCallLog.record(args); }
  static void F0(Object... args) { SessionCallLog.record(args); }
  static void G(Object... args) { SessionCallLog.record(args); }
  static void K0(Object... args) { SessionCallLog.record(args); }
  static void L(Object... args) { SessionCallLog.record(args); }
  static void L0(Object... args) { SessionCallLog.record(args); }
  static void O0(Object... args) { SessionCallLog.record(args); }
  static void Q(Object... args) { SessionCallLog.record(args); }
  static void S(Object... args) { SessionCallLog.record(args); }
  static void S0(Object... args) { SessionCallLog.record(args); }
  static void T(Object... args) { SessionCallLog.record(args); }
  static void U(Object... args) { SessionCallLog.record(args); }
  static void V(Object... args) { SessionCallLog.record(args); }
  static void V0(Object... args) { SessionCallLog.record(args); }
  static void W0(Object... args) { SessionCallLog.record(args); }
  static void X(Object... args) { SessionCallLog.record(args); }
  static void Y0(Object... args) { SessionCallLog.record(args); }
  static void a0(Object... args) { SessionCallLog.record(args); }
  static void b(Object... args) { SessionCallLog.record(args); }
  static void b0(Object... args) { SessionCallLog.record(args); }
  static void c(Object... args) { SessionCallLog.record(args); }
  static void c0(Object... args) { SessionCallLog.record(args); }
  static void c1(Object... args) { SessionCallLog.record(args); }
  static void d(Object... args) { SessionCallLog.record(args); }
  static void d1(Object... args) { SessionCallLog.record(args); }
  static void e0(Object... args) { SessionCallLog.record(args); }
  static void f0(Object... args) { SessionCallLog.record(args); }
  static void g(Object... args) { SessionCallLog.record(args); }
  static void h(Object... args) { SessionCallLog.record(args); }
  static void h0(Object... args) { SessionCallLog.record(args); }
  static void h1(Object... args) { SessionCallLog.record(args); }
  static void i0(Object... args) { SessionCallLog.record(args); }
  static void l0(Object... args) { SessionCallLog.record(args); }
  static void l1(Object... args) { SessionCallLog.record(args); }
  static void m(Object... args) { SessionCallLog.record(args); }
  static void m1(Object... args) { SessionCallLog.record(args); }
  static void n(Object... args) { SessionCallLog.record(args); }
  static void n0(Object... args) { SessionCallLog.record(args); }
  static void o(Object... args) { SessionCallLog.record(args); }
  static void o1(Object... args) { SessionCallLog.record(args); }
  static void r(Object... args) { SessionCallLog.record(args); }
  static void s(Object... args) { SessionCallLog.record(args); }
  static void s0(Object... args) { SessionCallLog.record(args); }
  static void v0(Object... args) { SessionCallLog.record(args); }
  static void w0(Object... args) { SessionCallLog.record(args); }
  static void y(Object... args) { SessionCallLog.record(args); }
  static void y0(Object... args) { SessionCallLog.record(args); }
  static void z(Object... args) { SessionCallLog.record(args); }
  static void z0(Object... args) { SessionCallLog.record(args); }
}
