package app.conversation4;

import app.coroutines3.ApiCallQueue;

/**
 * Holds the database and one page insert adapter created per instance.
 */
public final class PageDaoImpl implements ToolbarIconType {
  public final ApiCallQueue database;

  public final PageInsertAdapter pageInsertAdapter;

  public PageDaoImpl(final ApiCallQueue database) {
    this.database = database;
    this.pageInsertAdapter = new PageInsertAdapter();
  }
}
