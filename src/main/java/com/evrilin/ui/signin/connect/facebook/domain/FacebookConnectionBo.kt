/*
 * Wraps one page id so it can be passed between Android components as a Parcelable, with equality,
 * hashing and text all driven by that id alone. Writing delegates to the id's own parcel format,
 * so reading must consume exactly what writeToParcel produced.
 */
package com.evrilin.ui.signin.connect.facebook.domain

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.domain.entity.Page

class FacebookConnectionBo(val pageId: Page.Id): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        pageId.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FacebookConnectionBo> = object : Parcelable.Creator<FacebookConnectionBo> {
            // Reads the id with its own creator, mirroring writeToParcel, which adds no flag or
            // length before it.
            override fun createFromParcel(parcel: Parcel): FacebookConnectionBo =
                FacebookConnectionBo(Page.Id.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<FacebookConnectionBo?> = arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FacebookConnectionBo) return false

        if (pageId != other.pageId) return false

        return true
    }

    override fun hashCode(): Int {
        return pageId.hashCode()
    }

    override fun toString(): String {
        return "FacebookConnectionBo(pageId=$pageId)"
    }
}
