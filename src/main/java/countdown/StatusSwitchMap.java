/*
 * Table sized to the number of s3_2 constants; only index 1 maps to 1, and all other entries stay
 * 0.
 */
package countdown;

import app.ui.s3_2;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$u0$s3_2;

    static {
        int[] is = new int[s3_2.values().length];
        try {
            is[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$u0$s3_2 = is;
    }
}
