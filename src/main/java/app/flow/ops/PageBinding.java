/*
 * Pairs a PageUpdater with a CoroutineScope so both travel together as one constructor argument.
 */
package app.flow.ops;

import kotlinx.coroutines.CoroutineScope;
import app.coroutines.PageUpdater;

public final class PageBinding {
    public final PageUpdater dao;
    public final CoroutineScope dispatcher;

    public PageBinding(PageUpdater dao, CoroutineScope dispatcher) {
        this.dao = dao;
        this.dispatcher = dispatcher;
    }
}
