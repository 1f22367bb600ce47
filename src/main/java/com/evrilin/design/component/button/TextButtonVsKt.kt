/*
 * Applies a TextButtonVs to a view-based ButtonView, and derives the button's corner radius from
 * its shape and size.
 */
@file:JvmName("TextButtonVsKt")

package com.evrilin.design.component.button

import android.view.View
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun ButtonView.bindVs(
    vs: TextButtonVs?,
    goneOnNullValue: Boolean = true,
) {
    when {
        vs == null && goneOnNullValue -> visibility = View.GONE
        // A null state with goneOnNullValue false still shows the button, blank, not loading and
        // disabled, while variant, size and shape keep their earlier values.
        vs == null && !goneOnNullValue -> {
            visibility = View.VISIBLE
            setText("")
            setLoading(false)
            isEnabled = false
        }
        vs != null -> {
            visibility = View.VISIBLE
            setText(vs.value.getText(context))
            setLoading(vs.loading)
            isEnabled = vs.enabled
            setVariant(vs.variant)
            setSize(vs.size)
            setShape(vs.shape)
        }
    }
}

val TextButtonVs.cornerRadius: Dp
    get() = when (shape) {
        Shape.RECTANGULAR -> if (size == Size.LARGE) 8.dp else 6.dp
        // For example, a minHeight of 48 gives 24.dp, which is a pill shape at that height.
        Shape.ROUNDED -> (size.minHeight / 2).dp
    }
