/*
 * Defers a five-argument static call chosen by kind. Kind 0 forwards a library legacy stub, an
 * AtomicInteger, an ImmutableList, a List and a SettableFuture to MediaLibraryServiceLegacyStub.g;
 * any other kind forwards a notification manager, a session, a String, a Bundle and a controller
 * to MediaNotificationManager.h.
 */
package androidx.media3.session;

import android.os.Bundle;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.SettableFuture;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class LibraryStubOrNotificationRunnable implements Runnable {
   // Selects which call the switch below makes.
   public final int kind;
   public final Object first;
   public final Object second;
   /**
    * Serializable is a common supertype of both branches' third argument: kind 0 casts it to
    * ImmutableList, other kinds to String.
    */
   public final Serializable third;
   public final Object fourth;
   public final Object fifth;

   public LibraryStubOrNotificationRunnable(Object first, Object second, Serializable third, Object fourth, Object fifth, int kind) {
      super();
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   @Override
   public void run() {
      switch (this.kind) {
         case 0:
            MediaLibraryServiceLegacyStub.g((MediaLibraryServiceLegacyStub)this.first, (AtomicInteger)this.second, (ImmutableList)this.third, (List)this.fourth, (SettableFuture)this.fifth);
            break;
         default:
            MediaNotificationManager.h((MediaNotificationManager)this.first, (MediaSession)this.second, (String)this.third, (Bundle)this.fourth, (MediaController)this.fifth);
      }

   }
}
