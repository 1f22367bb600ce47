/*
 * Holds an immutable key of a page id, a user id and a timestamp. Construction throws
 * NullPointerException if either id is null.
 */
package app.domain.params;

import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;

public final class PageUserKey {

    public final Page.Id pageId;
    public final User.Id userId;
    public final long timestamp;

    public PageUserKey(Page.Id pageId, User.Id userId, long timestamp) {
        pageId.getClass();
        this.pageId = pageId;
        userId.getClass();
        this.userId = userId;
        this.timestamp = timestamp;
    }
}
