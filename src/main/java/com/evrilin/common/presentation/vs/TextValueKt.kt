/*
 * Extension helpers that wrap ints, longs and char sequences as TextValue and bind a TextValue to
 * a TextView, setting visibility, text and optional style.
 */
@file:JvmName("TextValueKt")

package com.evrilin.common.presentation.vs

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.evrilin.ex.visible

fun Int.toTextValueResource(
    vararg formatArgs: TextValue,
    style: TextStyle? = null
) = TextValue.Resource(
    id = this,
    formatArgs = *formatArgs,
    style = style
)

/**
 * Converted with toString, so 1500 shows as 1500 with no grouping.
 */
fun Int.toTextValueChars(
    style: TextStyle? = null
) = toString().toTextValueChars(style)

fun Long.toTextValueChars(
    style: TextStyle? = null
) = toString().toTextValueChars(style)

fun CharSequence.toTextValueChars(
    style: TextStyle? = null
) = TextValue.Chars(
    value = this,
    style = style
)

fun TextView.bindTextValue(
    value: TextValue?,
    goneOnNullValue: Boolean = true,
    animate: Boolean = false
) {
    visible(animate) { value != null || !goneOnNullValue }
    val context = context
    text = value?.getText(context)
    // Applied before the color so an explicit color overrides the appearance's color; with no
    // style, the earlier appearance, color and font stay on the view.
    value?.style?.appearance?.let { TextViewCompat.setTextAppearance(this, it) }

    val colorSL = value?.style?.color?.toColorSL(context) ?: value?.style?.colorStateList?.getColorSL(context)
    if (colorSL != null) setTextColor(colorSL)

    value?.style?.font?.let { typeface = ResourcesCompat.getFont(context, it) }
}
