/*
 * Describes UI text that is resolved only once a Context is supplied: a string resource, a
 * quantity string or a literal char sequence, each optionally carrying a TextStyle. Resource and
 * Plural hold their format arguments as further TextValues, which getText resolves recursively
 * before formatting, so arguments can nest. Every variant is Parcelable, and each reading
 * constructor or CREATOR must consume fields in exactly the order its writeToParcel wrote them.
 */
package com.evrilin.common.presentation.vs

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

sealed class TextValue : Parcelable {

    open val style: TextStyle? = null

    abstract fun getText(context: Context): CharSequence

    fun getString(context: Context): String = getText(context).toString()

    /**
     * Because the vararg comes before style, style can only be passed by name, as the parcel
     * constructor and toTextValueResource do.
     */
    class Resource(
        val id: Int,
        vararg formatArgs: TextValue,
        override val style: TextStyle? = null,
    ) : TextValue() {

        private val args = formatArgs

        // Reads fields in the same order as writeToParcel writes them
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            *readArgs(parcel),
            style = parcel.readParcelable(TextStyle::class.java.classLoader)
        )

        override fun describeContents(): Int = 0

        override fun getText(context: Context): CharSequence {
            val formatArgs = args.map { it.getText(context) }.toTypedArray()
            return context.resources.getString(id, *formatArgs)
        }

        // Parcel layout is id, argument count, each argument as a Parcelable, then style; for
        // example two arguments give int, int 2, arg, arg, style.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeInt(args.size)
            args.forEach { dest.writeParcelable(it, flags) }
            dest.writeParcelable(style, flags)
        }

        companion object CREATOR : Parcelable.Creator<Resource> {
            override fun createFromParcel(parcel: Parcel): Resource = Resource(parcel)

            override fun newArray(size: Int): Array<Resource?> = arrayOfNulls(size)

            /**
             * Consumes exactly size entries but keeps only those that are TextValues, so a
             * non-TextValue entry is dropped and later arguments shift left into its format slot.
             */
            private fun readArgs(parcel: Parcel): Array<TextValue> {
                val size = parcel.readInt()
                val list = mutableListOf<TextValue>()
                repeat(size) {
                    (parcel.readParcelable<Parcelable>(TextValue::class.java.classLoader) as? TextValue)?.let {
                        list += it
                    }
                }
                return list.toTypedArray()
            }
        }
    }

    class Chars(
        val value: CharSequence,
        override val style: TextStyle? = null,
    ) : TextValue() {

        override fun describeContents(): Int = 0

        /**
         * The context is unused and the stored sequence is returned unchanged.
         */
        override fun getText(context: Context): CharSequence = value

        /**
         * Uses its own layout, a presence flag of 1 or 0 followed by the style body, instead of
         * writeParcelable, so it must stay paired with createFromParcel below.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            TextUtils.writeToParcel(value, dest, 0)
            if (style != null) {
                dest.writeInt(1)
                style.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
        }

        companion object CREATOR : Parcelable.Creator<Chars> {
            override fun createFromParcel(parcel: Parcel): Chars = Chars(
                value = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                style = if (parcel.readInt() != 0) kotlinx.parcelize.parcelableCreator<TextStyle>().createFromParcel(parcel) else null
            )

            override fun newArray(size: Int): Array<Chars?> = arrayOfNulls(size)
        }
    }

    class Plural(
        private val id: Int,
        private val quantity: Int,
        vararg formatArgs: TextValue,
        override val style: TextStyle? = null
    ) : TextValue() {

        private val args = formatArgs

        // Reads fields in the same order as writeToParcel writes them
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            *readArgs(parcel),
            style = parcel.readParcelable(TextStyle::class.java.classLoader)
        )

        override fun describeContents(): Int = 0

        /**
         * The quantity only selects the plural form; to show the number it must also be among the
         * args, e.g. in English quantity 1 picks the one form and quantity 5 the other form.
         */
        override fun getText(context: Context): CharSequence {
            val formatArgs = args.map { it.getText(context) }.toTypedArray()
            return context.resources.getQuantityString(id, quantity, *formatArgs)
        }

        /**
         * Same layout as Resource with the quantity inserted after the id.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeInt(quantity)
            dest.writeInt(args.size)
            args.forEach { dest.writeParcelable(it, flags) }
            dest.writeParcelable(style, flags)
        }

        companion object CREATOR : Parcelable.Creator<Plural> {
            override fun createFromParcel(parcel: Parcel): Plural = Plural(parcel)

            override fun newArray(size: Int): Array<Plural?> = arrayOfNulls(size)

            /**
             * Same reading rule as Resource.readArgs: entries that are not TextValues are skipped.
             */
            private fun readArgs(parcel: Parcel): Array<TextValue> {
                val size = parcel.readInt()
                val list = mutableListOf<TextValue>()
                repeat(size) {
                    (parcel.readParcelable<Parcelable>(TextValue::class.java.classLoader) as? TextValue)?.let {
                        list += it
                    }
                }
                return list.toTypedArray()
            }
        }
    }
}
