/*
 * Holds a one-element styleable attribute array for the theme.
 */
package ui.attrs;

public abstract class ThemeAttrs {
  public static final int[] EvriLinTheme = {2130969037};
}
