/*
 * Holds attribute id tables as public static int arrays grouped under widget names; the class is
 * abstract and declares only these constants.
 */
package app.ui.styleables;

public abstract class StyleableAttributes {
    /**
     * Zero-length arrays such as this one and several below are separate objects with no entries,
     * so any lookup by position into them finds nothing.
     */
    public static final int[] NoAttrs = new int[0];
    public static final int[] EnabledAttr = {16842931};
    public static final int[] CheckedAttr = {16843071};
    /**
     * Every non-empty array here lists its ids in ascending numeric order; keep that order when
     * editing, because inserting an entry shifts the index of each entry after it.
     */
    public static final int[] ThemeAttrs = {2130968658, 2130968665, 2130968831, 2130969161, 2130969722, 2130969876};
    public static final int[] EmptyAttrsAlt = new int[0];
    public static final int[] CompoundButtonAttrs = {16843033, 2130969687, 2130969859, 2130969860};
    public static final int[] CheckBoxAttrs = {16843074, 2130969852, 2130969853, 2130969854};
    public static final int[] ViewAttrs = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] SpinnerAttrs = new int[0];
    public static final int[] ImageAttrs = new int[0];
    public static final int[] ButtonBarAttrs = {2130968626};
    public static final int[] ComponentAttrs = {16843016, 2130968774, 2130968775, 2130968776};
    public static final int[] TextAttrs = {16843015, 2130968733, 2130968743, 2130968744};
    public static final int[] EmptyAttrsTwo = new int[0];
    public static final int[] PaddingAttrs = {16843436, 16843437};
    public static final int[] ListAttrs = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] EmptyAttrsThree = new int[0];
    public static final int[] EmptyAttrsFour = new int[0];
    /**
     * 16843126 also appears in ToolbarAttrs, and 16842960 appears in both ListAttrs and
     * ProgressAttrs, so one id can belong to several groups.
     */
    public static final int[] FrameAttrs = {16843126, 16843465, 2130969516};
    public static final int[] SwitchAttrs = {2130969518, 2130969525};
    public static final int[] EmptyAttrsFive = new int[0];
    public static final int[] ToolbarAttrs = {16842930, 16843126, 16843131, 16843362, 2130969560};
    public static final int[] EmptyAttrsSix = new int[0];
    public static final int[] EmptyAttrsSeven = new int[0];
    public static final int[] EmptyAttrsEight = new int[0];
    public static final int[] MenuAttrs = {16842752, 16842970, 2130969520, 2130969523, 2130969832};
    public static final int[] CardAttrs = {16842964, 2130968667, 2130968668};
    public static final int[] ProgressAttrs = {16842960, 16842994, 16842995};
}
