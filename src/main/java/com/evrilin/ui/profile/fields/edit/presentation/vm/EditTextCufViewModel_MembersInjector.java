/*
 * Fills the four injected members of an EditTextCufViewModel that already exists, using the same
 * static setters of EditCufViewModel_MembersInjector that the view model's factory uses. Each
 * injectMembers call reads every provider again. Injecting the same instance twice therefore
 * replaces all four members with whatever the providers return at that moment.
 */
package com.evrilin.ui.profile.fields.edit.presentation.vm;

import com.evrilin.domain.usecase.ObserveBotTimeZoneUC;
import com.evrilin.ui.profile.fields.edit.domain.ClearCustomFieldUC;
import com.evrilin.ui.profile.fields.edit.domain.SetCustomFieldUC;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufViewModel_MembersInjector;
import com.mobile.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EditTextCufViewModel_MembersInjector implements MembersInjector<EditTextCufViewModel> {
  private final Provider<SetCustomFieldUC> setCustomFieldUCProvider;

  private final Provider<ClearCustomFieldUC> clearCustomFieldUCProvider;

  private final Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider;

  private final Provider<Analytics> analyticsProvider;

  public EditTextCufViewModel_MembersInjector(
      Provider<SetCustomFieldUC> setCustomFieldUCProvider,
      Provider<ClearCustomFieldUC> clearCustomFieldUCProvider,
      Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider,
      Provider<Analytics> analyticsProvider) {
    this.setCustomFieldUCProvider = setCustomFieldUCProvider;
    this.clearCustomFieldUCProvider = clearCustomFieldUCProvider;
    this.observeBotTimeZoneUCProvider = observeBotTimeZoneUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers and not on this class.
   */
  public static MembersInjector<EditTextCufViewModel> create(
      Provider<SetCustomFieldUC> setCustomFieldUCProvider,
      Provider<ClearCustomFieldUC> clearCustomFieldUCProvider,
      Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider,
      Provider<Analytics> analyticsProvider) {
    return new EditTextCufViewModel_MembersInjector(setCustomFieldUCProvider, clearCustomFieldUCProvider, observeBotTimeZoneUCProvider, analyticsProvider);
  }

  /**
   * Unlike the factory's get(), this never constructs a view model. It only sets members on the
   * instance passed in, in the same order: set-field, clear-field, time zone, analytics.
   */
  @Override
  public void injectMembers(EditTextCufViewModel instance) {
    EditCufViewModel_MembersInjector.injectSetCustomFieldUC(instance, setCustomFieldUCProvider.get());
    EditCufViewModel_MembersInjector.injectClearCustomFieldUC(instance, clearCustomFieldUCProvider.get());
    EditCufViewModel_MembersInjector.injectObserveBotTimeZoneUC(instance, observeBotTimeZoneUCProvider.get());
    EditCufViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
