/*
 * Rebuilds default-reply sources from a parcel as two booleans, each stored as an int where any
 * non-zero value means true.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

public final class SourcesCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new FlowTrigger.DefaultReply.Sources(parcel.readInt() != 0, parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FlowTrigger.DefaultReply.Sources[i];
    }
}
