/*
 * Holds an immutable bundle of page id, user id, timestamp, channel id and text.
 */
package app.domain.params;

import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;

public final class SendMessageParams {

    public final Page.Id pageId;
    public final User.Id userId;
    public final long timestamp;
    public final ChannelId channelId;
    public final String text;

    public SendMessageParams(Page.Id pageId, User.Id userId, long timestamp,
                             ChannelId channelId, String text) {
        // Each reference argument is null-checked with getClass before it is stored. A null throws
        // NullPointerException, and the constructor returns no object.
        pageId.getClass();
        this.pageId = pageId;
        userId.getClass();
        this.userId = userId;
        this.timestamp = timestamp;
        channelId.getClass();
        this.channelId = channelId;
        text.getClass();
        this.text = text;
    }
}
