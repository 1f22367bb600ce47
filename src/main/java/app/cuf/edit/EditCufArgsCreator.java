/*
 * Rebuilds EditCufArgs from a Parcel by reading a CufBo, a Page.Id, an EditCufCause and a string,
 * in that fixed order; newArray only allocates an empty typed array.
 */
package app.cuf.edit;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.profile.base.domain.bo.CufBo;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufArgs;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufCause;

public final class EditCufArgsCreator implements Parcelable.Creator<EditCufArgs> {
    @Override // android.os.Parcelable.Creator
    public final EditCufArgs createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Parcel reads are positional, so this order must match the order in which the fields were
        // written, or values land in the wrong arguments.
        return new EditCufArgs(CufBo.CREATOR.createFromParcel(parcel), Page.Id.CREATOR.createFromParcel(parcel), (EditCufCause) parcel.readParcelable(EditCufArgs.class.getClassLoader()), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final EditCufArgs[] newArray(int i) {
        return new EditCufArgs[i];
    }
}
