/*
 * Holds a page id, a long timestamp and an Instagram channel id, which is stored under the broader
 * ChannelId type.
 */
package app.lanvinia;

import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Page;

public final class InstagramChannelParams {
    public final Page.Id pageId;
    public final long timestamp;
    public final ChannelId instagramId;

    public InstagramChannelParams(Page.Id pageId, long timestamp, ChannelId.Instagram instagramId) {
        // getClass() makes a null page id or channel id throw NullPointerException; the primitive
        // timestamp needs no check.
        pageId.getClass();
        instagramId.getClass();
        this.timestamp = timestamp;
        this.pageId = pageId;
        this.instagramId = instagramId;
    }
}
