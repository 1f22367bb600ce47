/*
 * Wraps one javax.inject Provider and turns its value into a specific dependency. The integer id,
 * fixed at construction, picks which class is built and which type the wrapped value is cast to.
 * Each get call asks the wrapped provider for a value once and builds a new object from it, so
 * repeated calls never return the same instance.
 */
package app.flow.ops;

import android.content.Context;

import com.mobile.analytics.AnalyticsTracker;
import app.channels.usecases.ChannelUseCases;
import app.channels.usecases.EmailChannelRepository;
import app.channels.usecases.InstagramChannelUseCase;
import app.channels.usecases.SmsChannelRepository;
import app.channels.usecases.SubscriberServiceUnsubscribe;
import app.config.ConfigSync;
import app.content.ContentState;
import app.conversation3.ConversationSyncRepository;
import app.conversation3.ConversationSyncer;
import app.conversation3.StoreDependencies;
import kotlinx.coroutines.CoroutineDispatcher;
import app.coroutines.PageUpdater;
import app.data.binding.DatabaseBinding;
import app.delegate.DelegateHolder;
import app.dispatch.Dispatcher;
import app.dispatch.UserDispatcherHolder;
import app.domain.params.Wrapper;
import app.flow9.ConfigSyncFilter;
import app.flow9.ConversationSourceFilter;
import app.flow9.ConversationStatusFilter;
import app.flow9.ConversationSyncHandler;
import app.flow9.PageRepositoryFilter;
import app.flow9.PageRepositoryTracker;
import app.flow9.PageUpdateHandler;
import app.flow9.ScheduledMessageMapper;
import app.holder.TaggedAdapter;
import app.inbox.PageStorage;
import app.inbox.SessionStore;
import javax.inject.Provider;
import app.network2.NetworkMonitor;
import app.repository.RepositoryHolder;
import app.snippet.SnippetRepository;
import app.snippets.SnippetProvider;
import app.storage.StorageAdapter;
import app.trackers.TrackerAdapter;
import app.tracking.ActivityTracker;
import factory.PageRepository;
import factory.RepositoryArgs;
import zalvovan.OnboardingStoryList;
import zalvovan.OnboardingStoryMarker;
import userprofile.UserRepository;

public final class ServiceProvider implements Provider {
    public final int id;
    public final Provider factory;

    /**
     * The caller must pair the id with a provider whose value matches the type that id expects.
     */
    public ServiceProvider(Provider factory, int id) {
        this.id = id;
        this.factory = factory;
    }

    // The id selects which dependency is built from the wrapped provider's value.
    @Override
    public final Object get() {
        // A value of the wrong type throws ClassCastException; null passes the cast and goes to
        // the constructor.
        switch (id) {
            case 0:
                // Example: id 0 wraps the ConversationSyncRepository in a ConversationFilter with
                // kind 0, whose apply then expects ConversationRef inputs.
                return new ConversationFilter((ConversationSyncRepository) factory.get(), 0);
            case 1:
                return new NetworkMonitor((Context) factory.get());
            case 2:
                return new ConversationSourceFilter((ConversationSyncRepository) factory.get());
            case 3:
                return new ConversationStatusFilter((ConversationSyncRepository) factory.get());
            case 4:
                return new ConversationSyncHandler((ConversationSyncer) factory.get());
            case 5:
                return new SourceWrapper((SessionStore) factory.get(), 1);
            case 6:
                // PageRepository here is the imported factory.PageRepository, which shadows the
                // same-named class in this package; ids 6 to 8 use it.
                return new ScheduledMessageMapper((PageRepository) factory.get());
            case 7:
                return new PageRepositoryFilter((PageRepository) factory.get());
            case 8:
                return new PageRepositoryTracker((PageRepository) factory.get());
            case 9:
                return new ConfigSyncFilter((ConfigSync) factory.get());
            case 10:
                return new PageUpdateHandler((PageUpdater) factory.get());
            case 11:
                return new SnippetProvider((SnippetRepository) factory.get());
            case 12:
                // ActivityTracker is built from a ContentState here and from a DatabaseBinding at
                // id 17, through different constructors.
                return new ActivityTracker((ContentState) factory.get());
            case 13:
                return new Wrapper((ContentState) factory.get());
            case 14:
                return new TaggedAdapter((ContentState) factory.get());
            case 15:
                return new UserDispatcherHolder((UserRepository) factory.get());
            case 16:
                return new Dispatcher((DatabaseBinding) factory.get());
            case 17:
                return new ActivityTracker((DatabaseBinding) factory.get());
            case 18:
                return new StorageAdapter((PageStorage) factory.get());
            case 19:
                return new DelegateHolder((CoroutineDispatcher) factory.get());
            case 20:
                return new RepositoryHolder((RepositoryArgs) factory.get());
            case 21:
                return new OnboardingStoryMarker((OnboardingStoryList) factory.get());
            case 22:
                return new TrackerAdapter((AnalyticsTracker) factory.get());
            case 23:
                // Fully qualified to avoid the imported factory.PageRepository and this package's
                // PageRepository.
                return new app.menu.PageRepository((StoreDependencies) factory.get());
            case 24:
                // Ids 24 to 29 and every other unlisted id all expect a UserRepository value.
                return new ClientSource((UserRepository) factory.get(), 1);
            case 25:
                return new EmailChannelRepository((UserRepository) factory.get());
            case 26:
                return new ChannelUseCases((UserRepository) factory.get());
            case 27:
                return new InstagramChannelUseCase((UserRepository) factory.get());
            case 28:
                return new SmsChannelRepository((UserRepository) factory.get());
            default:
                // Reached for id 29 and for any id not listed, including negative ones.
                return new SubscriberServiceUnsubscribe((UserRepository) factory.get());
        }
    }
}
