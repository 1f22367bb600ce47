/*
 * Wraps a Room database and returns a list of strings for a query string by handing
 * DbHelper.execute a ConvertFunction built from the string and 23. It also keeps a
 * ConversationStarterCreator built with 2.
 */
package app.workdb;

import java.util.List;

import conversation.ConversationStarterCreator;
import app.image.transition.DbHelper;
import queries.ConvertFunction;
import androidx.room.RoomDatabase;

public final class TagQueryRepository {
    public final RoomDatabase database;
    public final ConversationStarterCreator cache = new ConversationStarterCreator(2);

    public TagQueryRepository(final RoomDatabase database) {
        this.database = database;
    }

    public final List<String> queryTags(final String queryString) {
        // The result is cast without checking, so whatever the ConvertFunction produces must be a
        // list of strings or null.
        return (List<String>) DbHelper.execute(this.database, true, false,
                new ConvertFunction(queryString, 23));
    }
}
