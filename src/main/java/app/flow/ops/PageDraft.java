/*
 * Immutable page id and text pair with a fixed limiter status.
 */
package app.flow.ops;

import app.messaging.Limiter;
import app.messaging.NoLimit;

import com.evrilin.domain.entity.Page;

public final class PageDraft {
    public final Page.Id pageId;
    public final String text;
    public final Limiter status;

    public PageDraft(Page.Id pageId, String text) {
        this.pageId = pageId;
        this.text = text;
        // Status is always NoLimit.INSTANCE, whatever the arguments.
        status = NoLimit.INSTANCE;
    }
}
