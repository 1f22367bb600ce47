/*
 * Rebuilds UpdateIgPermissionsParams from a Parcel by reading a Page.Id through its own creator
 * and then a string, and allocates typed arrays.
 */
package app.permissions.instagram;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.signin.permissions.update.instagram.UpdateIgPermissionsParams;

public final class UpdateIgPermissionsParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        // Reads must follow the order in which the values were written: page id first, then the
        // string.
        return new UpdateIgPermissionsParams(Page.Id.CREATOR.createFromParcel(in), in.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new UpdateIgPermissionsParams[i];
    }
}
