package app.coroutines3;

import app.sqlite.SqlDatabase;
import app.sqlite.SqlStatement;
import app.util6.AppHelpers;

import kotlin.jdk7.AutoCloseableKt;

public abstract class EntityInsertionAdapter {
   public abstract String createQuery();

   public abstract void bind(SqlStatement statement, Object entity);

   public final void insert(SqlDatabase db, Object entity) {
      // A null entity inserts nothing and never prepares a statement.
      if (entity == null) {
         return;
      }

      SqlStatement statement = db.prepare(this.createQuery());

      try {
         this.bind(statement, entity);
         statement.step();
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            // Closes the statement on failure and rethrows the original error; a close failure is
            // added to it as suppressed.
            AutoCloseableKt.closeFinally(statement, e);
         }
      }
      // The success path closes the statement too, so it never outlives the insert.
      AutoCloseableKt.closeFinally(statement, null);
      AppHelpers.getChangesCount(db);
   }
}
