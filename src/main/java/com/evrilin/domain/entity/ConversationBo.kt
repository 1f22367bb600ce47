/*
 * Groups conversation types under ConversationBo, which itself has no members. Channel pairs a
 * fixed ChannelId with an enabled flag and, for every channel except Unknown, a per-channel status
 * value. Unknown stands in when no channel applies and is always disabled. Id joins a page id and
 * a user id into one key with a colon-separated string form. Every type is Parcelable through
 * hand-written read/write pairs that must list fields in the same order, and status values travel
 * as their constant names, which reading turns back into constants with valueOf.
 */
package com.evrilin.domain.entity

import android.os.Parcel
import android.os.Parcelable
import app.messaging.StringIdentifiable

class ConversationBo {

    /**
     * The id is never written to the parcel; each subclass fixes it in its superclass call, so
     * restoring the subclass restores the id.
     */
    sealed class Channel(val id: ChannelId) : Parcelable {

        abstract val isEnabled: Boolean

        /**
         * Uses an empty-named ChannelId.Unknown as its id and reports itself disabled.
         */
        object Unknown : Channel(ChannelId.Unknown("")) {

            override val isEnabled: Boolean = false

            @JvmField
            val CREATOR = CREATOR()

            private fun CREATOR(): Parcelable.Creator<Unknown> = object : Parcelable.Creator<Unknown> {

                // Reads back the placeholder int so the parcel stays aligned, then returns the
                // singleton.
                override fun createFromParcel(source: Parcel): Unknown {
                    source.readInt()
                    return Unknown
                }

                override fun newArray(size: Int): Array<Unknown?> = arrayOfNulls(size)
            }

            /**
             * Equality, hash and string form are written by hand for this object: any Unknown
             * compares equal, and the hash is a fixed constant, so it is the same on every run.
             */
            override fun equals(other: Any?): Boolean = this === other || other is Unknown

            override fun hashCode(): Int = -1344333844

            override fun toString(): String = "Unknown"

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        data class Facebook(override val isEnabled: Boolean, val status: FbSubscriptionStatus, val optIn: Boolean) : Channel(ChannelId.Facebook) {

            override fun describeContents(): Int = 0

            /**
             * Field order is isEnabled as 0 or 1, then the status constant name, then optIn as 0
             * or 1; createFromParcel reads in exactly this order.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeInt(if (isEnabled) 1 else 0)
                writeString(status.name)
                writeInt(if (optIn) 1 else 0)
            }

            companion object {

                @JvmField
                val CREATOR = CREATOR()

                private fun CREATOR(): Parcelable.Creator<Facebook> = object : Parcelable.Creator<Facebook> {

                    override fun createFromParcel(source: Parcel): Facebook = with(source) {
                        // Any int other than 1 reads as false. A null status string becomes empty,
                        // and valueOf throws IllegalArgumentException for any name that is not a
                        // constant, so the status must have come from a matching writeToParcel.
                        Facebook(
                            isEnabled = 1 == readInt(),
                            status = FbSubscriptionStatus.valueOf(readString().orEmpty()),
                            optIn = 1 == readInt()
                        )
                    }

                    override fun newArray(size: Int): Array<Facebook?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Uses the two-field layout shared by the single-status channels: the enabled flag as 0 or
         * 1, then the status name.
         */
        data class Instagram(override val isEnabled: Boolean, val status: SendOutcome) : Channel(ChannelId.Instagram) {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeInt(if (isEnabled) 1 else 0)
                writeString(status.name)
            }

            companion object {

                @JvmField
                val CREATOR = CREATOR()

                private fun CREATOR(): Parcelable.Creator<Instagram> = object : Parcelable.Creator<Instagram> {

                    // Reads the flag before the status to match writeToParcel; swapping them would
                    // feed an int slot to readString.
                    override fun createFromParcel(source: Parcel): Instagram = with(source) {
                        Instagram(
                            isEnabled = 1 == readInt(),
                            status = SendOutcome.valueOf(readString().orEmpty())
                        )
                    }

                    override fun newArray(size: Int): Array<Instagram?> = arrayOfNulls(size)
                }
            }
        }

        data class Telegram(override val isEnabled: Boolean, val status: TelegramOptInStatus) : Channel(ChannelId.Telegram) {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeInt(if (isEnabled) 1 else 0)
                writeString(status.name)
            }

