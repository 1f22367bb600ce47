/*
 * Parcelable creator that restores HowToConnectWhatsAppParams from a Parcel: first a Page.Id
 * through its CREATOR, then a ScreenName through readParcelable. This read order has to match the
 * write order.
 */
package app.connect.howto;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.analytics.ScreenName;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectWhatsAppParams;

public final class HowToConnectWhatsAppParamsCreator implements Parcelable.Creator<HowToConnectWhatsAppParams> {
    @Override
    public HowToConnectWhatsAppParams createFromParcel(Parcel parcel) {
        // Uses the class loader of HowToConnectWhatsAppParams to resolve the ScreenName
        // parcelable.
        return new HowToConnectWhatsAppParams(Page.Id.CREATOR.createFromParcel(parcel), (ScreenName) parcel.readParcelable(HowToConnectWhatsAppParams.class.getClassLoader()));
    }

    @Override
    public HowToConnectWhatsAppParams[] newArray(int i) {
        // Yields an array of length i with every slot null.
        return new HowToConnectWhatsAppParams[i];
    }
}
