/*
 * Builds a ConversationBo.Id by running Page.Id's creator and then User.Id's creator on the same
 * parcel.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConversationIdCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Each nested creator advances the shared position, so the page id must be read before the
        // user id.
        return new ConversationBo.Id(Page.Id.CREATOR.createFromParcel(parcel), User.Id.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConversationBo.Id[i];
    }
}
