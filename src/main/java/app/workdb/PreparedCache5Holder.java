/*
 * Pairs a Room database with a ConversationStarterCreator built from 5, both kept as public final
 * fields.
 */
package app.workdb;

import conversation.ConversationStarterCreator;
import androidx.room.RoomDatabase;

public final class PreparedCache5Holder {
    public final RoomDatabase database;
    public final ConversationStarterCreator cache = new ConversationStarterCreator(5);

    public PreparedCache5Holder(final RoomDatabase database) {
        this.database = database;
    }
}
