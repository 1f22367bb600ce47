/*
 * Implements TriggerDepsApi by keeping one TriggerDeps instance in a public final field.
 */
package app.fennoza;

public final class TriggerDepsImpl implements TriggerDepsApi {
    public final TriggerDeps deps;

    public TriggerDepsImpl(TriggerDeps deps) {
        super();
        this.deps = deps;
    }
}
