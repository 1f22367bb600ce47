package com.evrilin.ui.livechat.conversation.menu.attachments

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

enum class AttachmentType : Parcelable {
    PHOTO,
    FILE,
    AUDIO,
    LOCATION;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written by name rather than ordinal, so reordering the constants does not change the
        // parcel.
        dest.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AttachmentType> = ParcelCreator(28)

    }

}
