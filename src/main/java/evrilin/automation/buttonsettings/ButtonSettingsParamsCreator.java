/*
 * Rebuilds ButtonSettingsParams from a Parcel by reading, in this fixed order, a Page.Id, three
 * strings, an int marker with an optional KeyboardBo, then a ScreenName and a ChannelId. The order
 * must match the one the Parcel was written in.
 */
package evrilin.automation.buttonsettings;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.analytics.ScreenName;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.automation.KeyboardBo;
import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsParams;

public final class ButtonSettingsParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        KeyboardBo keyboardBo;
        Page.Id id = Page.Id.CREATOR.createFromParcel(parcel);
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        String readString3 = parcel.readString();
        // A 0 marker means no KeyboardBo was written; any other value means one follows.
        if (parcel.readInt() == 0) {
            keyboardBo = null;
        } else {
            keyboardBo = (KeyboardBo) KeyboardBo.CREATOR.createFromParcel(parcel);
        }
        return new ButtonSettingsParams(id, readString, readString2, readString3, keyboardBo, (ScreenName) parcel.readParcelable(ButtonSettingsParams.class.getClassLoader()), (ChannelId) parcel.readParcelable(ButtonSettingsParams.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new ButtonSettingsParams[i];
    }
}
