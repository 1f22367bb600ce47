/*
 * Draws a line under each child of a vertical list whose payload tag carries a LineDecoration, and
 * leaves the superclass's default divider undrawn. On each onDrawOver pass the children are
 * handled one by one. getDecoration resolves the line, loadLineDecoration writes its width and
 * color into the shared dividerPaint, the child's bounds go into the shared bounds Rect, and
 * drawLine strokes along the bottom edge. Because the paint and rectangle are reused across
 * children, the load step must run before each draw.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.result.DecoratedItem;
import app.util6.DisplayUtils;

import com.evrilin.R;
import com.evrilin.design.base.decoration.ComplexDecoration;
import com.evrilin.design.base.decoration.Decoration;
import com.evrilin.design.base.decoration.line.LineDecoration;

/**
 * Draws below each item the {@link LineDecoration} of the {@link DecoratedItem} stored in the item's payload tag,
 * instead of the default divider.
 */
public final class LineDividerItemDecoration extends DividerItemDecoration {


    /**
     * Overwritten for each child by getDecoratedBoundsWithMargins, so after a pass it holds only
     * the last child's bounds.
     */
    public final Rect bounds;
    public final Paint dividerPaint;

    public LineDividerItemDecoration(Context context) {

        // Item offsets are not overridden, so spacing between items still comes from
        // DividerItemDecoration.
        super(context, DividerItemDecoration.VERTICAL);
        dividerPaint = new Paint();
        dividerPaint.setStyle(Paint.Style.FILL);
        bounds = new Rect();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // the default divider is not drawn
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            Object tag = child.getTag(R.id.view_payload_tag);
            // Tags that are not a DecoratedItem, absent ones included, give a null decoration, and
            // that child gets no line.
            LineDecoration decoration = getDecoration(tag instanceof DecoratedItem ? (DecoratedItem) tag : null);
            loadLineDecoration(parent, decoration);
            parent.getDecoratedBoundsWithMargins(child, bounds);

            if (decoration != null) {
                drawLine(c, parent, decoration, bounds);
            }
        }
    }

    /**
     * Returns the item's line decoration, or the first line decoration of a complex one.
     */
    @Nullable
    private LineDecoration getDecoration(@Nullable DecoratedItem tag) {
        // Example: a ComplexDecoration holding [X, line A, line B], where X is not a
        // LineDecoration, returns line A; one with no LineDecoration, or a plain non-line
        // decoration, returns null.
        if (tag != null) {
            Decoration decoration = tag.getDecoration();
            if (decoration == null) {
                return null;
            }
            if (decoration instanceof ComplexDecoration) {
                Decoration[] decorations = ((ComplexDecoration) decoration).getDecorations();
                for (Decoration existingDecoration : decorations) {
                    if (existingDecoration instanceof LineDecoration) {
                        return (LineDecoration) existingDecoration;
                    }
                }
                return null;
            }
            if (decoration instanceof LineDecoration) {
                return (LineDecoration) decoration;
            }
            return null;
        }
        return null;
    }

    private void loadLineDecoration(RecyclerView parent, LineDecoration decoration) {
        if (decoration != null) {
            float lineWidth = DisplayUtils.dpToPx(parent.getContext(), decoration.getWidthDp());
            dividerPaint.setStrokeWidth(lineWidth);
            // getLineColor is a color resource id, resolved through the parent's context for every
            // child that has a line.
            dividerPaint.setColor(parent.getContext().getColor(decoration.getLineColor()));
        }
    }

    private void drawLine(Canvas c, RecyclerView parent, LineDecoration decoration, Rect bounds) {
        int startMargin = DisplayUtils.dpToPx(parent.getContext(), decoration.getStartMarginDp());
        int endMargin = DisplayUtils.dpToPx(parent.getContext(), decoration.getEndMarginDp());

        // The line runs along bounds.bottom, inset by both margins; e.g. with bounds 0..1080 and a
        // start margin that dpToPx turns into 32 px, it spans x 32 to 1080.
        c.drawLine((float) bounds.left + startMargin, bounds.bottom, (float) bounds.right - endMargin, bounds.bottom, dividerPaint);
    }
}
