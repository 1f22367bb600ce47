/*
 * Parcel creator that rebuilds LiveChatSettingsParams by reading a single Page.Id through that
 * type's own CREATOR, and allocates typed arrays of the params.
 */
package app.livechat.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.settings.livechat.presentation.LiveChatSettingsParams;

public final class LiveChatSettingsParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        parcel.getClass();
        return new LiveChatSettingsParams(Page.Id.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(final int n) {
        return new LiveChatSettingsParams[n];
    }
}
