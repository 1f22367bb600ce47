/*
 * Holds a ContentState for callers that read its public api field.
 */
package app.flow.ops;

import app.content.ContentState;

public final class PageLoader {
    public final ContentState api;

    public PageLoader(ContentState api) {
        this.api = api;
    }
}
