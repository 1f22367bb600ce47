package app.conversation4;

import app.coroutines3.ApiCallQueue;

/**
 * Holds the database and one message insert adapter created per instance.
 */
public final class MessageDaoImpl implements MessageDeliveryDao {
  public final ApiCallQueue database;

  public final MessageInsertAdapter messageInsertAdapter;

  public MessageDaoImpl(final ApiCallQueue database) {
    this.database = database;
    this.messageInsertAdapter = new MessageInsertAdapter();
  }

}
