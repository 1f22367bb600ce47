/*
 * Builds a screen-level object graph on top of an AppComponent. The constructor reads stores,
 * APIs, the dispatcher, the error reporter and similar shared objects from the component, creates
 * all the other fields once and in dependency order, and keeps the results in public final fields.
 * Some intermediate objects are wrapped with Memoizer.memoize, and each wrapped Source is handed
 * to several later constructors, so those consumers share one wrapper instance.
 * createViewModelFactory then maps 37 view-model classes to factories taken from these fields,
 * from the AppComponent itself and from two static FACTORY constants, and wraps that map in a
 * MultiViewModelFactory.
 */
package app.di;

import about.AboutFactory;

import accounts.AccountsFactory;

import accountswitcher.AccountSwitcherFactory;

import app.automation.SnapOffsetState;
import app.automation.ViewModelHolder;

import app.automations.ui.KeywordEditDependencies;
import app.automations.ui.KeywordEditFactory;

import app.billing.plan.SubscriptionHolder;

import app.channels.usecases.ChannelUseCase;

import app.chat.compose.ConversationListDependencies;
import app.chat.compose.ConversationListHolder;

import app.conversation2.ConversationStateProvider;
import app.conversation2.ConversationViewDeps;

import app.flow.ListFactoryDependencies;
import app.flow.ListFactoryHolder;

import app.flow.ops.ServiceDependencies;
import app.flow.ops.ServiceProvider;

import app.ui.misc.EditSequencesViewModel;
import app.flow6.NotificationSettingsComponent;

import app.livechat.conversation.ConversationStateHolder;
import app.livechat.conversation.LiveChatScreenFactory;
import app.livechat.conversation.PageHolder;

import app.main.navigation.MainNavigationHolder;
import app.main.navigation.MainViewModel;

import app.scheduled.EditScheduledMessageComponent;

import app.send.ConversationSourceHolder;

import app.ui.actions.ActionDispatcher;

import app.ui.navigation.ChatRef;

import app.ui.screens.EditorDependencies;
import app.ui.screens.StateHolder;

import assembly.BundleFactory;
import assembly.SixSourceBundle;

import assignmanager.AssignManagerViewModel;

import audience.AudienceViewModel;

import audiencelist.AudienceListFactory;

import automationcache.AutomationCacheFactory;

import automationlist.AutomationListDependencies;
import automationlist.AutomationListFactory;

import bots.BotsFactory;

import broadcasts.BroadcastsFactory;

import bulkactions.BulkActionsMenuConstants;
import bulkactions.BulkActionsMenuViewModel;

import bundles.EightSourceBundle;

import channels.ChannelBaseFactory;

import channelsettings.ChannelSettingsSwitch;

import chartformat.ChartFormatFactory;

import app.chart.ChartParams;

import charts.ChartsFactory;

import app.page.flow.ChatLoader;

import com.google.firebase.messaging.v_2;

import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsViewModel;
import com.evrilin.ui.automations.host.blocks.text.presentation.EditFlowTextBlockViewModel;
import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputViewModel;
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordViewModel;
import com.evrilin.ui.profile.base.presentation.UserProfileViewModel;
import com.evrilin.ui.profile.channels.base.presentation.ChannelBaseViewModel;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufViewModel;

import composer.ComposerDependencies;
import composer.ComposerFactory;

import app.livechat.shortcut.ConfirmChannelReplaceViewModel;

import conversationactions.ConversationActionsFactory;

import conversationinfo.ConversationInfoFactory;

import caltevex.EditConversationStarterViewModel;

import lanvinia.LanviNiaViewModel;
import lanvinia.StartersSwitchFactory;

import drasarel.BooleanDrasaRelState;
import drasarel.CufStateFactory;
import drasarel.DateDrasaRelState;
import drasarel.DateTimeDrasaRelState;
import drasarel.NumberDrasaRelState;
import drasarel.TextDrasaRelState;

import automations.defaultreply.DefaultReplyViewModel;

import app.devsettings.DevSettingsViewModel;
import devsettings.SevenSourceFactory;

import app.prinenex.EditFieldViewModel;

import filters.FilterDependencies;
import filters.FilterFactory;

import flowpicker.FlowPickerFactory;

import googlesignin.GoogleSignInDelegate;

import growthtools.GrowthToolsSwitch;

import inboxscreen.InboxScreenFactory;

import inboxsettings.InboxSettingsFactory;

import integrations.IntegrationsFactory;

import invitelinks.InviteLinksFactory;

import app.invite.AcceptInviteViewModel;

import linktools.LinkToolsDependencies;

import liveinbox.InboxDependencies;

import login.LoginFactory;

import logout.LogoutFactory;

import maintenance.MaintenanceFactory;

import maps.MapBuilder;

import mediapicker.MediaPickerDependencies;
import mediapicker.MediaPickerFactory;

import messages.MessagesSwitchFactory;

import navigation.NavigationDependencies;
import navigation.NavigationFactory;

import pairs.TwoSourceBundle;
import pairs.TwoSourceFactory;

import paywall.PaywallDependencies;
import paywall.PaywallFactory;

import placeholders.PlaceholderFactory;

import planlist.PlanListDependencies;

import plans.PlansFactory;

import plumbing.ThreeSourceSwitch;

import profile.ProfileSwitchFactory;

import push.PushFactory;

import pushsettings.PushSettingsFactory;

import quads.FourSourceBundle;

import quickreplies.QuickRepliesFactory;

import readonly.Checks;
import readonly.ReadOnlyMap;

import schedulemessage.ScheduledMessageFactory;

import scheduling.SchedulingDependencies;
import scheduling.SchedulingFactory;
import scheduling.TaggedDependencies;

import scoping.Memoizer;
import scoping.Source;

import screen.ScreenViewModel;

import app.flow5.SearchAudienceViewModel;

import app.search.SearchMessagesViewModel;

import app.dialog.args.SearchTagsViewModel;

import app.selectpage.SelectAccountViewModel;

import app.sequences.select.SelectUserSequenceViewModel;

import app.stories.StoriesViewModel;

import app.storypage.StoryPageViewModel;

import app.stories.presentation.StoryPagerViewModel;
import app.stories.presentation.StoryViewModel;
import app.stories.presentation.StoryViewModelHolder;

import subscriptions.PlanDependencies;
import subscriptions.PlanDetailsFactory;
import subscriptions.PlanFactory;
import subscriptions.SubscriptionDependencies;
import subscriptions.SubscriptionFactory;

import tags.TagsSwitchFactory;

import team.TeamDependencies;
import team.TeamFactory;

import teaminbox.IndexedDependencies;
import teaminbox.TeamInboxFactory;

import teammembers.TeamMembersFactory;

import templates.TemplatesFactory;

import triples.ThreeSourceBundle;

import userinput.InputSwitchFactory;

import widgets.WidgetsFactory;

import workspace.WorkspaceSwitchFactory;

/**
 * Screen-level dependency graph built on top of {@link AppComponent}.
 * Wires the view-model factories and the other screen factories.
 */
