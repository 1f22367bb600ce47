package com.evrilin.design.value

import android.widget.TextView
import androidx.annotation.StringRes

/*
 * TextValue makers and binders under the other names the screens call them by; each hands on to
 * the maker or binder of TextValue.kt / TextValueTypes.kt.
 */

/** The text as a plain [TextValue.Chars]. */
fun CharSequence.toTextValue(): TextValue.Chars = toTextValueChars()

/** The string resource, formatted with the arguments when given. */
fun Int.toTextValue(vararg formatArgs: Any): TextValue.Resource = textResource(this, *formatArgs)

/** A string resource as a text value. */
fun resourceText(@StringRes id: Int, vararg formatArgs: Any): TextValue.Resource = textResource(id, *formatArgs)

/** Shows the value in the view (gone for null), as [bindTextValue]. */
fun TextView.bindText(value: TextValue?) = bindTextValue(value)

object TextValues {
    @JvmStatic
    fun resource(@StringRes id: Int): TextValue.Resource = textResource(id)
}

/** The string resource as a text value (the play services warning's name for [toTextValue]). */
fun Int.toTextValuesRes(vararg formatArgs: Any): TextValue.Resource = textResource(this, *formatArgs)
