/*
 * An image button styled like an action-bar button that opens a modal list popup anchored to
 * itself when clicked. The popup is filled from a PopupListMenuItemsAdapter and passes the picked
 * item to the callbacks function. The popup is built lazily on first use, so the adapter and
 * callbacks can be set before it exists. setAdapter also pushes the new adapter into the popup,
 * creating the popup if needed. Before each show, performClick measures the adapter's rows to size
 * the popup, and setFrame keeps the touch-feedback hotspot centred on the padded content.
 */
package com.evrilin.common.presentation.menu;

import androidx.appcompat.widget.ListPopupWindow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.appcompat.widget.TooltipCompat;

import com.evrilin.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class PopupMenuItemView extends AppCompatImageView {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Read only when an item is picked, so replacing it takes effect on the next pick; while it is
     * null, a pick only dismisses the popup.
     */
    public Function1 callbacks;
    public PopupListMenuItemsAdapter adapter;
    public final int maxItemWidth;
    /**
     * Holds a kotlin Lazy of ListPopupWindow; go through getPopup() rather than reading it
     * directly.
     */
    public final Object popup;

    public PopupMenuItemView(Context context) {
        super(context, null, R.attr.actionButtonStyle);
        this.adapter = new PopupListMenuItemsAdapter();
        // Cap on the popup's content width: the larger of half the screen width and the
        // preference-dialog dimension, e.g. 540 px on a 1080 px-wide screen when the dimension is
        // smaller.
        this.maxItemWidth = Math.max(getResources().getDisplayMetrics().widthPixels / 2, getResources().getDimensionPixelSize(R.dimen.abc_config_prefDialogWidth));
        // NONE mode does no synchronization, so the first access must not race across threads.
        this.popup = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> createPopup(context));
        setClickable(true);
        setFocusable(true);
        setEnabled(true);
    }

    public final boolean setFrame(int i, int i2, int i3, int i4) {
        boolean frame = super.setFrame(i, i2, i3, i4);
        Drawable drawable = getDrawable();
        Drawable background = getBackground();
        if (!(drawable == null || background == null)) {
            int width = getWidth();
            int height = getHeight();
            // The hotspot is a square whose half side is half the larger view dimension, centred
            // on the content after padding. For a 48x40 view with paddingLeft 8, paddingRight 4
            // and no vertical padding: max is 24, the centre is (26, 20), and the bounds are (2,
            // -4, 50, 44).
            int max = Math.max(width, height) / 2;
            int paddingRight = getPaddingLeft() - getPaddingRight();
            int paddingBottom = getPaddingTop() - getPaddingBottom();
            width = (width + paddingRight) / 2;
            height = (height + paddingBottom) / 2;
            background.setHotspotBounds(width - max, height - max, width + max, height + max);
        }
        return frame;
    }

    public void setContentDescription(CharSequence charSequence) {
        super.setContentDescription(charSequence);
        // Reuses the content description as the long-press or hover tooltip text.
        TooltipCompat.setTooltipText(this, charSequence);
    }

    private final ListPopupWindow getPopup() {
        return (ListPopupWindow) ((Lazy) this.popup).getValue();
    }

    /**
     * The popup is modal, anchored to this view and lists the adapter's items; picking one hands it
     * to the callbacks and closes the popup.
     */
    private ListPopupWindow createPopup(Context context) {
        ListPopupWindow listPopup = new ListPopupWindow(context, null, R.attr.actionOverflowMenuStyle, 0);
        listPopup.setAdapter(this.adapter);
        listPopup.setOnItemClickListener((parent, view, position, id) -> {
            Function1 onItem = this.callbacks;
            if (onItem != null) {
                onItem.invoke(this.adapter.getItem(position));
            }
            listPopup.dismiss();
        });
        listPopup.setModal(true);
        listPopup.setAnchorView(this);
        listPopup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);
        return listPopup;
    }

    public final PopupListMenuItemsAdapter getAdapter() {
        return this.adapter;
    }

    public final void setAdapter(PopupListMenuItemsAdapter sortAdapter) {
        this.adapter = sortAdapter;
        // Calling getPopup() here builds the lazy popup if it does not exist yet.
        getPopup().setAdapter(sortAdapter);
    }

    public final Function1<PopupListMenuItemVs, Unit> getCallbacks() {
        return this.callbacks;
    }

    public final void setCallbacks(Function1<? super PopupListMenuItemVs, Unit> function1) {
        this.callbacks = function1;
    }

    public final boolean performClick() {
        boolean performClick = super.performClick();
        // super returns false when no click listener ran, and only then does View skip the click
        // sound, so it is played here instead.
        if (!performClick) {
            playSoundEffect(0);
        }
        // A click while the popup is already showing changes nothing but still reports the click
        // as handled.
        if (getPopup().isShowing()) {
            return true;
        }
        PopupListMenuItemsAdapter adapter = this.adapter;
        // Mode 0 is UNSPECIFIED, so each row reports its natural width.
        int makeMeasureSpec = MeasureSpec.makeMeasureSpec(0, 0);
        int makeMeasureSpec2 = MeasureSpec.makeMeasureSpec(0, 0);
        int size = adapter.getCount();
        FrameLayout frameLayout = new FrameLayout(getContext());
        // Width of the widest item, capped at maxItemWidth
        int measuredWidth = 0;
        View view = null;
        for (int i = 0; i < size; i++) {
            // Passing back the previous view lets the adapter reuse one row for every measurement;
            // the FrameLayout is only a throwaway parent.
            view = adapter.getView(i, view, frameLayout);
            view.measure(makeMeasureSpec, makeMeasureSpec2);
            int measuredWidth2 = view.getMeasuredWidth();
            int i2 = this.maxItemWidth;
            // Stop at the first row that reaches the cap, because no later row can push the width
            // past it.
            if (measuredWidth2 >= i2) {
                measuredWidth = i2;
                break;
            }
            if (measuredWidth2 > measuredWidth) {
                measuredWidth = measuredWidth2;
            }
        }
        // With an empty adapter the loop never runs and the content width stays 0.
        getPopup().setContentWidth(measuredWidth);
        getPopup().show();
        return true;
    }
}
