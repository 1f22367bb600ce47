/*
 * Restores the FlowEntity.Type.MainMenu singleton from a Parcel by reading and discarding one int,
 * then returning the shared INSTANCE, so unparcelling never creates a second object.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlowTypeMainMenuCreator implements Parcelable.Creator<FlowEntity.Type.MainMenu> {
    @Override // android.os.Parcelable.Creator
    public final FlowEntity.Type.MainMenu createFromParcel(Parcel parcel) {
        parcel.readInt();
        return FlowEntity.Type.MainMenu.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final FlowEntity.Type.MainMenu[] newArray(int i) {
        return new FlowEntity.Type.MainMenu[i];
    }
}
