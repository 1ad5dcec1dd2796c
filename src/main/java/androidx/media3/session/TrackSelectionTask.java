/*
 * Holds an owner and a Bundleable for two callers. In the controller-side task they are a
 * PlayerInfo and its BundlingExclusions; in the player consumer they are the session stub and the
 * new TrackSelectionParameters.
 */
package androidx.media3.session;

import androidx.media3.common.Bundleable;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;

// Holds an owner and a Bundleable:
//  - ControllerTask::run → MediaControllerStub.g(PlayerInfo, BundlingExclusions, controller)
//  - Consumer::accept    → MediaSessionStub.v0(stub, TrackSelectionParameters, wrapper)
public final class TrackSelectionTask
    implements androidx.media3.session.MediaControllerStub.ControllerTask, Consumer {
  public final Object owner;
  /**
   * Typed as Bundleable, yet each method casts it further, so its concrete class must match the
   * method that is used.
   */
  public final Bundleable parameters;

  public TrackSelectionTask(Object owner, Bundleable parameters) {
    this.owner = owner;
    this.parameters = parameters;
  }

  @Override
  public void run(MediaControllerImplBase controller) {
    MediaControllerStub.g(
        (PlayerInfo) owner, 
        (PlayerInfo.BundlingExclusions) parameters,
        controller);
  }

  @Override
  public void accept(Object wrapper) {
    MediaSessionStub.v0(
        (MediaSessionStub) owner, 
        (TrackSelectionParameters) parameters,
        (PlayerWrapper) wrapper);
  }
}
