/*
 * A stateless helper shared by three callers: a controller task that reports a rendered first
 * frame, a bundle creator for SessionCommands, and a player task that forwards the wrapper, the
 * controller info and the item list to a static stub helper. With no fields, one instance can
 * serve all three.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

import java.util.List;

// Multi-interface helper:
//  - ControllerTask::run       → controller.onRenderedFirstFrame()
//  - Bundleable.Creator        → SessionCommands.a(bundle)
//  - MediaItemPlayerTask::run  → MediaSessionStub.a0(wrapper, info, items)
public final class SessionCommandsCreatorTask
    implements androidx.media3.session.MediaControllerStub.ControllerTask,
        androidx.media3.session.MediaSessionStub.MediaItemPlayerTask,
        Bundleable.Creator {

  @Override
  public void run(MediaControllerImplBase controller) {
    controller.onRenderedFirstFrame();
  }

  @Override
  public Bundleable fromBundle(Bundle bundle) {
    return SessionCommands.a(bundle);
  }

  @Override
  public void run(PlayerWrapper pw, MediaSession.ControllerInfo ci, List items) {
    MediaSessionStub.a0(pw, ci, items);
  }
}
