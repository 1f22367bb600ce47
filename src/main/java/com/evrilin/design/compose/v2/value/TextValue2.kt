/*
 * Describes text that is resolved against a Context only when getText is called: string and plural
 * resources with nested TextValue2 arguments, literal characters, or a joined list of parts.
 * Arguments resolve recursively before formatting, so nested resources become strings first. The
 * plus operator builds CombinedTextValue lists.
 */
package com.evrilin.design.compose.v2.value

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.evrilin.android.ex.quantityStr
import com.evrilin.android.ex.str
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.common.ImmutableHolder

sealed class TextValue2 {

    abstract fun getText(context: Context): CharSequence

    data class Resource(
        @StringRes val id: Int,
        val arguments: ImmutableHolder<Array<out TextValue2>>
    ) : TextValue2() {

        constructor(
            @StringRes id: Int,
            vararg args: TextValue2,
        ) : this(id, ImmutableHolder(args))

        private fun getArgs() = arguments.invoke()

        override fun getText(context: Context): CharSequence {
            val args = getArgs()
            // Arguments are resolved depth first, so a Resource argument becomes its formatted
            // string before it is passed to str.
            val arguments = args.map { it.getText(context) }
            return context.str(id, *arguments.toTypedArray())
        }
    }

    data class Plural(
        @PluralsRes private val id: Int,
        val quantity: Int,
        val arguments: ImmutableHolder<Array<out TextValue2>>
    ): TextValue2() {

        constructor(
            @PluralsRes id: Int,
            quantity: Int,
            vararg args: TextValue2,
        ) : this(id, quantity, ImmutableHolder(args))

        override fun getText(context: Context): CharSequence {
            val args = arguments.invoke()
            val arguments = args.map { it.getText(context) }
            // quantity selects the plural form, and the same resolved arguments fill its format.
            return context.quantityStr(id, quantity, *arguments.toTypedArray())
        }
    }

    data class CombinedTextValue(
        val values: ImmutableList<TextValue2>,
        val separator: String = ""
    ) : TextValue2() {

        constructor(vararg values: TextValue2, separator: String = "") : this(values.filterNotNull().toList().asImmutable(), separator)

        /**
         * Null strings are dropped, so ("a", null, "b") yields two parts.
         */
        constructor(vararg values: String?, separator: String = "") : this(values.mapNotNull { it?.toTextValueChars() }.toList().asImmutable(), separator)

        /**
         * With parts "a" and "b" and separator ", ", this returns "a, b".
         */
        override fun getText(context: Context): CharSequence {
            return values.joinToString(separator) { it.getText(context) }
        }

        /**
         * Adding another combined value flattens its parts into one list instead of nesting it.
         */
        override fun plus(other: TextValue2): CombinedTextValue {
            val result = when(other) {
                is CombinedTextValue -> (values + other.values).asImmutable()
                else -> (values + other).asImmutable()
            }
            // The result takes the default empty separator, not this instance's separator.
            return CombinedTextValue(result)
        }
    }

    data class Chars(private val value: ImmutableHolder<CharSequence>) : TextValue2() {

        constructor(value: CharSequence) : this(ImmutableHolder(value))

        override fun getText(context: Context): CharSequence = value.invoke()
    }

    /**
     * Non-combined values start a new two-part CombinedTextValue with no separator.
     */
    open operator fun plus(other: TextValue2): TextValue2 = CombinedTextValue(this, other)
}
