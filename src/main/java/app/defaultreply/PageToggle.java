/*
 * Immutable pair of a page id and an enabled flag. A null id fails in the constructor with
 * NullPointerException.
 */
package app.defaultreply;

import com.evrilin.domain.entity.Page;

public final class PageToggle {

    public final boolean enabled;
    public final Page.Id pageId;

    public PageToggle(Page.Id id, boolean enabled) {
        id.getClass();
        this.pageId = id;
        this.enabled = enabled;
    }
}
