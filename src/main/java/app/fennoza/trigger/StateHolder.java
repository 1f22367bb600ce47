/*
 * Holds one AuthHolder in a public final field named data.
 */
package app.fennoza.trigger;

public final class StateHolder {
    public final AuthHolder data;

    public StateHolder(AuthHolder authHolder) {
        this.data = authHolder;
    }
}
