/*
 * Extensions that turn TextValue into text and bind it to views. The builders wrap ints, longs,
 * strings and format arguments as Chars, Resource or Plural values. bindTextValue on a TextView or
 * EditText goes through internalBindTextValue, which works in three steps. It first sets the
 * view's visibility, then sets the text, either parsed as HTML or plain, and last applies the
 * optional TextStyle.
 */
package com.evrilin.design.value

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.linkifyHtml
import com.evrilin.android.ex.visible

/**
 * Resolves the text with the composition's LocalContext, so it can be called only from composable
 * code.
 */
@Composable
@ReadOnlyComposable
fun TextValue.getString(): String = getString(LocalContext.current)

fun TextValue.isNotEmpty(context: Context): Boolean {
    return this.getString(context).isNotEmpty()
}

fun TextValue.isEmpty(context: Context): Boolean {
    return this.getString(context).isEmpty()
}

/**
 * Each format argument becomes a TextValue. TextValue arguments pass through, Strings are wrapped,
 * and anything else goes through toString(). For example, 5 becomes Chars("5").
 */
fun Int.toTextValueResource(vararg formatArgs: Any, style: TextStyle? = null, isHtml: Boolean = false): TextValue.Resource =
    TextValue.Resource(this, *formatArgs.map {
        when (it) {
            is TextValue -> it
            is String -> it.toTextValueChars()
            else -> it.toString().toTextValueChars()
        }
    }.toTypedArray(), style = style, isHtml = isHtml)

fun Int.toTextValueChars(style: TextStyle? = null): TextValue.Chars = TextValue.Chars(this.toString(), style)
fun Long.toTextValueChars(style: TextStyle? = null): TextValue.Chars = TextValue.Chars(this.toString(), style)
fun CharSequence.toTextValueChars(style: TextStyle? = null): TextValue.Chars = TextValue.Chars(this, style)

fun Int.toTextValuePlural(quantity: Int, style: TextStyle? = null, vararg formatArgs: TextValue): TextValue.Plural =
    TextValue.Plural(this, quantity, *formatArgs, style = style)

/**
 * On an EditText a null value always hides the view and never animates. After each setText the
 * cursor moves to the end of the new text.
 */
fun EditText.bindTextValue(value: TextValue?, onlyIfTextChanged: Boolean = false) {
    internalBindTextValue(
        value,
        goneOnNullValue = true,
        animate = false,
        onlyIfTextChanged = onlyIfTextChanged,
        onInnerTextChanged = {
            // Курсор переносится в конец нового текста
            setSelection(it.length)
        }
    )
}

fun TextView.bindTextValue(
    value: TextValue?,
    goneOnNullValue: Boolean = true,
    animate: Boolean = false,
    onLinkClick: ((String) -> Unit)? = null,
) = internalBindTextValue(value, goneOnNullValue, animate, onLinkClick = onLinkClick)

private fun TextView.internalBindTextValue(
    value: TextValue?,
    goneOnNullValue: Boolean = true,
    animate: Boolean = false,
    onlyIfTextChanged: Boolean = false,
    onInnerTextChanged: (CharSequence) -> Unit = {},
    onLinkClick: ((String) -> Unit)? = null,
) {
    // A null value with goneOnNullValue = false leaves the current visibility unchanged.
    if (value != null) {
        visible(animate)
    } else if (goneOnNullValue) {
        gone()
    }

    // The HTML branch ignores onlyIfTextChanged and onInnerTextChanged. It parses in compact mode
    // and hands the resulting text to linkifyHtml together with onLinkClick.
    if (value?.isHtml == true) {
        val text = HtmlCompat.fromHtml(value.getText(context).toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)
        linkifyHtml(text, true, onLinkClick)
    } else {
        val text = value?.getText(context)
        // With onlyIfTextChanged set, equal strings skip setText. For example, a field showing
        // "abc" bound to "abc" keeps its text and cursor. A null value still clears the text,
        // because the shown string never equals null.
        if (!onlyIfTextChanged || (onlyIfTextChanged && this.text.toString() != text?.toString())) {
            setText(text)
            // This passes the text the view now holds, not the value's own CharSequence.
            onInnerTextChanged(this.text)
        }
    }

    // Style runs after the text, and each part applies only when it is non-null, so missing parts
    // keep the view's earlier look. Colors are set after the appearance, so they override its
    // colors.
    if (value != null) {
        value.style?.let { style ->
            style.appearance?.let { TextViewCompat.setTextAppearance(this, it) }
            style.getColorSL(context)?.let { setTextColor(it) }
            style.getLinkColor(context)?.let { setLinkTextColor(it) }
            style.font?.let { typeface = ResourcesCompat.getFont(context, it) }
        }
    }
}
