/*
 * Rebuilds EditKeywordArgs from a Parcel by reading a Page.Id, an optional Long and a ChannelId in
 * that fixed order, which must match the order they were written.
 */
package app.keywords;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordArgs;

public final class EditKeywordArgsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        source.getClass();
        // Arguments evaluate left to right, following the read order; an int flag of 0 gives a
        // null Long, while any other flag, say 1, is followed by the long value, such as 42.
        return new EditKeywordArgs(
                Page.Id.CREATOR.createFromParcel(source),
                source.readInt() == 0 ? null : Long.valueOf(source.readLong()),
                (ChannelId) source.readParcelable(EditKeywordArgs.class.getClassLoader())
        );
    }

    @Override
    public final Object[] newArray(int size) {
        return new EditKeywordArgs[size];
    }
}
