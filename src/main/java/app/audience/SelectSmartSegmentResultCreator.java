/*
 * Rebuilds a SelectSmartSegmentResult from a parcel by reading the segment and then an int flag,
 * where nonzero means true; the writer must use the same order.
 */
package app.audience;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.ui.audience.base.domain.SmartSegmentBo;
import com.evrilin.ui.audience.base.presentation.SelectSmartSegmentResult;

public final class SelectSmartSegmentResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new SelectSmartSegmentResult(SmartSegmentBo.CREATOR.createFromParcel(parcel), parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SelectSmartSegmentResult[size];
    }
}
