/*
 * Decorates RecyclerView items whose view carries a DecoratedItem under R.id.view_payload_tag,
 * with one of four behaviours fixed by type. Type 0 reserves space below an item and paints a
 * centred arrow drawable there. Types 1 and 2 pad the item and paint a bubble background across
 * its full decorated bounds. Type 3 draws lines over a list laid out by CarouselLayoutManager. The
 * int constructor loads the drawable for the first three types and the no-argument one builds the
 * Paint for type 3; each callback casts content and scratch back by type. getItemOffsets and
 * onDraw use the same decoration lookup, so any item that gets a decoration painted also gets room
 * for it.
 */
package valsatec;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.evrilin.R;
import com.evrilin.design.base.decoration.ComplexDecoration;
import com.evrilin.design.base.decoration.Decoration;
import com.evrilin.design.base.decoration.arrow.ArrowDecoration;
import com.evrilin.ui.stories.pages.presentation.page.decoration.BubbleBottomDecoration;
import com.evrilin.ui.stories.pages.presentation.page.decoration.BubbleTopDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.graphics.ColorMath;
import app.ui.result.DecoratedItem;
import app.util6.AppHelpers;

import carousel.CarouselItem;

/**
 * Each instance serves one mode, so a list that needs several of these behaviours needs one
 * instance per mode, and every callback switches on the same type.
 */
public final class StoryBubbleDecoration extends RecyclerView.ItemDecoration {

    /**
     * Mode selector read by every callback: 0 arrow, 1 bottom bubble, 2 top bubble, 3 carousel
     * lines; other values fall back to the base-class behaviour.
     */
    public final int type;

    /**
     * A Drawable for modes 0 to 2 and a Paint for mode 3; the callbacks cast it by mode, so a new
     * mode must keep the constructor and callback types paired.
     */
    public final Object content;
    /**
     * A Rect reused for every child in onDraw, so a drawing pass allocates no bounds objects; for
     * mode 3 it is the list of CarouselItem entries that onDrawOver iterates.
     */
    public final Object scratch;

    /**
     * Any value other than 1 or 2 lands in the default branch and gets the arrow drawable, which
     * must be non-null. The bubble drawables of modes 1 and 2 are stored unchecked, which is why
     * onDraw tests them for null.
     */
    public StoryBubbleDecoration(Context context, int i) {
        super();
        this.type = i;
        switch (i) {
            default:
                Drawable drawable = context.getDrawable(R.drawable.ic_automation_arrow_down);
                Objects.requireNonNull(drawable);
                this.content = drawable;
                this.scratch = new Rect();
                return;
            case 1:
                this.content = context.getDrawable(R.drawable.bg_bubble_statistics_bottom);
                this.scratch = new Rect();
                return;
            case 2:
                this.content = context.getDrawable(R.drawable.bg_bubble_statistics_top);
                this.scratch = new Rect();
                return;
        }
    }

