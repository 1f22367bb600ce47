/*
 * Maps each SelectionMode to a lowercase string in wireNames, and finds the string for a given
 * mode by searching the entries.
 */
package app.selection;

import java.util.Iterator;
import java.util.Map;

import checks.ArgumentChecks;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SelectionModes {

    @NotNull
    public static final Object wireNames = MapsKt.mapOf(new Pair<>("include", SelectionMode.INCLUDE), new Pair<>("exclude", SelectionMode.EXCLUDE));

    /**
     * Returns the key that is mapped to the given mode.
     */
    @Nullable
    public static final String toWireName(@NotNull SelectionMode $this$toWireName) {

        Object entry;
        // Linear scan over the two entries that compares values by reference, which is exact for
        // enum constants; e.g. EXCLUDE passes "include" and returns "exclude".
        Iterator iterator = ((Map) wireNames).entrySet().iterator();
        do {
            if (!iterator.hasNext()) {
                // Both constants are in the map, so this branch is reached only when the mode is
                // null.
                ArgumentChecks.fail("Collection contains no element matching the predicate.");
                return null;
            }
            entry = iterator.next();
        } while (((Map.Entry) entry).getValue() != $this$toWireName);
        return (String) ((Map.Entry) entry).getKey();
    }
}
