/*
 * Bundles the page, the user and the new SufBo value the confirmation screen needs, and flattens
 * them into a Parcel so they can travel as a navigation argument. writeToParcel and
 * Creator.createFromParcel must handle the three fields in the same order.
 */
package com.evrilin.ui.conversation.shortcuts

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.profile.base.domain.bo.SufBo
import kotlinx.parcelize.parcelableCreator

class ConfirmChannelReplaceParams(
    val pageId: Page.Id,
    val userId: User.Id,
    val value: SufBo,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The order is pageId, userId, value; writeParcelable also records the value's class name, so
     * the reader can rebuild the right SufBo kind.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        pageId.writeToParcel(parcel, flags)
        userId.writeToParcel(parcel, flags)
        writeParcelable(value as Parcelable, flags)
    }

    class Creator : Parcelable.Creator<ConfirmChannelReplaceParams> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            ConfirmChannelReplaceParams(
                pageId = Page.Id.CREATOR.createFromParcel(parcel),
                userId = parcelableCreator<User.Id>().createFromParcel(parcel),
                value = readParcelable<Parcelable>(ConfirmChannelReplaceParams::class.java.classLoader) as SufBo,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ConfirmChannelReplaceParams>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmChannelReplaceParams> = Creator()
    }
}
