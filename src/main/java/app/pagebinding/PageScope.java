package app.pagebinding;

import com.evrilin.domain.entity.Page;

import app.coroutine.cancel.v_2;

/**
 * Immutable holder of page id, key and source; all fields are final and set once.
 */
public final class PageScope {
    public final Page.Id pageId;
    public final FacebookPagesApi key;
    public final v_2 source;

    public PageScope(Page.Id pageId, FacebookPagesApi key, v_2 source) {
        this.pageId = pageId;
        this.key = key;
        this.source = source;
    }
}
