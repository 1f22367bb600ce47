package com.evrilin.ex

import android.view.View
import com.evrilin.android.ex.gone as androidGone
import com.evrilin.android.ex.visible as androidVisible

/** Shows the view, fading it in when animate is set (see com.evrilin.android.ex.visible). */
fun View.visible(animate: Boolean = false) = androidVisible(animate)

/** Hides the view and frees its space, fading it out when animate is set. */
fun View.gone(animate: Boolean = false) = androidGone(animate)

/** Shows the view when predicate holds, else hides it (see com.evrilin.android.ex.visible). */
fun View.visible(animate: Boolean = false, predicate: () -> Boolean) = androidVisible(animate, predicate)

/** Hides the view when predicate holds, else shows it. */
fun View.gone(animate: Boolean = false, predicate: () -> Boolean) = androidGone(animate, predicate)
