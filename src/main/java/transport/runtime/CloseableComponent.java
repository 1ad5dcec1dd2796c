package transport.runtime;

import java.io.Closeable;
import java.io.IOException;

/**
 * Base of the runtime component; closing it closes the component's event store.
 */
public abstract class CloseableComponent implements Closeable {
  /**
   * Works only when this is a TransportRuntimeComponent. Any other subclass fails with
   * ClassCastException.
   */
  @Override
  public final void close() throws IOException {
    ((persistence.EventStore) ((TransportRuntimeComponent) this).eventStoreProvider.get()).close();
  }
}
