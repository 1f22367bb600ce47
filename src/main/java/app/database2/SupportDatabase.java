/*
 * A closeable database handle giving its name, a DatabaseHelper connection and a write-ahead
 * logging switch.
 */
package app.database2;

import app.database.helper.DatabaseHelper;

import java.io.Closeable;

public interface SupportDatabase extends Closeable {
    DatabaseHelper getConnection();

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
