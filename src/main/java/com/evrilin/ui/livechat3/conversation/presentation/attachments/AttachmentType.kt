/*
 * Lets the four attachment kinds travel in a Parcel as their constant name, which the nested
 * Creator's valueOf lookup turns back into the constant.
 */
package com.evrilin.ui.livechat3.conversation.presentation.attachments

import android.os.Parcel
import android.os.Parcelable

enum class AttachmentType : Parcelable {
    PHOTO,
    FILE,
    AUDIO,
    LOCATION;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<AttachmentType> {
        override fun createFromParcel(parcel: Parcel): AttachmentType = AttachmentType.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<AttachmentType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttachmentType> = Creator()
    }
}
