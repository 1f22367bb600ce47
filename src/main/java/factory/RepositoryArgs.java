/*
 * Pairs a UserApi with a coroutine dispatcher for building PageRepository. The constructor's
 * getClass calls reject null for either argument with NullPointerException.
 */
package factory;

import kotlinx.coroutines.CoroutineDispatcher;

import app.api.UserApi;

public final class RepositoryArgs {
    public final UserApi repository;
    public final CoroutineDispatcher scope;

    public RepositoryArgs(UserApi userApi, CoroutineDispatcher coroutineDispatcher) {
        userApi.getClass();
        coroutineDispatcher.getClass();
        this.repository = userApi;
        this.scope = coroutineDispatcher;
    }
}
