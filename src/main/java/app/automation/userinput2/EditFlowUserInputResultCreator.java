/*
 * Rebuilds EditFlowUserInputResult from a Parcel in a fixed order: a user-input message, then a
 * block context, then a save mode stored as its constant name.
 */
package app.automation.userinput2;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.automation.FlowEntity;
import com.evrilin.ui.automations.host.base.domain.FlowBlockContext;
import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputResult;

import app.automation.flow.SaveMode;

public final class EditFlowUserInputResultCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel parcel) {
        return new EditFlowUserInputResult(
                FlowEntity.Message.UserInput.CREATOR.createFromParcel(parcel),
                FlowBlockContext.CREATOR.createFromParcel(parcel),
                SaveMode.valueOf(parcel.readString())
        );
    }

    public Object[] newArray(int size) {
        return new EditFlowUserInputResult[size];
    }
}
