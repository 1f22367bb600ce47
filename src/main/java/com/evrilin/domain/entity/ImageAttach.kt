/*
 * Wraps an image URI with optional text and parcels both, URI first and then text.
 */
package com.evrilin.domain.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ImageAttach(val uri: Uri, private val text: String? = null) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
        dest.writeString(text)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ImageAttach> = object : Parcelable.Creator<ImageAttach> {

            // Reads in write order. The cast to Uri fails if a null URI was written, and text
            // stays null when null was written.
            override fun createFromParcel(source: Parcel): ImageAttach =
                ImageAttach(uri = source.readParcelable<Uri?>(Uri::class.java.classLoader) as Uri, text = source.readString())

            override fun newArray(size: Int): Array<ImageAttach?> = arrayOfNulls(size)
        }
    }
}
