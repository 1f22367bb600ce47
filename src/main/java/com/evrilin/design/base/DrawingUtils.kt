/*
 * Provides layout-direction-aware start and end accessors for Rect, RectF and View, plus float
 * arithmetic that moves toward the end side. In left-to-right locales start is left and end is
 * right; in right-to-left locales the two swap.
 */
package com.evrilin.design.base

import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils
import android.view.View
import java.util.Locale

/**
 * Computed once from the default locale when this file's top-level state is initialized, so a
 * later locale change is not reflected.
 */
private val isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

var Rect.start: Int
    get() = if (!isRtl) left else right
    set(value) {
        if (!isRtl) left = value else right = value
    }

var Rect.end: Int
    get() = if (!isRtl) right else left
    set(value) {
        if (!isRtl) right = value else left = value
    }

var RectF.start: Float
    get() = if (!isRtl) left else right
    set(value) {
        if (!isRtl) left = value else right = value
    }

var RectF.end: Float
    get() = if (!isRtl) right else left
    set(value) {
        if (!isRtl) right = value else left = value
    }

var View.start: Int
    get() = if (!isRtl) left else right
    set(value) {
        if (!isRtl) left = value else right = value
    }

var View.end: Int
    get() = if (!isRtl) right else left
    set(value) {
        if (!isRtl) right = value else left = value
    }

infix fun Float.directionalPlus(other: Float): Float {
    // For example, 10f directionalPlus 4f gives 14f in a left-to-right locale and 6f in a
    // right-to-left one; directionalMinus mirrors this.
    return if (!isRtl) this + other else this - other
}

infix fun Float.directionalMinus(other: Float): Float {
    return if (!isRtl) this - other else this + other
}

/** [directionalPlus] by a whole number of pixels. */
infix fun Float.directionalPlus(other: Int): Float = directionalPlus(other.toFloat())

/** [directionalMinus] by a whole number of pixels. */
infix fun Float.directionalMinus(other: Int): Float = directionalMinus(other.toFloat())
