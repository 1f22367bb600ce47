package com.evrilin.widget

import android.view.View

/**
 * How to bind one view: [apply] decides whether the view is shown, and [set] fills a shown view.
 * Use it with [bindTo].
 */
class ViewBinder<V : View>(
    val apply: () -> Boolean,
    val set: V.() -> Unit,
)

/** A binder that shows the view when [apply] holds (always, by default) and then runs [set] on it. */
fun <V : View> viewBinder(apply: () -> Boolean = { true }, set: V.() -> Unit = {}): ViewBinder<V> =
    ViewBinder(apply, set)

/**
 * Binds this view: when the binder's condition holds the view becomes visible and is filled (the
 * fill may change the visibility again); otherwise the view is gone and left as it was.
 */
infix fun <V : View> V.bindTo(binder: ViewBinder<V>) {
    if (binder.apply()) {
        visibility = View.VISIBLE
        binder.set(this)
    } else {
        visibility = View.GONE
    }
}
