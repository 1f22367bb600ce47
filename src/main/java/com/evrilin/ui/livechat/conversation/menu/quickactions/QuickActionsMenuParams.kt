/*
 * Carries the settings that the quick-actions menu needs through an Android Parcel, with the
 * result key defaulting to the companion constant. writeToParcel and CREATOR.createFromParcel must
 * handle the same fields in the same order, so adding or reordering a field means changing both
 * together.
 */
package com.evrilin.ui.livechat.conversation.menu.quickactions

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.domain.entity.AssignedManagerBo
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.User
import com.evrilin.ui.livechat.conversation.base.presentation.SystemMessagesVisibility

data class QuickActionsMenuParams(
    val resultKey: String = RESULT_KEY_QUICK_ACTIONS_MENU,
    val pausedUntil: Long = 0L,
    val assignedManager: AssignedManagerBo? = null,
    val myId: String? = null,
    val contactStatus: User.Status,
    val channelId: ChannelId,
    val shareThreadEnabled: Boolean,
    val systemMessagesVisibility: SystemMessagesVisibility,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resultKey)
        parcel.writeLong(pausedUntil)
        // A leading int flag tells the reader whether a manager follows: 0 means null and 1 means
        // present. The flag is needed because the manager is written inline with no null marker of
        // its own.
        if (assignedManager == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            assignedManager.writeToParcel(parcel, flags)
        }
        parcel.writeString(myId)
        parcel.writeParcelable(contactStatus, flags)
        parcel.writeParcelable(channelId, flags)
        parcel.writeInt(if (shareThreadEnabled) 1 else 0)
        // The enum is stored by its name, so renaming a SystemMessagesVisibility constant makes
        // enumValueOf throw on parcels written before the rename.
        parcel.writeString(systemMessagesVisibility.name)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<QuickActionsMenuParams> =
            object : Parcelable.Creator<QuickActionsMenuParams> {
                // Reads mirror writeToParcel step by step. The !! assertions hold only because
                // those fields are never written as null.
                override fun createFromParcel(parcel: Parcel) = QuickActionsMenuParams(
                    parcel.readString()!!,
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else AssignedManagerBo.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readParcelable(QuickActionsMenuParams::class.java.classLoader)!!,
                    parcel.readParcelable(QuickActionsMenuParams::class.java.classLoader)!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!.let { enumValueOf<SystemMessagesVisibility>(it) },
                )

                override fun newArray(size: Int) = arrayOfNulls<QuickActionsMenuParams>(size)
            }

        /**
         * This is the resultKey used when callers leave it unset.
         */
        const val RESULT_KEY_QUICK_ACTIONS_MENU = "quick_actions_menu"
    }
}
