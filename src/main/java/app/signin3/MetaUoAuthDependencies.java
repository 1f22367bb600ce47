/*
 * Bundles a PageInteractor, a MetaSession and a SessionStore into one immutable holder. Each
 * constructor argument is dereferenced first, so a null fails with NullPointerException before any
 * field is assigned.
 */
package app.signin3;

import app.flow.ops.PageInteractor;

import app.metaauth.MetaSession;

import app.inbox.SessionStore;

public final class MetaUoAuthDependencies {
    public final PageInteractor gateway;
    public final MetaSession session;
    public final SessionStore logger;

    public MetaUoAuthDependencies(PageInteractor pageInteractor, MetaSession metaSession, SessionStore sessionStore) {
        pageInteractor.getClass();
        metaSession.getClass();
        sessionStore.getClass();
        this.gateway = pageInteractor;
        this.session = metaSession;
        this.logger = sessionStore;
    }
}
