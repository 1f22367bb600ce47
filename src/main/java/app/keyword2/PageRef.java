/*
 * Pairs a page id with a count and an enabled flag, and requires a non-null id.
 */
package app.keyword2;

import com.evrilin.domain.entity.Page;

public final class PageRef {
    public final Page.Id pageId;
    public final long count;
    public final boolean enabled;

    public PageRef(Page.Id pageId, long count, boolean enabled) {
        // Throws NullPointerException at construction when pageId is null.
        pageId.getClass();
        this.pageId = pageId;
        this.count = count;
        this.enabled = enabled;
    }
}
