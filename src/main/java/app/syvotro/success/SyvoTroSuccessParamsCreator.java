/*
 * Parcelable creator that rebuilds SyvoTroSuccessParams by reading a page id and then a string
 * from the parcel.
 */
package app.syvotro.success;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.automations.syvotro.success.SyvoTroSuccessParams;

public final class SyvoTroSuccessParamsCreator implements Parcelable.Creator<SyvoTroSuccessParams> {
    @Override // android.os.Parcelable.Creator
    public SyvoTroSuccessParams createFromParcel(Parcel parcel) {
        // Reads must follow the order in which the params were written: the page id first, then
        // the string. A null string written to the parcel reads back as null.
        return new SyvoTroSuccessParams(Page.Id.CREATOR.createFromParcel(parcel), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public SyvoTroSuccessParams[] newArray(int size) {
        return new SyvoTroSuccessParams[size];
    }
}
