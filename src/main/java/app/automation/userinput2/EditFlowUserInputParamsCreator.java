/*
 * Rebuilds EditFlowUserInputParams from a Parcel by reading four parts in a fixed order: a page
 * id, an optional user-input message, an edit mode and a block context.
 */
package app.automation.userinput2;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.automation.FlowEntity;
import com.evrilin.ui.automations.common.domain.EditMode;
import com.evrilin.ui.automations.host.base.domain.FlowBlockContext;
import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputParams;

public final class EditFlowUserInputParamsCreator implements Parcelable.Creator {
	public Object createFromParcel(Parcel parcel) {
		return new EditFlowUserInputParams(
				Page.Id.CREATOR.createFromParcel(parcel),
				(FlowEntity.Message.UserInput) (parcel.readInt() == 0 ? null
						: FlowEntity.Message.UserInput.CREATOR.createFromParcel(parcel)),
				EditMode.CREATOR.createFromParcel(parcel),
				FlowBlockContext.CREATOR.createFromParcel(parcel)
		);
	}

	public Object[] newArray(int size) {
		return new EditFlowUserInputParams[size];
	}
}
