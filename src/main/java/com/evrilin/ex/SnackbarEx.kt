/*
 * Extension helpers that create, configure and show Material Snackbars anchored to a View. Each
 * snack overload makes the bar, runs the caller's block on it, shows it and returns it; the long
 * and indefinite variants only fix the duration. The action overloads attach a button that runs a
 * no-argument lambda, optionally setting its text colour, and onDismiss forwards the dismiss event
 * code.
 */
package com.evrilin.ex

import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

fun View.snack(text: CharSequence, duration: Int = Snackbar.LENGTH_SHORT, block: Snackbar.() -> Unit = {}): Snackbar {
  val snackbar = Snackbar.make(this, text, duration)
  // The block runs before show(), so actions and callbacks added there are already in place when
  // the bar appears.
  block(snackbar)
  snackbar.show()
  return snackbar
}

fun View.snack(@StringRes textResId: Int, duration: Int = Snackbar.LENGTH_SHORT, block: Snackbar.() -> Unit = {}): Snackbar {
  // Text is resolved through the view's resources, so textResId must name a string resource.
  val snackbar = Snackbar.make(this, resources.getText(textResId), duration)
  block(snackbar)
  snackbar.show()
  return snackbar
}

fun View.longSnack(text: CharSequence, block: Snackbar.() -> Unit = {}) = snack(text, Snackbar.LENGTH_LONG, block)

fun View.longSnack(@StringRes textResId: Int, block: Snackbar.() -> Unit = {}) = snack(textResId, Snackbar.LENGTH_LONG, block)

fun View.indefiniteSnack(text: CharSequence, block: Snackbar.() -> Unit = {}) = snack(text, Snackbar.LENGTH_INDEFINITE, block)

fun View.indefiniteSnack(@StringRes textResId: Int, block: Snackbar.() -> Unit = {}) = snack(textResId, Snackbar.LENGTH_INDEFINITE, block)

fun Snackbar.action(text: CharSequence, onClick: () -> Unit) {
  setAction(text) { onClick() }
}

fun Snackbar.action(@StringRes textResId: Int, onClick: () -> Unit) {
  setAction(textResId) { onClick() }
}

fun Snackbar.action(text: CharSequence, @ColorInt textColor: Int, onClick: () -> Unit) {
  setActionTextColor(textColor)
  setAction(text) { onClick() }
}

fun Snackbar.action(@StringRes textResId: Int, @ColorInt textColor: Int, onClick: () -> Unit) {
  setActionTextColor(textColor)
  setAction(textResId) { onClick() }
}

fun Snackbar.action(text: CharSequence, textColor: ColorStateList, onClick: () -> Unit) {
  setActionTextColor(textColor)
  setAction(text) { onClick() }
}

fun Snackbar.action(@StringRes textResId: Int, textColor: ColorStateList, onClick: () -> Unit) {
  setActionTextColor(textColor)
  setAction(textResId) { onClick() }
}

/**
 * addCallback adds rather than replaces, so repeated calls each register their own listener.
 */
fun Snackbar.onDismiss(block: (event: Int) -> Unit) {
  addCallback(object : Snackbar.Callback() {
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
      block.invoke(event)
    }
  })
}
