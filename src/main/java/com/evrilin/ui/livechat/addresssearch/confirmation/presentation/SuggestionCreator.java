/*
 * Rebuilds a Suggestion from a parcel: a page id, a location suggestion, then an int flag where
 * zero means no coordinates and any other value means coordinates follow. The read order must
 * match how Suggestion writes itself.
 */
package com.evrilin.ui.livechat.addresssearch.confirmation.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.LatitudeLongitude;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.livechat.addresssearch.base.domain.LocationSuggestionBo;

public final class SuggestionCreator implements Parcelable.Creator<AddressSearchConfirmationParams.Suggestion> {
    @Override
    public final AddressSearchConfirmationParams.Suggestion createFromParcel(Parcel parcel) {
        return new AddressSearchConfirmationParams.Suggestion(Page.Id.CREATOR.createFromParcel(parcel), LocationSuggestionBo.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : LatitudeLongitude.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final AddressSearchConfirmationParams.Suggestion[] newArray(int i) {
        return new AddressSearchConfirmationParams.Suggestion[i];
    }
}