public final class ViewModelFactories {
    /**
     * The component this graph is built on. The constructor reads dozens of its fields, and
     * createViewModelFactory reads three more on every call. A null component fails with a
     * NullPointerException at the first field read in the constructor.
     */
    public final AppComponent appComponent;
    /**
     * Built from workspaceStore and accountStore. Both workspaceRepository and chatRepository
     * receive this same instance.
     */
    public final WorkspaceSwitchFactory workspaceSelection;
    /**
     * A memoized MessagesSwitchFactory over the local session factory and workspaceSelection.
     * Seven later wrappers read from this one Source: workspaceObserver, workspaceNameReader,
     * workspaceSwitcher, workspaceListLoader, workspaceActivityTracker, currentWorkspaceReader and
     * workspaceIdReader.
     */
    public final Source workspaceRepository;
    public final ProfileSwitchFactory profileReader;
    /**
     * workspaceReader, workspaceWriter and workspaceSelection are all built from the same
     * workspaceStore and accountStore. Between the two ProfileSwitchFactory instances, the
     * trailing number (17 versus 19) is the only argument that differs.
     */
    public final ProfileSwitchFactory workspaceReader;
    /**
     * A memoized ChannelUseCase over workspaceStore alone. conversationRepository, the
     * conversation list, the composer, charts and chart formatting all receive this one wrapped
     * Source.
     */
    public final Source workspaceCache;
    /**
     * A memoized QuadDepFactory over profileReader, workspaceReader, workspaceCache and the string
     * formatter. Every conversation wrapper and quick-reply wrapper below is a thin
     * ChannelUseCase, SubscriptionHolder or InputSwitchFactory reading from it, each with its own
     * trailing number.
     */
    public final Source conversationRepository;
    /**
     * One of three distinct wrappers over the same settingsStore. This one is memoized and built
     * with 7; settingsReader (6) and settingsObserver (8) are separate, unmemoized
     * SubscriptionHolder objects.
     */
    public final Source settingsRepository;
    /**
     * Built from resources, userStore and clock. Both selectAccountFactory and mainFactory share
     * this instance.
     */
    public final TripleDepFactory userSession;
    public final TaggedTripleDepFactory selectAccountFactory;
    /**
     * A memoized FiveDepSwitchFactory. Of its inputs, only the local database wrapper is built in
     * this class; the rest come straight from the component, including the app scope.
     */
    public final Source messagingRepository;
    public final Source resourceCache;
    public final ProfileSwitchFactory workspaceWriter;
    /**
     * A memoized CompositeDepFactory with eleven inputs. mainFactory, the conversation page
     * dependencies and the automation list dependencies all receive this same wrapped Source.
     */
    public final Source chatRepository;
    /**
     * The most widely shared settings wrapper. It is not memoized, but the same object is passed
     * to more than a dozen dependency bundles, and to settingsFactory.
     */
    public final SubscriptionHolder settingsReader;
    /**
     * An InstanceProvider over settingsReader. It is passed to the main screen, service,
     * scheduling, conversation page, automation, growth-tool and link-tool dependencies.
     */
    public final InstanceProvider settingsFactory;
    /**
     * Registered for MainViewModel. It combines chatRepository, userSession, settingsFactory and a
     * workspace observer, together with component services.
     */
    public final MainNavigationHolder mainFactory;
    public final TaggedTripleDepFactory googleSignInFactory;
    /**
     * A memoized QuadDepFactory over the profile API, cache, mapper and dispatcher. Most profile,
     * channel, custom-field, tag-search and sequence-editing wrappers read from this single
     * Source.
     */
    public final Source profileRepository;
    public final SingleDepFactory profileLoader;
    public final SingleDepFactory userLoader;
    public final SingleDepFactory profileRefresher;
    public final SingleDepFactory profileUpdater;
    /**
     * The channel wrappers from channelsReader to channelRenamer are shared by channelBaseFactory
     * and by the ChannelSettingsSwitch built for conversation info. Changing one of them affects
     * both screens.
     */
    public final SubscriptionHolder channelsReader;
    public final SubscriptionHolder channelsWatcher;
    public final ChannelUseCase channelDisconnector;
    public final SubscriptionHolder channelStatusReader;
    public final SubscriptionHolder channelToggler;
    public final ChannelUseCase channelRenamer;
    /**
     * Built from nine arguments: the error reporter, the six channel fields and two local
     * wrappers. It is registered for ChannelBaseViewModel and is also nested inside
     * userProfileFactory, so one instance serves both.
     */
    public final ChannelBaseFactory channelBaseFactory;
    public final SevenSourceFactory userProfileFactory;
    /**
     * A memoized ProfileSwitchFactory over searchApi and workspaceWriter. messageSearchLoader,
     * messageSearchObserver, messageSearchHistory and the local message searcher all read from it.
     */
    public final Source messageSearchRepository;
    public final MessagesSwitchFactory searchMessagesFactory;
    public final SevenSourceFactory searchTagsFactory;
    /**
     * One of three NotificationSettingsComponent instances; chatLoaderFactory and editCufFactory
     * are the others. They are built with different argument lists, and all three share the same
     * sequence loader and updater objects.
     */
    public final NotificationSettingsComponent editSequencesFactory;
    public final SevenSourceFactory audienceFactory;
    public final InstanceProvider searchAudienceFactory;
    public final NotificationSettingsComponent chatLoaderFactory;
    public final FiveDepFactory selectUserSequenceFactory;
    public final TaggedTripleDepFactory assignManagerFactory;
    public final TaggedTripleDepFactory editFieldFactory;
    public final NotificationSettingsComponent editCufFactory;
    /**
     * The five CufStateFactory fields get identical reader, writer, user-loader and error-reporter
     * objects. They differ only in the trailing integer, and each is registered for a different
     * DrasaRelState class.
     */
    public final CufStateFactory textCufFactory;
    public final CufStateFactory numberCufFactory;
    public final CufStateFactory dateCufFactory;
    public final CufStateFactory dateTimeCufFactory;
    public final CufStateFactory booleanCufFactory;
    public final WorkspaceSwitchFactory confirmChannelFactory;
    /**
     * keywordReader and keywordWriter are shared by editKeywordFactory and by the
     * KeywordEditFactory dependencies, so both keyword editors use the same two objects.
     */
    public final WorkspaceSwitchFactory keywordReader;
    public final WorkspaceSwitchFactory keywordWriter;
    public final FiveDepFactory editKeywordFactory;
    public final TaggedTripleDepFactory editConversationStarterFactory;
    public final StartersSwitchFactory lanviNiaFactory;
    public final StartersSwitchFactory defaultReplyFactory;
    public final ChannelUseCase textBlockFactory;
    public final ChannelUseCase buttonSettingsFactory;
    public final InputSwitchFactory userInputFactory;
    public final ProfileSwitchFactory storiesFactory;
    public final MessagesSwitchFactory storyPagerFactory;
    public final ChannelUseCase storyPageFactory;
    /**
     * The outer link of a two-level chain: a chart loader, wrapped in one InstanceProvider (3),
     * wrapped in another (4).
     */
    public final InstanceProvider chartParamsFactory;
    public final InputSwitchFactory workspaceNameReader;
    /**
     * Reads conversationRepository. The inbox, conversation-info and conversation-page
     * dependencies all share this one instance.
     */
    public final SubscriptionHolder conversationObserver;
    /**
     * Created before the conversation list and live chat dependencies, because both of them take
     * it as an argument.
     */
    public final InstanceProvider inboxScreenFactory;
    public final InstanceProvider conversationListFactory;
    public final InstanceProvider conversationStateFactory;
    public final ChannelUseCase conversationLoader;
    public final SubscriptionHolder conversationUpdater;
    public final ChannelUseCase conversationArchiver;
    public final ChannelUseCase conversationAssigner;
    public final ChannelUseCase conversationCloser;
    public final SingleDepFactory dateFormatter;
    public final SubscriptionHolder liveChatEventReader;
    public final InstanceProvider liveChatFactory;
    /**
     * A memoized WorkspaceSwitchFactory over automationsApi. automationLoader,
     * automationStatusReader and growthToolsLoader read from this one Source.
     */
    public final Source automationRepository;
    public final SingleDepFactory automationLoader;
    public final ProfileSwitchFactory pageReader;
    public final SubscriptionHolder pageObserver;
    public final InstanceProvider listFactory;
    public final SingleDepFactory templateLoader;
    public final ProfileSwitchFactory templateReader;
    public final InstanceProvider templatesFactory;
    public final InstanceProvider serviceFactory;
    public final InstanceProvider schedulingFactory;
    public final ChannelUseCase messageSearchLoader;
    public final SubscriptionHolder messageSearchObserver;
    public final SingleDepFactory errorFormatter;
    /**
     * Combines templateLoader, profileLoader and automationLoader. It is passed only into the
     * conversation page dependencies.
     */
    public final QuadDepFactory templateSender;
    public final ProfileSwitchFactory templateWriter;
    public final ChannelUseCase textFormatter;
    public final SubscriptionHolder templateObserver;
    public final SingleDepFactory inboxLoader;
    public final SingleDepFactory inboxObserver;
    public final WorkspaceSwitchFactory workspaceActivityTracker;
    public final SingleDepFactory currentWorkspaceReader;
    public final ChannelUseCase messageSearchHistory;
    public final InstanceProvider quickRepliesFactory;
    public final InstanceProvider conversationInfoFactory;
    /**
     * A memoized QuadDepFactory mixing the billing client with the template and automation loaders
     * and the account store. It is consumed by the conversation page dependencies.
     */
    public final Source billingRepository;
    public final InstanceProvider searchFactory;
    public final InstanceProvider loginFactory;
    /**
     * The conversation page factory. Its dependency bundle takes thirty-five arguments, including
     * five other screen factories.
     */
    public final InstanceProvider conversationStateHolderFactory;
    public final InstanceProvider scheduledMessageFactory;
    public final InstanceProvider mediaPickerFactory;
    public final InstanceProvider keywordEditFactory;
    public final WorkspaceSwitchFactory automationReader;
    public final InstanceProvider automationFactory;
    public final InstanceProvider automationListFactory;
    public final ProfileSwitchFactory growthToolReader;
    /**
     * Shared by the widgets dependencies and the link-tools dependencies.
     */
    public final StartersSwitchFactory growthToolsLoader;
    public final InstanceProvider widgetsFactory;
    public final InstanceProvider linkToolsFactory;
    public final InstanceProvider broadcastActionsFactory;
    public final SubscriptionHolder settingsObserver;
    /**
     * Used both by the subscription dependencies and by the plans dependencies.
     */
    public final WorkspaceSwitchFactory subscriptionLoader;
    public final InstanceProvider subscriptionFactory;
    public final InstanceProvider planFactory;
    public final InstanceProvider planDetailsFactory;
    /**
     * Groups four other InstanceProviders (subscription, plan, plan details and paywall) behind
     * one BundleFactory.
     */
    public final InstanceProvider subscriptionScreenFactory;
    public final InstanceProvider flowPickerFactory;
    /**
     * Shared by the inbox settings dependencies and the team inbox dependencies.
     */
    public final SubscriptionHolder inboxSettingsReader;
    public final InstanceProvider inboxSettingsFactory;
    public final InstanceProvider editorStateFactory;
    public final InstanceProvider plansFactory;
    public final InstanceProvider broadcastsFactory;
    public final InstanceProvider integrationsFactory;
    public final InstanceProvider chartsFactory;
    public final InstanceProvider teamFactory;
    public final InstanceProvider teamMembersFactory;
    public final InstanceProvider logoutFactory;
    public final InstanceProvider teamInboxFactory;
    public final InstanceProvider pushFactory;
    public final InstanceProvider pushSettingsFactory;
    public final InstanceProvider automationCacheFactory;
    public final InstanceProvider inviteLinksFactory;
    public final InstanceProvider billingFactory;
    public final InstanceProvider botsFactory;
    public final InstanceProvider maintenanceFactory;
    public final InstanceProvider accountsFactory;
    public final InstanceProvider accountSwitcherFactory;
    public final InstanceProvider aboutFactory;
    public final InstanceProvider chartFormatFactory;
    public final InstanceProvider conversationActionsFactory;

