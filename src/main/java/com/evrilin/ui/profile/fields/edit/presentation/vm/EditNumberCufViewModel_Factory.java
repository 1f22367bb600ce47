/*
 * Creates EditNumberCufViewModel objects for Dagger. get() builds the view model through
 * newInstance() and then injects the set and clear custom field use cases, the bot time zone
 * observer and analytics, one after another, via the static setters of
 * EditCufViewModel_MembersInjector. The four providers are fixed when the factory is made and are
 * asked again for each object it returns.
 */
package com.evrilin.ui.profile.fields.edit.presentation.vm;

import com.evrilin.domain.usecase.ObserveBotTimeZoneUC;
import com.evrilin.ui.profile.fields.edit.domain.ClearCustomFieldUC;
import com.evrilin.ui.profile.fields.edit.domain.SetCustomFieldUC;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufViewModel_MembersInjector;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EditNumberCufViewModel_Factory implements Factory<EditNumberCufViewModel> {
  /**
   * The constructor does not check these providers for null. A null provider goes unnoticed until
   * get() calls it and throws NullPointerException.
   */
  private final Provider<SetCustomFieldUC> setCustomFieldUCProvider;

  private final Provider<ClearCustomFieldUC> clearCustomFieldUCProvider;

  private final Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider;

  private final Provider<Analytics> analyticsProvider;

  public EditNumberCufViewModel_Factory(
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
  public EditNumberCufViewModel get() {
    // The instance has to exist before it can be passed to the setters, so its constructor runs
    // before any of the four dependencies is assigned here.
    EditNumberCufViewModel instance = newInstance();
    EditCufViewModel_MembersInjector.injectSetCustomFieldUC(instance, setCustomFieldUCProvider.get());
    EditCufViewModel_MembersInjector.injectClearCustomFieldUC(instance, clearCustomFieldUCProvider.get());
    EditCufViewModel_MembersInjector.injectObserveBotTimeZoneUC(instance, observeBotTimeZoneUCProvider.get());
    EditCufViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  public static EditNumberCufViewModel_Factory create(
      Provider<SetCustomFieldUC> setCustomFieldUCProvider,
      Provider<ClearCustomFieldUC> clearCustomFieldUCProvider,
      Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider,
      Provider<Analytics> analyticsProvider) {
    return new EditNumberCufViewModel_Factory(setCustomFieldUCProvider, clearCustomFieldUCProvider, observeBotTimeZoneUCProvider, analyticsProvider);
  }

  /**
   * This gives only a constructed object. The four dependencies are added by get(), not here.
   */
  public static EditNumberCufViewModel newInstance() {
    return new EditNumberCufViewModel();
  }
}
