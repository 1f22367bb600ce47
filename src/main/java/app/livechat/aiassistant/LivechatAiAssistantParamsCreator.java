/*
 * Rebuilds LivechatAiAssistantParams from a Parcel by reading a string, a Page.Id and a second
 * string, in that order.
 */
package app.livechat.aiassistant;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantParams;

public final class LivechatAiAssistantParamsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        in.getClass();
        // The reads must follow the order in which the fields were written, or each field receives
        // another field's data.
        return new LivechatAiAssistantParams(in.readString(), Page.Id.CREATOR.createFromParcel(in), in.readString());
    }

    @Override
    public Object[] newArray(int size) {
        return new LivechatAiAssistantParams[size];
    }
}
