/*
 * Recently used items of three kinds, each with a title, that can be passed through a Parcel. Each
 * subclass writes its two fields in declaration order. Its CREATOR must read the fields back in
 * that same order.
 */
package com.evrilin.ui.livechat.conversation.menu.attachments

import android.os.Parcel
import android.os.Parcelable

/**
 * Being sealed, the three nested classes are the only subclasses, so a when over RecentVs can
 * cover them all without an else branch.
 */
sealed class RecentVs : Parcelable {

    abstract val title: String

    data class CannedResponse(
        val id: Long,
        override val title: String
    ) : RecentVs() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The Long is written before the title. Reading the title first would misread the
            // data.
            dest.writeLong(id)
            dest.writeString(title)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<CannedResponse> = CannedResponseCreator()

        }

    }

    data class Flow(
        val namespace: String,
        override val title: String
    ) : RecentVs() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(namespace)
            dest.writeString(title)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Flow> = FlowCreator()

        }

    }

    /**
     * name is private, yet as a constructor property of a data class it still takes part in
     * equals, hashCode and toString, and it is parceled.
     */
    data class MessageTemplate(
        private val name: String,
        override val title: String
    ) : RecentVs() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(title)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<MessageTemplate> = MessageTemplateCreator()

        }

    }

}
