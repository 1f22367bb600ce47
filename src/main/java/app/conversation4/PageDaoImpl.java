/*
 * Holds the Room database and one PageInsertAdapter, which the constructor creates; only that
 * constructor is defined here.
 */
package app.conversation4;

import androidx.room.RoomDatabase;

public final class PageDaoImpl implements ToolbarIconType {
  public final RoomDatabase database;

  public final PageInsertAdapter pageInsertAdapter;

  public PageDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.pageInsertAdapter = new PageInsertAdapter();
  }
}
