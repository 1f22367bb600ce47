/*
 * A list item view holder. Its constructor looks up eleven child views by id and keeps them in
 * final fields, and it makes the inner container's children mirror that container's pressed and
 * selected state. Clicks read the item stored as the container's tag and, when it is a
 * ConnectChannelItem, dispatch it to the ResourceHolder's callbacks according to which view was
 * clicked.
 */
package app.image2;

import app.automation.buttons.ResourceHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrilin.R;

import viewholders.BaseViewHolder;

import kotlin.jvm.functions.Function1;

public final class ItemViewHolder extends BaseViewHolder implements View.OnClickListener {
    public final ResourceHolder listener;
    public final ViewGroup container;
    public final ViewGroup innerContainer;
    public final ImageView iconView;
    public final TextView titleTopView;
    public final TextView descriptionView;
    public final TextView textRightView;
    public final ImageView iconRightView;
    public final View bottomContainer;
    public final ImageView avatarView;
    public final TextView titleBottomView;
    public final ViewGroup shareLinkContainer;

    /**
     * Every lookup is null-checked with getClass, so the layout must contain all eleven ids or
     * construction throws NullPointerException. Each cast throws ClassCastException if a view has
     * a different type. bottomContainer is kept as a plain View and is not cast.
     */
    public ItemViewHolder(View itemView, ResourceHolder listener) {
        super(itemView);
        this.listener = listener;
        View inflatedView = this.itemView.findViewById(R.id.container);
        inflatedView.getClass();
        this.container = (ViewGroup) inflatedView;
        View inflatedView1 = this.itemView.findViewById(R.id.inner_container);
        inflatedView1.getClass();
        this.innerContainer = (ViewGroup) inflatedView1;
        View inflatedView2 = this.itemView.findViewById(R.id.iv_icon);
        inflatedView2.getClass();
        this.iconView = (ImageView) inflatedView2;
        View inflatedView3 = this.itemView.findViewById(R.id.tv_title_top);
        inflatedView3.getClass();
        this.titleTopView = (TextView) inflatedView3;
        View inflatedView4 = this.itemView.findViewById(R.id.tv_description);
        inflatedView4.getClass();
        this.descriptionView = (TextView) inflatedView4;
        View inflatedView5 = this.itemView.findViewById(R.id.tv_text_right);
        inflatedView5.getClass();
        this.textRightView = (TextView) inflatedView5;
        View inflatedView6 = this.itemView.findViewById(R.id.iv_icon_right);
        inflatedView6.getClass();
        this.iconRightView = (ImageView) inflatedView6;
        View inflatedView7 = this.itemView.findViewById(R.id.container_bottom);
        inflatedView7.getClass();
        this.bottomContainer = inflatedView7;
        View inflatedView8 = this.itemView.findViewById(R.id.iv_avatar);
        inflatedView8.getClass();
        this.avatarView = (ImageView) inflatedView8;
        View inflatedView9 = this.itemView.findViewById(R.id.tv_title_bottom);
        inflatedView9.getClass();
        this.titleBottomView = (TextView) inflatedView9;
        View inflatedView10 = this.itemView.findViewById(R.id.btn_share_link);
        inflatedView10.getClass();
        this.shareLinkContainer = (ViewGroup) inflatedView10;
        // Children follow the pressed/selected state of the inner container
        int size = this.innerContainer.getChildCount();
        // The bound covers every child, from index 0 to size - 1. With no children the loop does
        // not run.
        for (int i = 0; i <= size - 1; i++) {
            this.innerContainer.getChildAt(i).setDuplicateParentStateEnabled(true);
        }
    }

    /**
     * Clicks are ignored unless the container's tag is a ConnectChannelItem, so a null or other
     * tag does nothing. The item must have been set as the tag before any click.
     */
    @Override
    public final void onClick(View v) {
        v.getClass();
        Object object = this.container.getTag();
        if (object instanceof ConnectChannelItem) {
            if (v.getId() == R.id.container) {
                ((Function1) this.listener.primary).invoke(object);
            } else if (v.getId() == R.id.tv_text_right) {
                // A tap on the right-hand text only null-checks the listener and calls no
                // callback.
                this.listener.getClass();
            } else if (v.getId() == R.id.btn_share_link) {
                // secondary is optional; share-link clicks are dropped while it is null.
                Function1 function1_1 = (Function1) this.listener.secondary;
                if (function1_1 != null) {
                    function1_1.invoke(object);
                }
            }
        }
    }
}
