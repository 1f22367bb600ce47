/*
 * Holds one shared w2.a0_2 instance, created at class load, which TextStyleDefaults places in its
 * default text style.
 */
package app.ui;

public abstract class TextFieldDefaults {
    public static final w2.a0_2 defaultStyle = new w2.a0_2();
}
