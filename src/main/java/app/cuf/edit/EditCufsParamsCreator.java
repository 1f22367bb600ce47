/*
 * Rebuilds EditCufsParams from a Parcel by reading a Page.Id, an EditCufCause and a string, the
 * same positional order EditCufArgsCreator uses minus its leading CufBo.
 */
package app.cuf.edit;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufCause;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsParams;

public final class EditCufsParamsCreator implements Parcelable.Creator<EditCufsParams> {
    @Override // android.os.Parcelable.Creator
    public final EditCufsParams createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Changing this read order without changing the writer's order would assign the fields to
        // the wrong arguments.
        return new EditCufsParams(Page.Id.CREATOR.createFromParcel(parcel), (EditCufCause) parcel.readParcelable(EditCufsParams.class.getClassLoader()), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final EditCufsParams[] newArray(int i) {
        return new EditCufsParams[i];
    }
}
