/*
 * Packs an int and one captured object into a task that three dispatchers can run: a controller
 * stub, a session's remote controller loop and a session stub's player path. Each run overload
 * passes the stored index, the owner cast to the type its path expects and the dispatcher's own
 * arguments to one static helper.
 */
package androidx.media3.session;

import java.util.List;

// Multi-interface helper holding an int and a captured object:
//  - MediaControllerStub.ControllerTask::run(MediaControllerImplBase)
//  - MediaSessionImpl.RemoteControllerTask::run(MediaSession.ControllerCb, int)
//  - MediaSessionStub.ControllerPlayerTask::run(PlayerWrapper, MediaSession.ControllerInfo)
@SuppressWarnings("UngroupedOverloads")
public final class ControllerCallbackAdapter
    implements androidx.media3.session.MediaControllerStub.ControllerTask,
        MediaSessionImpl.RemoteControllerTask,
        MediaSessionStub.ControllerPlayerTask {
  public final int index;
  /**
   * Held as Object, so its real type must match the overload called: a List, a PlayerWrapper or a
   * MediaSessionStub, or the cast throws ClassCastException.
   */
  public final Object owner;

  public ControllerCallbackAdapter(int index, Object owner) {
    this.index = index;
    this.owner = owner;
  }

  /**
   * Takes the same two values in reverse order, typed so that the owner is a MediaSessionStub;
   * both constructors fill the same two fields.
   */
  public ControllerCallbackAdapter(MediaSessionStub owner, int index) {
    this.owner = owner;
    this.index = index;
  }

  @Override
  public void run(MediaControllerImplBase controller) {
    MediaControllerStub.h(index, (List) owner, controller);
  }

  @Override
  public void run(MediaSession.ControllerCb cb, int sequence) {
    MediaSessionImpl.PlayerListener.o(index, (PlayerWrapper) owner, cb, sequence);
  }

  @Override
  public void run(PlayerWrapper player, MediaSession.ControllerInfo caller) {
    MediaSessionStub.h0((MediaSessionStub) owner, index, player, caller);
  }
}
