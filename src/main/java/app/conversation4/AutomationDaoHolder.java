/*
 * Pairs a Room database with a DaoHelper built from the constant 0; the holder only stores the
 * two.
 */
package app.conversation4;

import androidx.room.RoomDatabase;

public final class AutomationDaoHolder {
    public final DaoHelper helper;
    public final RoomDatabase database;

    public AutomationDaoHolder(RoomDatabase apiCallQueue) {
        this.database = apiCallQueue;
        this.helper = new DaoHelper(0);
    }
}
