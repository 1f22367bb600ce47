package app.util6

import android.content.Context

/**
 * Density conversion the item decorations use for their spacing.
 */
object DisplayUtils {

    /** Truncates toward zero: 8 dp at density 2.625 is 21. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density).toInt()
}
