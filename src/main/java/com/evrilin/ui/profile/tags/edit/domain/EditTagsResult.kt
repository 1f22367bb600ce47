/*
 * Carries a list of user tags through a Parcel. It writes the count and then each tag with
 * UserTagDto's own writeToParcel, and CREATOR reads them back in that same order.
 */
package com.evrilin.ui.profile.tags.edit.domain

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.data.api.dto.UserTagDto

class EditTagsResult(
        val tags: List<UserTagDto>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val tags = this.tags
        parcel.writeInt(tags.size)
        for (dto in tags) {
            // Each tag writes itself with the same flags. The read side uses UserTagDto.CREATOR,
            // so both layouts must stay in step.
            dto.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditTagsResult> = object : Parcelable.Creator<EditTagsResult> {
            // The count comes first, then that many tags.
            override fun createFromParcel(parcel: Parcel): EditTagsResult =
                EditTagsResult(List(parcel.readInt()) { UserTagDto.CREATOR.createFromParcel(parcel) })

            override fun newArray(size: Int): Array<EditTagsResult?> = arrayOfNulls(size)
        }
    }
}
