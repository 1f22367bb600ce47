/*
 * A javax.inject Provider that builds a new object on each get. It pulls one dependency from the
 * wrapped provider and passes it to a constructor chosen by kind. Kinds 0 to 6 build
 * UseCaseHolder, RepositoryWrapper, EditFlowUserInputViewModel, ConversationSyncHolder, a
 * ValueHolder, AttachmentRepository and PageLoader in turn. Any other kind builds
 * StoriesController.
 */
package app.factory2;

import com.mobile.analytics.AnalyticsTracker;
import app.api.ApiEndpointProvider;
import app.attachment.AttachmentRepository;
import app.conversation.sync.ConversationSyncHolder;
import app.conversation3.ConversationSyncRepository;
import app.belrera.CufsRepository;
import javax.inject.Provider;
import app.download.CacheConfig;
import app.holder2.ValueHolder;
import app.onboarding.controller.StoriesController;
import app.pageload.PageLoader;
import app.pages.PageRepository;
import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputViewModel;
import zalvovan.StoriesRepository;
import userprofile.UserRepository;

public final class DependencyProvider implements Provider {
    /**
     * The wrapped provider must yield the type cast in the matching branch, or get throws
     * ClassCastException.
     */
    public final int kind;
    public final Provider provider;

    public DependencyProvider(Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Provider provider = this.provider;
                return new UseCaseHolder((CufsRepository) provider.get());
            case 1:
                Provider provider2 = this.provider;
                return new RepositoryWrapper((UserRepository) provider2.get());
            case 2:
                Provider provider3 = this.provider;
                return new EditFlowUserInputViewModel((AnalyticsTracker) provider3.get());
            case 3:
                Provider provider4 = this.provider;
                return new ConversationSyncHolder((ConversationSyncRepository) provider4.get());
            case 4:
                Provider provider5 = this.provider;
                ApiEndpointProvider endpointProvider = (ApiEndpointProvider) provider5.get();
                // getClass throws on a null endpoint provider before the ValueHolder is filled,
                // because the holder takes its value by field assignment, not through a
                // constructor.
                endpointProvider.getClass();
                ValueHolder valueHolder = new ValueHolder();
                valueHolder.value = endpointProvider;
                return valueHolder;
            case 5:
                Provider provider6 = this.provider;
                return new AttachmentRepository((CacheConfig) provider6.get());
            case 6:
                Provider provider7 = this.provider;
                return new PageLoader((PageRepository) provider7.get());
            default:
                Provider provider8 = this.provider;
                // Default branch, so kinds outside 0 to 6 all land here.
                return new StoriesController((StoriesRepository) provider8.get());
        }
    }
}
