// Stand-in for media3-session's SessionCommands: restored from a bundle by its obfuscated creators, which record the call.
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

public final class SessionCommands implements Bundleable {
  /** The bundle this was restored from. */
  public final Bundle bundle;

  SessionCommands(Bundle bundle) {
    this.bundle = bundle;
  }

  static SessionCommands a(Object... args) { SessionCallLog.record(args); return new SessionCommands((Bundle) args[0]); }
}