    /**
     * Builds the whole graph in one pass, where each statement uses only objects created above it.
     * Java's definite-assignment rules reject reading a blank final field or a local by simple
     * name before it is assigned, so moving a consumer above one of its dependencies does not
     * compile. Every field other than appComponent is assigned exactly once here.
     */
    public ViewModelFactories(AppComponent appComponent) {
        this.appComponent = appComponent;
        // A local that only workspaceRepository uses. It is not kept in a field, so no other code
        // can reach it.
        QuadDepFactory sessionFactory = new QuadDepFactory(appComponent.sessionSource, appComponent.authSource,
                appComponent.tokenSource, appComponent.dispatcher, 3);
        workspaceSelection = new WorkspaceSwitchFactory(appComponent.workspaceStore, appComponent.accountStore, 5);
        // workspaceSelection is assigned on the line above because this wrapper takes it as an
        // argument.
        workspaceRepository = Memoizer.memoize(new MessagesSwitchFactory(sessionFactory, workspaceSelection, 3));
        profileReader = new ProfileSwitchFactory(appComponent.profileApi, appComponent.dispatcher, 18);
        workspaceReader = new ProfileSwitchFactory(appComponent.workspaceStore, appComponent.accountStore, 17);
        workspaceCache = Memoizer.memoize(new ChannelUseCase(appComponent.workspaceStore, 20));
        // Reads profileReader, workspaceReader and workspaceCache, so it has to follow all three
        // assignments.
        conversationRepository = Memoizer.memoize(new QuadDepFactory(profileReader, workspaceReader, workspaceCache,
                appComponent.stringFormatter, 9));
        // Memoized, unlike settingsReader further down. Consumers of settingsRepository share one
        // wrapper, while settingsReader is a separate object over the same store.
        settingsRepository = Memoizer.memoize(new SubscriptionHolder(appComponent.settingsStore, 7));
        userSession = new TripleDepFactory(appComponent.resources, appComponent.userStore, appComponent.clock, 3);
        selectAccountFactory = new TaggedTripleDepFactory(settingsRepository, userSession, appComponent.errorReporter,
                9, (byte) 0);
        // A local memoized wrapper around the local database. It is passed only into
        // messagingRepository.
        Source databaseAccess = Memoizer.memoize(new SingleDepFactory(appComponent.localDatabase, 8));
        messagingRepository = Memoizer.memoize(new FiveDepSwitchFactory(appComponent.messagingClient,
                appComponent.networkMonitor, databaseAccess, appComponent.appScope, appComponent.resources, 1));
        resourceCache = Memoizer.memoize(new SingleDepFactory(appComponent.resources, 7));
        workspaceWriter = new ProfileSwitchFactory(appComponent.workspaceStore, appComponent.accountStore, 19);
        // SELECTION_STORE is a static constant, so every ViewModelFactories instance wraps the
        // same underlying object, each in its own memoize call.
        Source selectionStore = Memoizer.memoize(SharedInstances.SELECTION_STORE);
        // Needs messagingRepository, resourceCache, workspaceSelection, workspaceReader,
        // workspaceWriter, conversationRepository and selectionStore to be assigned first. The
        // other four of its eleven inputs come from the component.
        chatRepository = Memoizer.memoize(new CompositeDepFactory(messagingRepository, resourceCache,
                workspaceSelection, workspaceReader, workspaceWriter, appComponent.navigator,
                appComponent.featureFlags, conversationRepository, appComponent.syncScheduler, selectionStore,
                appComponent.clock));
        settingsReader = new SubscriptionHolder(appComponent.settingsStore, 6);
        settingsFactory = new InstanceProvider(settingsReader, 8);
        // A local used only by mainFactory. It reads from the memoized workspaceRepository.
        SubscriptionHolder workspaceObserver = new SubscriptionHolder(workspaceRepository, 10);
        mainFactory = new MainNavigationHolder(chatRepository, userSession, settingsFactory, workspaceObserver,
                appComponent.permissionChecker, appComponent.errorReporter, appComponent.notificationManager,
                settingsRepository);
        // A local resource wrapper that only the Google sign-in factory uses.
        SingleDepFactory resourceFormatter = new SingleDepFactory(appComponent.resources, 16);
        googleSignInFactory = new TaggedTripleDepFactory(appComponent.analytics, resourceFormatter,
                appComponent.resources, 2, (byte) 0);
        profileRepository = Memoizer.memoize(new QuadDepFactory(appComponent.profileApi, appComponent.profileCache,
                appComponent.profileMapper, appComponent.dispatcher, 7));
        // The wrappers from here down to the channel validator all read profileRepository and are
        // told apart only by class and trailing number. For example, profileUpdater
        // (SingleDepFactory, 28) and channelsWatcher (SubscriptionHolder, 28) share a number but
        // not a class, so the number alone does not identify a wrapper.
        profileLoader = new SingleDepFactory(profileRepository, 23);
        userLoader = new SingleDepFactory(appComponent.userStore, 24);
        profileRefresher = new SingleDepFactory(profileRepository, 29);
        profileUpdater = new SingleDepFactory(profileRepository, 28);
        // profileDeleter, channelConnector and channelValidator are locals. They reach screens
        // only through userProfileFactory and channelBaseFactory.
        SubscriptionHolder profileDeleter = new SubscriptionHolder(profileRepository, 15);
        channelsReader = new SubscriptionHolder(profileRepository, 26);
        channelsWatcher = new SubscriptionHolder(profileRepository, 28);
        SubscriptionHolder channelConnector = new SubscriptionHolder(profileRepository, 25);
        channelDisconnector = new ChannelUseCase(profileRepository, 1);
        channelStatusReader = new SubscriptionHolder(profileRepository, 27);
        channelToggler = new SubscriptionHolder(profileRepository, 29);
        channelRenamer = new ChannelUseCase(profileRepository, 0);
        SubscriptionHolder channelValidator = new SubscriptionHolder(profileRepository, 24);
        // Must precede userProfileFactory, which takes this object as one of its seven arguments.
        channelBaseFactory = new ChannelBaseFactory(appComponent.errorReporter, channelsReader, channelsWatcher,
                channelConnector, channelDisconnector, channelStatusReader, channelToggler, channelRenamer,
                channelValidator);
        userProfileFactory = new SevenSourceFactory(profileLoader, userLoader, profileRefresher, profileUpdater,
                profileDeleter, channelBaseFactory, appComponent.errorReporter);
        // workspaceWriter is assigned earlier in the constructor because this search repository is
        // built on top of it.
        messageSearchRepository = Memoizer.memoize(new ProfileSwitchFactory(appComponent.searchApi, workspaceWriter,
                21));
        // A local combining message search with profileRepository. It reaches the screen only
        // through searchMessagesFactory.
        TripleDepFactory messageSearcher = new TripleDepFactory(messageSearchRepository, profileRepository,
                appComponent.errorReporter, 2);
        searchMessagesFactory = new MessagesSwitchFactory(messageSearcher, appComponent.errorReporter, 8);
        ProfileSwitchFactory tagSearcher = new ProfileSwitchFactory(appComponent.tagsApi, profileRepository, 12);
        SingleDepFactory tagLoader = new SingleDepFactory(appComponent.tagsApi, 17);
        // sequenceLoader and sequenceUpdater are locals, but five factories share the same two
        // instances: search tags, edit sequences, chat loader, select user sequence and edit
        // custom field.
        SubscriptionHolder sequenceLoader = new SubscriptionHolder(appComponent.sequencesApi, 16);
        SubscriptionHolder sequenceUpdater = new SubscriptionHolder(appComponent.sequencesApi, 17);
        searchTagsFactory = new SevenSourceFactory(tagSearcher, profileRefresher, tagLoader, sequenceLoader,
                sequenceUpdater, appComponent.errorReporter, appComponent.resources);
        // A local combining profileRepository with fieldsApi. Its only consumer is
        // editSequencesFactory.
        WorkspaceSwitchFactory sequenceEditor = new WorkspaceSwitchFactory(profileRepository, appComponent.fieldsApi,
                17);
        editSequencesFactory = new NotificationSettingsComponent(sequenceEditor, profileUpdater, sequenceLoader,
                sequenceUpdater, appComponent.errorReporter, appComponent.resources, 0);
        // The audience chain starts here. The source feeds a repository, and the repository feeds
        // three AudienceListFactory wrappers (1, 2 and 0). The loader and filter go straight into
        // audienceFactory; the counter reaches it only through audienceSummary.
        TagsSwitchFactory audienceSource = new TagsSwitchFactory(appComponent.audienceApi, appComponent.audienceCache,
                3);
        MessagesSwitchFactory audienceRepository = new MessagesSwitchFactory(audienceSource,
                appComponent.profileMapper, 13);
        AudienceListFactory audienceLoader = new AudienceListFactory(audienceRepository, 1);
        AudienceListFactory audienceFilter = new AudienceListFactory(audienceRepository, 2);
        AudienceListFactory audienceCounter = new AudienceListFactory(audienceRepository, 0);
        MessagesSwitchFactory audienceSummary = new MessagesSwitchFactory(audienceCounter, appComponent.errorReporter,
                4);
        // A local formatter built from resources, settingsStore and the string formatter. Only
        // audienceFactory takes it.
        TripleDepFactory audienceFormatter = new TripleDepFactory(appComponent.resources, appComponent.settingsStore,
                appComponent.stringFormatter, 15);
        audienceFactory = new SevenSourceFactory(audienceLoader, audienceFilter, appComponent.errorReporter,
                appComponent.eventTracker, audienceSummary, appComponent.resources, audienceFormatter);
        // A thin profileRepository wrapper. searchAudienceFactory exposes it through an
        // InstanceProvider.
        SingleDepFactory audienceSearcher = new SingleDepFactory(profileRepository, 27);
        searchAudienceFactory = new InstanceProvider(audienceSearcher, 6);
        SingleDepFactory chatTagsLoader = new SingleDepFactory(appComponent.tagsApi, 19);
        // Reuses the tagLoader built for searchTagsFactory, and adds a separate chatTagsLoader
        // over the same tagsApi.
        chatLoaderFactory = new NotificationSettingsComponent(chatTagsLoader, tagLoader, appComponent.resources,
                sequenceLoader, sequenceUpdater, appComponent.errorReporter);
        SingleDepFactory fieldLoader = new SingleDepFactory(appComponent.fieldsApi, 11);
        selectUserSequenceFactory = new FiveDepFactory(fieldLoader, sequenceLoader, sequenceUpdater,
                appComponent.errorReporter, appComponent.resources);
        // Reads conversationRepository, so assigning a manager goes through the same memoized
        // repository as the conversation screens.
        InputSwitchFactory managerLoader = new InputSwitchFactory(conversationRepository, 3);
        // The last arguments of the TaggedTripleDepFactory calls have different literal types: a
        // byte cast, a char and this boolean. Java overload resolution uses those types, so
        // rewriting one of them as a plain int literal can bind a different constructor.
        assignManagerFactory = new TaggedTripleDepFactory(managerLoader, appComponent.resources,
                appComponent.errorReporter, 8, false);
        // fieldReader (21) and fieldWriter (22) are locals over profileRepository. They serve only
        // editFieldFactory.
        ChannelUseCase fieldReader = new ChannelUseCase(profileRepository, 21);
        ChannelUseCase fieldWriter = new ChannelUseCase(profileRepository, 22);
        editFieldFactory = new TaggedTripleDepFactory(fieldReader, fieldWriter, appComponent.errorReporter, 7, '\0');
        // This reads fieldsApi, whereas customFieldReader below reads profileRepository. Both are
        // InputSwitchFactory instances, and they differ in source and in trailing number (0 versus
        // 1).
        InputSwitchFactory customFieldLoader = new InputSwitchFactory(appComponent.fieldsApi, 0);
        editCufFactory = new NotificationSettingsComponent(customFieldLoader, userLoader, sequenceLoader,
                sequenceUpdater, appComponent.resources, appComponent.errorReporter, 2);
        // One reader, one writer and userLoader are shared by all five typed custom-field
        // factories. Only the trailing value changes: text 4, number 3, dateTime 2, date 1 and
        // boolean 0.
        InputSwitchFactory customFieldReader = new InputSwitchFactory(profileRepository, 1);
        ChannelUseCase customFieldWriter = new ChannelUseCase(profileRepository, 29);
        textCufFactory = new CufStateFactory(customFieldReader, customFieldWriter, userLoader,
                appComponent.errorReporter, 4);
        numberCufFactory = new CufStateFactory(customFieldReader, customFieldWriter, userLoader,
                appComponent.errorReporter, 3);
        dateCufFactory = new CufStateFactory(customFieldReader, customFieldWriter, userLoader,
                appComponent.errorReporter, 1);
        dateTimeCufFactory = new CufStateFactory(customFieldReader, customFieldWriter, userLoader,
                appComponent.errorReporter, 2);
        booleanCufFactory = new CufStateFactory(customFieldReader, customFieldWriter, userLoader,
                appComponent.errorReporter, 0);
        // Built on profileLoader rather than directly on profileRepository, so it goes through the
        // same SingleDepFactory as userProfileFactory.
        confirmChannelFactory = new WorkspaceSwitchFactory(profileLoader, appComponent.errorReporter, 16);
        keywordReader = new WorkspaceSwitchFactory(appComponent.keywordsApi, appComponent.dispatcher, 7);
        keywordWriter = new WorkspaceSwitchFactory(appComponent.keywordsApi, appComponent.dispatcher, 6);
        editKeywordFactory = new FiveDepFactory(keywordReader, keywordWriter, appComponent.keywordMapper,
                appComponent.errorReporter, appComponent.eventTracker);
        // The only starter wrapper that also reads automationsApi. Together with the starter
        // writer, it serves the conversation-starter editor.
        TripleDepFactory starterReader = new TripleDepFactory(appComponent.startersApi, appComponent.automationsApi,
                appComponent.dispatcher, 7);
        WorkspaceSwitchFactory starterWriter = new WorkspaceSwitchFactory(appComponent.startersApi,
                appComponent.dispatcher, 11);
        editConversationStarterFactory = new TaggedTripleDepFactory(starterReader, starterWriter,
                appComponent.errorReporter, 3, '\0');
        // Three starter wrappers over startersApi and the dispatcher (10, 9 and 12) feed the
        // four-argument StartersSwitchFactory constructor. The default-reply and growth-tool
        // factories use six-argument and five-argument constructors of the same class.
        WorkspaceSwitchFactory startersLoader = new WorkspaceSwitchFactory(appComponent.startersApi,
                appComponent.dispatcher, 10);
        WorkspaceSwitchFactory startersReorderer = new WorkspaceSwitchFactory(appComponent.startersApi,
                appComponent.dispatcher, 9);
        WorkspaceSwitchFactory startersToggler = new WorkspaceSwitchFactory(appComponent.startersApi,
                appComponent.dispatcher, 12);
        lanviNiaFactory = new StartersSwitchFactory(startersLoader, startersReorderer, startersToggler,
                appComponent.errorReporter);
        ProfileSwitchFactory defaultReplyReader = new ProfileSwitchFactory(appComponent.defaultReplyApi,
                appComponent.dispatcher, 24);
        ProfileSwitchFactory defaultReplyWriter = new ProfileSwitchFactory(appComponent.defaultReplyApi,
                appComponent.dispatcher, 23);
        defaultReplyFactory = new StartersSwitchFactory(defaultReplyReader, defaultReplyWriter,
                appComponent.errorReporter, appComponent.eventTracker, 7, false);
        // These screen factories take only the error reporter; storiesFactory also takes the
        // permission checker. They therefore need no other object from this graph.
        textBlockFactory = new ChannelUseCase(appComponent.errorReporter, 26);
        buttonSettingsFactory = new ChannelUseCase(appComponent.errorReporter, 23);
        userInputFactory = new InputSwitchFactory(appComponent.errorReporter, 2);
        storiesFactory = new ProfileSwitchFactory(appComponent.errorReporter, appComponent.permissionChecker, 29);
        // A local page loader over pagesApi. It reaches the screen only through storyPagerFactory.
        ChannelUseCase pageLoader = new ChannelUseCase(appComponent.pagesApi, 2);
        storyPagerFactory = new MessagesSwitchFactory(pageLoader, appComponent.errorReporter, 14);
        storyPageFactory = new ChannelUseCase(appComponent.errorReporter, 25);
        WorkspaceSwitchFactory chartLoader = new WorkspaceSwitchFactory(appComponent.chartsApi,
                appComponent.dispatcher, 8);
        // An InstanceProvider wrapping a WorkspaceSwitchFactory. The next line wraps this provider
        // in a second InstanceProvider, and that outer one is registered for ChartParams.
        InstanceProvider chartDataFactory = new InstanceProvider(chartLoader, 3);
        chartParamsFactory = new InstanceProvider(chartDataFactory, 4);
        workspaceNameReader = new InputSwitchFactory(workspaceRepository, 6);
        conversationObserver = new SubscriptionHolder(conversationRepository, 3);
        InboxDependencies inboxDependencies = new InboxDependencies(appComponent.errorReporter, conversationObserver,
                appComponent.navigator);
        // Screen factories are exposed through InstanceProvider.of, which takes an already-built
        // factory object. Thin wrappers use the two-argument constructor with a trailing number
        // instead.
        inboxScreenFactory = InstanceProvider.of(new InboxScreenFactory(inboxDependencies));
        // Takes inboxScreenFactory as its last argument, which is why the inbox screen factory is
        // built first.
        ConversationListDependencies conversationListDependencies = new ConversationListDependencies(
                appComponent.stringFormatter, appComponent.navigator, workspaceNameReader, settingsReader,
                appComponent.errorReporter, workspaceCache, inboxScreenFactory);
        conversationListFactory = InstanceProvider.of(new ConversationListHolder(conversationListDependencies));
        FilterDependencies filterDependencies = new FilterDependencies(workspaceReader, profileReader);
        // A chain runs here: FilterFactory is memoized, the composer dependencies take it, and the
        // ComposerFactory provider goes into the conversation view dependencies.
        Source filterFactory = Memoizer.memoize(InstanceProvider.of(new FilterFactory(filterDependencies)));
        ComposerDependencies composerDependencies = new ComposerDependencies(settingsReader,
                appComponent.stringFormatter, appComponent.featureFlags, filterFactory, workspaceCache);
        InstanceProvider composerFactory = InstanceProvider.of(new ComposerFactory(composerDependencies));
        // The same conversationsApi object fills two consecutive parameters, so both slots see one
        // instance.
        ConversationViewDeps conversationViewDeps = new ConversationViewDeps(appComponent.stringFormatter,
                composerFactory, appComponent.navigator, appComponent.conversationsApi, appComponent.conversationsApi,
                appComponent.conversationsCache, appComponent.draftsStore, settingsReader, appComponent.errorReporter,
                appComponent.analytics);
        conversationStateFactory = InstanceProvider.of(new ConversationStateProvider(conversationViewDeps));
        // Six wrappers over conversationRepository (11, 2, 9, 13, 8 and 0). All of them feed the
        // live chat dependencies. Some also appear in the conversation page, conversation actions
        // and quick replies.
        conversationLoader = new ChannelUseCase(conversationRepository, 11);
        conversationUpdater = new SubscriptionHolder(conversationRepository, 2);
        conversationArchiver = new ChannelUseCase(conversationRepository, 9);
        conversationAssigner = new ChannelUseCase(conversationRepository, 13);
        conversationCloser = new ChannelUseCase(conversationRepository, 8);
        // A local used only by the live chat dependencies.
        SubscriptionHolder conversationOpener = new SubscriptionHolder(conversationRepository, 0);
        dateFormatter = new SingleDepFactory(appComponent.resources, 21);
        liveChatEventReader = new SubscriptionHolder(appComponent.liveChatMapper, 9);
        // A SnapOffsetState with fourteen arguments. The same class is built again for the
        // automation dependencies, also with fourteen arguments: there the first slot gets
        // settingsFactory instead of settingsReader and the rest are automation wrappers.
        SnapOffsetState liveChatDependencies = new SnapOffsetState(settingsReader, conversationLoader,
                conversationUpdater, conversationArchiver, conversationAssigner, conversationCloser,
                conversationOpener, dateFormatter, appComponent.errorReporter, liveChatEventReader,
                appComponent.mediaLoader, appComponent.resources, appComponent.stringFormatter, inboxScreenFactory);
        liveChatFactory = InstanceProvider.of(new LiveChatScreenFactory(liveChatDependencies));
        automationRepository = Memoizer.memoize(new WorkspaceSwitchFactory(appComponent.automationsApi,
                appComponent.dispatcher, 0));
        // Reads the memoized automationRepository. The page list, template sender, billing
        // repository and automation list dependencies all share it.
        automationLoader = new SingleDepFactory(automationRepository, 18);
        pageReader = new ProfileSwitchFactory(appComponent.pagesApi, appComponent.dispatcher, 11);
        pageObserver = new SubscriptionHolder(appComponent.pagesApi, 21);
        ListFactoryDependencies listDependencies = new ListFactoryDependencies(automationLoader, pageReader,
                pageObserver, appComponent.errorReporter);
        listFactory = InstanceProvider.of(new ListFactoryHolder(listDependencies));
        // templateLoader feeds the templates screen, the template sender and the billing
        // repository. templateReader also feeds the logout dependencies.
        templateLoader = new SingleDepFactory(appComponent.templatesApi, 22);
        templateReader = new ProfileSwitchFactory(appComponent.templatesApi, appComponent.dispatcher, 5);
        // templateDependencies is a v_2 built from the two template wrappers, settingsReader and
        // the error reporter. TemplatesFactory takes it.
        v_2 templateDependencies = new v_2(templateLoader, templateReader, settingsReader, appComponent.errorReporter);
        templatesFactory = InstanceProvider.of(new TemplatesFactory(templateDependencies));
        // A local over workspaceRepository and the dispatcher. Only the service dependencies take
        // it.
        WorkspaceSwitchFactory workspaceSwitcher = new WorkspaceSwitchFactory(workspaceRepository,
                appComponent.dispatcher, 18);
        ServiceDependencies serviceDependencies = new ServiceDependencies(appComponent.conversationsApi,
                workspaceSwitcher, appComponent.errorReporter, appComponent.eventTracker, settingsFactory);
        serviceFactory = InstanceProvider.of(new ServiceProvider(serviceDependencies));
        // A local over workspaceRepository. Only the scheduling dependencies take it.
        SingleDepFactory workspaceListLoader = new SingleDepFactory(workspaceRepository, 10);
        SchedulingDependencies schedulingDependencies = new SchedulingDependencies(settingsFactory,
                workspaceListLoader, appComponent.errorReporter);
        schedulingFactory = InstanceProvider.of(new SchedulingFactory(schedulingDependencies));
        // Both read the memoized messageSearchRepository. They feed the conversation page and the
        // conversation actions, and the observer also feeds search.
        messageSearchLoader = new ChannelUseCase(messageSearchRepository, 12);
        messageSearchObserver = new SubscriptionHolder(messageSearchRepository, 4);
        errorFormatter = new SingleDepFactory(appComponent.errorReporter, 15);
        templateSender = new QuadDepFactory(templateLoader, profileLoader, automationLoader,
                appComponent.errorReporter, 5);
        templateWriter = new ProfileSwitchFactory(appComponent.templatesApi, appComponent.dispatcher, 4);
        textFormatter = new ChannelUseCase(appComponent.resources, 17);
        templateObserver = new SubscriptionHolder(appComponent.templatesApi, 11);
        // inboxLoader (20) and inboxObserver (25) feed both the conversation page and the inbox
        // settings dependencies.
        inboxLoader = new SingleDepFactory(appComponent.inboxApi, 20);
        inboxObserver = new SingleDepFactory(appComponent.inboxApi, 25);
        workspaceActivityTracker = new WorkspaceSwitchFactory(workspaceRepository, appComponent.clock, 26);
        currentWorkspaceReader = new SingleDepFactory(workspaceRepository, 26);
        messageSearchHistory = new ChannelUseCase(messageSearchRepository, 10);
        // Two locals over conversationRepository. They reach the screen through the
        // ThreeSourceSwitch behind quickRepliesFactory.
        ChannelUseCase quickReplyLoader = new ChannelUseCase(conversationRepository, 15);
        ChannelUseCase quickReplySender = new ChannelUseCase(conversationRepository, 16);
        ThreeSourceSwitch quickReplyDependencies = new ThreeSourceSwitch(appComponent.errorReporter, quickReplyLoader,
                quickReplySender, 4);
        quickRepliesFactory = InstanceProvider.of(new QuickRepliesFactory(quickReplyDependencies));
        // Reuses six channel fields from the profile section, but not the connector or validator
        // locals. The conversation-info screen therefore shares those channel wrappers with
        // channelBaseFactory.
        ChannelSettingsSwitch channelSettings = new ChannelSettingsSwitch(channelsReader, channelsWatcher,
                channelDisconnector, channelStatusReader, channelToggler, channelRenamer, 2);
        ChannelUseCase conversationInfoLoader = new ChannelUseCase(conversationRepository, 14);
        // Must follow quickRepliesFactory and precede the conversation page dependencies, which
        // take conversationInfoFactory.
        SixSourceBundle conversationInfoDependencies = new SixSourceBundle(settingsReader, conversationObserver,
                appComponent.resources, appComponent.errorReporter, channelSettings, conversationInfoLoader);
        conversationInfoFactory = InstanceProvider.of(new ConversationInfoFactory(conversationInfoDependencies));
        // Memoized, and passed only into the conversation page dependencies.
        billingRepository = Memoizer.memoize(new QuadDepFactory(appComponent.billingClient, templateLoader,
                automationLoader, appComponent.accountStore, 10));
        // Four local search loaders (28, 25, 26 and 27) feed the eight-argument search bundle. Two
        // of them read searchApi through workspaceWriter.
        ProfileSwitchFactory searchResultLoader = new ProfileSwitchFactory(appComponent.searchApi, workspaceWriter,
                28);
        ProfileSwitchFactory profileSearchLoader = new ProfileSwitchFactory(appComponent.profileApi,
                appComponent.dispatcher, 25);
        ProfileSwitchFactory contentSearchLoader = new ProfileSwitchFactory(appComponent.contentApi,
                appComponent.searchApi, 26);
        ProfileSwitchFactory searchHistoryWriter = new ProfileSwitchFactory(appComponent.searchApi, workspaceWriter,
                27);
        EightSourceBundle searchDependencies = new EightSourceBundle(appComponent.errorReporter, searchResultLoader,
                profileSearchLoader, messageSearchObserver, contentSearchLoader, searchHistoryWriter,
                appComponent.imageLoader, appComponent.appVersion);
        searchFactory = InstanceProvider.of(new ConversationSourceHolder(searchDependencies));
        TwoSourceBundle loginDependencies = new TwoSourceBundle(appComponent.loginApi, appComponent.preferences);
        loginFactory = InstanceProvider.of(new LoginFactory(loginDependencies));
        // navigationFactory is a local provider. Like loginFactory and searchFactory, it is handed
        // to the conversation page dependencies.
        NavigationDependencies navigationDependencies = new NavigationDependencies(appComponent.navigator,
                appComponent.errorReporter);
        InstanceProvider navigationFactory = InstanceProvider.of(new NavigationFactory(navigationDependencies));
        // Every one of its thirty-five arguments must already exist. That is why the wrappers and
        // the quick-reply, conversation-info, search, login and navigation factories are all built
        // above it.
        ConversationStateHolder conversationStateDependencies = new ConversationStateHolder(messageSearchLoader,
                messageSearchObserver, conversationAssigner, appComponent.errorReporter, appComponent.eventTracker,
                errorFormatter, templateSender, templateWriter, dateFormatter, appComponent.mediaLoader, textFormatter,
                templateObserver, pageReader, pageObserver, inboxLoader, inboxObserver, appComponent.resources,
                conversationCloser, workspaceActivityTracker, appComponent.onboardingStore, currentWorkspaceReader,
                messageSearchHistory, appComponent.teamRepository, quickRepliesFactory, conversationInfoFactory,
                billingRepository, searchFactory, loginFactory, settingsFactory, conversationObserver,
                appComponent.analytics, liveChatEventReader, userLoader, chatRepository, navigationFactory);
        conversationStateHolderFactory = InstanceProvider.of(new PageHolder(conversationStateDependencies));
        // A local over workspaceRepository. The scheduled-message dependencies take it.
        SingleDepFactory workspaceIdReader = new SingleDepFactory(workspaceRepository, 9);
        // The same EditScheduledMessageComponent class is built again for the team inbox with
        // inbox wrappers in place of the scheduled-message services.
        EditScheduledMessageComponent scheduledMessageDependencies = new EditScheduledMessageComponent(
                workspaceIdReader, appComponent.scheduledMessagesApi, appComponent.errorReporter,
                appComponent.uploadService, settingsReader);
        scheduledMessageFactory = InstanceProvider.of(new ScheduledMessageFactory(scheduledMessageDependencies));
        // Reads profileReader, not the memoized profileRepository. Only the media picker
        // dependencies take it.
        SubscriptionHolder profilePhotoLoader = new SubscriptionHolder(profileReader, 23);
        MediaPickerDependencies mediaPickerDependencies = new MediaPickerDependencies(profilePhotoLoader,
                appComponent.errorReporter);
        mediaPickerFactory = InstanceProvider.of(new MediaPickerFactory(mediaPickerDependencies));
        // Receives the same five objects as editKeywordFactory, so both keyword editors share
        // readers, writers and the mapper.
        KeywordEditDependencies keywordEditDependencies = new KeywordEditDependencies(keywordReader, keywordWriter,
                appComponent.keywordMapper, appComponent.errorReporter, appComponent.eventTracker);
        keywordEditFactory = InstanceProvider.of(new KeywordEditFactory(keywordEditDependencies));
        // Shared by the automation dependencies and the automation cache dependencies.
        automationReader = new WorkspaceSwitchFactory(appComponent.automationsApi, appComponent.dispatcher, 27);
        WorkspaceSwitchFactory defaultReplyLoader = new WorkspaceSwitchFactory(appComponent.defaultReplyApi,
                appComponent.dispatcher, 23);
        TagsSwitchFactory keywordLoader = new TagsSwitchFactory(appComponent.keywordsApi, appComponent.dispatcher, 10);
        WorkspaceSwitchFactory flowLoader = new WorkspaceSwitchFactory(appComponent.flowsApi, appComponent.dispatcher,
                28);
        // Two locals that each combine several automation-related APIs with the dispatcher. Only
        // the automation dependencies take them.
        QuadDepFactory automationUpdater = new QuadDepFactory(appComponent.automationsApi, appComponent.startersApi,
                appComponent.automationsCache, appComponent.dispatcher, 8);
        QuadDepFactory automationCreator = new QuadDepFactory(appComponent.defaultReplyApi, appComponent.keywordsApi,
                appComponent.flowsApi, appComponent.dispatcher, 6);
        InputSwitchFactory contentLoader = new InputSwitchFactory(appComponent.contentApi, 5);
        SnapOffsetState automationDependencies = new SnapOffsetState(settingsFactory, automationReader,
                defaultReplyLoader, keywordLoader, flowLoader, automationUpdater, automationCreator,
                appComponent.errorReporter, appComponent.eventTracker, appComponent.flowMapper,
                appComponent.flowEditorFactory, appComponent.keywordMapper, contentLoader, appComponent.resources);
        automationFactory = InstanceProvider.of(new ViewModelHolder(automationDependencies));
        // Reads the memoized automationRepository, whereas the toggler and deleter below go
        // straight to automationsApi.
        WorkspaceSwitchFactory automationStatusReader = new WorkspaceSwitchFactory(automationRepository,
                appComponent.dispatcher, 20);
        WorkspaceSwitchFactory automationToggler = new WorkspaceSwitchFactory(appComponent.automationsApi,
                appComponent.dispatcher, 29);
        ProfileSwitchFactory automationDeleter = new ProfileSwitchFactory(appComponent.automationsApi,
                appComponent.dispatcher, 0);
        AutomationListDependencies automationListDependencies = new AutomationListDependencies(automationLoader,
                automationStatusReader, automationToggler, automationDeleter, chatRepository, appComponent.flowMapper,
                appComponent.flowEditorFactory, appComponent.errorReporter, appComponent.eventTracker);
        automationListFactory = InstanceProvider.of(new AutomationListFactory(automationListDependencies));
        // Shared by growthToolsLoader and by the growth-tool link reader built from it.
        growthToolReader = new ProfileSwitchFactory(appComponent.growthToolsApi, appComponent.dispatcher, 14);
        // Uses the five-argument StartersSwitchFactory constructor and reads the memoized
        // automationRepository.
        growthToolsLoader = new StartersSwitchFactory(settingsFactory, automationRepository, growthToolReader,
                appComponent.stringFormatter, 5);
        GrowthToolsSwitch growthToolsDependencies = new GrowthToolsSwitch(growthToolsLoader,
                appComponent.errorReporter, settingsFactory, 6);
        widgetsFactory = InstanceProvider.of(new WidgetsFactory(growthToolsDependencies));
        ProfileSwitchFactory defaultReplyObserver = new ProfileSwitchFactory(appComponent.defaultReplyApi,
                appComponent.dispatcher, 16);
        ProfileSwitchFactory growthToolWriter = new ProfileSwitchFactory(appComponent.growthToolsApi,
                appComponent.dispatcher, 7);
        ChannelUseCase growthToolLinkReader = new ChannelUseCase(growthToolReader, 6);
        // Reuses growthToolsLoader and settingsFactory, so widgets and link tools share them.
        LinkToolsDependencies linkToolsDependencies = new LinkToolsDependencies(defaultReplyObserver,
                growthToolsLoader, growthToolWriter, growthToolLinkReader, appComponent.errorReporter,
                appComponent.linkOpener, settingsFactory);
        linkToolsFactory = InstanceProvider.of(new ChatRef(linkToolsDependencies));
        // broadcastReader (8) and broadcastWriter (9) feed the broadcast actions. The broadcast
        // list further down uses a separate loader (3) over the same API.
        ProfileSwitchFactory broadcastReader = new ProfileSwitchFactory(appComponent.broadcastsApi,
                appComponent.dispatcher, 8);
        ProfileSwitchFactory broadcastWriter = new ProfileSwitchFactory(appComponent.broadcastsApi,
                appComponent.dispatcher, 9);
        ThreeSourceSwitch broadcastDependencies = new ThreeSourceSwitch(broadcastReader, broadcastWriter,
                appComponent.errorReporter, 17);
        broadcastActionsFactory = InstanceProvider.of(new ActionDispatcher(broadcastDependencies));
        settingsObserver = new SubscriptionHolder(appComponent.settingsStore, 8);
        // subscriptionReader (22) is a local, while subscriptionLoader (21) is kept in a field
        // because the plans screen also takes it.
        WorkspaceSwitchFactory subscriptionReader = new WorkspaceSwitchFactory(appComponent.subscriptionsApi,
                appComponent.dispatcher, 22);
        subscriptionLoader = new WorkspaceSwitchFactory(appComponent.subscriptionsApi, appComponent.dispatcher, 21);
        SubscriptionDependencies subscriptionDependencies = new SubscriptionDependencies(subscriptionReader,
                subscriptionLoader, appComponent.errorReporter);
        subscriptionFactory = InstanceProvider.of(new SubscriptionFactory(subscriptionDependencies));
        PlanDependencies planDependencies = new PlanDependencies(appComponent.errorReporter);
        planFactory = InstanceProvider.of(new PlanFactory(planDependencies));
        // A local that the plan-details dependencies take.
        TagsSwitchFactory planLoader = new TagsSwitchFactory(appComponent.subscriptionsApi, appComponent.dispatcher,
                4);
        PlanListDependencies planListDependencies = new PlanListDependencies(planLoader);
        planDetailsFactory = InstanceProvider.of(new PlanDetailsFactory(planListDependencies));
        PaywallDependencies paywallDependencies = new PaywallDependencies(appComponent.eventTracker);
        InstanceProvider paywallFactory = InstanceProvider.of(new PaywallFactory(paywallDependencies));
        // Must follow all four providers it groups. Two of them are fields and one is a local
        // paywall provider.
        SixSourceBundle subscriptionScreenDependencies = new SixSourceBundle(settingsObserver,
                appComponent.errorReporter, subscriptionFactory, planFactory, planDetailsFactory, paywallFactory);
        subscriptionScreenFactory = InstanceProvider.of(new BundleFactory(subscriptionScreenDependencies));
        InstanceProvider.of(new PlaceholderFactory(16));
        TripleDepFactory flowPickerLoader = new TripleDepFactory(appComponent.automationsApi, appComponent.dispatcher,
                appComponent.automationsCache, 6);
        // The leading 10 is passed before the loader, unlike the wrappers, which take their number
        // last.
        TaggedDependencies flowPickerDependencies = new TaggedDependencies(10, flowPickerLoader,
                appComponent.errorReporter);
        flowPickerFactory = InstanceProvider.of(new FlowPickerFactory(flowPickerDependencies));
        inboxSettingsReader = new SubscriptionHolder(appComponent.inboxApi, 13);
        SixSourceBundle inboxSettingsDependencies = new SixSourceBundle(appComponent.resources, inboxLoader,
                inboxObserver, inboxSettingsReader, settingsReader, appComponent.errorReporter);
        inboxSettingsFactory = InstanceProvider.of(new InboxSettingsFactory(inboxSettingsDependencies));
        // pageSelector and the bot chain are locals. They reach the screen only through the editor
        // dependencies.
        InputSwitchFactory pageSelector = new InputSwitchFactory(appComponent.pagesApi, 7);
        TagsSwitchFactory botLoader = new TagsSwitchFactory(appComponent.botsApi, appComponent.dispatcher, 7);
        MessagesSwitchFactory botRepository = new MessagesSwitchFactory(botLoader, appComponent.botMapper, 0);
        EditorDependencies editorDependencies = new EditorDependencies(settingsReader, pageSelector,
                appComponent.accountRepository, appComponent.errorReporter, appComponent.permissionChecker,
                botRepository, appComponent.resources, appComponent.linkOpener, appComponent.sessionManager,
                appComponent.stringFormatter, appComponent.deepLinkParser, appComponent.urlBuilder);
        editorStateFactory = InstanceProvider.of(new StateHolder(editorDependencies));
        TwoSourceBundle plansDependencies = new TwoSourceBundle(subscriptionLoader, appComponent.errorReporter);
        plansFactory = InstanceProvider.of(new PlansFactory(plansDependencies));
        ProfileSwitchFactory broadcastListLoader = new ProfileSwitchFactory(appComponent.broadcastsApi,
                appComponent.dispatcher, 3);
        // IndexedDependencies also takes its number first: 28 here and 14 for integrations.
        IndexedDependencies broadcastListDependencies = new IndexedDependencies(28, broadcastListLoader,
                appComponent.errorReporter);
        broadcastsFactory = InstanceProvider.of(new BroadcastsFactory(broadcastListDependencies));
        ProfileSwitchFactory integrationLoader = new ProfileSwitchFactory(appComponent.integrationsApi,
                appComponent.dispatcher, 2);
        IndexedDependencies integrationDependencies = new IndexedDependencies(14, integrationLoader,
                appComponent.errorReporter);
        integrationsFactory = InstanceProvider.of(new IntegrationsFactory(integrationDependencies));
        // A memoized local over profileReader. Only the charts dependencies take it.
        Source profileCacheSource = Memoizer.memoize(new ChannelUseCase(profileReader, 24));
        FourSourceBundle chartsDependencies = new FourSourceBundle(appComponent.errorReporter, profileCacheSource,
                workspaceCache, appComponent.resources);
        chartsFactory = InstanceProvider.of(new ChartsFactory(chartsDependencies));
        ChannelUseCase teamMemberLoader = new ChannelUseCase(appComponent.teamRepository, 19);
        TeamDependencies teamDependencies = new TeamDependencies(appComponent.teamApi, appComponent.teamRepository,
                teamMemberLoader, appComponent.errorReporter);
        teamFactory = InstanceProvider.of(new TeamFactory(teamDependencies));
        TwoSourceBundle teamMembersDependencies = new TwoSourceBundle(appComponent.teamRepository,
                appComponent.errorReporter);
        teamMembersFactory = InstanceProvider.of(new TeamMembersFactory(teamMembersDependencies));
        // Reuses templateObserver and templateReader from the conversation page section, together
        // with settingsReader.
        FourSourceBundle logoutDependencies = new FourSourceBundle(templateObserver, templateReader, settingsReader,
                appComponent.errorReporter);
        logoutFactory = InstanceProvider.of(new LogoutFactory(logoutDependencies));
        // Two local inbox wrappers (12 and 14). The team inbox pairs them with inboxSettingsReader
        // and settingsReader.
        SubscriptionHolder inboxTeamLoader = new SubscriptionHolder(appComponent.inboxApi, 12);
        SubscriptionHolder inboxTeamObserver = new SubscriptionHolder(appComponent.inboxApi, 14);
        EditScheduledMessageComponent teamInboxDependencies = new EditScheduledMessageComponent(inboxTeamLoader,
                inboxTeamObserver, inboxSettingsReader, settingsReader, appComponent.errorReporter);
        teamInboxFactory = InstanceProvider.of(new TeamInboxFactory(teamInboxDependencies));
        ThreeSourceBundle pushDependencies = new ThreeSourceBundle(appComponent.errorReporter,
                appComponent.pushTokenStore, appComponent.stringFormatter);
        pushFactory = InstanceProvider.of(new PushFactory(pushDependencies));
        FourSourceBundle pushSettingsDependencies = new FourSourceBundle(appComponent.pushRegistrar,
                appComponent.pushTokenStore, appComponent.errorReporter, appComponent.pushSettingsMapper);
        pushSettingsFactory = InstanceProvider.of(new PushSettingsFactory(pushSettingsDependencies));
        TwoSourceBundle automationCacheDependencies = new TwoSourceBundle(automationReader, settingsReader);
        automationCacheFactory = InstanceProvider.of(new AutomationCacheFactory(automationCacheDependencies));
        SixSourceBundle inviteLinksDependencies = new SixSourceBundle(appComponent.errorReporter, settingsReader,
                appComponent.inviteMapper, appComponent.inviteLinkFactory, appComponent.urlBuilder,
                appComponent.stringFormatter);
        inviteLinksFactory = InstanceProvider.of(new InviteLinksFactory(inviteLinksDependencies));
        // A memoized ChannelSettingsSwitch built from component services and settingsReader. Only
        // the billing dependencies take it.
        Source billingSessionSource = Memoizer.memoize(new ChannelSettingsSwitch(appComponent.authSource,
                appComponent.resources, settingsReader, appComponent.stringFormatter, appComponent.appInfo,
                appComponent.dispatcher, 4));
        TwoSourceBundle billingDependencies = new TwoSourceBundle(billingSessionSource, appComponent.errorReporter);
        billingFactory = InstanceProvider.of(new TwoSourceFactory(billingDependencies));
        TwoSourceBundle botsDependencies = new TwoSourceBundle(appComponent.botMapper, appComponent.errorReporter);
        botsFactory = InstanceProvider.of(new BotsFactory(botsDependencies));
        FourSourceBundle maintenanceDependencies = new FourSourceBundle(appComponent.logoutHandler,
                appComponent.cacheCleaner, appComponent.errorReporter, appComponent.workManager);
        maintenanceFactory = InstanceProvider.of(new MaintenanceFactory(maintenanceDependencies));
        TwoSourceBundle accountsDependencies = new TwoSourceBundle(appComponent.accountRepository, settingsReader);
        accountsFactory = InstanceProvider.of(new AccountsFactory(accountsDependencies));
        TwoSourceBundle accountSwitcherDependencies = new TwoSourceBundle(appComponent.accountRepository,
                appComponent.resources);
        accountSwitcherFactory = InstanceProvider.of(new AccountSwitcherFactory(accountSwitcherDependencies));
        // Takes no dependencies at all.
        aboutFactory = InstanceProvider.of(new AboutFactory());
        ThreeSourceBundle chartFormatDependencies = new ThreeSourceBundle(appComponent.errorReporter, workspaceCache,
                appComponent.chartFormatterFactory);
        chartFormatFactory = InstanceProvider.of(new ChartFormatFactory(chartFormatDependencies));
        // Reuses conversation and message-search wrappers already shared with live chat and the
        // conversation page, so those instances are common to all three screens.
        EightSourceBundle conversationActionsDependencies = new EightSourceBundle(appComponent.errorReporter,
                conversationLoader, conversationUpdater, messageSearchLoader, messageSearchObserver, settingsReader,
                conversationArchiver, appComponent.resources);
        conversationActionsFactory = InstanceProvider.of(new ConversationActionsFactory(
                conversationActionsDependencies));
    }

