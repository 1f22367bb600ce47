/*
 * Rebuilds TemplatesListFragmentParams from a Parcel and makes typed arrays of it for Android's
 * Parcelable machinery.
 */
package automation.cards;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.analytics.ScreenName;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.automations.templates.presentation.TemplatesListFragmentParams;

public final class TemplatesListFragmentParamsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Reads the page id, the screen name, a string, then an int in which any nonzero value
        // means true; this order must match how the params were written.
        return new TemplatesListFragmentParams(Page.Id.CREATOR.createFromParcel(parcel), (ScreenName) parcel.readParcelable(TemplatesListFragmentParams.class.getClassLoader()), parcel.readString(), parcel.readInt() != 0);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new TemplatesListFragmentParams[i];
    }
}
