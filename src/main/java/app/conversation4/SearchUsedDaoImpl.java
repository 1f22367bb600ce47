/*
 * Pairs the Room database with one SearchUsedInsertAdapter, which the constructor creates; no
 * query or insert methods are defined here.
 */
package app.conversation4;

import androidx.room.RoomDatabase;

public final class SearchUsedDaoImpl implements SearchUsedDao {

  public final RoomDatabase database;
  public final SearchUsedInsertAdapter searchUsedInsertAdapter;

  public SearchUsedDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.searchUsedInsertAdapter = new SearchUsedInsertAdapter();
  }
}
