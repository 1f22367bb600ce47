/*
 * Builds, once at class load, an array indexed by MainScreenTab ordinal that gives each of the
 * four listed tabs a case number from 1 to 4; every other slot stays 0.
 */
package app.main.navigation;

import com.evrilin.ui.main.MainScreenTab;

// Maps tab ordinals to switch case numbers
public abstract class MainScreenTabMapping {
    public static final int[] $SwitchMap$com$evrilin$ui$main$MainScreenTab;

    static {
        int[] cases = new int[MainScreenTab.values().length];
        // Each assignment has its own try, so a tab constant missing at run time
        // (NoSuchFieldError) only leaves its slot at 0 and does not fail the whole initializer.
        try {
            cases[MainScreenTab.HOME.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            cases[MainScreenTab.LIVE_CHAT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            cases[MainScreenTab.AUDIENCE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            cases[MainScreenTab.AUTOMATIONS.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$evrilin$ui$main$MainScreenTab = cases;
    }
}
