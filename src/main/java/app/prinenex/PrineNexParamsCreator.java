/*
 * Rebuilds PrineNexParams from a Parcel by reading, in this fixed order, a SufBo, a Page.Id, a
 * User.Id and a second SufBo. The reads must follow the order in which the values were written, or
 * the fields shift and decoding fails.
 */
package app.prinenex;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;
import com.evrilin.ui.profile.base.domain.bo.SufBo;
import com.evrilin.ui.profile.channels.edit.systemfield.presentation.PrineNexParams;

public final class PrineNexParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new PrineNexParams((SufBo) parcel.readParcelable(PrineNexParams.class.getClassLoader()), Page.Id.CREATOR.createFromParcel(parcel), User.Id.CREATOR.createFromParcel(parcel), (SufBo) parcel.readParcelable(PrineNexParams.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new PrineNexParams[i];
    }
}
