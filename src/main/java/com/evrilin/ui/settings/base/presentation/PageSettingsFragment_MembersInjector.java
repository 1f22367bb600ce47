/*
 * Sets the ViewModelProvider.Factory field of a PageSettingsFragment after the fragment exists:
 * the injector keeps one provider, injectMembers fetches a factory from it, and the static
 * injectFactory performs the field write.
 */
package com.evrilin.ui.settings.base.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageSettingsFragment_MembersInjector implements MembersInjector<PageSettingsFragment> {
    private final Provider<ViewModelProvider.Factory> factoryProvider;

    public PageSettingsFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    public static MembersInjector<PageSettingsFragment> create(Provider<ViewModelProvider.Factory> factoryProvider) {
        return new PageSettingsFragment_MembersInjector(factoryProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(PageSettingsFragment instance) {
        // Runs only when injectMembers is called on the fragment; until then its factory field
        // keeps whatever value it already had.
        injectFactory(instance, this.factoryProvider.get());
    }

    public static void injectFactory(PageSettingsFragment instance, ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }
}
