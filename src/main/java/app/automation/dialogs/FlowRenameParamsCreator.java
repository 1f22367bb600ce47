/*
 * Rebuilds FlowRenameParams from a Parcel by reading three strings and then a Page.Id through its
 * own CREATOR, so the writing side must emit fields in that same order.
 */
package app.automation.dialogs;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.automations.flowrename.FlowRenameParams;

public final class FlowRenameParamsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new FlowRenameParams(parcel.readString(), parcel.readString(), parcel.readString(), Page.Id.CREATOR.createFromParcel(parcel));
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns an array of the requested length with every slot null.
        return new FlowRenameParams[i];
    }
}
