/*
 * Rebuilds a Page in a single constructor call whose arguments read the parcel strictly left to
 * right. Nested ids, channels, settings, flags and abilities go through their own creators,
 * status-like fields go through readParcelable with Page's class loader, and the role is parsed
 * from its UserRole name.
 */
package com.evrilin.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.evrilin.common.domain.UserRole;

public final class PageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The read order is: id, two strings, an int, a string, four parcelables, a string, an
        // int, two flags, a behavior parcelable, a string, channels, seven flags, notification
        // settings, flags, abilities, the role name and a final flag. Inserting any read shifts
        // every later one.
        return new Page(Page.Id.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), (Page.CaptionStatus) parcel.readParcelable(Page.class.getClassLoader()), (Page.ProStatus) parcel.readParcelable(Page.class.getClassLoader()), (Page.PlanName) parcel.readParcelable(Page.class.getClassLoader()), (Page.PricingPolicy) parcel.readParcelable(Page.class.getClassLoader()), parcel.readString(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, (Page.LcBehavior) parcel.readParcelable(Page.class.getClassLoader()), parcel.readString(), Page.Channels.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, Page.NotificationSettings.CREATOR.createFromParcel(parcel), Page.Flags.CREATOR.createFromParcel(parcel), Page.Abilities.CREATOR.createFromParcel(parcel), UserRole.valueOf(parcel.readString()), parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Page[i];
    }
}
