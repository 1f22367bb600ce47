/*
 * Immutable page id and name pair; both must be non-null. Because equals and hashCode are not
 * overridden, two keys with the same values still compare unequal.
 */
package app.automation.state;

import com.evrilin.domain.entity.Page;

public final class PageNameKey {

    public final Page.Id pageId;
    public final String name;

    public PageNameKey(Page.Id pageId, String name) {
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
