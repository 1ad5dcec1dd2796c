// Stand-in for media3-session's anonymous MediaBrowserImplLegacy$2: its obfuscated static member records the call.
package androidx.media3.session;

public final class MediaBrowserImplLegacy$2 {
  static void b(Object... args) { SessionCallLog.record(args); }
}
