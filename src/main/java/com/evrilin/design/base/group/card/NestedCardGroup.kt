/*
 * Groups several cards under one id and parcels them inline as the id, the card count and then
 * each card's own fields. The secondary constructor wraps a single card in a one-element list, and
 * Poko generates equals, hashCode and toString from the constructor properties.
 */
package com.evrilin.design.base.group.card

import android.os.Parcel
import android.os.Parcelable
import kotlin.collections.listOf as singletonListOf
import com.evrilin.design.base.group.Group
import dev.drewhamilton.poko.Poko
import com.evrilin.design.base.decoration.decorationCreator

@Poko
class NestedCardGroup(val id: String, val cards: List<CardGroup>) :
    Group {
    constructor(id: String, card: CardGroup) : this(id, singletonListOf(card))

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(cards.size)
        for (card in cards) {
            // Cards are written without a Parcelable class header, so the creator must read each
            // one through CardGroup.CREATOR rather than readParcelable.
            card.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NestedCardGroup> = decorationCreator { parcel ->
            NestedCardGroup(parcel.readString()!!, List(parcel.readInt()) { CardGroup.CREATOR.createFromParcel(parcel) })
        }
    }
}
