/*
 * Builds, once at class load, a table from SelectTagCause ordinals to switch case numbers.
 */
package app.page.flow;

import app.select.SelectionMode;

import com.evrilin.ui.profile.tags.select.SelectTagCause;

// Ordinal lookup tables for switches over enum values.
public abstract class SelectTagCauseMapping {
    /**
     * Indexed by ordinal: ADD maps to 1, REMOVE to 2, and any other constant keeps 0.
     */
    public static final int[] causeSwitchMap;

    static {
        int[] modeOrdinals = new int[SelectionMode.values().length];
        try {
            modeOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] causeOrdinals = new int[SelectTagCause.values().length];
        // If a constant is missing from the enum at run time, the NoSuchFieldError is swallowed
        // and that slot stays 0.
        try {
            causeOrdinals[SelectTagCause.ADD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            causeOrdinals[SelectTagCause.REMOVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        causeSwitchMap = causeOrdinals;
    }
}
