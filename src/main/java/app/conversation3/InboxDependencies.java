/*
 * Holds a page store and a conversation filter as final fields; getClass on each argument throws
 * NullPointerException on null before assignment.
 */
package app.conversation3;

import app.pages.PageStore;
import app.send.ConversationFilter;

public final class InboxDependencies {
    public final ConversationFilter inboxSource;
    public final PageStore pageRepository;

    public InboxDependencies(
            PageStore pageRepository,
            ConversationFilter inboxSource) {
        pageRepository.getClass();
        inboxSource.getClass();
        this.pageRepository = pageRepository;
        this.inboxSource = inboxSource;
    }
}
