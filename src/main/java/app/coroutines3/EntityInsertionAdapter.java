/*
 * Inserts one entity. It prepares the subclass's SQL on a connection, lets the subclass bind the
 * entity's values and steps the statement once. The statement is closed whether the insert
 * succeeds or fails.
 */
package app.coroutines3;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteConnectionUtil;

import kotlin.jdk7.AutoCloseableKt;

public abstract class EntityInsertionAdapter {
   public abstract String createQuery();

   public abstract void bind(SQLiteStatement statement, Object entity);

   public final void insert(SQLiteConnection db, Object entity) {
      // A null entity is a no-op: nothing is prepared or executed.
      if (entity == null) {
         return;
      }

      SQLiteStatement statement = db.prepare(this.createQuery());

      try {
         this.bind(statement, entity);
         statement.step();
      } catch (Throwable e) {
         try {
            // Rethrows the error; closeFinally closes the statement and attaches any failure from
            // close as a suppressed exception.
            throw e;
         } finally {
            AutoCloseableKt.closeFinally(statement, e);
         }
      }
      AutoCloseableKt.closeFinally(statement, null);
      SQLiteConnectionUtil.getTotalChangedRows(db);
   }
}
