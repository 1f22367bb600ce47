/*
 * Produces EditDateTimeCufViewModel objects for Dagger. get() first creates the view model with
 * its no-argument constructor, then supplies four dependencies: the set and clear custom field use
 * cases, the bot time zone observer and analytics. Each goes through a static setter on
 * EditCufViewModel_MembersInjector. The providers live as long as the factory and are consulted
 * again on every get().
 */
package com.evrilin.ui.profile.fields.edit.presentation.vm;

import com.evrilin.domain.usecase.ObserveBotTimeZoneUC;
import com.evrilin.ui.profile.fields.edit.domain.ClearCustomFieldUC;
import com.evrilin.ui.profile.fields.edit.domain.SetCustomFieldUC;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufViewModel_MembersInjector;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EditDateTimeCufViewModel_Factory implements Factory<EditDateTimeCufViewModel> {
  /**
   * The providers are saved as given, without any null check. A null one surfaces as a
   * NullPointerException only on the first get().
   */
  private final Provider<SetCustomFieldUC> setCustomFieldUCProvider;

  private final Provider<ClearCustomFieldUC> clearCustomFieldUCProvider;

  private final Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider;

  private final Provider<Analytics> analyticsProvider;

  public EditDateTimeCufViewModel_Factory(
      Provider<SetCustomFieldUC> setCustomFieldUCProvider,
      Provider<ClearCustomFieldUC> clearCustomFieldUCProvider,
      Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider,
      Provider<Analytics> analyticsProvider) {
    this.setCustomFieldUCProvider = setCustomFieldUCProvider;
    this.clearCustomFieldUCProvider = clearCustomFieldUCProvider;
    this.observeBotTimeZoneUCProvider = observeBotTimeZoneUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EditDateTimeCufViewModel get() {
    // Creation precedes injection, so anything the view model's constructor does happens before
    // this method assigns the four dependencies.
    EditDateTimeCufViewModel instance = newInstance();
    EditCufViewModel_MembersInjector.injectSetCustomFieldUC(instance, setCustomFieldUCProvider.get());
    EditCufViewModel_MembersInjector.injectClearCustomFieldUC(instance, clearCustomFieldUCProvider.get());
    EditCufViewModel_MembersInjector.injectObserveBotTimeZoneUC(instance, observeBotTimeZoneUCProvider.get());
    EditCufViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  public static EditDateTimeCufViewModel_Factory create(
      Provider<SetCustomFieldUC> setCustomFieldUCProvider,
      Provider<ClearCustomFieldUC> clearCustomFieldUCProvider,
      Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider,
      Provider<Analytics> analyticsProvider) {
    return new EditDateTimeCufViewModel_Factory(setCustomFieldUCProvider, clearCustomFieldUCProvider, observeBotTimeZoneUCProvider, analyticsProvider);
  }

  /**
   * This only calls the constructor. A view model obtained this way lacks the four values that
   * get() injects afterwards.
   */
  public static EditDateTimeCufViewModel newInstance() {
    return new EditDateTimeCufViewModel();
  }
}
