/*
 * Restores a GlobalAction.UpgradeToPro from a parcel as a Feature2 plus a TextValue, in that
 * order.
 */
package com.evrilin.ui.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.design.value.TextValue;

import app.messaging.Feature2;

public final class UpgradeToProActionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The string is mapped back to a Feature2 through valueOf. The TextValue is then read with
        // the UpgradeToPro class loader, so swapping these reads would misread the parcel.
        return new GlobalAction.UpgradeToPro(
                Feature2.valueOf(parcel.readString()),
                (TextValue) parcel.readParcelable(GlobalAction.UpgradeToPro.class.getClassLoader())
        );
    }

    @Override
    public final Object[] newArray(int i) {
        return new GlobalAction.UpgradeToPro[i];
    }
}
