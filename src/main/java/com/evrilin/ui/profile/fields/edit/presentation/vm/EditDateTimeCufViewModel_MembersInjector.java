/*
 * Supplies the four dependencies of an EditDateTimeCufViewModel instance built elsewhere, for
 * Dagger, without constructing it. injectMembers takes a value from each stored provider and
 * passes it to the matching static setter of EditCufViewModel_MembersInjector. The providers and
 * their order are the same as in EditDateTimeCufViewModel_Factory.get(), which both constructs and
 * injects.
 */
package com.evrilin.ui.profile.fields.edit.presentation.vm;

import com.evrilin.domain.usecase.ObserveBotTimeZoneUC;
import com.evrilin.ui.profile.fields.edit.domain.ClearCustomFieldUC;
import com.evrilin.ui.profile.fields.edit.domain.SetCustomFieldUC;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufViewModel_MembersInjector;
import com.mobile.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EditDateTimeCufViewModel_MembersInjector implements MembersInjector<EditDateTimeCufViewModel> {
  /**
   * The providers are kept as given, without a null check. A null one fails with
   * NullPointerException only when injectMembers reaches it.
   */
  private final Provider<SetCustomFieldUC> setCustomFieldUCProvider;

  private final Provider<ClearCustomFieldUC> clearCustomFieldUCProvider;

  private final Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider;

  private final Provider<Analytics> analyticsProvider;

  public EditDateTimeCufViewModel_MembersInjector(
      Provider<SetCustomFieldUC> setCustomFieldUCProvider,
      Provider<ClearCustomFieldUC> clearCustomFieldUCProvider,
      Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider,
      Provider<Analytics> analyticsProvider) {
    this.setCustomFieldUCProvider = setCustomFieldUCProvider;
    this.clearCustomFieldUCProvider = clearCustomFieldUCProvider;
    this.observeBotTimeZoneUCProvider = observeBotTimeZoneUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<EditDateTimeCufViewModel> create(
      Provider<SetCustomFieldUC> setCustomFieldUCProvider,
      Provider<ClearCustomFieldUC> clearCustomFieldUCProvider,
      Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider,
      Provider<Analytics> analyticsProvider) {
    return new EditDateTimeCufViewModel_MembersInjector(setCustomFieldUCProvider, clearCustomFieldUCProvider, observeBotTimeZoneUCProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(EditDateTimeCufViewModel instance) {
    // The providers are asked on every call, so a second injection into the same object gives each
    // setter a new value from its provider.
    EditCufViewModel_MembersInjector.injectSetCustomFieldUC(instance, setCustomFieldUCProvider.get());
    EditCufViewModel_MembersInjector.injectClearCustomFieldUC(instance, clearCustomFieldUCProvider.get());
    EditCufViewModel_MembersInjector.injectObserveBotTimeZoneUC(instance, observeBotTimeZoneUCProvider.get());
    EditCufViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
