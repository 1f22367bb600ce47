/*
 * Rebuilds an ImageOperation.RetryUpload by reading the block context first and then a Uri. The
 * Uri is read with this class's loader, and the read order must match the written order.
 */
package com.evrilin.ui.automations.host.base.domain;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class ImageRetryUploadOperationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new ImageOperation.RetryUpload(FlowBlockContext.CREATOR.createFromParcel(parcel), (Uri) parcel.readParcelable(ImageOperation.RetryUpload.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int size) {
        return new ImageOperation.RetryUpload[size];
    }
}
