/*
 * Rebuilds a pending image message from a parcel: a string, an image Uri and its pending status.
 */
package com.evrilin.domain.entity.automation;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingImageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The status is read polymorphically, so whichever status subtype was written comes back,
        // for example an Error status.
        return new FlowEntity.Message.PendingImage(parcel.readString(), (Uri) parcel.readParcelable(FlowEntity.Message.PendingImage.class.getClassLoader()), (PendingStatus) parcel.readParcelable(FlowEntity.Message.PendingImage.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new FlowEntity.Message.PendingImage[i];
    }
}
