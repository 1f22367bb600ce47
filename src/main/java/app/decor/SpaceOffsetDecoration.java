/*
 * A RecyclerView decoration that adds spacing around each item, taken from the payload attached to
 * its view. It reads a DecoratedItem from the view_payload_tag tag and takes its SpaceDecoration,
 * either directly or as the first one inside a ComplexDecoration. It then converts the dp values
 * to pixels and adds them to the item's offsets.
 */
package app.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilin.R;
import com.evrilin.design.base.decoration.ComplexDecoration;
import com.evrilin.design.base.decoration.Decoration;
import com.evrilin.design.base.decoration.space.SpaceDecoration;

import app.ui.result.DecoratedItem;

import app.util6.DisplayUtils;

public final class SpaceOffsetDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Decoration spaceDecoration;
        Decoration spaceDecoration2;
        outRect.getClass();
        view.getClass();
        state.getClass();
        // A view without a DecoratedItem tag, or whose item has no decoration, gets no extra
        // offset.
        Object tag = view.getTag(R.id.view_payload_tag);
        DecoratedItem decoratedItem = tag instanceof DecoratedItem ? (DecoratedItem) tag : null;
        if (decoratedItem == null || (spaceDecoration = decoratedItem.getDecoration()) == null) {
            spaceDecoration2 = null;
        } else if (spaceDecoration instanceof ComplexDecoration) {
            // first space decoration among the combined ones
            spaceDecoration2 = null;
            for (Decoration candidate : ((ComplexDecoration) spaceDecoration).getDecorations()) {
                if (candidate instanceof SpaceDecoration) {
                    spaceDecoration2 = candidate;
                    break;
                }
            }
        } else {
            // A decoration that is neither complex nor a SpaceDecoration adds nothing.
            spaceDecoration2 = spaceDecoration instanceof SpaceDecoration ? spaceDecoration : null;
        }
        SpaceDecoration spaceDecoration3 = (SpaceDecoration) spaceDecoration2;
        if (spaceDecoration3 != null) {
            // The values are added to outRect rather than assigned. Start goes to left and end to
            // right, and each value is converted with the view's context.
            outRect.top += DisplayUtils.dpToPx(view.getContext(), spaceDecoration3.getTopDp());
            outRect.bottom += DisplayUtils.dpToPx(view.getContext(), spaceDecoration3.getBottomDp());
            outRect.left += DisplayUtils.dpToPx(view.getContext(), spaceDecoration3.getStartDp());
            outRect.right += DisplayUtils.dpToPx(view.getContext(), spaceDecoration3.getEndDp());
        }
    }
}
