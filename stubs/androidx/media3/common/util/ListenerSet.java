// Stand-in for media3-common's ListenerSet: the event shapes the app's session tasks implement.
package androidx.media3.common.util;

import androidx.media3.common.FlagSet;

public final class ListenerSet<T> {
  public interface Event<T> {
    void invoke(T listener);
  }

  public interface IterationFinishedEvent<T> {
    void invoke(T listener, FlagSet eventFlags);
  }
}
