/*
 * Base for callbacks that hold a fixed array of table names and are told through onInvalidated
 * which tables were invalidated.
 */
package app.coroutines3;

import java.util.Set;

public abstract class InvalidationObserver {
   public final String[] tables;

   public InvalidationObserver(String[] tables1) {
      this.tables = tables1;
   }

   public abstract void onInvalidated(Set tables);
}
