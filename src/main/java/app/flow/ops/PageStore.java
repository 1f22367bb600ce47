/*
 * Holds a PageUpdater for callers that read its public dao field.
 */
package app.flow.ops;

import app.coroutines.PageUpdater;

public final class PageStore {
    public final PageUpdater dao;

    public PageStore(PageUpdater dao) {
        this.dao = dao;
    }
}
