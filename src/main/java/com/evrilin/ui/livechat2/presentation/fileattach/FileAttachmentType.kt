/*
 * Lists the attachment kinds the picker returns and makes them Parcelable by writing each
 * constant's name, so they can be put in a Bundle.
 */
package com.evrilin.ui.livechat2.presentation.fileattach

import android.os.Parcel
import android.os.Parcelable

enum class FileAttachmentType : Parcelable {
    IMAGE,
    FILE,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<FileAttachmentType> {
        override fun createFromParcel(parcel: Parcel): FileAttachmentType {
            // Reads back the name that writeToParcel wrote. A null or unknown name throws instead
            // of returning a value.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FileAttachmentType?> {
            return arrayOfNulls(size)
        }
    }
}
