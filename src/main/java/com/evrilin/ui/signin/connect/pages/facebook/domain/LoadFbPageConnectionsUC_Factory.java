/*
 * Creates LoadFbPageConnectionsUC use cases from a UserApi provider and a CoroutineDispatcher
 * provider; create and the constructor only store them, and each get fetches one of each and
 * passes them to newInstance.
 */
package com.evrilin.ui.signin.connect.pages.facebook.domain;

import com.evrilin.data.api.service.rest.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoadFbPageConnectionsUC_Factory implements Factory<LoadFbPageConnectionsUC> {
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<UserApi> userApiProvider;

    /**
     * Parameters take the API first and the dispatcher second, the reverse of the field
     * declarations; because the two types differ, swapped arguments fail to compile.
     */
    public LoadFbPageConnectionsUC_Factory(Provider<UserApi> userApiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        this.userApiProvider = userApiProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override // javax.inject.Provider
    public LoadFbPageConnectionsUC get() {
        return newInstance(this.userApiProvider.get(), this.dispatcherProvider.get());
    }

    public static LoadFbPageConnectionsUC_Factory create(Provider<UserApi> userApiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        return new LoadFbPageConnectionsUC_Factory(userApiProvider, dispatcherProvider);
    }

    public static LoadFbPageConnectionsUC newInstance(UserApi userApi, CoroutineDispatcher dispatcher) {
        return new LoadFbPageConnectionsUC(userApi, dispatcher);
    }
}
