/*
 * Builds a lookup table from Lifecycle.Event ordinals to the case numbers 1, 2 and 3 for ON_START,
 * ON_STOP and ON_DESTROY. A switch can then branch on those numbers, and every other event maps to
 * 0.
 */
package app.flow7;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleSwitchMap {

    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
