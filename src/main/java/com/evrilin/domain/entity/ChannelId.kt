/*
 * Identifies a messaging channel either as one of nine fixed singletons, each with a lowercase
 * wire name, or as Unknown, which keeps any other name as given. Every variant is Parcelable.
 * Singletons write one placeholder int, and their creator reads it back and returns the same
 * instance, so identity checks and exhaustive when branches still hold after a parcel round trip.
 * Unknown writes its name string instead. No variant records which subtype it is, so reading
 * depends on the right CREATOR being chosen. Lookups from a raw name go through the companion.
 */
package com.evrilin.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * name is open so Unknown can override it with its own constructor property, which makes the name
 * part of Unknown's data-class equality.
 */
sealed class ChannelId(open val name: String) : Parcelable {

    object Email : ChannelId("email") {

        @JvmField
        val CREATOR = CREATOR()

        private fun CREATOR(): Parcelable.Creator<Email> = object : Parcelable.Creator<Email> {

            override fun createFromParcel(source: Parcel): Email {
                // Consumes the placeholder written by writeToParcel so the parcel position stays
                // in step for whatever follows; the value itself is ignored.
                source.readInt()
                // Returns the existing singleton rather than a new instance, preserving identity.
                return Email
            }

            override fun newArray(size: Int): Array<Email?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The int 1 carries no data; it only mirrors the read in createFromParcel, and
            // changing one side alone shifts every later field in the parcel.
            dest.writeInt(1)
        }
    }

    object Instagram : ChannelId("instagram") {

        @JvmField
        val CREATOR = CREATOR()

        private fun CREATOR(): Parcelable.Creator<Instagram> = object : Parcelable.Creator<Instagram> {

            override fun createFromParcel(source: Parcel): Instagram {
                source.readInt()
                return Instagram
            }

            override fun newArray(size: Int): Array<Instagram?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object Facebook : ChannelId("facebook") {

        @JvmField
        val CREATOR = CREATOR()

        private fun CREATOR(): Parcelable.Creator<Facebook> = object : Parcelable.Creator<Facebook> {

            override fun createFromParcel(source: Parcel): Facebook {
                source.readInt()
                return Facebook
            }

            override fun newArray(size: Int): Array<Facebook?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object Whatsapp : ChannelId("whatsapp") {

        @JvmField
        val CREATOR = CREATOR()

        private fun CREATOR(): Parcelable.Creator<Whatsapp> = object : Parcelable.Creator<Whatsapp> {

            override fun createFromParcel(source: Parcel): Whatsapp {
                source.readInt()
                return Whatsapp
            }

            override fun newArray(size: Int): Array<Whatsapp?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object Telegram : ChannelId("telegram") {

        @JvmField
        val CREATOR = CREATOR()

        private fun CREATOR(): Parcelable.Creator<Telegram> = object : Parcelable.Creator<Telegram> {

            override fun createFromParcel(source: Parcel): Telegram {
                source.readInt()
                return Telegram
            }

            override fun newArray(size: Int): Array<Telegram?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object TikTok : ChannelId("tiktok") {

        @JvmField
        val CREATOR = CREATOR()

        private fun CREATOR(): Parcelable.Creator<TikTok> = object : Parcelable.Creator<TikTok> {

            override fun createFromParcel(source: Parcel): TikTok {
                source.readInt()
                return TikTok
            }

            override fun newArray(size: Int): Array<TikTok?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * The object name and wire name differ: this variant is facebook_guest_chat, distinct from
     * Facebook's facebook.
     */
    object FbGuestChat : ChannelId("facebook_guest_chat") {

        @JvmField
        val CREATOR = CREATOR()

        private fun CREATOR(): Parcelable.Creator<FbGuestChat> = object : Parcelable.Creator<FbGuestChat> {

            override fun createFromParcel(source: Parcel): FbGuestChat {
                source.readInt()
                return FbGuestChat
            }

            override fun newArray(size: Int): Array<FbGuestChat?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object Sms : ChannelId("sms") {

        @JvmField
        val CREATOR = CREATOR()

        private fun CREATOR(): Parcelable.Creator<Sms> = object : Parcelable.Creator<Sms> {

            override fun createFromParcel(source: Parcel): Sms {
                source.readInt()
                return Sms
            }

            override fun newArray(size: Int): Array<Sms?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Inside ChannelId, an unqualified System resolves to this object rather than
     * java.lang.System.
     */
    object System : ChannelId("system") {

        @JvmField
        val CREATOR = CREATOR()

        private fun CREATOR(): Parcelable.Creator<System> = object : Parcelable.Creator<System> {

            override fun createFromParcel(source: Parcel): System {
                source.readInt()
                return System
            }

            override fun newArray(size: Int): Array<System?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Holds a channel name outside the fixed set; two instances are equal exactly when their names
     * match.
     */
    data class Unknown(override val name: String) : ChannelId(name) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object {

            @JvmField
            val CREATOR = CREATOR()

            private fun CREATOR(): Parcelable.Creator<Unknown> = object : Parcelable.Creator<Unknown> {

                // A null string read from the parcel becomes an empty name rather than failing.
                override fun createFromParcel(source: Parcel): Unknown = Unknown(source.readString().orEmpty())

                override fun newArray(size: Int): Array<Unknown?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The companion itself implements ChannelIdResolver, so ChannelId can be passed wherever a
     * resolver is expected.
     */
    companion object : ChannelIdResolver {
        /**
         * Both of and findChannelId hand the possibly null name to the same
         * ChannelIdCompanion.findChannelId call.
         */
        override fun of(name: String?): ChannelId = ChannelIdCompanion.findChannelId(name)

        fun findChannelId(channel: String?): ChannelId = ChannelIdCompanion.findChannelId(channel)
    }
}
