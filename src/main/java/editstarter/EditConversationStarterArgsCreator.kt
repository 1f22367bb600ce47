package editstarter

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.starters.edit.presentation.EditConversationStarterArgs

/**
 * Reads EditConversationStarterArgs back in the order its writeToParcel puts them: pageId, a 0/1 marker then
 * starterId, caption, flowNs, channelId, isEnabled as 0/1.
 */
class EditConversationStarterArgsCreator : Parcelable.Creator<EditConversationStarterArgs> {
    override fun createFromParcel(parcel: Parcel): EditConversationStarterArgs = EditConversationStarterArgs(
        Page.Id.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable<ChannelId>(EditConversationStarterArgs::class.java.classLoader)!!,
        parcel.readInt() != 0,
    )

    override fun newArray(size: Int): Array<EditConversationStarterArgs?> = arrayOfNulls(size)
}
