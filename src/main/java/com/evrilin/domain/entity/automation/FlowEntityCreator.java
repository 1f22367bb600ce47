/*
 * Rebuilds a whole flow entity from a parcel and hands nested content and triggers to their own
 * creators. The reads must follow the written order exactly, because a parcel stores no field
 * names and one misplaced read shifts every value after it.
 */
package com.evrilin.domain.entity.automation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.ui.automations.common.domain.BuilderType;

import java.util.ArrayList;

public final class FlowEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        String readString3 = parcel.readString();
        String readString4 = parcel.readString();
        // Type, status and, at the end, builder type are read polymorphically with this class's
        // loader, so whichever subtype was written comes back.
        FlowEntity.Type type = (FlowEntity.Type) parcel.readParcelable(FlowEntity.class.getClassLoader());
        FlowEntity.Status status = (FlowEntity.Status) parcel.readParcelable(FlowEntity.class.getClassLoader());
        long readLong = parcel.readLong();
        long readLong2 = parcel.readLong();
        // A 0 flag means null and no long follows; any other flag means the long comes next.
        Long valueOf = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
        int readInt = parcel.readInt();
        int readInt2 = parcel.readInt();
        // Content items are read inline, one for each unit of the count, with no flag per item.
        ArrayList arrayList = new ArrayList(readInt2);
        boolean z = false;
        for (int i = 0; i != readInt2; i++) {
            arrayList.add(FlowEntity.Content.CREATOR.createFromParcel(parcel));
        }
        boolean z2 = parcel.readInt() != 0;
        boolean z3 = parcel.readInt() != 0;
        // Unlike the content items above, the triggers are optional and sit behind a presence
        // flag.
        FlowEntity.Triggers triggers = parcel.readInt() == 0 ? null : FlowEntity.Triggers.CREATOR.createFromParcel(parcel);
        // This boolean is read after the triggers, which matches its position in the constructor
        // call below.
        if (parcel.readInt() != 0) {
            z = true;
        }
        int readInt3 = parcel.readInt();
        ArrayList arrayList2 = new ArrayList(readInt3);
        for (int i2 = 0; i2 != readInt3; i2++) {
            arrayList2.add(parcel.readParcelable(FlowEntity.class.getClassLoader()));
        }
        // Builder type is the last value read and is passed as the last constructor argument.
        return new FlowEntity(readString, readString2, readString3, readString4, type, status, readLong, readLong2, valueOf, readInt, arrayList, z2, z3, triggers, z, arrayList2, (BuilderType) parcel.readParcelable(FlowEntity.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new FlowEntity[i];
    }
}
