/*
 * Parcelable action naming an audio message to play, with its URL and a start timestamp, written
 * and read by hand through a nested Creator.
 */
package com.evrilin.ui.livechat.conversation.audio.presentation

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.ui.PayloadAction

data class AudioPlaybackPayloadAction(
    val url: String,
    val messageId: String,
    val startTimestamp: Long = 0
) : PayloadAction {

    override fun describeContents(): Int = 0

    /**
     * The field order here must match createFromParcel: url, messageId, then startTimestamp.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(messageId)
        dest.writeLong(startTimestamp)
    }

    class Creator : Parcelable.Creator<AudioPlaybackPayloadAction> {
        /**
         * Both strings use !!, so a parcel holding a null string throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): AudioPlaybackPayloadAction =
            AudioPlaybackPayloadAction(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )

        override fun newArray(size: Int): Array<AudioPlaybackPayloadAction?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioPlaybackPayloadAction> = Creator()
    }
}
