/*
 * Builds text styles from a weight, size, line height and letter spacing, using Inter families
 * that are built per clamped size and cached in FontKt. All styles share one fontLoader and one
 * textMeasurer, and the class also holds an o3_2 from DefaultProvider(15).
 */
package app.ui.theme4;

import app.callbacks.o3_2;

import a3.b0_2;
import a3.n_2;
import a3.w_2;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.ranges.RangesKt;

import providers.DefaultProvider;

import app.core2.p_2;

import w2.a0_2;
import w2.p0_2;

public abstract class TextStyleKt {

    public static final o3_2 textShape = new o3_2(new DefaultProvider(15));

    public static final a0_2 fontLoader = new a0_2();

    public static final h3.i_2 textMeasurer = new h3.i_2(h3.f_2.b, 0);

    public static final p0_2 createTextStyle(w_2 fontWeight, float fontSize, float lineHeight, float letterSpacing) {
        // Font families are cached per optical size, clamped to [14, 32].
        float opticalSize = RangesKt.coerceIn(fontSize, 14.0F, 32.0F);
        HashMap fontCache = FontKt.fontCache;
        Float cacheKey = opticalSize;
        Object cachedFamily = fontCache.get(cacheKey);
        // On a miss, four weights (w_2.f, g, i, j) are built at the clamped size and stored. For
        // example, sizes 10 and 14 both clamp to 14 and share one entry, and 40 shares the entry
        // for 32.
        if (cachedFamily == null) {
            b0_2[] fonts = {FontKt.createInterFont(w_2.f, opticalSize), FontKt.createInterFont(w_2.g, opticalSize), FontKt.createInterFont(w_2.i, opticalSize), FontKt.createInterFont(w_2.j, opticalSize)};
            cachedFamily = new n_2(Arrays.asList(fonts));
            fontCache.put(cacheKey, cachedFamily);
        }

        a3.k_2 fontFamily = (a3.k_2) cachedFamily;
        // The unclamped fontSize is packed here, so a request for size 40 keeps size 40 while
        // using the fonts built for opsz 32.
        long packedFontSize = p_2.p(fontSize, 4294967296L);
        long packedLineHeight = p_2.p(lineHeight, 4294967296L);
        long packedLetterSpacing = p_2.p(letterSpacing, 4294967296L);
        p0_2 textStyle = new p0_2(0L, packedFontSize, fontWeight, null, fontFamily, packedLetterSpacing, 0, packedLineHeight, fontLoader, textMeasurer, 15073113);
        return textStyle;
    }

    public static p0_2 createTextStyleWithoutSpacing(w_2 fontWeight, float fontSize, float lineHeight) {
        // Same as createTextStyle with letter spacing fixed at 0.0F.
        return createTextStyle(fontWeight, fontSize, lineHeight, 0.0F);
    }
}
