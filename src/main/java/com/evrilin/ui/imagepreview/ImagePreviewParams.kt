/*
 * Carries the image preview screen's arguments: the image URI, a send flag and the key under which
 * a sent URI is returned. They are Parcelable so they can travel in a Bundle. CREATOR and
 * writeToParcel must keep the same field order. equals, hashCode and toString cover all three
 * fields, as a data class would.
 */
package com.evrilin.ui.imagepreview

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import util.HashUtils

class ImagePreviewParams(val uri: Uri, val toSend: Boolean, val resultKey: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImagePreviewParams> = object : Parcelable.Creator<ImagePreviewParams> {
            // Read in writeToParcel's order: uri, toSend as 0/1, resultKey.
            override fun createFromParcel(parcel: Parcel): ImagePreviewParams = ImagePreviewParams(
                parcel.readParcelable(ImagePreviewParams::class.java.classLoader)!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )

            // Slots start null and are filled by the caller.
            override fun newArray(size: Int): Array<ImagePreviewParams?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImagePreviewParams) return false
        // All three fields decide equality, so any new field must also go into hashCode.
        if (uri != other.uri) return false
        if (toSend != other.toSend) return false
        if (resultKey != other.resultKey) return false
        return true
    }

    override fun hashCode(): Int {
        var result: Int = uri.hashCode()
        // The running hash, times 31, is mixed with toSend; resultKey's hash is then added, not
        // multiplied.
        result = HashUtils.combine(result * 31, 31, toSend)
        result = resultKey.hashCode() + result
        return result
    }

    override fun toString(): String {
        return "ImagePreviewParams(uri=" + uri + ", toSend=" + toSend + ", resultKey=" + resultKey + ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
        // Booleans are stored as 1 or 0; createFromParcel decodes any non-zero value as true.
        dest.writeInt(if (toSend) 1 else 0)
        dest.writeString(resultKey)
    }
}
