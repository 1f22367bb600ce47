/*
 * Bundles the arguments for editing one SufBo value for a given page and subscriber, with an
 * optional value to replace, and serializes them to a Parcel by hand. writeToParcel and
 * createFromParcel handle the four fields in the same fixed order, so any change to one must be
 * mirrored in the other.
 */
package com.evrilin.ui.profile.channels.edit.systemfield.presentation

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import kotlinx.parcelize.parcelableCreator
import com.evrilin.ui.field.edit.presentation.EditFieldArgs
import com.evrilin.ui.profile.base.domain.bo.SufBo

data class PrineNexArgs(
    val value: SufBo,
    val pageId: Page.Id,
    val subscriberId: User.Id,
    val valueToReplace: SufBo? = null,
) : EditFieldArgs {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order here (value, pageId, subscriberId, valueToReplace) is the exact order
        // createFromParcel reads back; reordering either side corrupts every later field.
        parcel.writeParcelable(value, flags)
        pageId.writeToParcel(parcel, 0)
        subscriberId.writeToParcel(parcel, 0)
        parcel.writeParcelable(valueToReplace, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrineNexArgs> = object : Parcelable.Creator<PrineNexArgs> {
            // value is read with !!, so a parcel holding null in its slot throws
            // NullPointerException, while valueToReplace may come back null.
            override fun createFromParcel(`in`: Parcel): PrineNexArgs =
                PrineNexArgs(
                    value = `in`.readParcelable(PrineNexArgs::class.java.classLoader)!!,
                    pageId = Page.Id.CREATOR.createFromParcel(`in`),
                    subscriberId = parcelableCreator<User.Id>().createFromParcel(`in`),
                    valueToReplace = `in`.readParcelable(PrineNexArgs::class.java.classLoader)
                )

            override fun newArray(size: Int): Array<PrineNexArgs?> = arrayOfNulls(size)
        }
    }
}
