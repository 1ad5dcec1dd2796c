package transport.runtime;

import android.content.Context;

import java.util.concurrent.Executors;

import persistence.EventStore;
import persistence.EventStoreConfig;
import persistence.SchemaManager;
import upload.WorkInitializer;

/** Builds the runtime and its event store once and hands out the same two. */
public final class TransportRuntimeComponent extends CloseableComponent {
  public final di.Provider<TransportRuntime> runtimeProvider;
  public final di.Provider eventStoreProvider;

  @SuppressWarnings("unchecked")
  TransportRuntimeComponent(Context context) {
    eventStoreProvider = once(new RuntimeFactory(EventStoreConfig::new,
        () -> new SchemaManager(context), context::getPackageName, 1));
    // This app has no transport backend, so a scheduled upload goes nowhere.
    scheduling.Scheduler scheduler = (transportContext, attempt) -> {};
    runtimeProvider = once(new RuntimeFactory(() -> scheduler, () -> new upload.Uploader() {},
        () -> new WorkInitializer(Executors.newSingleThreadExecutor(),
            (EventStore) eventStoreProvider.get(), scheduler), 0));
  }

  private static di.Provider once(di.Provider provider) {
    Object[] value = new Object[1];
    return () -> {
      synchronized (value) {
        if (value[0] == null) {
          value[0] = provider.get();
        }
        return value[0];
      }
    };
  }
}
