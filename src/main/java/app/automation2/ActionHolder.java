/*
 * Carries one ObjectHolder reference, set once at construction and never reassigned.
 */
package app.automation2;

import app.network.okhttp.ObjectHolder;

public final class ActionHolder {

    public final ObjectHolder source;

    public ActionHolder(ObjectHolder source) {
        this.source = source;
    }
}
