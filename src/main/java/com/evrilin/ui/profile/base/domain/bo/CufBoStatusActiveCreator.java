/*
 * Reads and ignores one int so the parcel advances past it, then returns the shared
 * CufBo.Status.Active instance instead of a new object.
 */
package com.evrilin.ui.profile.base.domain.bo;

import android.os.Parcel;
import android.os.Parcelable;

public final class CufBoStatusActiveCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        parcel.readInt();
        return CufBo.Status.Active.INSTANCE;
    }

    @Override
    public final Object[] newArray(int size) {
        return new CufBo.Status.Active[size];
    }
}
