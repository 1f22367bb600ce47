/*
 * Pairs an UpdateScreenApi with a CoroutineDispatcher. The constructor's getClass calls throw on
 * null for either argument before anything is stored.
 */
package page.state;

import kotlinx.coroutines.CoroutineDispatcher;

import app.api.UpdateScreenApi;

public final class PageSession {
    public final UpdateScreenApi owner;
    public final CoroutineDispatcher scope;

    public PageSession(UpdateScreenApi updateScreenApi, CoroutineDispatcher scopeRaw) {
        updateScreenApi.getClass();
        scopeRaw.getClass();
        this.owner = updateScreenApi;
        this.scope = scopeRaw;
    }
}
