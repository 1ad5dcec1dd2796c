/*
 * Gives a listener set two callbacks bound to one controller: invoke(listener) for each
 * per-listener event, and invoke(listener, flags), which ListenerSet calls after an iteration with
 * the flags of the events sent.
 */
package androidx.media3.session;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

// ListenerSet.IterationFinishedEvent / Event helper that delegates
// to MediaControllerImplBase.y0 / MediaControllerImplBase.z0 with captured controller.
@SuppressWarnings("UngroupedOverloads")
public final class ListenerIterationTask
    implements ListenerSet.IterationFinishedEvent, ListenerSet.Event {
  public final MediaControllerImplBase controller;

  public ListenerIterationTask(MediaControllerImplBase controller) {
    this.controller = controller;
  }

  @Override
  public void invoke(Object listener) {
    MediaControllerImplBase.y0(controller, (Player.Listener) listener);
  }

  /**
   * The FlagSet reaches the helper unchanged, with no filtering here.
   */
  @Override
  public void invoke(Object listener, FlagSet flags) {
    MediaControllerImplBase.z0(controller, (Player.Listener) listener, flags);
  }
}
