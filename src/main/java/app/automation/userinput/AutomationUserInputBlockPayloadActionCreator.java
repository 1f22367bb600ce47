/*
 * Rebuilds an AutomationUserInputBlockPayloadAction from a Parcel by reading its block context and
 * then its user input message through their own creators. Whatever writes the parcel must put them
 * in that same order.
 */
package app.automation.userinput;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.automation.FlowEntity;
import com.evrilin.ui.automations.host.base.domain.FlowBlockContext;
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.userinput.AutomationUserInputBlockPayloadAction;

public final class AutomationUserInputBlockPayloadActionCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AutomationUserInputBlockPayloadAction(FlowBlockContext.CREATOR.createFromParcel(parcel), FlowEntity.Message.UserInput.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int size) {
        // Supplies typed arrays of the given size for reading Parcelable arrays.
        return new AutomationUserInputBlockPayloadAction[size];
    }
}
