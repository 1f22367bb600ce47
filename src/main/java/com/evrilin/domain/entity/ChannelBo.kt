/*
 * Models each contact channel as one variant of a sealed class, and every variant moves through an
 * Android Parcel. Each variant passes its own fixed rank constant and its opt-in flag to the base
 * constructor, then flattens its fields into the Parcel in declaration order, always starting with
 * the opt-in flag. The CREATOR of every variant comes from a separate delegate instance, so the
 * read order lives apart from writeToParcel and must be kept in step with it. The shared rank
 * constants are gathered in the outer companion object.
 */
package com.evrilin.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * rank and hasOptIn are set once by each variant's constructor call. Because the base hasOptIn is
 * private, outside code reads the flag through each variant's own hasOptIn property.
 */
sealed class ChannelBo(
    val rank: Int,
    private val hasOptIn: Boolean,
) : Parcelable {

    data class Facebook(
        val hasOptIn: Boolean,
        val id: Long,
    ) : ChannelBo(
        rank = RANK_FACEBOOK,
        hasOptIn = hasOptIn,
    ) {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The flag is written as an int, 1 for true and 0 for false, and it comes first in the
            // layout of every variant.
            dest.writeInt(if (hasOptIn) 1 else 0)
            dest.writeLong(id)
        }

        override fun describeContents(): Int = 0

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android looks
         * up. The field's Parcelable.Creator methods are forwarded to the cast delegate instance.
         */
        companion object CREATOR : Parcelable.Creator<Facebook> by ChannelFacebookCreator() as Parcelable.Creator<Facebook>
    }

    data class Guest(
        val hasOptIn: Boolean,
        val id: Long,
        val name: String,
        val parentId: Long?,
        val createdAt: Long,
    ) : ChannelBo(
        rank = RANK_GUEST,
        hasOptIn = hasOptIn,
    ) {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (hasOptIn) 1 else 0)
            dest.writeLong(id)
            dest.writeString(name)
            // A nullable Long is written as a presence marker followed by the value only when
            // present. For example, parentId null writes 0 and createdAt follows at once, while
            // parentId 42 writes 1 and then 42, so a reader must check the marker before reading a
            // long.
            if (parentId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(parentId)
            }
            // createdAt always comes last, after the optional parentId, so its position depends on
            // the marker.
            dest.writeLong(createdAt)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Guest> by CombinedState()
    }

    data class Sms(
        val hasOptIn: Boolean,
        val phone: String,
    ) : ChannelBo(
        rank = RANK_SMS,
        hasOptIn = hasOptIn,
    ) {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (hasOptIn) 1 else 0)
            dest.writeString(phone)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Sms> by ChannelSmsCreator() as Parcelable.Creator<Sms>
    }

    data class Instagram(
        val hasOptIn: Boolean,
        val id: Long,
        val username: String?,
    ) : ChannelBo(
        rank = RANK_INSTAGRAM,
        hasOptIn = hasOptIn,
    ) {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (hasOptIn) 1 else 0)
            dest.writeLong(id)
            // username may be null, and writeString accepts null, so no presence marker is needed
            // here.
            dest.writeString(username)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Instagram> by ChannelInstagramCreator() as Parcelable.Creator<Instagram>
    }

    data class WhatsApp(
        val hasOptIn: Boolean,
        val id: String,
    ) : ChannelBo(
        rank = RANK_WHATSAPP,
        hasOptIn = hasOptIn,
    ) {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (hasOptIn) 1 else 0)
            dest.writeString(id)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<WhatsApp> by ChannelWhatsAppCreator() as Parcelable.Creator<WhatsApp>
    }

    data class Email(
        val hasOptIn: Boolean,
        val email: String,
    ) : ChannelBo(
        rank = RANK_EMAIL,
        hasOptIn = hasOptIn,
    ) {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (hasOptIn) 1 else 0)
            dest.writeString(email)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Email> by ChannelEmailCreator() as Parcelable.Creator<Email>
    }

    data class Telegram(
        val hasOptIn: Boolean,
        val id: Long,
        val username: String?,
    ) : ChannelBo(
        rank = RANK_TELEGRAM,
        hasOptIn = hasOptIn,
    ) {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (hasOptIn) 1 else 0)
            dest.writeLong(id)
            dest.writeString(username)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Telegram> by ChannelTelegramCreator() as Parcelable.Creator<Telegram>
    }

    data class TikTok(
        val hasOptIn: Boolean,
        val id: String,
        val username: String?,
    ) : ChannelBo(
        rank = RANK_TIKTOK,
        hasOptIn = hasOptIn,
    ) {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (hasOptIn) 1 else 0)
            // TikTok's id is a String rather than a Long, so it is written with writeString in the
            // same slot where Instagram and Telegram use writeLong.
            dest.writeString(id)
            dest.writeString(username)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<TikTok> by ChannelTikTokCreator() as Parcelable.Creator<TikTok>
    }

    companion object {
        /**
         * These are eight distinct values, 0 to 7, one for each variant, in the same order as the
         * variants are declared above.
         */
        const val RANK_FACEBOOK = 0
        const val RANK_GUEST = 1
        const val RANK_SMS = 2
        const val RANK_INSTAGRAM = 3
        const val RANK_WHATSAPP = 4
        const val RANK_EMAIL = 5
        const val RANK_TELEGRAM = 6
        const val RANK_TIKTOK = 7
    }
}
