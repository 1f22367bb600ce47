/*
 * Rebuilds a RecentLocation from a parcel by reading, in order, a page id, two strings and
 * coordinates with no null flag, so coordinates are always present; this order must match how
 * RecentLocation writes itself.
 */
package com.evrilin.ui.livechat.addresssearch.confirmation.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.LatitudeLongitude;
import com.evrilin.domain.entity.Page;

public final class RecentLocationCreator implements Parcelable.Creator<AddressSearchConfirmationParams.RecentLocation> {
    @Override
    public final AddressSearchConfirmationParams.RecentLocation createFromParcel(Parcel parcel) {
        return new AddressSearchConfirmationParams.RecentLocation(Page.Id.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), LatitudeLongitude.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final AddressSearchConfirmationParams.RecentLocation[] newArray(int i) {
        return new AddressSearchConfirmationParams.RecentLocation[i];
    }
}
