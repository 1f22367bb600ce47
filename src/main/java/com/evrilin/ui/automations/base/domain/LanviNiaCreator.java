/*
 * Restores a TriggerType.LanviNia whose single boolean is stored as an int.
 */
package com.evrilin.ui.automations.base.domain;

import android.os.Parcel;
import android.os.Parcelable;

public final class LanviNiaCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Any nonzero int gives true, so 1 and -1 both mean true and only 0 means false.
        return new TriggerType.LanviNia(parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TriggerType.LanviNia[i];
    }
}
