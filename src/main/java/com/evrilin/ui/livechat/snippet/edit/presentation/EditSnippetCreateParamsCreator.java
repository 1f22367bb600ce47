/*
 * Restores EditSnippetParams.Create from a parcel by reading, in order, a Page.Id through its
 * CREATOR, a ChannelId, a string, a ScreenName and a final string. The reads must follow the order
 * in which these values were written, and both readParcelable calls resolve classes through the
 * Create class loader.
 */
package com.evrilin.ui.livechat.snippet.edit.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.analytics.ScreenName;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Page;

public final class EditSnippetCreateParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new EditSnippetParams.Create(Page.Id.CREATOR.createFromParcel(parcel), (ChannelId) parcel.readParcelable(EditSnippetParams.Create.class.getClassLoader()), parcel.readString(), (ScreenName) parcel.readParcelable(EditSnippetParams.Create.class.getClassLoader()), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new EditSnippetParams.Create[size];
    }
}
