/*
 * Rebuilds TaltaRoParams from a Parcel by reading, in a fixed order, an enum name, a Page.Id, a
 * string and a BuilderType. The writer must write these values in the same order.
 */
package app.automations2;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.automations.common.domain.BuilderType;
import com.evrilin.ui.automations.results.metrics.contacts.presentation.TaltaRoParams;

import com.evrilin.ui.automations.results.metrics.contacts.domain.TaltaRoType;

public final class TaltaRoParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Rejects a null parcel with NullPointerException before any read happens.
        parcel.getClass();
        // TaltaRoType.valueOf throws if the string read is null or does not match a constant name.
        return new TaltaRoParams(TaltaRoType.valueOf(parcel.readString()), Page.Id.CREATOR.createFromParcel(parcel),
                parcel.readString(), (BuilderType) parcel.readParcelable(TaltaRoParams.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int size) {
        return new TaltaRoParams[size];
    }
}
