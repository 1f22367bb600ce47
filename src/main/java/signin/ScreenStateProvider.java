/*
 * Provider that builds a new ChannelCollector on every get() call from ten injected providers.
 * Nothing is cached here: each dependency is fetched from its provider at the moment get() runs.
 * Whether instances are shared therefore depends on those providers.
 */
package signin;

import app.channels.usecases.ChannelUseCases;
import app.di.DependencyFactory;
import app.di.InstanceProviderFactory;
import app.di.SwitchingProvider;
import app.factory.ProviderFactory;
import com.evrilin.flags.v2.FeatureToggles;
import app.flow.ops.PageInteractor;
import app.flow.ops.ServiceProvider;
import app.inbox.SessionStore;
import app.inject.DependencyProvider;
import app.installcheck.InstalledAppsChecker;
import app.json5.ApiClientHolder;
import app.plans.ServiceFactory;
import app.signin.account.AccountInfo;
import app.signin.account.ProfileInfo;
import app.signin.apple.AppleSignInLinkHandler;
import app.signin.google.GoogleSignInDelegate;
import com.mobile.analytics.AnalyticsTracker;

public final class ScreenStateProvider implements DependencyProvider {
   public final DependencyProvider accountProvider;
   public final DependencyProvider analyticsProvider;
   public final DependencyProvider dialogProvider;
   public final DependencyProvider loginStoreProvider;
   public final DependencyProvider permissionsProvider;
   public final ServiceProvider profileProvider;
   public final DependencyProvider sessionProvider;
   public final DependencyProvider settingsProvider;
   public final ServiceFactory stateProvider;
   public final InstanceProviderFactory userProvider;

   /**
    * Fields are assigned in the same order as the parameters. Several field names differ from the
    * types their providers yield, as get() shows.
    */
   public ScreenStateProvider(
      DependencyFactory sessionProvider,
      InstanceProviderFactory userProvider,
      ServiceFactory stateProvider,
      ServiceProvider accountProvider,
      ServiceProvider profileProvider,
      SwitchingProvider permissionsProvider,
      DependencyProvider loginStoreProvider,
      DependencyProvider analyticsProvider,
      ChannelUseCases dialogProvider,
      ProviderFactory settingsProvider
   ) {
      this.sessionProvider = sessionProvider;
      this.userProvider = userProvider;
      this.stateProvider = stateProvider;
      this.accountProvider = accountProvider;
      this.profileProvider = profileProvider;
      this.permissionsProvider = permissionsProvider;
      this.loginStoreProvider = loginStoreProvider;
      this.analyticsProvider = analyticsProvider;
      this.dialogProvider = dialogProvider;
      this.settingsProvider = settingsProvider;
   }

   @Override
   public Object get() {
      // Argument order is fixed by the ChannelCollector constructor. session yields
      // PageInteractor, user GoogleSignInDelegate, state AppleSignInLinkHandler, account
      // AccountInfo, profile ProfileInfo, permissions SessionStore, loginStore
      // InstalledAppsChecker, analytics AnalyticsTracker, dialog ApiClientHolder and settings
      // FeatureToggles. A provider returning another type throws ClassCastException here.
      return new ChannelCollector(
         (PageInteractor)this.sessionProvider.get(),
         (GoogleSignInDelegate)this.userProvider.get(),
         (AppleSignInLinkHandler)this.stateProvider.get(),
         (AccountInfo)this.accountProvider.get(),
         (ProfileInfo)this.profileProvider.get(),
         (SessionStore)this.permissionsProvider.get(),
         (InstalledAppsChecker)this.loginStoreProvider.get(),
         (AnalyticsTracker)this.analyticsProvider.get(),
         (ApiClientHolder)this.dialogProvider.get(),
         (FeatureToggles)this.settingsProvider.get()
      );
   }
}
