package app.factory;

import app.api.FlowApi;

import app.coroutine.cancel.v_2;

public final class DependencyPair {
    public final FlowApi settings;
    public final v_2 scope;

    public DependencyPair(FlowApi settings, v_2 scope) {
        // Both null checks run before any field is assigned, so a null argument throws
        // NullPointerException and no half-built pair exists.
        settings.getClass();
        scope.getClass();
        this.settings = settings;
        this.scope = scope;
    }
}
