/*
 * Rebuilds ConnectTikTokParams from a Parcel, reading fields in a fixed order: source screen,
 * optional page id, a string, then the channel type name.
 */
package app.signin.tiktok;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.analytics.ScreenName;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.signin.connect.tiktok.presentation.ConnectTikTokParams;

public final class ConnectTikTokParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // An int flag of 0 before the page id means null. valueOf throws IllegalArgumentException
        // for an unknown channel type name.
        return new ConnectTikTokParams((ScreenName) parcel.readParcelable(ConnectTikTokParams.class.getClassLoader()),
                (Page.Id) (parcel.readInt() == 0 ? null : Page.Id.CREATOR.createFromParcel(parcel)),
                parcel.readString(), channels.ConnectChannelType.valueOf(parcel.readString()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectTikTokParams[i];
    }
}
