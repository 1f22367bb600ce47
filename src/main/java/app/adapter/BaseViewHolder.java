package app.adapter;

import android.view.View;

/**
 * The item-holder base (adapter.BaseViewHolder) under the name the decompiled holders of this app import
 * (ItemViewHolder, FlowViewHolder, FolderViewHolder, MoreViewHolder, SubscriberViewHolder, ...).
 */
public abstract class BaseViewHolder extends adapter.BaseViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
