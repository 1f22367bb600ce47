/*
 * Abstract Base subtype with one immutable enabled flag, set at construction.
 */
package app.messaging;

public abstract class BooleanBase extends Base {
    public final boolean enabled;

    public BooleanBase(boolean enabled) {
        this.enabled = enabled;
    }
}
