/*
 * Stateless object that serves three unrelated interfaces. As a Consumer it calls seekToPrevious
 * on the PlayerWrapper it receives, as a Bundleable.Creator it rebuilds a CommandButton through
 * CommandButton.a, and as a listener event it hands each Player.Listener to
 * MediaControllerImplBase.o.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class CommandButtonCreatorTask implements ListenerSet.Event, Consumer, Bundleable.Creator {
   @Override
   public void accept(Object object) {
      PlayerWrapper player = (PlayerWrapper)object;
      player.seekToPrevious();
   }

   @Override
   public Bundleable fromBundle(Bundle bundle) {
      return CommandButton.a(bundle);
   }

   @Override
   public void invoke(Object listener) {
      MediaControllerImplBase.o((Player.Listener)listener);
   }
}
