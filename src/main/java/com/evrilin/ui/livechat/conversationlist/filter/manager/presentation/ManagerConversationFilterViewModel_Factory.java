/*
 * Builds ManagerConversationFilterViewModel instances from ManagerConversationFilterParams
 * supplied by the caller plus four dependencies held as providers: analytics, a managers
 * repository factory, a conversation filter repository factory and user prefs. get resolves the
 * providers on each call and passes everything to newInstance, which calls the constructor.
 * ManagerConversationFilterViewModel_Factory_Impl wraps this class behind the view model's Factory
 * interface.
 */
package com.evrilin.ui.livechat.conversationlist.filter.manager.presentation;

import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterRepositoryFactory;
import com.evrilin.ui.livechat.conversationlist.filter.manager.domain.ManagersRepositoryFactory;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManagerConversationFilterViewModel_Factory {
  private final Provider<Analytics> analyticsProvider;

  // Together with the filter repository factory below, this hands the view model builders for its
  // repositories rather than repositories.
  private final Provider<ManagersRepositoryFactory> managersRepositoryFactoryProvider;

  private final Provider<ConversationFilterRepositoryFactory> conversationFilterRepositoryFactoryProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public ManagerConversationFilterViewModel_Factory(Provider<Analytics> analyticsProvider, Provider<ManagersRepositoryFactory> managersRepositoryFactoryProvider, Provider<ConversationFilterRepositoryFactory> conversationFilterRepositoryFactoryProvider, Provider<UserPrefs> userPrefsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.managersRepositoryFactoryProvider = managersRepositoryFactoryProvider;
    this.conversationFilterRepositoryFactoryProvider = conversationFilterRepositoryFactoryProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  // Only params varies per call. Two calls with equal params still produce separate view models.
  public ManagerConversationFilterViewModel get(ManagerConversationFilterParams params) {
    return newInstance(params, analyticsProvider.get(), managersRepositoryFactoryProvider.get(), conversationFilterRepositoryFactoryProvider.get(), userPrefsProvider.get());
  }

  public static ManagerConversationFilterViewModel_Factory create(Provider<Analytics> analyticsProvider, Provider<ManagersRepositoryFactory> managersRepositoryFactoryProvider, Provider<ConversationFilterRepositoryFactory> conversationFilterRepositoryFactoryProvider, Provider<UserPrefs> userPrefsProvider) {
    return new ManagerConversationFilterViewModel_Factory(analyticsProvider, managersRepositoryFactoryProvider, conversationFilterRepositoryFactoryProvider, userPrefsProvider);
  }

  // Order is params, analytics, managers factory, filter factory, then prefs, as the constructor
  // expects.
  public static ManagerConversationFilterViewModel newInstance(ManagerConversationFilterParams params, Analytics analytics, ManagersRepositoryFactory managersRepositoryFactory, ConversationFilterRepositoryFactory conversationFilterRepositoryFactory, UserPrefs userPrefs) {
    return new ManagerConversationFilterViewModel(params, analytics, managersRepositoryFactory, conversationFilterRepositoryFactory, userPrefs);
  }
}
