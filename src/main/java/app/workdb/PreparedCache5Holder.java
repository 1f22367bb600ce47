package app.workdb;

import conversation.ConversationStarterCreator;
import app.coroutines3.ApiCallQueue;

/**
 * Holds the database together with its own cache instance.
 */
public final class PreparedCache5Holder {
    public final ApiCallQueue database;
    public final ConversationStarterCreator cache = new ConversationStarterCreator(5);

    public PreparedCache5Holder(final ApiCallQueue database) {
        this.database = database;
    }
}
