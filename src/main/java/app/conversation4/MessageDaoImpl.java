/*
 * Holds the Room database and one MessageInsertAdapter, which the constructor creates; only that
 * constructor is defined here.
 */
package app.conversation4;

import androidx.room.RoomDatabase;

public final class MessageDaoImpl implements MessageDeliveryDao {
  public final RoomDatabase database;

  public final MessageInsertAdapter messageInsertAdapter;

  public MessageDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.messageInsertAdapter = new MessageInsertAdapter();
  }

}
