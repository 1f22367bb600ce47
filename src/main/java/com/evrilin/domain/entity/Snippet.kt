/*
 * Models a titled text snippet with a string id, decoded from JSON and passed between Android
 * components as a Parcelable.
 */
package com.evrilin.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Snippet(@Json(name = "snippet_id") val id: String,
                   @Json(name = "title") val title: String,
                   @Json(name = "content") val content: String) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Snippet> = object : Parcelable.Creator<Snippet> {
            // Reads the three strings in the same order writeToParcel writes them; swapping either
            // side mixes up id, title and content.
            override fun createFromParcel(source: Parcel): Snippet = Snippet(
                    source.readString(),
                    source.readString(),
                    source.readString()
            )

            override fun newArray(size: Int): Array<Snippet?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(title)
        writeString(content)
    }
}
