/*
 * Injects the four dependencies of an EditDateCufViewModel that something else has already
 * created; it never constructs one. injectMembers pulls a value from each provider and hands it to
 * the matching static setter on EditCufViewModel_MembersInjector. The providers and their order
 * match EditDateCufViewModel_Factory, which constructs the view model and injects it in one call.
 */
package com.evrilin.ui.profile.fields.edit.presentation.vm;

import com.evrilin.domain.usecase.ObserveBotTimeZoneUC;
import com.evrilin.ui.profile.fields.edit.domain.ClearCustomFieldUC;
import com.evrilin.ui.profile.fields.edit.domain.SetCustomFieldUC;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufViewModel_MembersInjector;
import com.mobile.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EditDateCufViewModel_MembersInjector implements MembersInjector<EditDateCufViewModel> {
  /**
   * The constructor keeps these providers exactly as passed. A null provider is not rejected there
   * and fails with NullPointerException once injectMembers calls it.
   */
  private final Provider<SetCustomFieldUC> setCustomFieldUCProvider;

  private final Provider<ClearCustomFieldUC> clearCustomFieldUCProvider;

  private final Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider;

  private final Provider<Analytics> analyticsProvider;

  public EditDateCufViewModel_MembersInjector(
      Provider<SetCustomFieldUC> setCustomFieldUCProvider,
      Provider<ClearCustomFieldUC> clearCustomFieldUCProvider,
      Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider,
      Provider<Analytics> analyticsProvider) {
    this.setCustomFieldUCProvider = setCustomFieldUCProvider;
    this.clearCustomFieldUCProvider = clearCustomFieldUCProvider;
    this.observeBotTimeZoneUCProvider = observeBotTimeZoneUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<EditDateCufViewModel> create(
      Provider<SetCustomFieldUC> setCustomFieldUCProvider,
      Provider<ClearCustomFieldUC> clearCustomFieldUCProvider,
      Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider,
      Provider<Analytics> analyticsProvider) {
    return new EditDateCufViewModel_MembersInjector(setCustomFieldUCProvider, clearCustomFieldUCProvider, observeBotTimeZoneUCProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(EditDateCufViewModel instance) {
    // Each call queries every provider anew, so injecting the same instance twice hands each
    // setter a fresh value from its provider.
    EditCufViewModel_MembersInjector.injectSetCustomFieldUC(instance, setCustomFieldUCProvider.get());
    EditCufViewModel_MembersInjector.injectClearCustomFieldUC(instance, clearCustomFieldUCProvider.get());
    EditCufViewModel_MembersInjector.injectObserveBotTimeZoneUC(instance, observeBotTimeZoneUCProvider.get());
    EditCufViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
