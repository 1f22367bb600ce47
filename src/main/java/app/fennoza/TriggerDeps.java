package app.fennoza;

/**
 * Holds a single source dependency, stored as given with no null check.
 */
public final class TriggerDeps {
    public final ya0.b_2 source;

    public TriggerDeps(ya0.b_2 source) {
       this.source = source;
    }
}
