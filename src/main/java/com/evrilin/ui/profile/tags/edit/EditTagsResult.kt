/*
 * Carries the tags chosen on the edit screen back to the previous screen as a Parcelable.
 */
package com.evrilin.ui.profile.tags.edit

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.domain.entity.UserTag

class EditTagsResult(val tags: List<UserTag>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many tags to read; the tags follow in
        // list order and are read back in that same order.
        dest.writeInt(tags.size)
        tags.forEach { it.writeToParcel(dest, 0) }
    }

    class Creator : Parcelable.Creator<EditTagsResult> {
        override fun createFromParcel(parcel: Parcel): EditTagsResult {
            val size = parcel.readInt()
            val source = MutableList(size) { UserTag.CREATOR.createFromParcel(parcel) }
            return EditTagsResult(source)
        }

        override fun newArray(size: Int): Array<EditTagsResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditTagsResult> = Creator()
    }
}
