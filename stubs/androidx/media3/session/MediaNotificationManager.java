// Stand-in for media3-session's internals: the obfuscated static members that the app's session tasks call, each recording the call.
package androidx.media3.session;

public final class MediaNotificationManager {
  static void h(Object... args) { SessionCallLog.record(args); }
}
