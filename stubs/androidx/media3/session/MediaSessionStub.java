// Stand-in for media3-session's internals: the obfuscated static members that the app's session tasks call, each recording the call; the session tasks' results are null.
package androidx.media3.session;

import java.util.List;

public final class MediaSessionStub {
  public interface SessionTask<T, K extends MediaSessionImpl> {
    T run(K sessionImpl, MediaSession.ControllerInfo controller, int seq);
  }

  public interface ControllerPlayerTask {
    void run(PlayerWrapper player, MediaSession.ControllerInfo controller);
  }

  public interface MediaItemPlayerTask {
    /**
     * Takes a raw List where media3's task takes a List of MediaItem, so nothing checks the
     * element type here.
     */
    void run(PlayerWrapper player, MediaSession.ControllerInfo controller, List mediaItems);
  }

  public interface MediaItemsWithStartPositionPlayerTask {
    void run(PlayerWrapper player, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition);
  }

  static Object A(Object... args) { return SessionCallLog.record(args); }
  static Object B(Object... args) { return SessionCallLog.record(args); }
  static Object C(Object... args) { return SessionCallLog.record(args); }
  static Object D(Object... args) { return SessionCallLog.record(args); }
  static Object E(Object... args) { return SessionCallLog.record(args); }
  static Object H(Object... args) { return SessionCallLog.record(args); }
  static Object K(Object... args) { return SessionCallLog.record(args); }
  static Object Q(Object... args) { return SessionCallLog.record(args); }
  static Object R(Object... args) { return SessionCallLog.record(args); }
  static Object U(Object... args) { return SessionCallLog.record(args); }
  static Object V(Object... args) { return SessionCallLog.record(args); }
  static Object W(Object... args) { return SessionCallLog.record(args); }
  static Object X(Object... args) { return SessionCallLog.record(args); }
  static Object a0(Object... args) { return SessionCallLog.record(args); }
  static Object b0(Object... args) { return SessionCallLog.record(args); }
  static Object c(Object... args) { return SessionCallLog.record(args); }
  static Object e(Object... args) { return SessionCallLog.record(args); }
  static Object e0(Object... args) { return SessionCallLog.record(args); }
  static Object g(Object... args) { return SessionCallLog.record(args); }
  static Object h0(Object... args) { return SessionCallLog.record(args); }
  static Object k(Object... args) { return SessionCallLog.record(args); }
  static Object m0(Object... args) { return SessionCallLog.record(args); }
  static Object n(Object... args) { return SessionCallLog.record(args); }
  static Object p(Object... args) { return SessionCallLog.record(args); }
  static Object r(Object... args) { return SessionCallLog.record(args); }
  static Object v0(Object... args) { return SessionCallLog.record(args); }
  static Object w(Object... args) { return SessionCallLog.record(args); }
  static Object x(Object... args) { return SessionCallLog.record(args); }
  static Object z(Object... args) { return SessionCallLog.record(args); }
}
