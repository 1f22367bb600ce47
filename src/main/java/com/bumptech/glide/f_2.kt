package com.bumptech.glide

import androidx.compose.ui.geometry.Offset

/**
 * The short helper names the code calls on this holder, each handed on to the Kotlin standard
 * library or Compose: B and p give a list with one element added at the end (the list's own
 * elements first, in order); e is Compose's Offset(x, y).
 * Not written yet: the composables a / b / d / f, the scroll helpers z / A, and C / c / l.
 */
object f_2 {

    @JvmStatic
    fun <T> B(list: Collection<T>, element: T): List<T> = list + element

    @JvmStatic
    fun <T> p(list: Collection<T>, element: T): List<T> = list + element

    @JvmStatic
    fun e(x: Float, y: Float): Offset = Offset(x, y)
}
