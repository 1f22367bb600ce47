/*
 * Restores Page.Abilities from eight optional slots, each preceded by an int presence marker,
 * reading BasicAbility or AbilityWithLimit through their own creators.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class PageAbilitiesCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // A 0 marker yields null and skips the nested read; any other marker reads the entry.
        // Slots four and eight use AbilityWithLimit, and the other six use BasicAbility. For
        // example, a marker of 1 reads a BasicAbility for slot one, and a following 0 leaves slot
        // two null.
        return new Page.Abilities(parcel.readInt() == 0 ? null : Page.BasicAbility.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : Page.BasicAbility.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : Page.BasicAbility.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : Page.AbilityWithLimit.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : Page.BasicAbility.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : Page.BasicAbility.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : Page.BasicAbility.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : Page.AbilityWithLimit.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page.Abilities[i];
    }
}
