/*
 * Four attachment kinds that can be passed through a Parcel. Each value is written as its enum
 * name and read back by that name, so the order of the constants does not affect parceled data.
 */
package com.evrilin.ui.livechat.conversation.menu.attachments

import android.os.Parcel
import android.os.Parcelable

enum class AttachmentType : Parcelable {
    PHOTO,
    FILE,
    AUDIO,
    LOCATION;

    override fun describeContents() = 0

    /**
     * Renaming a constant makes valueOf throw when it reads a parcel that holds the old name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AttachmentType> = object : Parcelable.Creator<AttachmentType> {
            // Read back by name, as writeToParcel writes it.
            override fun createFromParcel(parcel: Parcel): AttachmentType = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<AttachmentType?> = arrayOfNulls(size)
        }

    }

}
