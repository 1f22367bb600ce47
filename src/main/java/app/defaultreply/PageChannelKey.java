/*
 * Immutable value tying a page id, a reply frequency and an Instagram channel id. The constructor
 * rejects null arguments through getClass. It does not override equals or hashCode, so two
 * instances holding the same values are distinct as map keys.
 */
package app.defaultreply;

import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Page;

import app.automation.support.ReplyFrequency;

public final class PageChannelKey {

    /**
     * The field is typed as ChannelId, but the constructor only accepts ChannelId.Instagram.
     */
    public final ChannelId instagramId;
    public final Page.Id pageId;
    public final ReplyFrequency source;

    public PageChannelKey(Page.Id id, ReplyFrequency replyFrequency, ChannelId.Instagram instagram) {
        id.getClass();
        replyFrequency.getClass();
        instagram.getClass();
        this.pageId = id;
        this.source = replyFrequency;
        this.instagramId = instagram;
    }
}
