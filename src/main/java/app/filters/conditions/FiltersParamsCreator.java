/*
 * Rebuilds FiltersParams from a parcel by reading a single Page.Id through its own creator, and
 * allocates FiltersParams arrays of the requested length.
 */
package app.filters.conditions;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.filter.presentation.FiltersParams;

public final class FiltersParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new FiltersParams((Page.Id) Page.Id.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int i) {
        return new FiltersParams[i];
    }
}
