/*
 * Immutable pair of a page id and a name. The constructor throws a NullPointerException if either
 * is null, checking pageId first.
 */
package app.automation.flow;

import com.evrilin.domain.entity.Page;

public final class PageNameRequest {

    public final Page.Id pageId;
    public final String name;

    public PageNameRequest(Page.Id pageId, String name) {
        if (pageId == null) {
            throw new NullPointerException("pageId is marked non-null but is null");
        }
        if (name == null) {
            throw new NullPointerException("name is marked non-null but is null");
        }
        this.pageId = pageId;
        this.name = name;
    }
}
