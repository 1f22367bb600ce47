/*
 * Extension helpers that build, configure and show Material snackbars from any View, and that add
 * actions and dismissal callbacks to them. Each show helper makes the snackbar, runs the caller's
 * block on it, then calls show() and returns it. Because the block runs before show(), any
 * actions, colours and callbacks set there already apply to the first display. The resource-id
 * overloads resolve their text with txt and hand off to the CharSequence versions. A separate
 * check walks up the view tree to judge whether a snackbar host exists.
 */
package com.evrilin.android.ex

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

fun View.snack(
    @StringRes textResId: Int,
    @BaseTransientBottomBar.Duration duration: Int = Snackbar.LENGTH_SHORT,
    block: Snackbar.() -> Unit = {},
) = snack(txt(textResId), duration, block)

fun View.snack(
    text: CharSequence,
    @BaseTransientBottomBar.Duration duration: Int = Snackbar.LENGTH_SHORT,
    block: Snackbar.() -> Unit = {},
): Snackbar {
    // Snackbar.make searches this view's ancestors for a host and throws if none is found;
    // hasSuitableParentForSnackbar below follows the same search, so callers can test first.
    val snackbar = Snackbar.make(this, text, duration)
    // The block runs on the unshown snackbar, so helpers such as action and onDismiss called
    // inside it take effect before display.
    snackbar.block()
    snackbar.show()
    return snackbar
}

fun View.longSnack(
    @StringRes textResId: Int,
    block: Snackbar.() -> Unit = {},
) = longSnack(txt(textResId), block)

fun View.longSnack(
    text: CharSequence,
    block: Snackbar.() -> Unit = {},
): Snackbar {
    val snackbar = Snackbar.make(this, text, Snackbar.LENGTH_LONG)
    snackbar.block()
    snackbar.show()
    return snackbar
}

fun View.indefiniteSnack(
    @StringRes textResId: Int,
    block: Snackbar.() -> Unit = {},
) = indefiniteSnack(txt(textResId), block)

fun View.indefiniteSnack(
    text: CharSequence,
    block: Snackbar.() -> Unit = {},
): Snackbar {
    val snackbar = Snackbar.make(this, text, Snackbar.LENGTH_INDEFINITE)
    snackbar.block()
    snackbar.show()
    return snackbar
}

fun Snackbar.action(
    @StringRes textResId: Int,
    onClick: () -> Unit
) {
    // The listener's clicked view argument is dropped; only the no-argument onClick runs.
    setAction(textResId) { onClick() }
}

fun Snackbar.action(
    @StringRes textResId: Int,
    @ColorInt textColor: Int,
    onClick: () -> Unit
) {
    setActionTextColor(textColor)
    setAction(textResId) { onClick() }
}

fun Snackbar.action(
    @StringRes textResId: Int,
    textColor: ColorStateList,
    onClick: () -> Unit
) {
    setActionTextColor(textColor)
    setAction(textResId) { onClick() }
}

fun Snackbar.action(
    text: CharSequence,
    onClick: () -> Unit
) {
    setAction(text) { onClick() }
}

fun Snackbar.action(
    text: CharSequence,
    @ColorInt textColor: Int,
    onClick: () -> Unit
) {
    setActionTextColor(textColor)
    setAction(text) { onClick() }
}

fun Snackbar.action(
    text: CharSequence,
    textColor: ColorStateList,
    onClick: () -> Unit
) {
    setActionTextColor(textColor)
    setAction(text) { onClick() }
}

/**
 * The event passed on is one of the Snackbar.Callback DISMISS_EVENT_* constants; each call adds a
 * further callback, so calling this twice runs both blocks.
 */
fun Snackbar.onDismiss(
    block: (Int) -> Unit
) {
    val callback = object : Snackbar.Callback() {
        override fun onDismissed(snackbar: Snackbar?, event: Int) {
            block(event)
        }
    }
    addCallback(callback)
}

/**
 * Starting from this view itself, returns true at the first CoordinatorLayout or the
 * android.R.id.content FrameLayout; failing both, it returns true only if some other FrameLayout
 * was passed and false if there was none.
 */
fun View.hasSuitableParentForSnackbar(): Boolean {
    var view: View? = this
    var fl: ViewGroup? = null
    while (view != null) {
        when (view) {
            is CoordinatorLayout -> return true
            is FrameLayout -> {
                if (view.id == android.R.id.content) {
                    return true
                } else {
                    // Not the content view; remember it but keep searching for a better parent.
                    fl = view
                }
            }
        }
        val parent = view.parent
        // The walk ends when the parent is not a View, such as the view root at the top of a
        // window, or when it is null for a detached view.
        view = (parent as? View)
    }
    return fl != null
}
