/*
 * Parcelable creator that rebuilds HowToConnectTelegramParams by reading a Page.Id through its
 * CREATOR and then a ScreenName through readParcelable. These reads must follow the order in which
 * the params were written.
 */
package app.connect.howto;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.analytics.ScreenName;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectTelegramParams;

public final class HowToConnectTelegramParamsCreator implements Parcelable.Creator<HowToConnectTelegramParams> {
    @Override
    public HowToConnectTelegramParams createFromParcel(Parcel parcel) {
        // Uses the class loader of HowToConnectTelegramParams to resolve the ScreenName
        // parcelable.
        return new HowToConnectTelegramParams(Page.Id.CREATOR.createFromParcel(parcel), (ScreenName) parcel.readParcelable(HowToConnectTelegramParams.class.getClassLoader()));
    }

    @Override
    public HowToConnectTelegramParams[] newArray(int i) {
        // Returns an array of i null slots, as Parcelable.Creator expects.
        return new HowToConnectTelegramParams[i];
    }
}
