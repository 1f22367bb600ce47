/*
 * Rebuilds EditFlowTextBlockArgs from a Parcel and allocates typed arrays of it.
 */
package app.ui.screens2;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.automations.common.domain.EditMode;
import com.evrilin.ui.automations.host.base.domain.FlowTextBlockBo;
import com.evrilin.ui.automations.host.blocks.text.presentation.EditFlowTextBlockArgs;

public final class EditFlowTextBlockArgsCreator implements Parcelable.Creator<EditFlowTextBlockArgs> {
    @Override // android.os.Parcelable.Creator
    public EditFlowTextBlockArgs createFromParcel(Parcel parcel) {
        // Reads Page.Id, FlowTextBlockBo and EditMode, then an int where any nonzero value means
        // true; this order must match how the args were written.
        return new EditFlowTextBlockArgs(Page.Id.CREATOR.createFromParcel(parcel), FlowTextBlockBo.CREATOR.createFromParcel(parcel), EditMode.CREATOR.createFromParcel(parcel), parcel.readInt() != 0);
    }

    @Override // android.os.Parcelable.Creator
    public EditFlowTextBlockArgs[] newArray(int i) {
        return new EditFlowTextBlockArgs[i];
    }
}
