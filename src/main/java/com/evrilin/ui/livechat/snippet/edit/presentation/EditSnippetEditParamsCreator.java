/*
 * Restores EditSnippetParams.Edit from a parcel in a fixed order: a Page.Id, a ChannelId, a
 * string, a ScreenName, then a SnippetBo. Page.Id and SnippetBo are decoded directly by their
 * CREATORs with no class name consumed, unlike the two readParcelable calls.
 */
package com.evrilin.ui.livechat.snippet.edit.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.analytics.ScreenName;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.SnippetBo;

public final class EditSnippetEditParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new EditSnippetParams.Edit(Page.Id.CREATOR.createFromParcel(parcel), (ChannelId) parcel.readParcelable(EditSnippetParams.Edit.class.getClassLoader()), parcel.readString(), (ScreenName) parcel.readParcelable(EditSnippetParams.Edit.class.getClassLoader()), SnippetBo.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int size) {
        return new EditSnippetParams.Edit[size];
    }
}
