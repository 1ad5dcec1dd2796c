/*
 * Reads the store's active contexts on each call and hands every one to the scheduler with an
 * attempt number of 1. Calling it twice schedules them twice.
 */
package upload;

import java.util.concurrent.Executor;

import persistence.EventStore;
import scheduling.Scheduler;
import transport.runtime.TransportContext;

/** At start, schedules every transport context that still has events stored. */
public final class WorkInitializer {
  public final Executor executor;
  private final EventStore store;
  private final Scheduler scheduler;

  public WorkInitializer(Executor executor, EventStore store, Scheduler scheduler) {
    this.executor = executor;
    this.store = store;
    this.scheduler = scheduler;
  }

  public void ensureContextsScheduled() {
    for (TransportContext context : store.loadActiveContexts()) {
      scheduler.schedule(context, 1);
    }
  }
}
