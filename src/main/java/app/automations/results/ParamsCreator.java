/*
 * Rebuilds AutomationResultsMediatorParams from a Parcel by reading a Page.Id through its own
 * creator and then a string. The writing side must write the two values in that same order.
 */
package app.automations.results;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.automations.results.mediator.presentation.AutomationResultsMediatorParams;

public final class ParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        source.getClass();
        return new AutomationResultsMediatorParams(Page.Id.CREATOR.createFromParcel(source), source.readString());
    }

    @Override
    public final Object[] newArray(int length) {
        // Returns an empty typed array of the requested length, as Parcelable arrays require.
        return new AutomationResultsMediatorParams[length];
    }
}
