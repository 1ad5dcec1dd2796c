package persistence;

import java.io.Closeable;

import transport.runtime.TransportContext;

/** Stores events until they are uploaded. */
public interface EventStore extends Closeable {
  /** The transport contexts that have events stored. */
  Iterable<TransportContext> loadActiveContexts();
}
