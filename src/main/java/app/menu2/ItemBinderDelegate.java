/*
 * Adapter delegate that serves two kinds of list rows from one class, chosen by its type code:
 * text-with-icon rows held by TextWithIconViewHolder and create-tag rows held by
 * PageItemViewHolder. createViewHolder inflates the matching layout and gives the holder the
 * shared click callback. bind stores the item on the holder and copies its state into the holder's
 * views, and type() reports the item class paired with the code. The attach, detach, recycle and
 * failed-recycle hooks only cast the holder and do nothing else.
 */
package app.menu2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.p2;

import app.tag.CreateTagVs;
import app.ui.attachments.ComposeUtils;

import com.evrilin.R;
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs;
import com.evrilin.design.value.ImageValues;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;

import adapter.AdapterItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

import pagetag.ui.PageItemViewHolder;

public final class ItemBinderDelegate implements AdapterItem {
    /**
     * Click callback handed unchanged to every view holder this delegate creates.
     */
    public final Function1 onClick;
    // 0 binds text-with-icon items, anything else binds create-tag items
    public final int type;

    public ItemBinderDelegate(Function1 function1, int i) {
        this.type = i;
        this.onClick = function1;
    }

    @Override // adapter.AdapterItem
    public final p2 createViewHolder(ViewGroup viewGroup) {
        // Any code other than 0, negatives included, takes the create-tag branch, the same split
        // as every other switch in this class.
        switch (this.type) {
            case 0:
                Function1 function1 = this.onClick;
                return new TextWithIconViewHolder(ComposeUtils.inflateView(viewGroup, R.layout.item_text_with_icon, false), function1);
            default:
                Function1 function12 = this.onClick;
                return new PageItemViewHolder(ComposeUtils.inflateView(viewGroup, R.layout.item_create_tag, false), function12);
        }
    }

    @Override // adapter.AdapterItem
    public final void bindWithPayloads(int i, Object obj, p2 viewHolder, List list) {
        // Payloads are ignored and each call does a full bind, which casts item and holder to the
        // branch's types and throws ClassCastException if they belong to the other branch.
        switch (this.type) {
            case 0:
                bind(i, (TextWithIconItemVs) obj, (TextWithIconViewHolder) viewHolder);
                return;
            default:
                bind(i, (CreateTagVs) obj, (PageItemViewHolder) viewHolder);
                return;
        }
    }

    @Override // adapter.AdapterItem
    public final void onViewAttached(p2 viewHolder) {
        // The cast is the only work done; a holder of the other branch's type would throw
        // ClassCastException.
        switch (this.type) {
            case 0:
                TextWithIconViewHolder textWithIconViewHolder = (TextWithIconViewHolder) viewHolder;
                return;
            default:
                PageItemViewHolder pageItemViewHolder = (PageItemViewHolder) viewHolder;
                return;
        }
    }

    @Override // adapter.AdapterItem
    public final void bind(int i, Object obj, p2 viewHolder) {
        switch (this.type) {
            case 0: {
                TextWithIconItemVs textWithIconItemVs = (TextWithIconItemVs) obj;
                TextWithIconViewHolder textWithIconViewHolder = (TextWithIconViewHolder) viewHolder;
                textWithIconViewHolder.item = textWithIconItemVs;
                TextView titleView = textWithIconViewHolder.titleView;
                TextValue text = textWithIconItemVs.getText();
                Context context = titleView.getContext();
                titleView.setText(text.getText(context));
                Number textColor = textWithIconItemVs.getTextColor();
                // textColor holds a color resource id, resolved through Context.getColor only when
                // present; when it is null the text color is left untouched.
                if (textColor != null) {
                    int colorRes = textColor.intValue();
                    Context colorContext = titleView.getContext();
                    titleView.setTextColor(colorContext.getColor(colorRes));
                }
                ImageView iconView = textWithIconViewHolder.iconView;
                // Without an icon the view is hidden with GONE rather than INVISIBLE, so it takes
                // no layout space, and setImage still runs with the null icon.
                if (textWithIconItemVs.getIcon() != null) {
                    iconView.setVisibility(View.VISIBLE);
                } else {
                    iconView.setVisibility(View.GONE);
                }
                ImageValues.setImage(iconView, textWithIconItemVs.getIcon(), false, null, 6);
                // The selected flag drives the activated state of both the icon and the whole row,
                // which state-list drawables can react to.
                iconView.setActivated(textWithIconItemVs.getSelected());
                TextViewBinder.setText(textWithIconViewHolder.countView, textWithIconItemVs.getCount(), false, 14);
                textWithIconViewHolder.itemView.setActivated(textWithIconItemVs.getSelected());
                return;
            }
            default: {
                CreateTagVs createTagVs = (CreateTagVs) obj;
                PageItemViewHolder pageItemViewHolder = (PageItemViewHolder) viewHolder;
                pageItemViewHolder.item = createTagVs;
                pageItemViewHolder.titleView.setText(createTagVs.title.getText((Context) pageItemViewHolder.context));
                View actionView = pageItemViewHolder.actionView;
                boolean disabled = createTagVs.disabled;
                // Action view and disabled view are mutually exclusive: for disabled = true only
                // the disabled view shows and the row stops being clickable, and for false the
                // action view shows and clicks are accepted.
                if (!disabled) {
                    actionView.setVisibility(View.VISIBLE);
                } else {
                    actionView.setVisibility(View.GONE);
                }
                View disabledView = pageItemViewHolder.disabledView;
                if (disabled) {
                    disabledView.setVisibility(View.VISIBLE);
                } else {
                    disabledView.setVisibility(View.GONE);
                }
                pageItemViewHolder.itemView.setClickable(!disabled);
                return;
            }
        }
    }

    @Override // adapter.AdapterItem
    public final void onViewDetached(p2 viewHolder) {
        switch (this.type) {
            case 0:
                TextWithIconViewHolder textWithIconViewHolder = (TextWithIconViewHolder) viewHolder;
                return;
            default:
                PageItemViewHolder pageItemViewHolder = (PageItemViewHolder) viewHolder;
                return;
        }
    }

    @Override // adapter.AdapterItem
    public final void onViewRecycled(p2 viewHolder) {
        switch (this.type) {
            case 0:
                TextWithIconViewHolder textWithIconViewHolder = (TextWithIconViewHolder) viewHolder;
                return;
            default:
                PageItemViewHolder pageItemViewHolder = (PageItemViewHolder) viewHolder;
                return;
        }
    }

    @Override // adapter.AdapterItem
    public final void onFailedToRecycle(p2 viewHolder) {
        switch (this.type) {
            case 0:
                TextWithIconViewHolder textWithIconViewHolder = (TextWithIconViewHolder) viewHolder;
                return;
            default:
                PageItemViewHolder pageItemViewHolder = (PageItemViewHolder) viewHolder;
                return;
        }
    }

    @Override // adapter.AdapterItem
    public final Class type() {
        switch (this.type) {
            case 0:
                return TextWithIconItemVs.class;
            default:
                return CreateTagVs.class;
        }
    }
}
