/*
 * Pairs a page id with an Instagram channel id, stored as ChannelId; the getClass() calls make a
 * null for either throw NullPointerException.
 */
package app.lanvinia;

import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Page;

public final class PageInstagramParams {
    public final Page.Id pageId;
    public final ChannelId instagramId;

    public PageInstagramParams(Page.Id pageId, ChannelId.Instagram instagramId) {
        pageId.getClass();
        instagramId.getClass();
        this.pageId = pageId;
        this.instagramId = instagramId;
    }
}
