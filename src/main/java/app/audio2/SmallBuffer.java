/*
 * AutofillHintsUtils subclass with a shared EMPTY instance built from the value 8.
 */
package app.audio2;

import app.autofill.AutofillHintsUtils;

public final class SmallBuffer extends AutofillHintsUtils {
    public static final SmallBuffer EMPTY = new SmallBuffer(8);

    public SmallBuffer(int value) {
        super(value);
    }
}
