/*
 * Holds a single-element array of resource ids, exposed as themeIds.
 */
package app.ui.theme;

public abstract class ThemeAttrs {
    public static final int[] themeIds = {2130969728};
}
