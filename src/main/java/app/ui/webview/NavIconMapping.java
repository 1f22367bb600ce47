/*
 * Lookup table that switch sites index by NavIcon ordinal: BACK gives 1, CLOSE gives 2, and every
 * other constant gives 0.
 */
package app.ui.webview;

import com.evrilin.common.navigation.NavIcon;

public abstract class NavIconMapping {

    // Switch lookup table indexed by NavIcon ordinals.
    public static final int[] $SwitchMap$com$evrilin$common$navigation$NavIcon;

    static {
        int[] mapping = new int[NavIcon.values().length];
        // Each catch lets the table build even if that constant is absent at run time.
        try {
            mapping[NavIcon.BACK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavIcon.CLOSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evrilin$common$navigation$NavIcon = mapping;
    }

}
