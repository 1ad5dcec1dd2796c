/*
 * Stores an owner and an int index so that a controller or a session stub can later hand them,
 * together with its run-time arguments, to a static helper on the owner's class. The owner is cast
 * differently in each overload, so an instance is only usable through the interface that matches
 * its owner's type.
 */
package androidx.media3.session;

// Multi-interface helper holding a captured owner and an int index:
//  - RemoteSessionTask::run(IMediaSession, int)              delegate: MediaControllerImplBase.a0
//  - SessionTask::run(MediaSession.ControllerInfo)           delegate: MediaSessionLegacyStub.j
//  - ControllerPlayerTask::run(PlayerWrapper, info)          delegate: MediaSessionStub.e0
@SuppressWarnings("UngroupedOverloads")
public final class ControllerIndexTask
    implements androidx.media3.session.MediaControllerImplBase.RemoteSessionTask,
        androidx.media3.session.MediaSessionLegacyStub.SessionTask,
        androidx.media3.session.MediaSessionStub.ControllerPlayerTask {
  public final Object owner;
  public final int index;

  public ControllerIndexTask(Object owner, int index) {
    this.owner = owner;
    this.index = index;
  }

  /**
   * Requires a MediaControllerImplBase owner; seq is the dispatcher's sequence number, not the
   * stored index.
   */
  @Override
  public void run(IMediaSession session, int seq) {
    MediaControllerImplBase.a0(
        (MediaControllerImplBase) owner, index, session, seq);
  }

  @Override
  public void run(MediaSession.ControllerInfo controller) {
    MediaSessionLegacyStub.j(
        (MediaSessionLegacyStub) owner, controller, index);
  }

  @Override
  public void run(PlayerWrapper player, MediaSession.ControllerInfo caller) {
    MediaSessionStub.e0(
        (MediaSessionStub) owner, index, player, caller);
  }
}
