// Stand-in for media3-session's LibraryResult: restored from a bundle by its obfuscated creators, which record the call.
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

public final class LibraryResult implements Bundleable {
  /** The bundle this was restored from. */
  public final Bundle bundle;

  LibraryResult(Bundle bundle) {
    this.bundle = bundle;
  }

  static LibraryResult a(Object... args) { SessionCallLog.record(args); return new LibraryResult((Bundle) args[0]); }
  static LibraryResult c(Object... args) { SessionCallLog.record(args); return new LibraryResult((Bundle) args[0]); }
  static LibraryResult d(Object... args) { SessionCallLog.record(args); return new LibraryResult((Bundle) args[0]); }
}
