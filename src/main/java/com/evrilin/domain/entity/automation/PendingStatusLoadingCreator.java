/*
 * Restores the PendingStatus.Loading singleton from a Parcel: one int is read and discarded to
 * advance the read position, and the shared INSTANCE is returned.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

public final class PendingStatusLoadingCreator implements Parcelable.Creator<PendingStatus.Loading> {
    @Override // android.os.Parcelable.Creator
    public final PendingStatus.Loading createFromParcel(Parcel parcel) {
        parcel.readInt();
        return PendingStatus.Loading.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final PendingStatus.Loading[] newArray(int i) {
        return new PendingStatus.Loading[i];
    }
}
