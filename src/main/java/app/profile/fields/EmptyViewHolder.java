/*
 * Row holder with no views or behaviour of its own beyond the base holder.
 */
package app.profile.fields;

import android.view.View;

import adapter.BaseViewHolder;

public final class EmptyViewHolder extends BaseViewHolder {
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
