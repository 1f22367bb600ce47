/*
 * Holds a provider and two factories, fixed at construction and exposed as public final fields, so
 * the three travel together as one object.
 */
package app.conversation;

import app.di.ServiceFactory;
import javax.inject.Provider;
import app.automation.state.StateFactory;

public final class ConversationDependencies {
    public final Provider provider;
    public final ServiceFactory serviceFactory;
    public final StateFactory stateFactory;

    public ConversationDependencies(Provider provider, ServiceFactory serviceFactory, StateFactory stateFactory) {
        this.provider = provider;
        this.serviceFactory = serviceFactory;
        this.stateFactory = stateFactory;
    }
}
