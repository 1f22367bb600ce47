/*
 * Rebuilds DefaultReplySettingsParams from a Parcel, reading four values in a fixed order, and
 * makes typed arrays for it.
 */
package automations.defaultreply;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.design.value.TextValue;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.automations.common.domain.TriggerBo;
import com.evrilin.ui.automations.defaultreply.trigger.presentation.DefaultReplySettingsParams;

public final class DefaultReplySettingsParamsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        // The read order is DefaultReply, Page.Id, TextValue, then ChannelId, and it must match
        // the order they were written in. The last two are read with the params class's class
        // loader.
        DefaultReplySettingsParams defaultReplySettingsParams = new DefaultReplySettingsParams(TriggerBo.DefaultReply.CREATOR.createFromParcel(parcel), Page.Id.CREATOR.createFromParcel(parcel), (TextValue) parcel.readParcelable(DefaultReplySettingsParams.class.getClassLoader()), (ChannelId) parcel.readParcelable(DefaultReplySettingsParams.class.getClassLoader()));
        return defaultReplySettingsParams;
    }

    @Override
    public Object[] newArray(int size) {
        // The array has the concrete params type, not a plain Object array.
        return new DefaultReplySettingsParams[size];
    }
}
