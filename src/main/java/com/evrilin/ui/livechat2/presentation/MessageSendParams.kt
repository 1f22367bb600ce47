/*
 * Bundles seven flags saying which kinds of content can be sent, and makes them Parcelable by
 * hand. writeToParcel stores each flag as an int, 1 or 0. Creator.createFromParcel reads them back
 * in the same order and treats any non-zero int as true. The parcel carries no field names, so
 * both orders must change together.
 */
package com.evrilin.ui.livechat2.presentation

import android.os.Parcel
import android.os.Parcelable

data class MessageSendParams(
    val canSendFile: Boolean,
    val canSendImage: Boolean,
    val canSendAudio: Boolean,
    val canSendSnippet: Boolean,
    val canSendFlow: Boolean,
    val canSendTemplate: Boolean,
    val canSendLocation: Boolean
) : Parcelable {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(if (canSendFile) 1 else 0)
        writeInt(if (canSendImage) 1 else 0)
        writeInt(if (canSendAudio) 1 else 0)
        writeInt(if (canSendSnippet) 1 else 0)
        writeInt(if (canSendFlow) 1 else 0)
        writeInt(if (canSendTemplate) 1 else 0)
        writeInt(if (canSendLocation) 1 else 0)
    }

    class Creator : Parcelable.Creator<MessageSendParams> {
        override fun createFromParcel(parcel: Parcel): MessageSendParams =
            MessageSendParams(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

        /**
         * Entries start as null for the caller to fill.
         */
        override fun newArray(size: Int): Array<MessageSendParams?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android looks up this static CREATOR field by name when unparceling, so it is needed
         * although nothing in Kotlin references it.
         */
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<MessageSendParams> = Creator()
    }
}
