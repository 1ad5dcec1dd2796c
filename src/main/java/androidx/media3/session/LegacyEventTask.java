/*
 * Wraps one captured object for two roles with no selector. As a listener event it needs a legacy
 * ControllerInfo, passed to MediaControllerImplLegacy.a; as a session task it needs a
 * MediaSessionLegacyStub, passed to t. An instance works only in the role whose cast its object
 * satisfies.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class LegacyEventTask implements ListenerSet.Event, MediaSessionLegacyStub.SessionTask {
   public final Object captured;

   public LegacyEventTask(Object captured) {
      super();
      this.captured = captured;
   }

   @Override
   public void invoke(Object listener) {
      MediaControllerImplLegacy.a((MediaControllerImplLegacy.ControllerInfo)this.captured, (Player.Listener)listener);
   }

   @Override
   public void run(MediaSession.ControllerInfo controllerInfo) {
      MediaSessionLegacyStub.t((MediaSessionLegacyStub)this.captured, controllerInfo);
   }
}
