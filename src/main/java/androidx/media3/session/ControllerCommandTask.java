/*
 * Bundles a sequence number with an owner and two payloads so that a library session or a
 * controller can run the work later through a shared task or consumer interface. The two
 * constructors fill the same fields with different types. Instances built with a
 * MediaLibrarySessionImpl only work through run, and those built with a MediaControllerImplBase
 * only through accept.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.util.Consumer;

// Multi-interface helper holding an owner, two captured objects and an int:
//  - RemoteControllerTask::run → MediaLibrarySessionImpl.t(...)
//  - Consumer::accept          → MediaControllerImplBase.T(...)
@SuppressWarnings("UngroupedOverloads")
public final class ControllerCommandTask
    implements Consumer,
        androidx.media3.session.MediaSessionImpl.RemoteControllerTask {
  public final Object owner;
  /**
   * Holds a SessionCommand or a browser id String, depending on the constructor used.
   */
  public final Object command;
  public final Object extras;
  public final int sequence;

  public ControllerCommandTask(
      int sequenceNumber,
      SessionCommand command,
      Bundle extras,
      MediaControllerImplBase owner) {
    this.owner = owner;
    this.command = command;
    this.extras = extras;
    this.sequence = sequenceNumber;
  }

  public ControllerCommandTask(
      MediaLibrarySessionImpl owner,
      String browserId,
      int sequenceNumber,
      MediaLibraryService.LibraryParams libraryParams) {
    this.owner = owner;
    this.command = browserId;
    this.sequence = sequenceNumber;
    this.extras = libraryParams;
  }

  /**
   * Passes two sequence numbers: this.sequence was captured at construction, while the parameter
   * comes from the dispatcher at run time. The parameter shadows the field, which is why the field
   * is written as this.sequence.
   */
  @Override
  public void run(MediaSession.ControllerCb cb, int sequence) {
    MediaLibrarySessionImpl.t(
        (MediaLibrarySessionImpl) owner, 
        (String) command,
        this.sequence,
        (MediaLibraryService.LibraryParams) extras,
        cb,
        sequence);
  }

  @Override
  public void accept(Object listener) {
    MediaControllerImplBase.T(
        (MediaControllerImplBase) owner,
        (SessionCommand) command,
        (Bundle) extras,
        sequence,
        (MediaController.Listener) listener);
  }
}
