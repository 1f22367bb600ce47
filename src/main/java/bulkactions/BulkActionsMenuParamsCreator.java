/*
 * Rebuilds BulkActionsMenuParams from a Parcel and creates typed arrays of it for the Parcelable
 * machinery.
 */
package bulkactions;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.common.presentation.selection.MultipleSelectionBo;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuParams;

public final class BulkActionsMenuParamsCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Fields are read in a fixed order (string, Page.Id, selection, int, string), which must
        // match the order they were written.
        return new BulkActionsMenuParams(parcel.readString(), Page.Id.CREATOR.createFromParcel(parcel),
                (MultipleSelectionBo) parcel.readParcelable(BulkActionsMenuParams.class.getClassLoader()),
                parcel.readInt(), parcel.readString());
    }

    @Override
    public Object[] newArray(int size) {
        return new BulkActionsMenuParams[size];
    }
}
