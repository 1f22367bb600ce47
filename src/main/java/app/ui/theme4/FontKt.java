/*
 * Builds a font entry for the Inter variable resource at a given weight, with wght set from the
 * weight and opsz set from the given size. fontCache is the shared map that TextStyleKt fills with
 * families keyed by size.
 */
package app.ui.theme4;

import a3.b0_2;
import a3.s_2;
import a3.t_2;
import a3.u_2;
import a3.v_2;
import a3.w_2;

import com.evrilin.R;

import java.util.HashMap;

public abstract class FontKt {

    public static final HashMap fontCache = new HashMap();

    public static b0_2 createInterFont(w_2 weight, float fontSize) {
        int wghtValue = weight.a;
        // Only 1 through 1000 pass: 1000 is accepted and 1001 is not.
        boolean inRange = 1 <= wghtValue && wghtValue < 1001;
        if (!inRange) {
            String message = "'wght' value must be in [1, 1000]. Actual: " + wghtValue;
            c3.a_2.a(message);
        }

        s_2[] variations = new s_2[]{
                new u_2(wghtValue), new t_2("opsz", fontSize)
        };
        v_2 variationSettings = new v_2(variations);

        return new b0_2(R.font.inter_variable, weight, variationSettings);
    }
}