    /**
     * Every mode looks up its decoration the same way. The tag must be a DecoratedItem; a
     * ComplexDecoration contributes its first inner decoration of the wanted class, and a plain
     * decoration counts only if it is that class. A missing tag or any other decoration adds no
     * inset. RecyclerView clears the rect before asking each decoration, so adding to it here sets
     * this decoration's inset.
     */
    @Override // RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        ArrowDecoration arrowDecoration = null;
        BubbleBottomDecoration bubbleBottomDecoration = null;
        BubbleTopDecoration bubbleTopDecoration = null;
        switch (this.type) {
            case 0:
                // A view without the payload tag, or tagged with anything but a DecoratedItem,
                // counts as undecorated.
                Object tag = view.getTag(R.id.view_payload_tag);
                if (!(tag instanceof DecoratedItem)) {
                    tag = null;
                }
                DecoratedItem decoratedItem = (DecoratedItem) tag;
                Decoration decoration = decoratedItem != null ? decoratedItem.getDecoration() : null;
                if (decoration != null) {
                    if (decoration instanceof ComplexDecoration) {
                        Decoration[] decorations = ((ComplexDecoration) decoration).getDecorations();
                        int length = decorations.length;
                        // Scans in array order and stops at the first ArrowDecoration; with none
                        // present the decoration becomes null and the item gets no arrow space.
                        int i = 0;
                        while (true) {
                            if (i < length) {
                                Decoration decoration2 = decorations[i];
                                if (decoration2 instanceof ArrowDecoration) {
                                    decoration = decoration2;
                                    break;
                                } else {
                                    i++;
                                }
                            } else {
                                decoration = null;
                                break;
                            }
                        }
                    }
                    // A plain decoration of another class is dropped here, so only an arrow,
                    // direct or nested, reaches the offset.
                    if (!(decoration instanceof ArrowDecoration)) {
                        decoration = null;
                    }
                    arrowDecoration = (ArrowDecoration) decoration;
                }
                if (arrowDecoration != null) {
                    // The gap below the item equals the arrow's intrinsic height, which onDraw
                    // fills exactly; for example, a 24 px tall arrow adds 24 px under the item.
                    rect.bottom = ((Drawable) this.content).getIntrinsicHeight() + rect.bottom;
                    return;
                }
                return;
            case 1:
                Object tag2 = view.getTag(R.id.view_payload_tag);
                if (!(tag2 instanceof DecoratedItem)) {
                    tag2 = null;
                }
                DecoratedItem decoratedItem2 = (DecoratedItem) tag2;
                Decoration decoration3 = decoratedItem2 != null ? decoratedItem2.getDecoration() : null;
                if (decoration3 != null) {
                    if (decoration3 instanceof ComplexDecoration) {
                        Decoration[] decorations2 = ((ComplexDecoration) decoration3).getDecorations();
                        int length2 = decorations2.length;
                        int i2 = 0;
                        while (true) {
                            if (i2 < length2) {
                                Decoration decoration4 = decorations2[i2];
                                if (decoration4 instanceof BubbleBottomDecoration) {
                                    decoration3 = decoration4;
                                    break;
                                } else {
                                    i2++;
                                }
                            } else {
                                decoration3 = null;
                                break;
                            }
                        }
                    }
                    if (!(decoration3 instanceof BubbleBottomDecoration)) {
                        decoration3 = null;
                    }
                    bubbleBottomDecoration = (BubbleBottomDecoration) decoration3;
                }
                if (bubbleBottomDecoration != null) {
                    // The bottom bubble gets 8 dp above and 12 dp below the item, converted by
                    // AppHelpers.dpToPx; onDraw later paints the background over these padded
                    // bounds.
                    rect.top += AppHelpers.dpToPx(view.getContext(), 8);
                    rect.bottom = AppHelpers.dpToPx(view.getContext(), 12) + rect.bottom;
                    return;
                }
                return;
            case 2:
                Object tag3 = view.getTag(R.id.view_payload_tag);
                if (!(tag3 instanceof DecoratedItem)) {
                    tag3 = null;
                }
                DecoratedItem decoratedItem3 = (DecoratedItem) tag3;
                Decoration decoration5 = decoratedItem3 != null ? decoratedItem3.getDecoration() : null;
                if (decoration5 != null) {
                    if (decoration5 instanceof ComplexDecoration) {
                        Decoration[] decorations3 = ((ComplexDecoration) decoration5).getDecorations();
                        int length3 = decorations3.length;
                        int i3 = 0;
                        while (true) {
                            if (i3 < length3) {
                                Decoration decoration6 = decorations3[i3];
                                if (decoration6 instanceof BubbleTopDecoration) {
                                    decoration5 = decoration6;
                                    break;
                                } else {
                                    i3++;
                                }
                            } else {
                                decoration5 = null;
                                break;
                            }
                        }
                    }
                    if (!(decoration5 instanceof BubbleTopDecoration)) {
                        decoration5 = null;
                    }
                    bubbleTopDecoration = (BubbleTopDecoration) decoration5;
                }
                if (bubbleTopDecoration != null) {
                    // The top bubble pads only the top, by 12 dp, and its background covers that
                    // strip together with the item.
                    rect.top = AppHelpers.dpToPx(view.getContext(), 12) + rect.top;
                    return;
                }
                return;
            default:
                // Unknown modes keep the base behaviour, which leaves the offsets empty.
                super.getItemOffsets(rect, view, parent, state);
                return;
        }
    }

    /**
     * Runs before the children are drawn, so arrows and bubble backgrounds sit underneath the item
     * views. Each mode visits every attached child and repeats the lookup from getItemOffsets, so
     * painting stays within the space reserved there.
     */
    @Override // RecyclerView.ItemDecoration
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        BubbleTopDecoration bubbleTopDecoration;
        BubbleBottomDecoration bubbleBottomDecoration2;
        switch (this.type) {
            case 0:
                Rect rect = (Rect) this.scratch;
                c.save();
                // The arrow is centred horizontally on the list using half of the drawable's
                // minimum width; for example, a 1080 px list and a 48 px arrow give left 516 and
                // right 564.
                int width = parent.getWidth() / 2;
                Drawable drawable = (Drawable) this.content;
                int minimumWidth = drawable.getMinimumWidth() / 2;
                int i = width - minimumWidth;
                int i2 = width + minimumWidth;
                int childCount = parent.getChildCount();
                for (int i3 = 0; i3 < childCount; i3++) {
                    View childAt = parent.getChildAt(i3);
                    Object tag = childAt.getTag(R.id.view_payload_tag);
                    if (!(tag instanceof DecoratedItem)) {
                        tag = null;
                    }
                    DecoratedItem decoratedItem = (DecoratedItem) tag;
                    // Same lookup as in getItemOffsets: the first ArrowDecoration inside a
                    // ComplexDecoration counts.
                    Decoration arrowCandidate = decoratedItem != null ? decoratedItem.getDecoration() : null;
                    if (arrowCandidate instanceof ComplexDecoration) {
                        for (Decoration inner : ((ComplexDecoration) arrowCandidate).getDecorations()) {
                            if (inner instanceof ArrowDecoration) {
                                arrowCandidate = inner;
                                break;
                            }
                        }
                    }
                    if (arrowCandidate instanceof ArrowDecoration) {
                        // These bounds already include the inset from getItemOffsets, so their
                        // bottom edge is the bottom of the reserved arrow gap.
                        parent.getDecoratedBoundsWithMargins(childAt, rect);
                        // Adding translationY lets the arrow follow the item while it is moved or
                        // animated; for example, a bounds bottom of 400, a translation of 10 and a
                        // 24 px arrow draw from 386 to 410.
                        int translationY = (int) (childAt.getTranslationY() + rect.bottom);
                        drawable.setBounds(i, translationY - drawable.getIntrinsicHeight(), i2, translationY);
                        drawable.draw(c);
                    }
                }
                c.restore();
                return;
            case 1:
                // The bottom bubble drawable may be null, hence the checks before setting bounds
                // and drawing.
                Drawable drawable2 = (Drawable) this.content;
                Rect rect2 = (Rect) this.scratch;
                int childCount2 = parent.getChildCount();
                for (int i4 = 0; i4 < childCount2; i4++) {
                    View childAt2 = parent.getChildAt(i4);
                    Object tag2 = childAt2.getTag(R.id.view_payload_tag);
                    if (!(tag2 instanceof DecoratedItem)) {
                        tag2 = null;
                    }
                    DecoratedItem decoratedItem = (DecoratedItem) tag2;
                    Decoration decoration = decoratedItem != null ? decoratedItem.getDecoration() : null;
                    if (decoration != null) {
                        if (decoration instanceof ComplexDecoration) {
                            Decoration[] decorations = ((ComplexDecoration) decoration).getDecorations();
                            int length = decorations.length;
                            int i5 = 0;
                            while (true) {
                                if (i5 < length) {
                                    Decoration decoration2 = decorations[i5];
                                    if (decoration2 instanceof BubbleBottomDecoration) {
                                        decoration = decoration2;
                                        break;
                                    } else {
                                        i5++;
                                    }
                                } else {
                                    decoration = null;
                                    break;
                                }
                            }
                        }
                        // Any other decoration class becomes null here, so the item gets no
                        // background.
                        bubbleBottomDecoration2 = (BubbleBottomDecoration) (!(decoration instanceof BubbleBottomDecoration) ? null : decoration);
                    } else {
                        bubbleBottomDecoration2 = null;
                    }
                    // Bounds are fetched for every child but used only when the item has a bottom
                    // bubble.
                    parent.getDecoratedBoundsWithMargins(childAt2, rect2);
                    if (bubbleBottomDecoration2 != null) {
                        if (drawable2 != null) {
                            // Stretches the background over the item, its margins and the 8 dp and
                            // 12 dp insets, so the bubble frames the content.
                            drawable2.setBounds(rect2.left, rect2.top, rect2.right, rect2.bottom);
                        }
                        if (drawable2 != null) {
                            drawable2.draw(c);
                        }
                    }
                }
                return;
            case 2:
                // Same pattern as mode 1, using the top bubble drawable, which covers the item
                // together with its 12 dp top inset.
                Drawable drawable3 = (Drawable) this.content;
                Rect rect3 = (Rect) this.scratch;
                int childCount3 = parent.getChildCount();
                for (int i6 = 0; i6 < childCount3; i6++) {
                    View childAt3 = parent.getChildAt(i6);
                    Object tag3 = childAt3.getTag(R.id.view_payload_tag);
                    if (!(tag3 instanceof DecoratedItem)) {
                        tag3 = null;
                    }
                    DecoratedItem decoratedItem2 = (DecoratedItem) tag3;
                    Decoration decoration3 = decoratedItem2 != null ? decoratedItem2.getDecoration() : null;
                    if (decoration3 != null) {
                        if (decoration3 instanceof ComplexDecoration) {
                            Decoration[] decorations2 = ((ComplexDecoration) decoration3).getDecorations();
                            int length2 = decorations2.length;
                            int i7 = 0;
                            while (true) {
                                if (i7 < length2) {
                                    Decoration decoration4 = decorations2[i7];
                                    if (decoration4 instanceof BubbleTopDecoration) {
                                        decoration3 = decoration4;
                                        break;
                                    } else {
                                        i7++;
                                    }
                                } else {
                                    decoration3 = null;
                                    break;
                                }
                            }
                        }
                        // Only a BubbleTopDecoration, direct or the first one nested in a
                        // ComplexDecoration, survives this check.
                        bubbleTopDecoration = (BubbleTopDecoration) (!(decoration3 instanceof BubbleTopDecoration) ? null : decoration3);
                    } else {
                        bubbleTopDecoration = null;
                    }
                    parent.getDecoratedBoundsWithMargins(childAt3, rect3);
                    if (bubbleTopDecoration != null) {
                        if (drawable3 != null) {
                            drawable3.setBounds(rect3.left, rect3.top, rect3.right, rect3.bottom);
                        }
                        if (drawable3 != null) {
                            drawable3.draw(c);
                        }
                    }
                }
                return;
            default:
                // Other modes paint nothing beneath the items.
                super.onDraw(c, parent, state);
                return;
        }
    }

    /**
     * Only mode 3 draws here, after the children, so its lines lie on top of the carousel items.
     * The layout manager is cast to CarouselLayoutManager on every pass, so this mode needs the
     * RecyclerView to use one, or a ClassCastException follows.
     */
    @Override // RecyclerView.ItemDecoration
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        switch (this.type) {
            case 3:
                super.onDrawOver(c, parent, state);
                Paint paint = (Paint) this.content;
                // The stroke width is read from the dimension resource on every pass and replaces
                // the 5 px set in the constructor.
                paint.setStrokeWidth(parent.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
                Iterator it = ((List) this.scratch).iterator();
                // One line is drawn per entry of the scratch list, with the paint colour set again
                // for each entry.
                while (it.hasNext()) {
                    CarouselItem carouselItem = (CarouselItem) it.next();
                    ThreadLocal threadLocal = ColorMath.tempCache;
                    // Blend magenta toward blue by a factor of zero
                    float f = 1.0f - 0.0f;
                    // With a blend factor of zero, each channel equals the second colour's channel
                    // times one plus the first's times zero, so the paint ends as -65281, the
                    // colour the constructor also set.
                    paint.setColor(Color.argb(
                            (int) ((Color.alpha(-16776961) * 0.0f) + (Color.alpha(-65281) * f)),
                            (int) ((Color.red(-16776961) * 0.0f) + (Color.red(-65281) * f)),
                            (int) ((Color.green(-16776961) * 0.0f) + (Color.green(-65281) * f)),
                            (int) ((Color.blue(-16776961) * 0.0f) + (Color.blue(-65281) * f))));
                    // When I0() returns true the line runs along x = 0 from q.p() to q.g();
                    // otherwise it runs along y = 0 from q.i() to q.k().
                    if (((CarouselLayoutManager) parent.getLayoutManager()).I0()) {
                        c.drawLine(0.0f, ((CarouselLayoutManager) parent.getLayoutManager()).q.p(), 0.0f, ((CarouselLayoutManager) parent.getLayoutManager()).q.g(), paint);
                    } else {
                        c.drawLine(((CarouselLayoutManager) parent.getLayoutManager()).q.i(), 0.0f, ((CarouselLayoutManager) parent.getLayoutManager()).q.k(), 0.0f, paint);
                    }
                }
                return;
            default:
                // Modes 0 to 2 leave the overlay to the base class, which draws nothing there.
                super.onDrawOver(c, parent, state);
                return;
        }
    }

    /**
     * Builds mode 3: a Paint with a 5 px stroke and colour -65281, plus an empty unmodifiable list
     * as the source of entries for onDrawOver.
     */
    public StoryBubbleDecoration() {
        super();
        this.type = 3;
        this.content = new Paint();
        this.scratch = Collections.unmodifiableList(new ArrayList());
        Paint paint = (Paint) this.content;
        paint.setStrokeWidth(5.0f);
        paint.setColor(-65281);
    }
}
