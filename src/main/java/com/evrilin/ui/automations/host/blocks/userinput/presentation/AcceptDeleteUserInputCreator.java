/*
 * Unparcels EditFlowUserInputBlockAction.AcceptDelete as its shared INSTANCE and supplies arrays
 * of that type.
 */
package com.evrilin.ui.automations.host.blocks.userinput.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class AcceptDeleteUserInputCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Consumes one int that does not affect the result; without this read the parcel position
        // would stay one int behind.
        parcel.readInt();
        return EditFlowUserInputBlockAction.AcceptDelete.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new EditFlowUserInputBlockAction.AcceptDelete[i];
    }
}
