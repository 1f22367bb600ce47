package factory;

import app.coroutine.cancel.v_2;

import app.api.UserApi;

public final class RepositoryArgs {
    public final UserApi repository;
    public final v_2 scope;

    /**
     * Both arguments are null-checked through getClass() before being stored.
     */
    public RepositoryArgs(UserApi userApi, v_2 coroutineDispatcher) {
        userApi.getClass();
        coroutineDispatcher.getClass();
        this.repository = userApi;
        this.scope = coroutineDispatcher;
    }
}
