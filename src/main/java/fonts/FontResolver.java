package fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * The font resource lookup the decompiled view binders call by this name: AndroidX's
 * ResourcesCompat.getFont.
 */
public final class FontResolver {

    private FontResolver() {
    }

    public static Typeface getFont(Context context, int fontResId) {
        return ResourcesCompat.getFont(context, fontResId);
    }
}
