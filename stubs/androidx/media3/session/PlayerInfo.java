// Stand-in for media3-session's PlayerInfo (a type the app's session tasks name).
package androidx.media3.session;

import androidx.media3.common.Bundleable;

public class PlayerInfo {
  public static class BundlingExclusions implements Bundleable {}
}
