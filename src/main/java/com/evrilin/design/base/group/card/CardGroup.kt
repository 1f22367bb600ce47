/*
 * Describes a card container by id, colour, corner radius, four margins and an optional border
 * colour, and parcels the fields in declaration order. A random id is generated when none is
 * given. CREATOR rebuilds the card by reading the fields positionally, so it and writeToParcel
 * must keep the same order.
 */
package com.evrilin.design.base.group.card

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.ColorValue
import com.evrilin.design.base.decoration.decorationCreator
import com.evrilin.design.base.randomId as randomUuid

data class CardGroup(
    val id: String = randomUuid(),
    val color: ColorValue,
    val radius: Int = 12,
    val marginStart: Int = 16,
    val marginEnd: Int = 16,
    val marginTop: Int = 8,
    val marginBottom: Int = 8,
    val borderColor: ColorValue? = null
) : Group {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeParcelable(color, flags)
        dest.writeInt(radius)
        dest.writeInt(marginStart)
        dest.writeInt(marginEnd)
        dest.writeInt(marginTop)
        dest.writeInt(marginBottom)
        // A null border colour is written as a null Parcelable and reads back as null, whereas
        // color is asserted non-null on reading.
        dest.writeParcelable(borderColor, flags)
    }

    companion object {
        /**
         * Both ColorValue reads use this class's loader to resolve the stored class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CardGroup> = decorationCreator { parcel ->
            val loader = CardGroup::class.java.classLoader
            CardGroup(
                parcel.readString()!!, parcel.readParcelable<ColorValue>(loader)!!, parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readParcelable<ColorValue>(loader),
            )
        }
    }
}
