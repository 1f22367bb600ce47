/*
 * Builds one of five different objects from seven injected providers, choosing which by an integer
 * id fixed at construction. get() switches on that id, pulls each dependency from a provider slot,
 * casts it to the type the target constructor expects and passes all seven on. The
 * slot-to-argument mapping differs per branch, so the constructor that sets the id also fixes
 * which provider sits in which slot. The general constructor takes any id, while each typed
 * constructor hardcodes id 2, 3 or 4 and routes its named arguments into the slots that branch
 * reads. Each call to get() asks the providers again, so whether results are shared depends on the
 * providers themselves.
 */
package app.devsettings;

import com.mobile.analytics.AnalyticsTracker;

import app.json5.ApiClientHolder;

import appscope.AppScope;

import audience.AudienceViewModel;

import audiencedata.AudienceDataProvider;

import app.fennoza.trigger.AuthHolder;

import app.billing.MultiHandler;

import app.bulk.BulkActionViewModel;

import bulkdata.BulkProvider;

import channels.ChannelProvider;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import com.evrilin.ui.profile.base.presentation.UserProfileViewModel;
import com.evrilin.ui.profile.channels.base.presentation.ChannelBaseViewModel;

import components.ObservableStore;

import eventsource.Dispatcher;
import eventsource.EventSource;

import com.evrilin.flags.v2.FeatureToggles;

import app.holder2.ValueHolder;

import inbox.EndpointProvider;
import inbox.SessionStore;

import inject.InstanceProvider;

import installations.InstallationsProvider;

import com.evrilin.analytics.marketing.MarketingAnalytics;

import modules.ModuleProvider;
import modules.ScopedModuleProvider;

import app.flow.ops.ChannelSource;
import app.flow.ops.PageEventHandler;
import app.flow.ops.PageSourceRef;
import app.di.SwitchingProvider;
import app.flow.ops.TagFlowLoader;
import app.flow.ops.UserSource;

import perfsettings.SettingsSource;

import platform.PlatformApp;

import app.dialog.args.SearchTagsViewModel;

import app.segments.PageContainer;
import app.segments.ScreenDependencies;

import app.flow.ops.ServiceProvider;

import sessions.SessionServices;

import app.support.TaggedHolder;

import tracking.ActivityTracker;

/**
 * Implements InstanceProvider itself, so a factory can be passed in as a slot of another factory.
 */
public final class DevSettingsFactory implements InstanceProvider {
   /**
    * The meaning of each slot depends entirely on factoryId: provider0 holds the session store for
    * id 0, the channel source for id 3 and the analytics tracker for ids 2 and 4.
    */
   public final InstanceProvider provider0;
   public final InstanceProvider provider1;
   public final InstanceProvider provider2;
   public final InstanceProvider provider3;
   public final InstanceProvider provider4;
   public final InstanceProvider provider5;
   public final InstanceProvider provider6;
   /**
    * Selects the branch in get(): 0, 1, 2 and 3 have their own case, and every other value,
    * including 4, falls to the AudienceViewModel branch.
    */
   public final int factoryId;

   /**
    * General constructor and the only way to get ids 0 and 1, since no typed constructor sets
    * them; the caller must order the providers exactly as the chosen branch of get() reads them.
    */
   public DevSettingsFactory(InstanceProvider provider0, InstanceProvider provider1, InstanceProvider provider2, InstanceProvider provider3, InstanceProvider provider4, InstanceProvider provider5, InstanceProvider provider6, int factoryId) {
      this.factoryId = factoryId;
      this.provider0 = provider0;
      this.provider1 = provider1;
      this.provider2 = provider2;
      this.provider3 = provider3;
      this.provider4 = provider4;
      this.provider5 = provider5;
      this.provider6 = provider6;
   }

   /**
    * Fixes id 3, the SearchTagsViewModel branch; argument order differs from slot order, e.g. the
    * first argument lands in provider3, which get() casts to MultiHandler.
    */
   public DevSettingsFactory(ServiceProvider provider3, ModuleProvider provider0, ModuleProvider provider4, SwitchingProvider provider5, SwitchingProvider provider6, InstanceProvider provider1, ModuleProvider provider2) {
      this.factoryId = 3;
      this.provider3 = provider3;
      this.provider0 = provider0;
      this.provider4 = provider4;
      this.provider5 = provider5;
      this.provider6 = provider6;
      this.provider1 = provider1;
      this.provider2 = provider2;
   }

   /**
    * Fixes id 2 for UserProfileViewModel; the last argument becomes provider0, which that branch
    * reads last as the analytics tracker.
    */
   public DevSettingsFactory(ModuleProvider provider1, ModuleProvider provider2, ModuleProvider provider3, ModuleProvider provider4, SwitchingProvider provider5, ChannelProvider provider6, InstanceProvider provider0) {
      this.factoryId = 2;
      this.provider1 = provider1;
      this.provider2 = provider2;
      this.provider3 = provider3;
      this.provider4 = provider4;
      this.provider5 = provider5;
      this.provider6 = provider6;
      this.provider0 = provider0;
   }

