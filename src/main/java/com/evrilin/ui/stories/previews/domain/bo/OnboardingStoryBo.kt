/*
 * Hand-written Parcelable for an onboarding story's id, read flag and anchor. createFromParcel
 * must read the fields in the same order that writeToParcel writes them.
 */
package com.evrilin.ui.stories.previews.domain.bo

import android.os.Parcel
import android.os.Parcelable

data class OnboardingStoryBo(
    val id: Int,
    val isRead: Boolean,
    val anchor: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // The Boolean travels as an int: 1 for true, 0 for false. On reading, any nonzero value
        // becomes true, and a null string becomes an empty anchor.
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeString(anchor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardingStoryBo> {
        override fun createFromParcel(parcel: Parcel): OnboardingStoryBo {
            return OnboardingStoryBo(parcel.readInt(), parcel.readInt() != 0, parcel.readString().orEmpty())
        }

        override fun newArray(size: Int): Array<OnboardingStoryBo?> {
            return arrayOfNulls(size)
        }
    }
}
