/*
 * Holds seven providers for the conversation list's collaborators and only stores them.
 * ConversationListHolder keeps an instance of this class.
 */
package app.chat.compose;

import app.di.InstanceProviderFactory;
import app.factory.ProviderFactory;
import app.factory2.DependencyProvider;
import app.flow.ops.ServiceProvider;
import javax.inject.Provider;

public final class ConversationListDependencies {

    public final Provider manager;
    public final Provider labelsApi;
    public final Provider pagingApi;
    public final InstanceProviderFactory sortOrder;
    public final Provider paramsA;
    public final Provider paramsB;
    public final Provider conversationsApi;

    public ConversationListDependencies(
            ProviderFactory conversationsApiFactory,
            InstanceProviderFactory managerFactory,
            DependencyProvider labelApiFactory,
            ServiceProvider pagingApiFactory,
            Provider paramsFactory1,
            Provider factory2,
            InstanceProviderFactory factory3) {
        // Each field takes the argument at its position: conversationsApi the first, labelsApi the
        // second, pagingApi the third, manager the fourth, then paramsA, paramsB and sortOrder.
        this.conversationsApi = conversationsApiFactory;
        this.labelsApi = managerFactory;
        this.pagingApi = labelApiFactory;
        this.manager = pagingApiFactory;
        this.paramsA = paramsFactory1;
        this.paramsB = factory2;
        this.sortOrder = factory3;
    }
}