            companion object {

                @JvmField
                val CREATOR = CREATOR()

                private fun CREATOR(): Parcelable.Creator<Telegram> = object : Parcelable.Creator<Telegram> {

                    override fun createFromParcel(source: Parcel): Telegram = with(source) {
                        Telegram(
                            isEnabled = 1 == readInt(),
                            status = TelegramOptInStatus.valueOf(readString().orEmpty())
                        )
                    }

                    override fun newArray(size: Int): Array<Telegram?> = arrayOfNulls(size)
                }
            }
        }

        data class Whatsapp(override val isEnabled: Boolean, val status: WhatsAppOptInStatus) : Channel(ChannelId.Whatsapp) {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeInt(if (isEnabled) 1 else 0)
                writeString(status.name)
            }

            companion object {

                @JvmField
                val CREATOR = CREATOR()

                private fun CREATOR(): Parcelable.Creator<Whatsapp> = object : Parcelable.Creator<Whatsapp> {

                    override fun createFromParcel(source: Parcel): Whatsapp = with(source) {
                        Whatsapp(
                            isEnabled = 1 == readInt(),
                            status = WhatsAppOptInStatus.valueOf(readString().orEmpty())
                        )
                    }

                    override fun newArray(size: Int): Array<Whatsapp?> = arrayOfNulls(size)
                }
            }
        }

        data class TikTok(override val isEnabled: Boolean, val status: MessageSendStatus) : Channel(ChannelId.TikTok) {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeInt(if (isEnabled) 1 else 0)
                writeString(status.name)
            }

            companion object {

                @JvmField
                val CREATOR = CREATOR()

                private fun CREATOR(): Parcelable.Creator<TikTok> = object : Parcelable.Creator<TikTok> {

                    override fun createFromParcel(source: Parcel): TikTok = with(source) {
                        TikTok(
                            isEnabled = 1 == readInt(),
                            status = MessageSendStatus.valueOf(readString().orEmpty())
                        )
                    }

                    override fun newArray(size: Int): Array<TikTok?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Carries a WindowStatus rather than an opt-in status, but its parcel layout matches the
         * other single-status channels.
         */
        data class FbGuestChat(override val isEnabled: Boolean, val status: WindowStatus) : Channel(ChannelId.FbGuestChat) {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeInt(if (isEnabled) 1 else 0)
                writeString(status.name)
            }

            companion object {

                @JvmField
                val CREATOR = CREATOR()

                private fun CREATOR(): Parcelable.Creator<FbGuestChat> = object : Parcelable.Creator<FbGuestChat> {

                    override fun createFromParcel(source: Parcel): FbGuestChat = with(source) {
                        FbGuestChat(
                            isEnabled = 1 == readInt(),
                            status = WindowStatus.valueOf(readString().orEmpty())
                        )
                    }

                    override fun newArray(size: Int): Array<FbGuestChat?> = arrayOfNulls(size)
                }
            }
        }

        data class Sms(override val isEnabled: Boolean, val status: SmsOptInStatus) : Channel(ChannelId.Sms) {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeInt(if (isEnabled) 1 else 0)
                writeString(status.name)
            }

            companion object {

                @JvmField
                val CREATOR = CREATOR()

                private fun CREATOR(): Parcelable.Creator<Sms> = object : Parcelable.Creator<Sms> {

                    override fun createFromParcel(source: Parcel): Sms = with(source) {
                        Sms(
                            isEnabled = 1 == readInt(),
                            status = SmsOptInStatus.valueOf(readString().orEmpty())
                        )
                    }

                    override fun newArray(size: Int): Array<Sms?> = arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Keys a conversation by page and user together, so the same user on two pages yields two
     * different ids.
     */
    data class Id(val pageId: Page.Id, val userId: User.Id) : StringIdentifiable, Parcelable {

        /**
         * Joins the two ids' toString forms with a colon; for example, ids rendering as p and u
         * give "p:u".
         */
        override fun asStringId(): String = "$pageId:$userId"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            // Writes pageId and then userId through their own writeToParcel without class names,
            // so the reader must call the matching CREATORs in the same order.
            pageId.writeToParcel(dest, flags)
            userId.writeToParcel(dest, flags)
        }

        companion object {

            @JvmField
            val CREATOR = CREATOR()

            private fun CREATOR(): Parcelable.Creator<Id> = object : Parcelable.Creator<Id> {

                override fun createFromParcel(source: Parcel): Id = source.run {
                    // Reads in write order, page id first and then user id, each consuming its own
                    // fields from the shared parcel position.
                    Id(pageId = Page.Id.CREATOR.createFromParcel(this), userId = User.Id.CREATOR.createFromParcel(this))
                }

                override fun newArray(size: Int): Array<Id?> = arrayOfNulls(size)
            }
        }
    }
}
