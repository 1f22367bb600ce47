package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the list item holders that bind one inflated item view (text items, profile fields, menus).
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
