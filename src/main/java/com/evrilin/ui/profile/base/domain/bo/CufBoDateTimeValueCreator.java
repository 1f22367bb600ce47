/*
 * Rebuilds CufBo.Value.DateTime from one serialized object read from the parcel and cast to
 * java.util.Date; any other serialized type throws ClassCastException.
 */
package com.evrilin.ui.profile.base.domain.bo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public final class CufBoDateTimeValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new CufBo.Value.DateTime((Date) parcel.readSerializable());
    }

    @Override
    public final Object[] newArray(int size) {
        return new CufBo.Value.DateTime[size];
    }
}
