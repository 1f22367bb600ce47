/*
 * Immutable value carrying the page id, the text to rewrite and the RewriteAction to apply; the
 * constructor rejects a null for any of the three.
 */
package ai.rewrite;

import com.evrilin.domain.entity.Page;

public final class RewriteRequest {
    public final Page.Id pageId;
    public final String text;
    public final RewriteAction action;

    public RewriteRequest(Page.Id pageId, String text, RewriteAction action) {
        // null checks
        pageId.getClass();
        text.getClass();
        action.getClass();
        this.pageId = pageId;
        this.text = text;
        this.action = action;
    }
}
