/*
 * Pairs a Room database with a ConversationStarterCreator built from 6, both kept as public final
 * fields.
 */
package app.workdb;

import conversation.ConversationStarterCreator;
import androidx.room.RoomDatabase;

public final class PreparedCache6Holder {
    public final RoomDatabase database;
    public final ConversationStarterCreator cache = new ConversationStarterCreator(6);

    public PreparedCache6Holder(final RoomDatabase database) {
        this.database = database;
    }
}
