/*
 * Rebuilds SyvoTroWebParams.Edit from a Page.Id and then two strings, read in argument order, so
 * the first string read fills the second constructor parameter.
 */
package com.evrilin.ui.automations.syvotro.web;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;

public final class SyvoTroWebParamsEditCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SyvoTroWebParams.Edit(Page.Id.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new SyvoTroWebParams.Edit[i];
    }

}
