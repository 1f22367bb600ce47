/*
 * Rebuilds SelectSmartSegmentFragmentParams from a Parcel, and creates typed arrays for them.
 */
package app.audience;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.audience.base.presentation.SelectSmartSegmentFragmentParams;
import com.evrilin.ui.audience.base.presentation.vs.SmartSegmentVs;

public final class SelectSmartSegmentFragmentParamsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        in.getClass();
        // Fields are read in a fixed order: the page id, then the item count, then that many
        // items. The writing side must follow the same order.
        Page.Id pageId = (Page.Id) Page.Id.CREATOR.createFromParcel(in);
        int size = in.readInt();
        // A count of 0 gives an empty array. A negative count throws NegativeArraySizeException
        // here.
        SmartSegmentVs.Item[] items = new SmartSegmentVs.Item[size];
        for (int i = 0; i != size; i++) {
            items[i] = SmartSegmentVs.Item.CREATOR.createFromParcel(in);
        }
        return new SelectSmartSegmentFragmentParams(pageId, items);
    }

    @Override
    public Object[] newArray(int size) {
        return new SelectSmartSegmentFragmentParams[size];
    }
}
