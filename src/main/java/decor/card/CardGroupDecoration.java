/*
 * Draws rounded card backgrounds behind RecyclerView items and reserves space for their margins.
 * getItemOffsets reads each item's DecoratedItem tag and, for a NestedCardGroup, adds each card's
 * start and end margins, plus top or bottom margins where a card begins or ends; neighbours are
 * fetched through groupProvider. onDraw rebuilds viewStates on each call by walking the parent's
 * children. It widens each view's rect by its space decoration and then by card margins, innermost
 * first, and merges the rects of views sharing a card. It then sorts the entries and paints a fill
 * and an optional border for each card. Left and right swap roles whenever LayoutUtils.isRtl is
 * set.
 */
package decor.card;

import sorting.ChannelOrderComparator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilin.R;
import com.evrilin.design.base.decoration.ComplexDecoration;
import com.evrilin.design.base.decoration.Decoration;
import com.evrilin.design.base.decoration.space.SpaceDecoration;
import com.evrilin.design.base.group.Group;
import com.evrilin.design.base.group.card.CardGroup;
import com.evrilin.design.base.group.card.NestedCardGroup;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt___CollectionsKt$asSequence$$inlined$Sequence$1;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt___SequencesKt$sortedWith$1;
import kotlin.sequences.TransformingSequence;
import kotlin.sequences.TransformingSequence$iterator$1;

import app.ui.result.LayoutUtils;
import app.ui.result.DecoratedItem;

import app.util6.AppHelpers;

import selectors.CardGroupKeySelector;

import collections.ListUtils;

import app.collections2.AppUtils;

public final class CardGroupDecoration extends RecyclerView.ItemDecoration {

    public final Context context;
    /**
     * Called with an Integer adapter position in getItemOffsets, and its result is treated as a
     * Group or null, so neighbours that are not laid out as children can still be checked.
     */
    public final Function1 groupProvider;

    /**
     * Created once and recoloured per card in onDraw; only the stroke paint is anti-aliased.
     */
    public final Paint fillPaint;
    public final Paint strokePaint;
    /**
     * Scratch rect rewritten for every child in onDraw; stored states take a copy through new
     * RectF(bounds), so later widening of this rect does not alter them.
     */
    public final RectF bounds;
    /**
     * Maps each card, by CardGroup equality, to its merged ViewState for the current onDraw call;
     * insertion order is the order in which cards were first met, before sorting.
     */
    public final LinkedHashMap viewStates;

    public CardGroupDecoration(Context context, Function1 groupProvider) {
        this.context = context;
        this.groupProvider = groupProvider;

        Paint fill = new Paint();
        fill.setStyle(Paint.Style.FILL);

        fillPaint = fill;
        Paint stroke = new Paint();
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setAntiAlias(true);

        strokePaint = stroke;
        bounds = new RectF();
        viewStates = new LinkedHashMap();
    }

    /**
     * Collects card bounds from all children first and draws only afterwards, because a card
     * spanning several views needs the union of their rects before it can be painted once.
     */
    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        SpaceDecoration spaceDecoration;

        // getClass on a null argument throws NullPointerException, so these calls reject null
        // parameters up front.
        c.getClass();
        parent.getClass();
        state.getClass();
        // Cleared on every call so that cards which scrolled away or changed shape leave no stale
        // rect.
        viewStates.clear();

        int n = parent.getChildCount();

