/*
 * Parcelable creator for SettingsParams. createFromParcel reads a Page.Id through Page.Id.CREATOR
 * at the parcel's current position and wraps it, so the parcel must have been written with the id
 * first. newArray returns an array of the requested size with every slot null.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.settings.base2.presentation.SettingsParams;

public final class SettingsParamsCreator implements Parcelable.Creator {
    @Override
    public final SettingsParams createFromParcel(Parcel parcel) {
        return new SettingsParams(Page.Id.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final SettingsParams[] newArray(int size) {
        return new SettingsParams[size];
    }
}
