/*
 * RecyclerView decoration for items whose view payload tag is a DecoratedItem carrying a
 * BubbleMiddleDecoration. The decoration can be carried directly, or as the first match inside a
 * ComplexDecoration's array. Matching items get 8dp of extra top offset in getItemOffsets. In
 * onDraw, their decorated bounds including margins are filled with the neutral color. Because
 * onDraw runs before children draw, the fill sits behind the item and also covers the added 8dp
 * gap.
 */
package stories.pages.bubble;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.result.DecoratedItem;

import app.util6.DisplayUtils;

import com.evrilin.R;
import com.evrilin.design.base.decoration.ComplexDecoration;
import com.evrilin.design.base.decoration.Decoration;
import com.evrilin.ui.stories.pages.presentation.page.decoration.BubbleMiddleDecoration;

public final class BubbleBackgroundDecoration extends RecyclerView.ItemDecoration {
    /**
     * Scratch rectangle reused across children and draw passes; getDecoratedBoundsWithMargins
     * overwrites it for each child.
     */
    public final Rect bounds = new Rect();

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A missing tag or one of another type gives null, which leaves the offsets untouched.
        DecoratedItem decoratedItem = view.getTag(R.id.view_payload_tag) instanceof DecoratedItem ? (DecoratedItem)view.getTag(R.id.view_payload_tag) : null;
        Decoration decorationOrNull = null;
        if (decoratedItem != null) {
            Decoration decoration = decoratedItem.getDecoration();
            if (decoration != null) {
                if (decoration instanceof ComplexDecoration) {
                    Decoration[] decorations = ((ComplexDecoration)decoration).getDecorations();
                    int i = decorations.length;
                    int i1 = 0;
                    Decoration found;
                    // Stops at the first BubbleMiddleDecoration. For [A, Middle, B] it exits at
                    // index 1 with found set to Middle. For [A, B] or an empty array, found is
                    // reset to null before the break.
                    do {
                        found = null;
                        if (i1 >= i)
                            break;
                        found = decorations[i1];
                        i1++;
                    } while (!(found instanceof BubbleMiddleDecoration));
                    decorationOrNull = found instanceof BubbleMiddleDecoration ? found : null;
                } else if (decoration instanceof BubbleMiddleDecoration) {
                    decorationOrNull = decoration;
                } else {
                    decorationOrNull = null;
                }
            }
        }

        // Middle bubbles get 8dp of extra top spacing
        if (decorationOrNull != null) {
            // Adds to the existing top instead of replacing it, so any top offset already in
            // outRect is kept.
            int top = outRect.top;
            int spacing = DisplayUtils.dpToPx(view.getContext(), 8);
            outRect.top = top + spacing;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        // Only children currently laid out are visited, not every adapter item.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            DecoratedItem decoratedItem = child.getTag(R.id.view_payload_tag) instanceof DecoratedItem ? (DecoratedItem)child.getTag(R.id.view_payload_tag) : null;
            Decoration decorationOrNull = null;
            if (decoratedItem != null) {
                Decoration decoration = decoratedItem.getDecoration();
                if (decoration != null) {
                    if (decoration instanceof ComplexDecoration) {
                        Decoration[] decorations = ((ComplexDecoration)decoration).getDecorations();
                        Decoration found = null;
                        int i_ = 0;
                        int i1 = decorations.length;
                        while (true) {
                            // Same first-match search as getItemOffsets, written with an explicit
                            // break.
                            boolean found_ = false;
                            if (i_ >= i1) {
                                break;
                            }

                            Decoration decoration__ = decorations[i_];
                            if (decoration__ instanceof BubbleMiddleDecoration)
                                found_ = true;
                            if (found_) {
                                found = decoration__;
                                break;
                            }
                            i_++;
                        }
                        decorationOrNull = found instanceof BubbleMiddleDecoration ? (BubbleMiddleDecoration)found : null;
                    } else if (decoration instanceof BubbleMiddleDecoration) {
                        decorationOrNull = (BubbleMiddleDecoration)decoration;
                    } else {
                        decorationOrNull = null;
                    }
                }
            }

            Paint fillPaint = new Paint();
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(parent.getContext().getColor(R.color.neutral));
            // Bounds include the offsets from getItemOffsets, so a matching item's fill extends
            // over its 8dp top gap.
            parent.getDecoratedBoundsWithMargins(child, bounds);

            if (decorationOrNull != null) {
                // The fill is drawn only for matching children; other children get no background
                // here.
                c.drawRect(
                        bounds.left,
                        bounds.top,
                        bounds.right,
                        bounds.bottom,
                        fillPaint);

            }
        }
    }
}
