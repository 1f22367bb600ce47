/*
 * Rebuilds the DeleteUserData action from a Parcel as the one shared instance, and makes typed
 * arrays of it.
 */
package com.evrilin.ui.profile.base.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class DeleteUserDataActionCreator implements Parcelable.Creator<UserProfileAction.DeleteUserData> {

    public DeleteUserDataActionCreator() {
    }

    @Override
    public final UserProfileAction.DeleteUserData createFromParcel(Parcel parcel) {
        parcel.getClass();
        // This consumes one int so the parcel's read position moves past it. The value is ignored
        // and no new object is made.
        parcel.readInt();
        return UserProfileAction.DeleteUserData.INSTANCE;
    }

    @Override
    public final UserProfileAction.DeleteUserData[] newArray(int i) {
        // Returns i null slots. A negative i throws NegativeArraySizeException.
        return new UserProfileAction.DeleteUserData[i];
    }
}
