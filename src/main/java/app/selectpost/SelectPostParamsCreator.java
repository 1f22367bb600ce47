/*
 * Rebuilds SelectPostParams from a Parcel. It reads a string, then a Page.Id through that type's
 * own CREATOR, then a PostSelectionVs parcelable, so whatever writes the parcel must write them in
 * that order.
 */
package app.selectpost;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.SelectPostParams;
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.state.PostSelectionVs;

public final class SelectPostParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new SelectPostParams(parcel.readString(), Page.Id.CREATOR.createFromParcel(parcel), (PostSelectionVs) parcel.readParcelable(SelectPostParams.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array typed SelectPostParams[], with every slot null.
        return new SelectPostParams[size];
    }
}
