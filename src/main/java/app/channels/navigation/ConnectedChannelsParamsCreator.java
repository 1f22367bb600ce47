/*
 * Rebuilds ConnectedChannelsParams from a Parcel: first a Page.Id through its own CREATOR, then a
 * string. The writing side must write them in that same order.
 */
package app.channels.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsParams;

public final class ConnectedChannelsParamsCreator
        implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new ConnectedChannelsParams(Page.Id.CREATOR.createFromParcel(parcel), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectedChannelsParams[i];
    }
}
