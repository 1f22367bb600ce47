/*
 * Immutable page id and name pair with the same shape as PageNameKey. The constructor throws a
 * NullPointerException if either value is null, checking pageId first.
 */
package app.automation.state;

import com.evrilin.domain.entity.Page;

public final class PageNameState {

    public final Page.Id pageId;
    public final String name;

    public PageNameState(Page.Id pageId, String name) {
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
