// Stand-in for media3-session's SessionResult: a result code, also restored from a bundle (recording the call).
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

public final class SessionResult implements Bundleable {
  public final int resultCode;

  public SessionResult(int resultCode) {
    this.resultCode = resultCode;
  }

  static SessionResult a(Object... args) {
    SessionCallLog.record(args);
    return new SessionResult(((Bundle) args[0]).getInt("resultCode"));
  }
}
