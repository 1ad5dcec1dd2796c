// Stand-in for media3-session's CommandButton: restored from a bundle by its obfuscated creators, which record the call.
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

public final class CommandButton implements Bundleable {
  /** The bundle this was restored from. */
  public final Bundle bundle;

  CommandButton(Bundle bundle) {
    this.bundle = bundle;
  }

  static CommandButton a(Object... args) { SessionCallLog.record(args); return new CommandButton((Bundle) args[0]); }
}