   /**
    * Fixes id 4, which has no case of its own and so reaches the default branch that builds
    * AudienceViewModel.
    */
   public DevSettingsFactory(AudienceDataProvider provider3, AudienceDataProvider provider4, InstanceProvider provider0, InstanceProvider provider1, BulkProvider provider5, ModuleProvider provider2, ScopedModuleProvider provider6) {
      this.factoryId = 4;
      this.provider3 = provider3;
      this.provider4 = provider4;
      this.provider0 = provider0;
      this.provider1 = provider1;
      this.provider5 = provider5;
      this.provider2 = provider2;
      this.provider6 = provider6;
   }

   @Override
   public final Object get() {
      // Every cast happens here, not at construction, so a provider returning the wrong type only
      // surfaces as a ClassCastException when get() runs.
      switch (this.factoryId) {
         case 0: {
            SessionStore sessionStore = (SessionStore)this.provider0.get();
            EndpointProvider endpointProvider = (EndpointProvider)this.provider1.get();
            FeatureToggles featureToggles = (FeatureToggles)this.provider2.get();
            ApiClientHolder apiClientHolder = (ApiClientHolder)this.provider3.get();
            AppScope appScope = (AppScope)this.provider4.get();
            PageEventHandler pageEventHandler = (PageEventHandler)this.provider5.get();
            AuthHolder authHolder = (AuthHolder)this.provider6.get();
            return new DevSettingsViewModel(sessionStore, endpointProvider, featureToggles, apiClientHolder, appScope, pageEventHandler, authHolder);
         }
         // provider1 and provider3 both resolve to ObservableStore and are passed in that order,
         // so swapping those two slots swaps the stores without any type error.
         case 1: {
            PlatformApp platformApp = (PlatformApp)this.provider0.get();
            ObservableStore firstStore = (ObservableStore)this.provider1.get();
            InstallationsProvider installationsProvider = (InstallationsProvider)this.provider2.get();
            ObservableStore secondStore = (ObservableStore)this.provider3.get();
            RemoteConfigManager remoteConfigManager = (RemoteConfigManager)this.provider4.get();
            SettingsSource settingsSource = (SettingsSource)this.provider5.get();
            SessionManager sessionManager = (SessionManager)this.provider6.get();
            return new SessionServices(platformApp, firstStore, installationsProvider, secondStore, remoteConfigManager, settingsSource, sessionManager);
         }
         // Reads provider1 through provider6 first and provider0 last, matching the argument order
         // of the id-2 constructor rather than slot order.
         case 2: {
            UserSource userSource = (UserSource)this.provider1.get();
            TagFlowLoader tagFlowLoader = (TagFlowLoader)this.provider2.get();
            ChannelSource channelSource = (ChannelSource)this.provider3.get();
            PageSourceRef pageSourceRef = (PageSourceRef)this.provider4.get();
            EventSource eventSource = (EventSource)this.provider5.get();
            ChannelBaseViewModel channelBaseViewModel = (ChannelBaseViewModel)this.provider6.get();
            AnalyticsTracker analyticsTracker = (AnalyticsTracker)this.provider0.get();
            return new UserProfileViewModel(userSource, tagFlowLoader, channelSource, pageSourceRef, eventSource, channelBaseViewModel, analyticsTracker);
         }
         case 3: {
            MultiHandler multiHandler = (MultiHandler)this.provider3.get();
            ChannelSource channelSource = (ChannelSource)this.provider0.get();
            TaggedHolder taggedHolder = (TaggedHolder)this.provider4.get();
            Dispatcher dispatcher = (Dispatcher)this.provider5.get();
            ActivityTracker activityTracker = (ActivityTracker)this.provider6.get();
            AnalyticsTracker analyticsTracker = (AnalyticsTracker)this.provider1.get();
            SessionStore sessionStore = (SessionStore)this.provider2.get();
            return new SearchTagsViewModel(multiHandler, channelSource, taggedHolder, dispatcher, activityTracker, analyticsTracker, sessionStore);
         }
         // Reached for id 4 and for any id not matched above, so an unknown id also builds an
         // AudienceViewModel.
         default: {
            ValueHolder valueHolder = (ValueHolder)this.provider3.get();
            PageContainer pageContainer = (PageContainer)this.provider4.get();
            AnalyticsTracker analyticsTracker = (AnalyticsTracker)this.provider0.get();
            MarketingAnalytics marketingAnalytics = (MarketingAnalytics)this.provider1.get();
            BulkActionViewModel bulkActionViewModel = (BulkActionViewModel)this.provider5.get();
            SessionStore sessionStore = (SessionStore)this.provider2.get();
            ScreenDependencies screenDependencies = (ScreenDependencies)this.provider6.get();
            return new AudienceViewModel(valueHolder, pageContainer, analyticsTracker, marketingAnalytics, bulkActionViewModel, sessionStore, screenDependencies);
         }
      }
   }
}
