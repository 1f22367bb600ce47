/*
 * Produces PageSettingsViewModel instances from three providers: get fetches a CloseAllThreadsUC,
 * an ObservePageUC and an Analytics value and passes them to newInstance, which calls the
 * view-model constructor. create and the constructor only store the providers, so nothing is
 * fetched until get runs.
 */
package com.evrilin.ui.settings.base.presentation;

import com.evrilin.domain.usecase.observe.ObservePageUC;
import com.evrilin.ui.settings.base.domain.uc.CloseAllThreadsUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageSettingsViewModel_Factory implements Factory<PageSettingsViewModel> {
    private final Provider<Analytics> analyticsProvider;
    private final Provider<CloseAllThreadsUC> closeAllThreadsUCProvider;
    private final Provider<ObservePageUC> observePageUCProvider;

    /**
     * Arguments follow the view-model constructor's order rather than the alphabetical field
     * order, and create and newInstance use the same order.
     */
    public PageSettingsViewModel_Factory(Provider<CloseAllThreadsUC> closeAllThreadsUCProvider, Provider<ObservePageUC> observePageUCProvider, Provider<Analytics> analyticsProvider) {
        this.closeAllThreadsUCProvider = closeAllThreadsUCProvider;
        this.observePageUCProvider = observePageUCProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override // javax.inject.Provider
    public PageSettingsViewModel get() {
        // Each call fetches all three dependencies afresh and builds a new view model; whether the
        // use cases themselves are shared depends on their providers.
        return newInstance(this.closeAllThreadsUCProvider.get(), this.observePageUCProvider.get(), this.analyticsProvider.get());
    }

    public static PageSettingsViewModel_Factory create(Provider<CloseAllThreadsUC> closeAllThreadsUCProvider, Provider<ObservePageUC> observePageUCProvider, Provider<Analytics> analyticsProvider) {
        return new PageSettingsViewModel_Factory(closeAllThreadsUCProvider, observePageUCProvider, analyticsProvider);
    }

    public static PageSettingsViewModel newInstance(CloseAllThreadsUC closeAllThreadsUC, ObservePageUC observePageUC, Analytics analytics) {
        return new PageSettingsViewModel(closeAllThreadsUC, observePageUC, analytics);
    }
}
