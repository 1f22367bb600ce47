/*
 * Holds one raw javax.inject.Provider, stored unchecked, which TriggerDepsImpl wraps.
 */
package app.fennoza;

public final class TriggerDeps {
    public final javax.inject.Provider source;

    public TriggerDeps(javax.inject.Provider source) {
       this.source = source;
    }
}
