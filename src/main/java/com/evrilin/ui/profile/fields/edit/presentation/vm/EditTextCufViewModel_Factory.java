/*
 * Builds EditTextCufViewModel instances for Dagger in two steps: the view model is made with its
 * no-argument constructor, and four collaborators are then set on it through the static setters of
 * EditCufViewModel_MembersInjector. The providers are stored at construction and read only inside
 * get(). As a result, each get() call returns a new view model and asks all four providers again.
 */
package com.evrilin.ui.profile.fields.edit.presentation.vm;

import com.evrilin.domain.usecase.ObserveBotTimeZoneUC;
import com.evrilin.ui.profile.fields.edit.domain.ClearCustomFieldUC;
import com.evrilin.ui.profile.fields.edit.domain.SetCustomFieldUC;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufViewModel_MembersInjector;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EditTextCufViewModel_Factory implements Factory<EditTextCufViewModel> {
  private final Provider<SetCustomFieldUC> setCustomFieldUCProvider;

  private final Provider<ClearCustomFieldUC> clearCustomFieldUCProvider;

  private final Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider;

  private final Provider<Analytics> analyticsProvider;

  public EditTextCufViewModel_Factory(Provider<SetCustomFieldUC> setCustomFieldUCProvider,
      Provider<ClearCustomFieldUC> clearCustomFieldUCProvider,
      Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider,
      Provider<Analytics> analyticsProvider) {
    this.setCustomFieldUCProvider = setCustomFieldUCProvider;
    this.clearCustomFieldUCProvider = clearCustomFieldUCProvider;
    this.observeBotTimeZoneUCProvider = observeBotTimeZoneUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EditTextCufViewModel get() {
    // Construction comes first and injection after, so the view model's constructor runs before
    // any of the four members are set and cannot use them.
    EditTextCufViewModel instance = newInstance();
    // Providers are read in this order: set-field, clear-field, time zone, analytics. Whether they
    // hand out shared or fresh objects is up to the providers, not this factory.
    EditCufViewModel_MembersInjector.injectSetCustomFieldUC(instance, setCustomFieldUCProvider.get());
    EditCufViewModel_MembersInjector.injectClearCustomFieldUC(instance, clearCustomFieldUCProvider.get());
    EditCufViewModel_MembersInjector.injectObserveBotTimeZoneUC(instance, observeBotTimeZoneUCProvider.get());
    EditCufViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  public static EditTextCufViewModel_Factory create(
      Provider<SetCustomFieldUC> setCustomFieldUCProvider,
      Provider<ClearCustomFieldUC> clearCustomFieldUCProvider,
      Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider,
      Provider<Analytics> analyticsProvider) {
    return new EditTextCufViewModel_Factory(setCustomFieldUCProvider, clearCustomFieldUCProvider, observeBotTimeZoneUCProvider, analyticsProvider);
  }

  /**
   * A caller that calls this directly gets a bare view model with none of the four members set
   * until they are injected separately.
   */
  public static EditTextCufViewModel newInstance() {
    return new EditTextCufViewModel();
  }
}
