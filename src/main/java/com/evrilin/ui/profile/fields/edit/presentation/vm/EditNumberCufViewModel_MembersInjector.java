/*
 * Injects the four dependencies into an EditNumberCufViewModel that already exists, for Dagger,
 * and never constructs one itself. injectMembers fetches a value from each stored provider and
 * hands it to the matching static setter on EditCufViewModel_MembersInjector. The providers and
 * their order are identical to those of EditNumberCufViewModel_Factory, which also constructs the
 * view model.
 */
package com.evrilin.ui.profile.fields.edit.presentation.vm;

import com.evrilin.domain.usecase.ObserveBotTimeZoneUC;
import com.evrilin.ui.profile.fields.edit.domain.ClearCustomFieldUC;
import com.evrilin.ui.profile.fields.edit.domain.SetCustomFieldUC;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufViewModel_MembersInjector;
import com.mobile.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EditNumberCufViewModel_MembersInjector implements MembersInjector<EditNumberCufViewModel> {
  /**
   * The constructor stores these providers without a null check. A null provider throws
   * NullPointerException only when injectMembers uses it.
   */
  private final Provider<SetCustomFieldUC> setCustomFieldUCProvider;

  private final Provider<ClearCustomFieldUC> clearCustomFieldUCProvider;

  private final Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider;

  private final Provider<Analytics> analyticsProvider;

  public EditNumberCufViewModel_MembersInjector(
      Provider<SetCustomFieldUC> setCustomFieldUCProvider,
      Provider<ClearCustomFieldUC> clearCustomFieldUCProvider,
      Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider,
      Provider<Analytics> analyticsProvider) {
    this.setCustomFieldUCProvider = setCustomFieldUCProvider;
    this.clearCustomFieldUCProvider = clearCustomFieldUCProvider;
    this.observeBotTimeZoneUCProvider = observeBotTimeZoneUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<EditNumberCufViewModel> create(
      Provider<SetCustomFieldUC> setCustomFieldUCProvider,
      Provider<ClearCustomFieldUC> clearCustomFieldUCProvider,
      Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider,
      Provider<Analytics> analyticsProvider) {
    return new EditNumberCufViewModel_MembersInjector(setCustomFieldUCProvider, clearCustomFieldUCProvider, observeBotTimeZoneUCProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(EditNumberCufViewModel instance) {
    // Every call fetches from each provider afresh, so injecting one instance twice passes each
    // setter a second value from its provider.
    EditCufViewModel_MembersInjector.injectSetCustomFieldUC(instance, setCustomFieldUCProvider.get());
    EditCufViewModel_MembersInjector.injectClearCustomFieldUC(instance, clearCustomFieldUCProvider.get());
    EditCufViewModel_MembersInjector.injectObserveBotTimeZoneUC(instance, observeBotTimeZoneUCProvider.get());
    EditCufViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
