package scheduling;

import transport.runtime.TransportContext;

/** Schedules the upload of the events stored for a transport context. */
public interface Scheduler {
  void schedule(TransportContext context, int attempt);
}
