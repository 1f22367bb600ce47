/*
 * Applies a float opacity to a text paint, clamping it to 0..1 and scaling it to the 0..255 paint
 * alpha.
 */
package app.graphics.render;

import android.text.TextPaint;

public abstract class TextAlpha {

    public static final BooleanValue disabledValue = new BooleanValue(false);

    public static final void applyAlpha(TextPaint paint, float alpha)
    {
        // NaN leaves the paint's alpha as it was.
        if (!Float.isNaN(alpha))
        {
            if (alpha < 0.0F)
                alpha = 0.0F;

            if (alpha > 1.0F)
                alpha = 1.0F;

            // E.g. 0.5 gives round(127.5) = 128.
            int convertedAlpha = Math.round(255 * alpha);
            paint.setAlpha(convertedAlpha);
        }
    }

}
