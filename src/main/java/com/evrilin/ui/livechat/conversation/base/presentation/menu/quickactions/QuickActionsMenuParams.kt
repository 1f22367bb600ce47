/*
 * Carries the quick actions menu's inputs through an Android Parcel so they can travel in a
 * Bundle. writeToParcel and Creator.createFromParcel must handle the same fields in the same
 * order, because a Parcel is read back by position. The nullable manager travels behind an int
 * presence flag, and the visibility enum travels as its name.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.menu.quickactions

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.domain.entity.AssignedManagerBo
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.User
import com.evrilin.ui.livechat.conversation.base.presentation.SystemMessagesVisibility

data class QuickActionsMenuParams(
	val resultKey: String = RESULT_KEY_QUICK_ACTIONS_MENU,
    val pausedUntil: Long = 0,
	val assignedManager: AssignedManagerBo? = null,
	val myId: String? = null,
	val contactStatus: User.Status,
    val channelId: ChannelId,
    val shareThreadEnabled: Boolean,
    val systemMessagesVisibility: SystemMessagesVisibility,
) : Parcelable {

	class Creator : Parcelable.Creator<QuickActionsMenuParams> {
		override fun createFromParcel(parcel: Parcel): QuickActionsMenuParams {
			// Each read mirrors one write in writeToParcel, so adding or reordering a field on
			// only one side shifts every later read.
			return QuickActionsMenuParams(
				resultKey = parcel.readString()!!,
				pausedUntil = parcel.readLong(),
                assignedManager = if (parcel.readInt() == 0) null else AssignedManagerBo.CREATOR.createFromParcel(parcel),
                myId = parcel.readString(),
				contactStatus = parcel.readParcelable(QuickActionsMenuParams::class.java.classLoader)!!,
                channelId = parcel.readParcelable(QuickActionsMenuParams::class.java.classLoader)!!,
                shareThreadEnabled = parcel.readInt() != 0,
                systemMessagesVisibility = SystemMessagesVisibility.valueOf(parcel.readString()!!),
			)
		}

		override fun newArray(size: Int): Array<QuickActionsMenuParams?> {
			return arrayOfNulls(size)
		}
	}

    override fun describeContents(): Int {
		return 0
	}

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resultKey)
        dest.writeLong(pausedUntil)
        // Writes 0 when absent, or 1 followed by the manager's own fields; the reader checks this
        // int before calling AssignedManagerBo.CREATOR.
        if (assignedManager == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            assignedManager.writeToParcel(dest, flags)
        }
        dest.writeString(myId)
		dest.writeParcelable(contactStatus, flags)
        dest.writeParcelable(channelId, flags)
        dest.writeInt(if (shareThreadEnabled) 1 else 0)
		// Stored by name, so if a constant is renamed, valueOf throws for a name it no longer has.
		dest.writeString(systemMessagesVisibility.name)
    }

	companion object {
		@JvmField
        val CREATOR: Parcelable.Creator<QuickActionsMenuParams> = Creator()

        /**
         * Default for resultKey when the caller gives no other key.
         */
        const val RESULT_KEY_QUICK_ACTIONS_MENU = "quick_actions_menu"
    }
}
