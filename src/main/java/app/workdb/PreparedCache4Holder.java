package app.workdb;

import conversation.ConversationStarterCreator;
import app.coroutines3.ApiCallQueue;

/**
 * Holds the database together with its own cache instance.
 */
public final class PreparedCache4Holder {
    public final ApiCallQueue database;
    public final ConversationStarterCreator cache = new ConversationStarterCreator(4);

    public PreparedCache4Holder(final ApiCallQueue database) {
        this.database = database;
    }
}
