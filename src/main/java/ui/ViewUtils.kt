package ui

import android.util.TypedValue
import android.view.View
import kotlin.math.roundToInt

/** View measures given in dp, as pixels of the view's display. */
object ViewUtils {
    fun View.getThemeDimension(dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).roundToInt()
}
