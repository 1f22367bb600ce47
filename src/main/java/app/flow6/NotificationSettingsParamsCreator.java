/*
 * Parcelable.Creator that rebuilds NotificationSettingsParams from a Parcel by reading one Page.Id
 * through that type's own CREATOR. The parcel must therefore hold a Page.Id in the format
 * Page.Id.CREATOR reads. newArray returns a typed array of the requested size.
 */
package app.flow6;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.settings.notification.presentation.NotificationSettingsParams;

public final class NotificationSettingsParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        source.getClass();
        return new NotificationSettingsParams(Page.Id.CREATOR.createFromParcel(source));
    }

    @Override
    public final Object[] newArray(int size) {
        return new NotificationSettingsParams[size];
    }
}
