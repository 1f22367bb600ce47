/*
 * Groups a page id, a FacebookPagesApi key and a coroutine dispatcher into one immutable value,
 * each fixed once by the constructor.
 */
package app.pagebinding;

import com.evrilin.domain.entity.Page;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PageScope {
    public final Page.Id pageId;
    public final FacebookPagesApi key;
    public final CoroutineDispatcher source;

    public PageScope(Page.Id pageId, FacebookPagesApi key, CoroutineDispatcher source) {
        this.pageId = pageId;
        this.key = key;
        this.source = source;
    }
}
