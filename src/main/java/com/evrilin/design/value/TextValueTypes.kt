package com.evrilin.design.value

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * Text kept as a resource reference or literal and resolved only when a Context is given (see
 * getText, and the composable getString() in TextValue.kt), so it can travel in a Parcel.
 * Format args are TextValues too and are resolved recursively on each getText.
 */
sealed class TextValue : Parcelable {

    open val style: TextStyle? = null

    /** When true, binders parse the resolved text as HTML and make its links clickable. */
    open val isHtml: Boolean = false

    abstract fun getText(context: Context): CharSequence

    fun getString(context: Context): String = getText(context).toString()

    override fun describeContents(): Int = 0

    class Resource(
        @StringRes val id: Int,
        vararg val formatArgs: TextValue,
        override val style: TextStyle? = null,
        override val isHtml: Boolean = false,
    ) : TextValue() {

        /**
         * The defaults-mask form the Java callers use (mask bit 4 leaves style null, bit 8 isHtml false);
         * the last argument is the unused marker.
         */
        constructor(id: Int, formatArgs: Array<out TextValue>, style: TextStyle?, isHtml: Boolean, mask: Int, marker: Any?) :
            this(id, *formatArgs, style = if (mask and 4 != 0) null else style, isHtml = if (mask and 8 != 0) false else isHtml)

        /** The named form `Resource(res = R.string.x, args = arrayOf(...))` of the bulk-action texts. */
        constructor(res: Int, args: Array<out TextValue>) : this(res, *args)

        /** Args resolve to CharSequence first; getString with args returns a String, dropping spans. */
        override fun getText(context: Context): CharSequence =
            if (formatArgs.isEmpty()) {
                context.resources.getText(id)
            } else {
                context.resources.getString(id, *formatArgs.map { it.getText(context) }.toTypedArray())
            }

        /** Layout: id, arg count, each arg, style, then isHtml as 1/0 (ResourceTextCreator). */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeInt(formatArgs.size)
            formatArgs.forEach { dest.writeParcelable(it, flags) }
            dest.writeParcelable(style, flags)
            dest.writeInt(if (isHtml) 1 else 0)
        }

        override fun equals(other: Any?): Boolean =
            other is Resource && id == other.id && formatArgs.contentEquals(other.formatArgs) &&
                style == other.style && isHtml == other.isHtml

        override fun hashCode(): Int = ((id * 31 + formatArgs.contentHashCode()) * 31 + style.hashCode()) * 31 + isHtml.hashCode()

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Resource> = object : Parcelable.Creator<Resource> {
                override fun createFromParcel(source: Parcel): Resource =
                    Resource(source.readInt(), *source.readTextValues(), style = source.readStyle(), isHtml = source.readInt() == 1)

                override fun newArray(size: Int): Array<Resource?> = arrayOfNulls(size)
            }
        }
    }

    class Chars(
        val value: CharSequence,
        override val style: TextStyle? = null,
    ) : TextValue() {

        override fun getText(context: Context): CharSequence = value

        /** The style is a 1/0 presence int followed by its body, not writeParcelable (TextCharsCreator). */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            TextUtils.writeToParcel(value, dest, flags)
            if (style != null) {
                dest.writeInt(1)
                style.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
        }

        override fun equals(other: Any?): Boolean =
            other is Chars && value.toString() == other.value.toString() && style == other.style

        override fun hashCode(): Int = value.toString().hashCode() * 31 + style.hashCode()

        override fun toString(): String = "Chars(value=$value, style=$style)"

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Chars> = typed(TextCharsCreator())
        }
    }

    /**
     * quantity only picks the plural form. It is not a format argument, so pass it in formatArgs
     * as well if the string shows the number.
     */
    class Plural(
        @PluralsRes val id: Int,
        val quantity: Int,
        vararg val formatArgs: TextValue,
        override val style: TextStyle? = null,
    ) : TextValue() {

        /** The defaults-mask form the Java callers use (mask bit 8 leaves style null); marker unused. */
        constructor(id: Int, quantity: Int, formatArgs: Array<out TextValue>, style: TextStyle?, mask: Int, marker: Any?) :
            this(id, quantity, *formatArgs, style = if (mask and 8 != 0) null else style)

        /** The named form `Plural(res = R.plurals.x, count = n, args = arrayOf(...))` of the bulk-action texts. */
        constructor(res: Int, count: Int, args: Array<out TextValue>) : this(res, count, *args)

        override fun getText(context: Context): CharSequence =
            context.resources.getQuantityString(id, quantity, *formatArgs.map { it.getText(context) }.toTypedArray())

        /** Same layout as Resource with quantity after id, and no isHtml flag (PluralTextCreator). */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeInt(quantity)
            dest.writeInt(formatArgs.size)
            formatArgs.forEach { dest.writeParcelable(it, flags) }
            dest.writeParcelable(style, flags)
        }

        override fun equals(other: Any?): Boolean =
            other is Plural && id == other.id && quantity == other.quantity &&
                formatArgs.contentEquals(other.formatArgs) && style == other.style

        override fun hashCode(): Int = ((id * 31 + quantity) * 31 + formatArgs.contentHashCode()) * 31 + style.hashCode()

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Plural> = object : Parcelable.Creator<Plural> {
                override fun createFromParcel(source: Parcel): Plural =
                    Plural(source.readInt(), source.readInt(), *source.readTextValues(), style = source.readStyle())

                override fun newArray(size: Int): Array<Plural?> = arrayOfNulls(size)
            }
        }
    }

    /** The parts resolved one after another and joined with no separator; spans are kept. */
    class CombinedTextValue(vararg val values: TextValue) : TextValue() {

        override fun getText(context: Context): CharSequence =
            values.fold(SpannableStringBuilder()) { acc, value -> acc.append(value.getText(context)) }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(values.size)
            values.forEach { dest.writeParcelable(it, flags) }
        }

        override fun equals(other: Any?): Boolean = other is CombinedTextValue && values.contentEquals(other.values)

        override fun hashCode(): Int = values.contentHashCode()

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CombinedTextValue> = object : Parcelable.Creator<CombinedTextValue> {
                override fun createFromParcel(source: Parcel): CombinedTextValue = CombinedTextValue(*source.readTextValues())

                override fun newArray(size: Int): Array<CombinedTextValue?> = arrayOfNulls(size)
            }
        }
    }
}

/**
 * A count, then each value through writeParcelable. Entries that are null or not a TextValue are
 * read (keeping the position) and dropped, so the result can be shorter than the count.
 */
private fun Parcel.readTextValues(): Array<TextValue> =
    List(readInt()) { readParcelable<Parcelable>(TextValue::class.java.classLoader) as? TextValue }
        .filterNotNull()
        .toTypedArray()

private fun Parcel.readStyle(): TextStyle? = readParcelable(TextStyle::class.java.classLoader)

/**
 * A string resource as a TextValue. Args that are TextValues are kept, anything else is shown
 * through toString() as Chars (5 becomes Chars("5")).
 */
fun textResource(@StringRes id: Int, vararg formatArgs: Any, style: TextStyle? = null): TextValue.Resource =
    TextValue.Resource(id, *formatArgs.map { it as? TextValue ?: TextValue.Chars(it.toString()) }.toTypedArray(), style = style)

fun formatResource(@StringRes id: Int, vararg formatArgs: Any, style: TextStyle? = null): TextValue.Resource =
    textResource(id, *formatArgs, style = style)