        for (int i = 0; i < n; ++i) {
            View view = parent.getChildAt(i);
            // Children without a DecoratedItem tag get no space decoration and no cards, so they
            // add nothing to viewStates.
            Object payload = view.getTag(R.id.view_payload_tag);
            if (!(payload instanceof DecoratedItem)) {
                payload = null;
            }

            DecoratedItem decoratedItem = (DecoratedItem) payload;
            List nestedCardGroups;
            if (decoratedItem != null) {
                Group group = decoratedItem.getGroup();
                if (group != null) {
                    NestedCardGroup nestedCardGroup = (NestedCardGroup) (!(group instanceof NestedCardGroup) ? null : group);
                    if (nestedCardGroup != null) {
                        nestedCardGroups = nestedCardGroup.getCards();
                    } else {
                        nestedCardGroups = null;
                    }
                } else {
                    nestedCardGroups = null;
                }
            } else {
                nestedCardGroups = null;
            }

            if (decoratedItem != null) {
                Decoration decoration = decoratedItem.getDecoration();
                if (decoration != null) {
                    if (decoration instanceof ComplexDecoration) {
                        // The first space decoration of a complex decoration widens the item bounds
                        Decoration[] decorations = ((ComplexDecoration) decoration).getDecorations();
                        Decoration found = null;
                        for (Decoration candidate : decorations) {
                            if (candidate instanceof SpaceDecoration) {
                                found = candidate;
                                break;
                            }
                        }

                        decoration = found;
                    } else if (!(decoration instanceof SpaceDecoration)) {
                        decoration = null;
                    }

                    // Null here when the item has no decoration, a decoration that is not a space
                    // one, or a complex one without any space part; the rect then stays at the
                    // view's own edges.
                    spaceDecoration = (SpaceDecoration) decoration;
                } else {
                    spaceDecoration = null;
                }
            } else {
                spaceDecoration = null;
            }

            // Translation is added so cards follow items that move vertically; the height is
            // unchanged, so the rect only shifts.
            float viewTop = (float) view.getTop() + view.getTranslationY();
            bounds.top = viewTop;
            bounds.bottom = viewTop + (float) view.getHeight();
            // Both paths end with left from getLeft and right from getRight; the RTL checks only
            // reorder the two writes.
            if (!LayoutUtils.isRtl) {
                bounds.left = (float) view.getLeft();
            } else {
                bounds.right = (float) view.getRight();
            }

            if (!LayoutUtils.isRtl) {
                bounds.right = (float) view.getRight();
            } else {
                bounds.left = (float) view.getLeft();
            }

            // Space padding pushes every edge outward: in LTR the start space subtracts from left
            // and the end space adds to right, while in RTL the start space adds to right and the
            // end space subtracts from left. Example: with left 100, right 500 and a start space
            // converting to 16 px, left becomes 84 in LTR, or right becomes 516 in RTL.
            if (spaceDecoration != null) {
                bounds.top -= (float) AppHelpers.dpToPx(this.context, spaceDecoration.getTopDp());
                bounds.bottom += (float) AppHelpers.dpToPx(this.context, spaceDecoration.getBottomDp());
                float left;
                if (!LayoutUtils.isRtl) {
                    left = bounds.left;
                } else {
                    left = bounds.right;
                }

                float startSpace = (float) AppHelpers.dpToPx(this.context, spaceDecoration.getStartDp());
                float newStart;
                if (!LayoutUtils.isRtl) {
                    newStart = left - startSpace;
                } else {
                    newStart = left + startSpace;
                }

                if (!LayoutUtils.isRtl) {
                    bounds.left = newStart;
                } else {
                    bounds.right = newStart;
                }

                float right;
                if (!LayoutUtils.isRtl) {
                    right = bounds.right;
                } else {
                    right = bounds.left;
                }

                float endSpace = (float) AppHelpers.dpToPx(this.context, spaceDecoration.getEndDp());
                float newEnd;
                if (!LayoutUtils.isRtl) {
                    newEnd = right + endSpace;
                } else {
                    newEnd = right - endSpace;
                }

                if (!LayoutUtils.isRtl) {
                    bounds.right = newEnd;
                } else {
                    bounds.left = newEnd;
                }
            }

            if (nestedCardGroups != null) {
                int index = 0;

                // Innermost card first; each card grows the bounds by its margins for the next one
                for (Iterator iterator = ListUtils.reversed((Iterable) nestedCardGroups).iterator(); iterator.hasNext(); index += 1) {
                    if (index < 0) {
                        AppUtils.throwIndexOverflow();
                        throw null;
                    }

                    CardGroup card = (CardGroup) iterator.next();
                    // Depth counts from the outermost card: with two cards, the reversed walk sees
                    // the inner one at index 0 with depth 1, then the outer one at index 1 with
                    // depth 0.
                    int depth = nestedCardGroups.size() - 1 - index;
                    ViewState viewState = (ViewState) viewStates.get(card);
                    // The first view seen for a card stores a copy of the rect, already widened by
                    // the margins of the cards nested inside it.
                    if (viewState == null) {
                        viewStates.put(card, new ViewState(new RectF(bounds), view.getAlpha(), depth));
                    } else {
                        // Later views sharing the card stretch the stored rect vertically and keep
                        // the higher alpha, while left and right stay as the first view set them.
                        // Example: a stored top 0 and bottom 100 merged with top 100 and bottom
                        // 220 gives 0 to 220.
                        RectF stateBounds = viewState.bounds;
                        float currentTop = bounds.top;
                        float mergedTop = viewState.bounds.top;
                        if (currentTop <= mergedTop) {
                            mergedTop = currentTop;
                        }

                        viewState.bounds.top = mergedTop;
                        stateBounds.bottom = bounds.bottom >= viewState.bounds.bottom ? bounds.bottom : viewState.bounds.bottom;
                        viewState.alpha = view.getAlpha() >= viewState.alpha ? view.getAlpha() : viewState.alpha;
                    }

                    // Margins are applied after the card is recorded, so they widen only the rects
                    // of the enclosing cards, not this one. With a 16 px start margin in LTR, left
                    // 84 becomes 68 for the next card outward.
                    float start;
                    if (!LayoutUtils.isRtl) {
                        start = bounds.left;
                    } else {
                        start = bounds.right;
                    }

                    float startMargin = (float) AppHelpers.dpToPx(this.context, card.getMarginStart());
                    float newStart;
                    if (!LayoutUtils.isRtl) {
                        newStart = start - startMargin;
                    } else {
                        newStart = start + startMargin;
                    }

                    if (!LayoutUtils.isRtl) {
                        bounds.left = newStart;
                    } else {
                        bounds.right = newStart;
                    }

                    float end;
                    if (!LayoutUtils.isRtl) {
                        end = bounds.right;
                    } else {
                        end = bounds.left;
                    }

                    float endMargin = (float) AppHelpers.dpToPx(this.context, card.getMarginEnd());
                    float newEnd;
                    if (!LayoutUtils.isRtl) {
                        newEnd = end + endMargin;
                    } else {
                        newEnd = end - endMargin;
                    }

                    if (!LayoutUtils.isRtl) {
                        bounds.right = newEnd;
                    } else {
                        bounds.left = newEnd;
                    }

                    bounds.top -= (float) AppHelpers.dpToPx(this.context, card.getMarginTop());
                    bounds.bottom += (float) AppHelpers.dpToPx(this.context, card.getMarginBottom());
                }
            }
        }

