/*
 * Supplies a SupportDatabase through a single getter that implementers provide.
 */
package app.coroutines3;

import app.database2.SupportDatabase;

public interface SupportDatabaseProvider {
   SupportDatabase getSQLiteDatabase();
}
