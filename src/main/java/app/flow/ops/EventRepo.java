package app.flow.ops;

import app.content.ContentState;

/**
 * Holds the ContentState passed in; the final field never changes afterwards.
 */
public final class EventRepo {
    public final ContentState api;

    public EventRepo(ContentState api) {
        this.api = api;
    }
}
