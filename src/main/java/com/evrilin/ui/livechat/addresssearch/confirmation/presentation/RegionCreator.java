/*
 * Rebuilds a Region from a parcel: a page id, then an int flag where zero means no coordinates and
 * any other value means coordinates follow. The read order must match the writer of Region.
 */
package com.evrilin.ui.livechat.addresssearch.confirmation.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.LatitudeLongitude;
import com.evrilin.domain.entity.Page;

public final class RegionCreator implements Parcelable.Creator<AddressSearchConfirmationParams.Region> {
    @Override
    public final AddressSearchConfirmationParams.Region createFromParcel(Parcel parcel) {
        return new AddressSearchConfirmationParams.Region(Page.Id.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : LatitudeLongitude.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final AddressSearchConfirmationParams.Region[] newArray(int i) {
        return new AddressSearchConfirmationParams.Region[i];
    }
}
