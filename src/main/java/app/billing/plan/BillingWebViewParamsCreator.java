/*
 * Parcelable creator that rebuilds BillingWebViewParams by reading one Page.Id from the parcel
 * through Page.Id.CREATOR.
 */
package app.billing.plan;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.settings.purchases.presentation.BillingWebViewParams;

public final class BillingWebViewParamsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        // getClass() throws NullPointerException on a null parcel before anything is read.
        parcel.getClass();

        return new BillingWebViewParams(Page.Id.CREATOR.createFromParcel(parcel));
    }

    @Override
    public Object[] newArray(int size) {
        // The returned array has the requested size and holds only nulls.
        return new BillingWebViewParams[size];
    }
}
