/*
 * Parcelable creator that restores SubscriptionsSettingsParams from a parcel holding a single
 * Page.Id, which it reads back through Page.Id.CREATOR.
 */
package app.billing.plan;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.settings.purchases.presentation.SubscriptionsSettingsParams;

public final class SubscriptionsSettingsParamsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        // Throws NullPointerException on a null parcel before anything is read.
        parcel.getClass();

        return new SubscriptionsSettingsParams(Page.Id.CREATOR.createFromParcel(parcel));
    }

    @Override
    public Object[] newArray(int size) {
        // The new array has the requested size and holds only nulls.
        return new SubscriptionsSettingsParams[size];
    }
}
