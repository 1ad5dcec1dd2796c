/*
 * Serves five task interfaces from one captured object and reads that object by the method called.
 * It is a PlayerInfo or legacy ControllerInfo for listener events, a MediaLibraryServiceLegacyStub
 * for async result mapping, a VideoSize for controller callbacks, a Consumer for player tasks and
 * a String for session tasks. Each method casts and delegates in one static call, so an instance
 * is only valid through the interface that matches its captured type.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

// Multi-interface helper around a single captured object:
//  - ListenerSet.Event::invoke(listener) → MediaControllerImplBase.c / MediaControllerImplLegacy.e
//  - AsyncFunction::apply(LibraryResult) → MediaLibraryServiceLegacyStub.d
//  - RemoteControllerTask::run           → MediaSessionImpl.PlayerListener.c
//  - ControllerPlayerTask::run           → MediaSessionStub.A
//  - SessionTask::run                    → MediaSessionStub.g
@SuppressWarnings("UngroupedOverloads")
public final class MultiTaskAdapter
    implements ListenerSet.Event, AsyncFunction,
        MediaSessionImpl.RemoteControllerTask,
        MediaSessionStub.ControllerPlayerTask,
        MediaSessionStub.SessionTask {
  /**
   * Only invoke reads this; apply and the run overloads ignore it, so any value works for them.
   */
  public final int kind; // 0 → MediaControllerImplBase.c, else → MediaControllerImplLegacy.e
  public final Object owner;

  public MultiTaskAdapter(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  /**
   * As a Guava AsyncFunction, the future returned here becomes the result of the transformed
   * future. The input must be a LibraryResult.
   */
  @Override
  public ListenableFuture apply(Object result) {
    return MediaLibraryServiceLegacyStub.d(
        (MediaLibraryServiceLegacyStub) owner, 
        (LibraryResult) result);
  }

  @Override
  public void invoke(Object listener) {
    switch (kind) {
      case 0:
        MediaControllerImplBase.c((PlayerInfo) owner, (Player.Listener) listener);
        break;
      default:
        MediaControllerImplLegacy.e((MediaControllerImplLegacy.ControllerInfo) owner, (Player.Listener) listener);
        break;
    }
  }

  @Override
  public void run(MediaSession.ControllerCb cb, int sequence) {
    MediaSessionImpl.PlayerListener.c((VideoSize) owner, cb, sequence);
  }

  @Override
  public void run(PlayerWrapper player, MediaSession.ControllerInfo caller) {
    MediaSessionStub.A((Consumer) owner, player, caller);
  }

  /**
   * Casts the incoming session to MediaLibrarySessionImpl, so this path needs a library session,
   * not a plain one.
   */
  @Override
  public Object run(
      MediaSessionImpl session, MediaSession.ControllerInfo caller, int sequence) {
    return MediaSessionStub.g(
        (String) owner, (MediaLibrarySessionImpl) session, caller, sequence);
  }
}
