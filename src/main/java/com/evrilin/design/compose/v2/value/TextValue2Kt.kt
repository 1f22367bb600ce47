/*
 * Extension helpers that turn resource ids, plural ids, char sequences and format arguments into
 * TextValue2 values, and read them back as strings. Each string helper calls getText with a
 * Context, so the composable overload only adds a lookup of LocalContext.current.
 */
package com.evrilin.design.compose.v2.value

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun TextValue2.getString(): String {
    // Reading LocalContext makes this usable only inside composition, where the current Context is
    // provided.
    val context = LocalContext.current
    return getString(context)
}

fun TextValue2.getString(context: Context): String {
    return getText(context).toString()
}

fun TextValue2.isBlank(context: Context): Boolean {
    return getText(context).isBlank()
}

fun Int.toTextValueResource(vararg formatArgs: Any): TextValue2.Resource {
    // Each argument becomes a TextValue2: existing values pass through, strings are wrapped, and
    // anything else goes through toString, so 5 becomes Chars("5").
    val formatArgsTextValue = formatArgs.map {
        when (it) {
            is TextValue2 -> it
            is String -> it.toTextValueChars()
            else -> it.toString().toTextValueChars()
        }
    }.toTypedArray()

    return TextValue2.Resource(this, *formatArgsTextValue)
}

fun Int.toTextValueResource(): TextValue2.Resource {
    return TextValue2.Resource(this)
}

fun Int.toTextValuePlural(quantity: Int, vararg formatArgs: TextValue2): TextValue2.Plural {
    return TextValue2.Plural(this, quantity, *formatArgs)
}

fun CharSequence.toTextValueChars(): TextValue2.Chars {
    return TextValue2.Chars(this)
}
