// Stand-in for media3-common's Bundleable (before 1.4): the app's creators override fromBundle or fromBundle_2, so each name answers for the other.
package androidx.media3.common;

import android.os.Bundle;

public interface Bundleable {
  interface Creator<T extends Bundleable> {
    default T fromBundle(Bundle bundle) {
      return fromBundle_2(bundle);
    }

    default T fromBundle_2(Bundle bundle) {
      return fromBundle(bundle);
    }
  }
}
