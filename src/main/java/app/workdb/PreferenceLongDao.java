/*
 * Wraps a Room database and reads a single Long for a key by handing DbHelper.execute a
 * ConvertFunction built from the key and 25. It also keeps a ConversationStarterCreator built with
 * 3.
 */
package app.workdb;

import conversation.ConversationStarterCreator;
import app.image.transition.DbHelper;
import queries.ConvertFunction;
import androidx.room.RoomDatabase;

public final class PreferenceLongDao {
    public final RoomDatabase database;
    public final ConversationStarterCreator cache = new ConversationStarterCreator(3);

    public PreferenceLongDao(final RoomDatabase database) {
        this.database = database;
    }

    public final Long getLongValue(final String key) {
        // The call's result is cast to Long, so the work done by the ConvertFunction must produce
        // a Long or null.
        return (Long) DbHelper.execute(this.database, true, false,
                new ConvertFunction(key, 25));
    }
}
