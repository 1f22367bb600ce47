/*
 * Rebuilds AutomationListParams from a Parcel by reading a Page.Id through its own CREATOR and
 * then a string. The reads happen in that order, which must match the order in which the fields
 * were written.
 */
package app.automations.userinput;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.automations.list2.base.presentation.AutomationListParams;

public final class AutomationListParamsCreator implements Parcelable.Creator<AutomationListParams> {
    @Override
    public AutomationListParams createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new AutomationListParams(Page.Id.CREATOR.createFromParcel(parcel), parcel.readString());
    }

    @Override
    public AutomationListParams[] newArray(int size) {
        // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
        return new AutomationListParams[size];
    }
}
