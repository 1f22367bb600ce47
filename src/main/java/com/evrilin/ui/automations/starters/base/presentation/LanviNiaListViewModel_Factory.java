/*
 * Supplies LanviNiaListViewModel to dagger from four providers: LoadLanviNiaUC,
 * DeleteConversationStarterUC and SwitchLanviNiaUC from the starters domain package, plus
 * Analytics. The constructor only keeps the providers, and nothing is requested from them until
 * get runs. Each get then asks all four providers once and passes their results to a new view
 * model.
 */
package com.evrilin.ui.automations.starters.base.presentation;

import com.evrilin.ui.automations.starters.base.domain.DeleteConversationStarterUC;
import com.evrilin.ui.automations.starters.base.domain.LoadLanviNiaUC;
import com.evrilin.ui.automations.starters.base.domain.SwitchLanviNiaUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LanviNiaListViewModel_Factory implements Factory<LanviNiaListViewModel> {
  private final Provider<LoadLanviNiaUC> loadLanviNiaUCProvider;

  private final Provider<DeleteConversationStarterUC> deleteConversationStarterUCProvider;

  private final Provider<SwitchLanviNiaUC> switchLanviNiaUCProvider;

  private final Provider<Analytics> analyticsProvider;

  public LanviNiaListViewModel_Factory(Provider<LoadLanviNiaUC> loadLanviNiaUCProvider, Provider<DeleteConversationStarterUC> deleteConversationStarterUCProvider, Provider<SwitchLanviNiaUC> switchLanviNiaUCProvider, Provider<Analytics> analyticsProvider) {
    this.loadLanviNiaUCProvider = loadLanviNiaUCProvider;
    this.deleteConversationStarterUCProvider = deleteConversationStarterUCProvider;
    this.switchLanviNiaUCProvider = switchLanviNiaUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LanviNiaListViewModel get() {
    // The providers are asked in the constructor's parameter order: load, delete, switch, then
    // analytics. Each use case has its own type, so swapping two of these arguments would fail to
    // compile rather than wire the wrong one.
    return newInstance(loadLanviNiaUCProvider.get(), deleteConversationStarterUCProvider.get(), switchLanviNiaUCProvider.get(), analyticsProvider.get());
  }

  public static LanviNiaListViewModel_Factory create(Provider<LoadLanviNiaUC> loadLanviNiaUCProvider, Provider<DeleteConversationStarterUC> deleteConversationStarterUCProvider, Provider<SwitchLanviNiaUC> switchLanviNiaUCProvider, Provider<Analytics> analyticsProvider) {
    return new LanviNiaListViewModel_Factory(loadLanviNiaUCProvider, deleteConversationStarterUCProvider, switchLanviNiaUCProvider, analyticsProvider);
  }

  // Builds the view model straight from four values the caller already holds, with no providers
  // involved.
  public static LanviNiaListViewModel newInstance(LoadLanviNiaUC loadLanviNiaUC, DeleteConversationStarterUC deleteConversationStarterUC, SwitchLanviNiaUC switchLanviNiaUC, Analytics analytics) {
    return new LanviNiaListViewModel(loadLanviNiaUC, deleteConversationStarterUC, switchLanviNiaUC, analytics);
  }
}
