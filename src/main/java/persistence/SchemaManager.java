/*
 * Opens the event store's SQLite file at schema version 1, creating its single table on first
 * open.
 */
package persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The event store's database. */
public final class SchemaManager extends SQLiteOpenHelper {
  public SchemaManager(Context context) {
    super(context, "transport.db", null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE transport_contexts (backend_name TEXT NOT NULL, extras BLOB)");
  }

  /**
   * With the version fixed at 1 the helper never requests an upgrade, so this is not called.
   */
  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
