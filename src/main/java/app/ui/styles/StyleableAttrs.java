/*
 * Holds static arrays of attribute resource ids, each in ascending order, as
 * obtainStyledAttributes expects. The position of an id in its array is the index used to read
 * that attribute from the resulting TypedArray.
 */
package app.ui.styles;

public abstract class StyleableAttrs {

    public static final int[] pagerAttrs;
    public static final int[] chipAttrs;
    public static final int[] cardAttrs;
    public static final int[] dividerAttrs;
    public static final int[] toolbarAttrs;

    static {
        pagerAttrs = new int[] {
                16842960,
                2130968999,
                2130969054,
                2130969065,
                2130969267,
                2130969553,
                2130969554,
                2130969555,
                2130969556,
                2130969557,
                2130969594
        };
        chipAttrs = new int[] {
                16842755,
                16843245,
                2130968641,
                2130969505
        };
        cardAttrs = new int[] {
                16844014,
                2130968578,
                2130969436,
                2130969925
        };
        dividerAttrs = new int[] { 2130969690 };
        // 16842960 appears in both pagerAttrs (index 0) and toolbarAttrs (index 1), so the same
        // attribute is read at a different index in each.
        toolbarAttrs = new int[] {
                16842753,
                16842960,
                2130969600
        };
    }
}
