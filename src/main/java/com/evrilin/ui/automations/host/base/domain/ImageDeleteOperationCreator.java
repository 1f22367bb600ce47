/*
 * Rebuilds an ImageOperation.Delete by handing the parcel to FlowBlockContext.CREATOR. The block
 * context is the only field, so nothing more is read.
 */
package com.evrilin.ui.automations.host.base.domain;

import android.os.Parcel;
import android.os.Parcelable;

public final class ImageDeleteOperationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new ImageOperation.Delete(FlowBlockContext.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int size) {
        return new ImageOperation.Delete[size];
    }
}
