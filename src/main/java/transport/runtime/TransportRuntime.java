/*
 * Process-wide transport entry point. initialize stores a TransportRuntimeComponent in the static
 * field once, and getInstance, which must come after it, returns the runtime from that component's
 * provider. newFactory turns a destination into a TransportFactoryImpl with matching encodings and
 * a context for the cct backend.
 */
package transport.runtime;

import android.content.Context;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class TransportRuntime implements TransportInternal {
  /**
   * volatile so the unlocked checks in initialize and getInstance see the component once it is
   * written.
   */
  public static volatile TransportRuntimeComponent component = null;

  public final time.Clock wallClock;
  public final time.Clock uptimeClock;
  public final scheduling.Scheduler eventStore;
  public final upload.Uploader uploader;

  public TransportRuntime(
      time.Clock wallClock,
      time.Clock uptimeClock,
      scheduling.Scheduler eventStore,
      upload.Uploader uploader,
      upload.WorkInitializer workInitializer) {
    this.wallClock = wallClock;
    this.uptimeClock = uptimeClock;
    this.eventStore = eventStore;
    this.uploader = uploader;
    // Hands the initialization work to the work initializer's executor, so the constructor does
    // not wait for it.
    workInitializer.executor.execute(new androidx.core.app.WorkInitializerRunnable(workInitializer, 8));
  }

  public static TransportRuntime getInstance() {
    TransportRuntimeComponent localRef = component;
    if (localRef == null) {
      // Calling getInstance before initialize fails here.
      throw new IllegalStateException("Not initialized!");
    }
    return localRef.runtimeProvider.get();
  }

  public static void initialize(Context applicationContext) {
    if (component == null) {
      synchronized (TransportRuntime.class) {
        if (component == null) {
          // A null context throws inside the lock and leaves component null, so a later call can
          // try again.
          Objects.requireNonNull(applicationContext);
          component = new TransportRuntimeComponent(applicationContext);
        }
      }
    }
  }

  public final TransportFactoryImpl newFactory(backend.Destination destination) {
    Set encodings;
    // An EncodedDestination gets a read-only view of the full supported set; any other destination
    // gets only proto.
    if (destination instanceof EncodedDestination) {
      destination.getClass();
      encodings = Collections.unmodifiableSet(backend.Destination.SUPPORTED_ENCODINGS);
    } else {
      encodings = Collections.singleton(new encoding.Encoding("proto"));
    }
    TransportContextImpl.Builder builder = TransportContext.builder();
    destination.getClass();
    builder.setBackendName("cct");
    builder.extras = destination.getExtras();
    return new TransportFactoryImpl(encodings, builder.build(), this);
  }
}
