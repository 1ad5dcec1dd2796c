// Stand-in for media3-session's SessionToken: restored from a bundle by its obfuscated creators, which record the call.
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

public final class SessionToken implements Bundleable {
  /** The bundle this was restored from. */
  public final Bundle bundle;

  SessionToken(Bundle bundle) {
    this.bundle = bundle;
  }

  static SessionToken b(Object... args) { SessionCallLog.record(args); return new SessionToken((Bundle) args[0]); }
}
