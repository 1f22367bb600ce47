/*
 * Creates ConnectFbPageUC use cases from a UserApi provider and a CoroutineDispatcher provider;
 * get fetches one of each, and newInstance passes them to the use-case constructor with the API
 * first.
 */
package com.evrilin.ui.signin.connect.pages.facebook.domain;

import com.evrilin.data.api.service.rest.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ConnectFbPageUC_Factory implements Factory<ConnectFbPageUC> {
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<UserApi> userApiProvider;

    public ConnectFbPageUC_Factory(Provider<UserApi> userApiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        this.userApiProvider = userApiProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override // javax.inject.Provider
    public ConnectFbPageUC get() {
        // The dispatcher and the API are fetched on every call, so each use case receives whatever
        // its providers return at that moment, for example a shared dispatcher if that binding
        // yields a single instance.
        return newInstance(this.userApiProvider.get(), this.dispatcherProvider.get());
    }

    public static ConnectFbPageUC_Factory create(Provider<UserApi> userApiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        return new ConnectFbPageUC_Factory(userApiProvider, dispatcherProvider);
    }

    public static ConnectFbPageUC newInstance(UserApi userApi, CoroutineDispatcher dispatcher) {
        return new ConnectFbPageUC(userApi, dispatcher);
    }
}
