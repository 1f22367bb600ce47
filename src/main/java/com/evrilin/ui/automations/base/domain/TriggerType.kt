/*
 * Models a closed set of trigger kinds as a sealed Parcelable hierarchy: four singleton objects
 * with no data and one class carrying a flag. Each subtype has its own CREATOR, and the bytes
 * written hold no tag naming the subtype. Whatever reads a TriggerType back must therefore already
 * know which concrete class it is, for example from the class name that Parcel.writeParcelable
 * stores.
 */
package com.evrilin.ui.automations.base.domain

import android.os.Parcel
import android.os.Parcelable

sealed class TriggerType : Parcelable {

    /**
     * A singleton, so createFromParcel returns this same instance and identity equality from Any
     * is enough.
     */
    object FennoZa : TriggerType() {
        @JvmField
        val CREATOR: Parcelable.Creator<FennoZa> = object : Parcelable.Creator<FennoZa> {
            override fun createFromParcel(source: Parcel): FennoZa {
                // Discards the placeholder 1 that writeToParcel wrote, so the parcel position
                // stays aligned for data that follows.
                source.readInt()
                return FennoZa
            }

            override fun newArray(size: Int): Array<FennoZa?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The placeholder carries no information, but it must be kept together with its
            // matching read; without that pairing, every later read would be off by one int.
            dest.writeInt(1)
        }
    }

    /**
     * Uses the same single-int placeholder format as FennoZa.
     */
    object StoryReplies : TriggerType() {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryReplies> = object : Parcelable.Creator<StoryReplies> {
            override fun createFromParcel(source: Parcel): StoryReplies {
                source.readInt()
                return StoryReplies
            }

            override fun newArray(size: Int): Array<StoryReplies?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object DefaultReply : TriggerType() {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultReply> = object : Parcelable.Creator<DefaultReply> {
            override fun createFromParcel(source: Parcel): DefaultReply {
                source.readInt()
                return DefaultReply
            }

            override fun newArray(size: Int): Array<DefaultReply?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Like the other data-free objects, it writes 1 and ignores that value on read; the only thing
     * that tells it apart from them is which CREATOR reads it.
     */
    object Keywords : TriggerType() {
        @JvmField
        val CREATOR: Parcelable.Creator<Keywords> = object : Parcelable.Creator<Keywords> {
            override fun createFromParcel(source: Parcel): Keywords {
                source.readInt()
                return Keywords
            }

            override fun newArray(size: Int): Array<Keywords?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * The only subtype with state. Equality compares hasStarters, so two separately built
     * LanviNia(true) are equal and hash alike.
     */
    class LanviNia(
        val hasStarters: Boolean,
    ) : TriggerType() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LanviNia> = object : Parcelable.Creator<LanviNia> {
                // Any nonzero int reads as true. It pairs with the 1 or 0 written below, so
                // hasStarters=false stores 0 and reads back as false.
                override fun createFromParcel(source: Parcel): LanviNia =
                    LanviNia(source.readInt() != 0)

                override fun newArray(size: Int): Array<LanviNia?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (hasStarters) 1 else 0)
        }

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LanviNia) return false
            if (hasStarters != other.hasStarters) return false
            return true
        }

        override fun hashCode(): Int {
            return hasStarters.hashCode()
        }

        override fun toString(): String {
            return "LanviNia(hasStarters=$hasStarters)"
        }
    }
}
