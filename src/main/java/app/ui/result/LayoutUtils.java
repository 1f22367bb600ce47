/*
 * Caches, once at class load, whether the default locale's layout direction is right to left.
 */
package app.ui.result;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

public abstract class LayoutUtils {

    public static final boolean isRtl =
            TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
}
