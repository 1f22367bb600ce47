/*
 * Turns a shutdown reason into a handler call that passes its code and reason text.
 */
package app.socket;

import app.database.TypedHolder;
import app.menu.PageRepository;
import app.websocket.ShutdownReason;

public final class EventDispatcher {
    public final DelegatingRequestHandler handler;
    public final PageRepository repository;
    public final TypedHolder holder;

    public EventDispatcher(DelegatingRequestHandler handler, PageRepository repo, TypedHolder holder) {
        this.handler = handler;
        this.repository = repo;
        this.holder = holder;
    }

    /**
     * Synchronizing on the dispatcher makes concurrent dispatches run one at a time; a null event
     * throws from getClass() before the handler is reached.
     */
    public final synchronized void dispatchEvent(ShutdownReason event) {
        event.getClass();
        int code = event.code;
        String reason = event.reason;
        this.handler.b(code, reason);
    }
}
