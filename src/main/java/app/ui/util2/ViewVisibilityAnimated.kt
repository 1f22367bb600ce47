package app.ui.util2

import android.view.View
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.invisible
import com.evrilin.android.ex.visible

/** Shows the view, fading it in when [needAnimate] (com.evrilin.android.ex.visible). */
fun View.setVisibleAnimated(needAnimate: Boolean = true) = visible(needAnimate)

/** Sets [visibility] (View.VISIBLE, INVISIBLE or GONE), fading when [needAnimate] (com.evrilin.android.ex visible/invisible/gone). */
fun View.setVisibilityAnimated(visibility: Int, needAnimate: Boolean = true) = when (visibility) {
    View.VISIBLE -> visible(needAnimate)
    View.INVISIBLE -> invisible(needAnimate)
    else -> gone(needAnimate)
}
