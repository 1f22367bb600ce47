/*
 * Rebuilds an EditCufCause.Single by passing the same parcel to the User.Id creator, so the
 * cause's parcel form is just the parcel form of the user id.
 */
package com.evrilin.ui.profile.fields.edit.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.User;

public final class SingleCauseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new EditCufCause.Single(User.Id.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int i) {
        return new EditCufCause.Single[i];
    }
}
