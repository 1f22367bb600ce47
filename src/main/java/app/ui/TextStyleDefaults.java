/*
 * Builds a shared default text style from w2.p0_2.d, TextFieldDefaults.defaultStyle and a line
 * height setting, plus a provider around TextStyleFactory.INSTANCE.
 */
package app.ui;

public abstract class TextStyleDefaults {
    public static final w2.p0_2 defaultTextStyle;
    public static final a1.o3_2 defaultProvider;

    static {
        h3.i_2 lineHeightStyle = new h3.i_2(h3.f_2.b, 0);
        // Reading TextFieldDefaults.defaultStyle here starts that class's static setup first, so
        // the value is never null at this point.
        defaultTextStyle = w2.p0_2.a(w2.p0_2.d, 0L, 0L, null, null, 0L, null, 0L, TextFieldDefaults.defaultStyle, lineHeightStyle, 15204351);
        TextStyleFactory factory = TextStyleFactory.INSTANCE;
        defaultProvider = new a1.o3_2(factory);
    }

    public static final w2.p0_2 withDefaultStyle(w2.p0_2 style) {
        // A style that already has style.a.f set is returned unchanged; otherwise a copy is made
        // with a3.k_2.a filled in.
        if (style.a.f != null) {
            return style;
        }
        return w2.p0_2.a(style, 0L, 0L, null, a3.k_2.a, 0L, null, 0L, null, null, 16777183);
    }
}
