/*
 * Provides View shortcuts for inflating, lookups, resources and visibility. show and hide calls
 * share the view's property animator, so each call first clears or replaces the listener of an
 * earlier one.
 */
package com.evrilin.android.ex

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupMenu

import androidx.core.content.ContextCompat

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The !! throws if the context gives no inflater.
 */
val View.layoutInflater: LayoutInflater get() = ContextCompat.getSystemService(context, LayoutInflater::class.java)!!

/**
 * Write-only: reading it is a compile error because of the ERROR-level deprecation.
 */
var View.backgroundTint: Int @Deprecated(level = DeprecationLevel.ERROR, message = "Property does not have a getter") get() = throw UnsupportedOperationException("Property does not have a getter"); set(value) {
    // Without a background, or if withTint yields null, the setter returns and changes nothing.
    background = background?.withTint(value) ?: return
}

var View.backgroundTintRes: Int @Deprecated(level = DeprecationLevel.ERROR, message = "Property does not have a getter") get() = throw UnsupportedOperationException("Property does not have a getter"); set(value) {
    val color = color(value)
    background = background?.withTint(color) ?: return
}

/**
 * The generic return is an unchecked cast, so a wrong T fails where the result is used.
 */
fun <T : View> View.find(id: Int): T = findViewById(id)

fun <T : View> View.findOptional(id: Int): T? = findViewById(id)

fun View.attr(resId: Int): TypedValue = context.attr(resId)

fun View.color(resId: Int): Int = context.color(resId)

fun View.colorSL(resId: Int): ColorStateList? = context.colorSL(resId)

fun View.dip2px(value: Int): Int = context.dip2px(value)

fun View.dip2px(value: Float): Int = context.dip2px(value)

fun View.dimenPx(resource: Int): Int = context.dimenPx(resource)

fun View.txt(resId: Int): CharSequence = resources.getText(resId)

fun View.str(resId: Int, vararg formatArgs: Any): String = resources.getString(resId, *formatArgs)

/**
 * Clearing the listener stops an earlier animated hide from setting visibility back when its
 * animation ends. Fading runs from 0 to 1 over 300 ms.
 */
fun View.visible(animate: Boolean = false) {
    if (animate) {
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1.0f).setDuration(300).setListener(null)
    } else {
        // The listener is removed before cancel so a pending hide callback cannot fire and hide
        // the view again.
        animate().setListener(null).cancel()
        alpha = 1f
        visibility = View.VISIBLE
    }
}

fun View.visible(animate: Boolean = false, predicate: () -> Boolean) {
    if (predicate()) visible(animate) else gone(animate)
}

/**
 * This is the inverse of the predicate visible: true hides the view as GONE, false shows it.
 */
fun View.gone(animate: Boolean = false, predicate: () -> Boolean) {
    if (predicate()) gone(animate) else visible(animate)
}

fun View.invisible(animate: Boolean = false) {
    hide(View.INVISIBLE, animate)
}

fun View.gone(animate: Boolean = false) {
    hide(View.GONE, animate)
}

/**
 * When animated, visibility changes only in onAnimationEnd, so the view stays VISIBLE during the
 * 300 ms fade.
 */
private fun View.hide(hidingStrategy: Int, animate: Boolean) {
    if (animate) {
        animate()
            .alpha(0f)
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = hidingStrategy
                }
            })
            .start()
    } else {
        visibility = hidingStrategy
    }
}

/**
 * Inflates menuRes and then runs block. The menu is returned without being shown.
 */
inline fun View.popup(
    factory: (Context) -> PopupMenu = { PopupMenu(context, this, Gravity.CENTER) },
    menuRes: Int,
    block: PopupMenu.() -> Unit
): PopupMenu {
    return factory(context).apply {
        inflate(menuRes)
        block()
    }
}

/**
 * Hidden or gone views yield 0 without calling block.
 */
inline fun <V : View> V.ifVisible(block: (V) -> Int): Int = if (visibility == View.VISIBLE) block(this) else 0

/**
 * Suspends until the next animation frame. Cancelling removes the posted runnable so it never
 * resumes a cancelled continuation.
 */
suspend fun View.awaitAnimationFrame() {
    return suspendCancellableCoroutine {
        val callback = Runnable { it.resume(Unit) }
        it.invokeOnCancellation { removeCallbacks(callback) }
        postOnAnimation(callback)
    }
}
