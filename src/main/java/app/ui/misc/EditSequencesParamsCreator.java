/*
 * Rebuilds EditSequencesParams from a parcel by reading a page id, a user id and an int flag in
 * which any nonzero value means true; the reads must follow the order the values were written in.
 */
package app.ui.misc;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;
import com.evrilin.ui.profile.sequences.edit.presentation.EditSequencesParams;

public final class EditSequencesParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new EditSequencesParams(Page.Id.CREATOR.createFromParcel(parcel), User.Id.CREATOR.createFromParcel(parcel), parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int arg) {
        return new EditSequencesParams[arg];
    }
}
