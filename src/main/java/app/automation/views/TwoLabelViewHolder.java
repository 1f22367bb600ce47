/*
 * Caches the left and right text views of a row, looking up tv_right before tv_left; a missing
 * view makes getClass throw a NullPointerException during construction.
 */
package app.automation.views;

import android.view.View;
import android.widget.TextView;

import com.evrilin.R;

import adapter.BaseViewHolder;

public final class TwoLabelViewHolder extends BaseViewHolder {
    public final TextView leftText;
    public final TextView rightText;

    public TwoLabelViewHolder(View view) {
        super(view);
        View viewFindViewById = this.itemView.findViewById(R.id.tv_right);
        viewFindViewById.getClass();
        this.rightText = (TextView) viewFindViewById;
        View viewFindViewById2 = this.itemView.findViewById(R.id.tv_left);
        viewFindViewById2.getClass();
        this.leftText = (TextView) viewFindViewById2;
    }
}
