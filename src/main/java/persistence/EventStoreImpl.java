/*
 * Lists the transport contexts recorded in the schema manager's database, one per row, and closes
 * that database when the store is closed.
 */
package persistence;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import transport.runtime.TransportContext;

/** The event store in the SQLite database of its schema manager. */
public final class EventStoreImpl implements EventStore {
  public final time.Clock wallClock;
  public final time.Clock uptimeClock;
  public final EventStoreConfig config;
  private final SchemaManager schemaManager;
  public final di.Provider packageName;

  public EventStoreImpl(time.Clock wallClock, time.Clock uptimeClock, EventStoreConfig config,
      SchemaManager schemaManager, di.Provider packageName) {
    this.wallClock = wallClock;
    this.uptimeClock = uptimeClock;
    this.config = config;
    this.schemaManager = schemaManager;
    this.packageName = packageName;
  }

  @Override
  public Iterable<TransportContext> loadActiveContexts() {
    List<TransportContext> contexts = new ArrayList<>();
    // try-with-resources closes the cursor even if building a context throws; the database itself
    // stays open until close().
    try (Cursor cursor = schemaManager.getReadableDatabase()
        .rawQuery("SELECT backend_name, extras FROM transport_contexts", null)) {
      while (cursor.moveToNext()) {
        transport.runtime.TransportContextImpl.Builder builder = TransportContext.builder();
        builder.setBackendName(cursor.getString(0));
        // A NULL extras column stays null instead of becoming an empty array, so contexts without
        // extras remain distinguishable.
        builder.extras = cursor.isNull(1) ? null : cursor.getBlob(1);
        contexts.add(builder.build());
      }
    }
    // An empty table yields an empty list, never null.
    return contexts;
  }

  @Override
  public void close() {
    schemaManager.close();
  }
}
