/*
 * Implements BotTimeZoneDao by keeping the given Room database and a new BotTimeZoneInsertAdapter,
 * which writes rows into the botTimeZone table.
 */
package app.conversation4;

import androidx.room.RoomDatabase;

public final class BotTimeZoneDaoHolder implements BotTimeZoneDao {
    public final BotTimeZoneInsertAdapter timeZoneAdapter;
    public final RoomDatabase database;

    public BotTimeZoneDaoHolder(RoomDatabase apiCallQueue) {
        this.database = apiCallQueue;
        this.timeZoneAdapter = new BotTimeZoneInsertAdapter();
    }
}
