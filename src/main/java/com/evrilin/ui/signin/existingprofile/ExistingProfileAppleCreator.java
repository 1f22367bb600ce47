/*
 * Rebuilds an Apple existing-profile from a parcel by reading one string, and allocates typed
 * arrays of it for the Parcelable framework.
 */
package com.evrilin.ui.signin.existingprofile;

import android.os.Parcel;
import android.os.Parcelable;

public final class ExistingProfileAppleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ExistingProfile.Apple(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new ExistingProfile.Apple[i];
    }
}
