/*
 * Factory that builds one of two objects chosen by index: 0 yields a TransportRuntime, and any
 * other value yields an EventStoreImpl. Both get the wall and uptime clock singletons plus three
 * injected providers whose meaning depends on index, and each get() call builds a new object.
 */
package transport.runtime;

import persistence.SchemaManager;

public final class RuntimeFactory implements inject.Factory {
  public final int index;
  public final di.Provider wallClockProvider;
  public final di.Provider uptimeClockProvider;
  public final di.Provider firstProvider;
  public final di.Provider secondProvider;
  public final di.Provider thirdProvider;

  public RuntimeFactory(
      inject.Factory provider,
      di.Provider secondProvider,
      di.Provider thirdProvider,
      int index) {
    time.WallClockFactory wallClockAdapter = time.WallClockFactory.InstanceHolder.INSTANCE;
    time.UptimeClockFactory uptimeClockAdapter = time.UptimeClockFactory.InstanceHolder.INSTANCE;
    this.index = index;
    this.wallClockProvider = wallClockAdapter;
    this.uptimeClockProvider = uptimeClockAdapter;
    this.firstProvider = provider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public final Object get() {
    // For example, index 1 skips case 0 and casts firstProvider's value to EventStoreConfig and
    // secondProvider's to SchemaManager; a provider of another type fails with ClassCastException.
    switch (this.index) {
      case 0:
        return new TransportRuntime(
            (time.Clock) wallClockProvider.get(),
            (time.Clock) uptimeClockProvider.get(),
            (scheduling.Scheduler) firstProvider.get(),
            (upload.Uploader) secondProvider.get(),
            (upload.WorkInitializer) thirdProvider.get());
      default:
        return new persistence.EventStoreImpl(
            (time.Clock) wallClockProvider.get(),
            (time.Clock) uptimeClockProvider.get(),
            (persistence.EventStoreConfig) firstProvider.get(),
            (SchemaManager) secondProvider.get(),
            thirdProvider);
    }
  }
}