    /**
     * Builds the factory that creates view models, looked up by their class.
     */
    public final MultiViewModelFactory createViewModelFactory() {
        // 37 equals the number of put calls below. Keeping both this value and the builder size
        // equal to that count keeps the expected size accurate whenever an entry is added or
        // removed.
        Checks.checkNonNegative(37, "expectedSize");
        MapBuilder builder = new MapBuilder(37);
        // A local copy of the component field, used for the three entries whose factories live on
        // the component.
        AppComponent component = this.appComponent;
        builder.put(DevSettingsViewModel.class, component.devSettingsFactory);
        builder.put(ScreenViewModel.class, component.screenFactory);
        builder.put(AcceptInviteViewModel.class, component.acceptInviteFactory);
        // From here on, most values are fields assigned in the constructor. Each call to this
        // method therefore registers the same factory instances again; only the map and the
        // wrapper are new.
        builder.put(SelectAccountViewModel.class, selectAccountFactory);
        builder.put(MainViewModel.class, mainFactory);
        builder.put(GoogleSignInDelegate.class, googleSignInFactory);
        builder.put(UserProfileViewModel.class, userProfileFactory);
        builder.put(SearchMessagesViewModel.class, searchMessagesFactory);
        builder.put(SearchTagsViewModel.class, searchTagsFactory);
        builder.put(EditSequencesViewModel.class, editSequencesFactory);
        builder.put(AudienceViewModel.class, audienceFactory);
        builder.put(SearchAudienceViewModel.class, searchAudienceFactory);
        // The two static FACTORY constants do not depend on this graph at all.
        builder.put(BulkActionsMenuViewModel.class, BulkActionsMenuConstants.FACTORY);
        builder.put(ChatLoader.class, chatLoaderFactory);
        builder.put(SelectUserSequenceViewModel.class, selectUserSequenceFactory);
        builder.put(AssignManagerViewModel.class, assignManagerFactory);
        builder.put(ChannelBaseViewModel.class, channelBaseFactory);
        builder.put(EditFieldViewModel.class, editFieldFactory);
        builder.put(EditCufViewModel.class, editCufFactory);
        // The five typed custom-field classes map to the five CufStateFactory fields that differ
        // only in their trailing value.
        builder.put(TextDrasaRelState.class, textCufFactory);
        builder.put(NumberDrasaRelState.class, numberCufFactory);
        builder.put(DateDrasaRelState.class, dateCufFactory);
        builder.put(DateTimeDrasaRelState.class, dateTimeCufFactory);
        builder.put(BooleanDrasaRelState.class, booleanCufFactory);
        builder.put(ConfirmChannelReplaceViewModel.class, confirmChannelFactory);
        builder.put(EditKeywordViewModel.class, editKeywordFactory);
        builder.put(EditConversationStarterViewModel.class, editConversationStarterFactory);
        builder.put(LanviNiaViewModel.class, lanviNiaFactory);
        builder.put(DefaultReplyViewModel.class, defaultReplyFactory);
        builder.put(EditFlowTextBlockViewModel.class, textBlockFactory);
        builder.put(ButtonSettingsViewModel.class, buttonSettingsFactory);
        builder.put(EditFlowUserInputViewModel.class, userInputFactory);
        builder.put(StoriesViewModel.class, storiesFactory);
        builder.put(StoryPagerViewModel.class, storyPagerFactory);
        builder.put(StoryPageViewModel.class, storyPageFactory);
        builder.put(StoryViewModel.class, StoryViewModelHolder.FACTORY);
        builder.put(ChartParams.class, chartParamsFactory);
        // Each class appears exactly once as a key, so no entry replaces another.
        ReadOnlyMap factories = builder.build();
        // Each call returns a new MultiViewModelFactory over a new map. The factory values inside
        // it are the instances created by the constructor.
        return new MultiViewModelFactory(factories, 0);
    }
}
