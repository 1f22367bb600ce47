package app.ui.base;

import android.view.View;

/** The list item holder base under the name this package's holders import (see adapter.BaseViewHolder). */
public abstract class BaseViewHolder extends adapter.BaseViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
