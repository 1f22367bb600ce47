/*
 * Fills the four injected fields of an EditCufViewModel after it has been constructed: the set and
 * clear custom-field use cases, the bot time zone observer and Analytics. The injector holds one
 * provider per field, and injectMembers pulls a value from each and writes it through the matching
 * static helper. The value type V is only threaded through the signatures, so one injector class
 * serves every CufBo.Value subtype, and no V value is ever read.
 */
package com.evrilin.ui.profile.fields.edit.presentation;

import com.evrilin.domain.usecase.ObserveBotTimeZoneUC;
import com.evrilin.ui.profile.base.domain.bo.CufBo;
import com.evrilin.ui.profile.fields.edit.domain.ClearCustomFieldUC;
import com.evrilin.ui.profile.fields.edit.domain.SetCustomFieldUC;
import com.mobile.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EditCufViewModel_MembersInjector<V extends CufBo.Value> implements MembersInjector<EditCufViewModel<V>> {
  private final Provider<SetCustomFieldUC> setCustomFieldUCProvider;

  private final Provider<ClearCustomFieldUC> clearCustomFieldUCProvider;

  private final Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider;

  private final Provider<Analytics> analyticsProvider;

  public EditCufViewModel_MembersInjector(Provider<SetCustomFieldUC> setCustomFieldUCProvider,
      Provider<ClearCustomFieldUC> clearCustomFieldUCProvider,
      Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider,
      Provider<Analytics> analyticsProvider) {
    this.setCustomFieldUCProvider = setCustomFieldUCProvider;
    this.clearCustomFieldUCProvider = clearCustomFieldUCProvider;
    this.observeBotTimeZoneUCProvider = observeBotTimeZoneUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static and generic so the caller fixes V at the call site; none of the four providers depends
   * on V.
   */
  public static <V extends CufBo.Value> MembersInjector<EditCufViewModel<V>> create(
      Provider<SetCustomFieldUC> setCustomFieldUCProvider,
      Provider<ClearCustomFieldUC> clearCustomFieldUCProvider,
      Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider,
      Provider<Analytics> analyticsProvider) {
    return new EditCufViewModel_MembersInjector<V>(setCustomFieldUCProvider, clearCustomFieldUCProvider, observeBotTimeZoneUCProvider, analyticsProvider);
  }

  /**
   * Fields are written in the order the providers are declared, and any read of them before this
   * call sees whatever the constructor left there.
   */
  @Override
  public void injectMembers(EditCufViewModel<V> instance) {
    injectSetCustomFieldUC(instance, setCustomFieldUCProvider.get());
    injectClearCustomFieldUC(instance, clearCustomFieldUCProvider.get());
    injectObserveBotTimeZoneUC(instance, observeBotTimeZoneUCProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Each helper writes one field directly, so the field cannot be private, and code holding a
   * ready value can inject that one field alone.
   */
  public static <V extends CufBo.Value> void injectSetCustomFieldUC(EditCufViewModel<V> instance,
      SetCustomFieldUC setCustomFieldUC) {
    instance.setCustomFieldUC = setCustomFieldUC;
  }

  public static <V extends CufBo.Value> void injectClearCustomFieldUC(EditCufViewModel<V> instance,
      ClearCustomFieldUC clearCustomFieldUC) {
    instance.clearCustomFieldUC = clearCustomFieldUC;
  }

  public static <V extends CufBo.Value> void injectObserveBotTimeZoneUC(
      EditCufViewModel<V> instance, ObserveBotTimeZoneUC observeBotTimeZoneUC) {
    instance.observeBotTimeZoneUC = observeBotTimeZoneUC;
  }

  public static <V extends CufBo.Value> void injectAnalytics(EditCufViewModel<V> instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
