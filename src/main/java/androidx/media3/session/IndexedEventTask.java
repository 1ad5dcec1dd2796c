/*
 * Pairs a captured owner with an int index so that either a listener set or a legacy session stub
 * can replay a call later. The owner must be a PlayerInfo when the instance is used as an event
 * and a MediaSessionLegacyStub when it is run as a session task.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

// Holds a captured owner and an int index:
//  - ListenerSet.Event::invoke → MediaControllerImplBase.h0(PlayerInfo, index, listener)
//  - MediaSessionLegacyStub.SessionTask::run → MediaSessionLegacyStub.v(stub, controller, index)
public final class IndexedEventTask
    implements ListenerSet.Event, androidx.media3.session.MediaSessionLegacyStub.SessionTask {
  public final Object owner;
  public final int index;

  public IndexedEventTask(Object owner, int index) {
    this.owner = owner;
    this.index = index;
  }

  @Override
  public void invoke(Object listener) {
    MediaControllerImplBase.h0((PlayerInfo) owner, index, (Player.Listener) listener);
  }

  @Override
  public void run(MediaSession.ControllerInfo controller) {
    MediaSessionLegacyStub.v(
        (MediaSessionLegacyStub) owner, controller, index);
  }
}
