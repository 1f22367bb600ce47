/*
 * Rebuilds ConnectFacebookResult from a Parcel by reading a page id and then two strings, in that
 * fixed order. newArray returns a typed array of the requested size.
 */
package app.connect.facebook;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookResult;

public final class ConnectFacebookResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Here the page id has no presence flag, so it is always read first.
        return new ConnectFacebookResult(Page.Id.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ConnectFacebookResult[i];
    }
}
