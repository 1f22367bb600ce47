/*
 * Pairs a Room database with a ConversationStarterCreator built from 4, both kept as public final
 * fields.
 */
package app.workdb;

import conversation.ConversationStarterCreator;
import androidx.room.RoomDatabase;

public final class PreparedCache4Holder {
    public final RoomDatabase database;
    public final ConversationStarterCreator cache = new ConversationStarterCreator(4);

    public PreparedCache4Holder(final RoomDatabase database) {
        this.database = database;
    }
}