        // Entries are sorted by ChannelOrderComparator before drawing, which fixes the paint order
        // and so which card lies underneath; the key selector yields the CardGroup used to look
        // each state up again.
        CollectionsKt___CollectionsKt$asSequence$$inlined$Sequence$1 entries = ListUtils.asSequence((Iterable) viewStates.entrySet());
        ChannelOrderComparator comparator = new ChannelOrderComparator(16);
        SequencesKt___SequencesKt$sortedWith$1 sortedEntries = new SequencesKt___SequencesKt$sortedWith$1(entries, comparator);
        CardGroupKeySelector keySelector = new CardGroupKeySelector(14);
        TransformingSequence groups = new TransformingSequence<>(sortedEntries, keySelector);
        TransformingSequence$iterator$1 groupIterator = new TransformingSequence$iterator$1(groups);

        while (groupIterator.a.hasNext()) {
            CardGroup group = (CardGroup) groupIterator.next();
            // Looked up again by key to fetch the state; a card with no entry is skipped.
            ViewState viewState = (ViewState) this.viewStates.get(group);
            if (viewState == null) {
                continue;
            }

            RectF viewBounds = viewState.bounds;
            float radius = (float) AppHelpers.dpToPx(this.context, group.getRadius());
            // save and restoreToCount in a finally block bracket each card, so the canvas state is
            // returned even if a colour lookup throws.
            int saveCount = c.save();

            try {
                this.fillPaint.setColor(group.getColor().getColor(this.context));
                // setAlpha replaces the colour's own alpha with the merged view alpha, so a view
                // at alpha 0.5 paints at (int)(0.5 * 255) = 127. A colour of 0 is left as it is
                // and stays fully transparent.
                if (this.fillPaint.getColor() != 0) {
                    this.fillPaint.setAlpha((int) (viewState.alpha * (float) 255));
                }

                c.drawRoundRect(viewBounds, radius, radius, this.fillPaint);
                // The border is optional and always 1 dp wide, drawn over the fill with the same
                // radius and the same alpha rule.
                if (group.getBorderColor() != null) {
                    this.strokePaint.setColor(group.getBorderColor().getColor(this.context));
                    this.strokePaint.setStrokeWidth((float) AppHelpers.dpToPx(this.context, 1));
                    if (this.strokePaint.getColor() != 0) {
                        this.strokePaint.setAlpha((int) (viewState.alpha * (float) 255));
                    }

                    c.drawRoundRect(viewBounds, radius, radius, this.strokePaint);
                }
            } finally {
                c.restoreToCount(saveCount);
            }
        }
    }

    /**
     * Adds to outRect rather than setting it, and RecyclerView passes a zeroed rect, so the result
     * is the sum of all card margins for the item.
     */
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.getClass();
        view.getClass();
        state.getClass();
        Object payload = view.getTag(R.id.view_payload_tag);
        DecoratedItem decoratedItem = (DecoratedItem) (!(payload instanceof DecoratedItem) ? null : payload);
        if (decoratedItem != null) {
            Group group = decoratedItem.getGroup();
            if (group != null) {
                NestedCardGroup nestedCardGroup = (NestedCardGroup) (!(group instanceof NestedCardGroup) ? null : group);
                if (nestedCardGroup != null) {
                    List nestedCardGroups = nestedCardGroup.getCards();
                    // When no holder is returned, position becomes -1.
                    RecyclerView.ViewHolder viewHolder = RecyclerView.M(view);
                    int position;
                    if (viewHolder != null) {
                        position = viewHolder.getAbsoluteAdapterPosition();
                    } else {
                        position = -1;
                    }

                    Integer prevGroupPosition;
                    // Position 0 has no previous item, so every card there counts as starting.
                    if (position != 0) {
                        prevGroupPosition = Integer.valueOf(position - 1);
                    } else {
                        prevGroupPosition = null;
                    }

                    RecyclerView.Adapter adapter = parent.getAdapter();
                    Integer nextGroupPosition;
                    // When the item is last in the adapter, every card counts as ending; with no
                    // adapter, the next position is still queried.
                    if (adapter != null && position == adapter.getItemCount() - 1) {
                        nextGroupPosition = null;
                    } else {
                        nextGroupPosition = position + 1;
                    }

                    Function1 groupProvider = this.groupProvider;
                    NestedCardGroup prevNestedCardGroup;
                    Group prevGroup;
                    List prevCardGroups;
                    // Neighbours that are missing, that are not NestedCardGroups, or that
                    // groupProvider returns as null give null lists, which mark every card as
                    // first or last.
                    if (prevGroupPosition != null && (prevGroup = (Group) groupProvider.invoke(prevGroupPosition)) != null && (prevNestedCardGroup = (NestedCardGroup) (!(prevGroup instanceof NestedCardGroup) ? null : prevGroup)) != null) {
                        prevCardGroups = prevNestedCardGroup.getCards();
                    } else {
                        prevCardGroups = null;
                    }

                    List nextCardGroups = null;
                    if (nextGroupPosition != null) {
                        Group nextGroup = (Group) groupProvider.invoke(nextGroupPosition);
                        if (nextGroup != null) {
                            NestedCardGroup nextNestedCardGroup = (NestedCardGroup) (!(nextGroup instanceof NestedCardGroup) ? null : nextGroup);
                            if (nextNestedCardGroup != null) {
                                nextCardGroups = nextNestedCardGroup.getCards();
                            }
                        }
                    }

                    // Top and bottom margins apply only where a card starts or ends
                    for (Object item : nestedCardGroups) {
                        CardGroup cardOffsets = (CardGroup) item;
                        // Membership uses the list's contains, so a card continues across items
                        // when an equal CardGroup appears in the neighbour. Example: if items 3 to
                        // 5 all sit in card X, item 3 gets the top margin, item 5 the bottom
                        // margin and item 4 neither.
                        boolean isFirst = prevCardGroups == null || !prevCardGroups.contains(cardOffsets);
                        boolean isLast = nextCardGroups == null || !nextCardGroups.contains(cardOffsets);
                        if (isFirst) {
                            outRect.top += AppHelpers.dpToPx(this.context, cardOffsets.getMarginTop());
                        }

                        if (isLast) {
                            outRect.bottom += AppHelpers.dpToPx(this.context, cardOffsets.getMarginBottom());
                        }

                        int start;
                        if (!LayoutUtils.isRtl) {
                            start = outRect.left;
                        } else {
                            start = outRect.right;
                        }

                        // Start and end margins apply on every item and add up over the nesting
                        // levels, so two cards with 8 dp start margins inset the item by 16 dp at
                        // its start.
                        int newStart = start + AppHelpers.dpToPx(this.context, cardOffsets.getMarginStart());
                        if (!LayoutUtils.isRtl) {
                            outRect.left = newStart;
                        } else {
                            outRect.right = newStart;
                        }

                        int end;
                        if (!LayoutUtils.isRtl) {
                            end = outRect.right;
                        } else {
                            end = outRect.left;
                        }

                        int newEnd = end + AppHelpers.dpToPx(this.context, cardOffsets.getMarginEnd());
                        if (!LayoutUtils.isRtl) {
                            outRect.right = newEnd;
                        } else {
                            outRect.left = newEnd;
                        }
                    }
                }
            }
        }
    }
}
