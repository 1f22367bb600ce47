package app.dialog.args;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;
import com.evrilin.ui.profile.tags.edit.presentation.EditTagsParams;

public final class EditTagsParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads Page.Id first, then User.Id. This order must match the order in which they were
        // written to the parcel.
        return new EditTagsParams(Page.Id.CREATOR.createFromParcel(parcel), User.Id.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int size) {
        return new EditTagsParams[size];
    }
}
