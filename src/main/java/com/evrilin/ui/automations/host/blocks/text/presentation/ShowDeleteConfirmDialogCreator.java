/*
 * Rebuilds an EditFlowTextBlockAction.ShowDeleteConfirmDialog by handing the whole parcel to
 * FlowTextBlockBo.CREATOR, then wrapping the resulting block in a new action.
 */
package com.evrilin.ui.automations.host.blocks.text.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.ui.automations.host.base.domain.FlowTextBlockBo;

public final class ShowDeleteConfirmDialogCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The block is read first, from the current parcel position, so the writer must put it
        // first as well.
        return new EditFlowTextBlockAction.ShowDeleteConfirmDialog(FlowTextBlockBo.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int i) {
        return new EditFlowTextBlockAction.ShowDeleteConfirmDialog[i];
    }
}
