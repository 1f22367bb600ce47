package app.conversation4;

import app.coroutines3.ApiCallQueue;

/**
 * Holds the database and one search insert adapter created per instance.
 */
public final class SearchUsedDaoImpl implements SearchUsedDao {

  public final ApiCallQueue database;
  public final SearchUsedInsertAdapter searchUsedInsertAdapter;

  public SearchUsedDaoImpl(final ApiCallQueue database) {
    this.database = database;
    this.searchUsedInsertAdapter = new SearchUsedInsertAdapter();
  }
}
