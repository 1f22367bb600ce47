/*
 * Rebuilds a CufBo by reading, in order, two strings, a Status parcelable, two more strings, a
 * long, an optional long and a Value parcelable.
 */
package com.evrilin.ui.profile.base.domain.bo;

import android.os.Parcel;
import android.os.Parcelable;

public final class CufBoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        CufBo.Status status = (CufBo.Status) parcel.readParcelable(CufBo.class.getClassLoader());
        String readString3 = parcel.readString();
        String readString4 = parcel.readString();
        long readLong = parcel.readLong();
        // The optional long is a flag int, followed by the long only when the flag is non-zero; a
        // 0 flag yields null and reads nothing more.
        Long optionalLong = 0 != parcel.readInt() ? Long.valueOf(parcel.readLong()) : null;
        return new CufBo(readString, readString2, status, readString3, readString4, readLong, optionalLong, (CufBo.Value) parcel.readParcelable(CufBo.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int size) {
        return new CufBo[size];
    }
}
