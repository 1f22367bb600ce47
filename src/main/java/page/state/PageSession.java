package page.state;

import app.coroutine.cancel.v_2;

import app.api.UpdateScreenApi;

public final class PageSession {
    public final UpdateScreenApi owner;
    public final v_2 scope;

    public PageSession(UpdateScreenApi updateScreenApi, v_2 scopeRaw) {
        // The getClass calls throw NullPointerException at once on null arguments.
        updateScreenApi.getClass();
        scopeRaw.getClass();
        this.owner = updateScreenApi;
        this.scope = scopeRaw;
    }
}
