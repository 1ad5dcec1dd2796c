// Stand-in for media3-common's Bundleable (before 1.4): the creator that the app's session tasks implement.
package androidx.media3.common;

import android.os.Bundle;

public interface Bundleable {
  interface Creator<T extends Bundleable> {
    T fromBundle(Bundle bundle);
  }
}
