/*
 * Recreates ScheduledMessagesListParams from a Parcel for Android's Parcelable machinery.
 */
package app.dispatch3;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListParams;

public final class ScheduledMessagesListParamsCreator implements Parcelable.Creator<Object> {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the page id, a string, the user id and then a channel id, in that order. The
        // writing side must use the same order, or each field is read from the wrong position.
        Page.Id id = (Page.Id) Page.Id.CREATOR.createFromParcel(parcel);
        String readString = parcel.readString();
        User.Id id2 = (User.Id) User.Id.CREATOR.createFromParcel(parcel);
        Parcelable readParcelable = parcel.readParcelable(ScheduledMessagesListParams.class.getClassLoader());
        return new ScheduledMessagesListParams(id, readString, id2, (ChannelId) readParcelable);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ScheduledMessagesListParams[i];
    }
}
