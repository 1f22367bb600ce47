/*
 * Immutable key pairing a page id with a user id; it adds no equality logic.
 */
package app.flow.ops;

import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;

public final class PageUserKey {
    public final Page.Id pageId;
    public final User.Id userId;

    public PageUserKey(Page.Id pageId, User.Id userId) {
        this.pageId = pageId;
        this.userId = userId;
    }
}
