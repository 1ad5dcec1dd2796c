// Stand-in for media3-session's internals: the obfuscated static members that the app's session tasks call, each recording the call.
package androidx.media3.session;

public class MediaLibrarySessionImpl extends MediaSessionImpl {
  static void A(Object... args) { SessionCallLog.record(args); }
  static void D(Object... args) { SessionCallLog.record(args); }
  static void F(Object... args) { SessionCallLog.record(args); }
  static void t(Object... args) { SessionCallLog.record(args); }
  static void w(Object... args) { SessionCallLog.record(args); }
}
