/*
 * Rebuilds ConnectFacebookParams from a Parcel by reading an int flag, then a page id only if the
 * flag is nonzero, then a string.
 */
package app.connect.facebook;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookParams;

public final class ConnectFacebookParamsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // A zero flag gives a null page id and no id data is read, so the writer must follow the
        // same order.
        return new ConnectFacebookParams(parcel.readInt() == 0 ? null : Page.Id.CREATOR.createFromParcel(parcel), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ConnectFacebookParams[i];
    }
}
