/*
 * Immutable pair of a page id and text, with no limiter.
 */
package app.flow.ops;

import com.evrilin.domain.entity.Page;

public final class PageRef {
    public final Page.Id pageId;
    public final String text;

    public PageRef(Page.Id pageId, String text) {
        this.pageId = pageId;
        this.text = text;
    }
}
