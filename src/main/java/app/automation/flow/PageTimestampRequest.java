/*
 * Immutable record of a page id, a timestamp and an enabled flag. Only pageId can be null, so it
 * is the only value checked.
 */
package app.automation.flow;

import com.evrilin.domain.entity.Page;

public final class PageTimestampRequest {

    public final Page.Id pageId;
    /**
     * Any long is accepted; no unit or range is enforced here.
     */
    public final long timestamp;
    public final boolean enabled;

    public PageTimestampRequest(Page.Id pageId, long timestamp, boolean enabled) {
        if (pageId == null) {
            throw new NullPointerException("pageId is marked non-null but is null");
        }
        this.pageId = pageId;
        this.timestamp = timestamp;
        this.enabled = enabled;
    }
}
