/*
 * Lookup table that switch sites index by r_2 ordinal to get case numbers.
 */
package app.json5;

import com.squareup.moshi.r_2;

public abstract class RequestTypeMapping {

    // Switch lookup table indexed by the ordinals of r_2.
    public static final int[] $SwitchMap$com$squareup$moshi$r_2;

    static {
        int[] mapping = new int[r_2.values().length];
        try {
            // Ordinals 8, 6 and 5 map to cases 1, 2 and 3; every other ordinal stays 0 and matches
            // no case.
            mapping[8] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[6] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[5] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$squareup$moshi$r_2 = mapping;
    }

}
