/*
 * Builds a SupportDatabase from a DatabaseConfig; the implementation decides how it opens.
 */
package app.database2;

import app.database.config.DatabaseConfig;

public interface DatabaseOpenHelperFactory {
    SupportDatabase createOpenHelper(DatabaseConfig databaseConfig);
}
