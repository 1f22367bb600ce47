/*
 * Holds a FacebookPagesApi key and a v_2 source as final fields, exposing them as a
 * PageDependencies implementation.
 */
package app.pagebinding;

import app.pagedeps.PageDependencies;

import app.coroutine.cancel.v_2;

public final class PageContext implements PageDependencies {
    public final FacebookPagesApi pageKey;
    public final v_2 source;

    public PageContext(FacebookPagesApi pageKey, v_2 source) {
        this.pageKey = pageKey;
        this.source = source;
    }
}
