/*
 * Parcelable creator that rebuilds MultipleSelectionBo through its Parcel constructor and
 * allocates typed arrays for it.
 */
package app.selection;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.evrilin.common.presentation.selection.MultipleSelectionBo;

public final class MultipleSelectionBoCreator implements Parcelable.Creator {
    @NonNull
    @Override
    public MultipleSelectionBo createFromParcel(@NonNull Parcel source) {
        return new MultipleSelectionBo(source);
    }

    @NonNull
    @Override
    public MultipleSelectionBo[] newArray(int size) {
        // Returns an array of the requested size with every element null.
        return new MultipleSelectionBo[size];
    }
}
