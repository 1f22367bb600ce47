/*
 * Bundles the session key, message repository, chat service and background dispatcher that
 * conversation event code needs, and exposes them as final fields.
 */
package app.conversation3;

import app.coroutine.cancel.BackgroundDispatcher;
import app.flow.ops.PageCollector;
import app.flow.ops.PageRepository;
import app.send.ConversationEventSource;

public final class ConversationDependencies implements ConversationEventSource {
    public final BackgroundDispatcher dispatcher;
    public final PageCollector chatService;
    public final PageRepository messageRepository;
    public final SessionKey session;

    public ConversationDependencies(
            SessionKey session,
            PageRepository messageRepository,
            PageCollector chatService,
            BackgroundDispatcher dispatcher) {
        // Each getClass call throws NullPointerException on a null argument, so construction fails
        // before any field is set.
        session.getClass();
        messageRepository.getClass();
        chatService.getClass();
        dispatcher.getClass();
        this.session = session;
        this.messageRepository = messageRepository;
        this.chatService = chatService;
        this.dispatcher = dispatcher;
    }
}
