/*
 * Draws rounded card backgrounds and borders behind runs of RecyclerView items whose groups share
 * nested cards, and reserves room for them. getItemOffsets adds each card's margins to an item,
 * using itemGroupProvider on the adjacent adapter positions to add top or bottom margins only
 * where a card begins or ends. onDraw rebuilds the groups map on every frame: each visible child's
 * rect is grown outward card by card, the rects are merged per card across children, and the cards
 * are painted from outermost to innermost. The groups map and childRect are shared instance state,
 * valid only during one onDraw pass.
 */
package com.evrilin.design.base.group.card

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.adapter.R
import com.evrilin.android.ex.dip2px
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.ComplexDecoration
import com.evrilin.design.base.decoration.space.SpaceDecoration
import com.evrilin.design.base.directionalMinus
import com.evrilin.design.base.directionalPlus
import com.evrilin.design.base.end
import com.evrilin.design.base.start
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.ColorValue

/**
 * itemGroupProvider maps an adapter position to its group; a null or non-nested result makes that
 * neighbour count as having no cards.
 */
class NestedCardItemDecoration(
    private val context: Context,
    private val itemGroupProvider: (Int) -> Group?
) : RecyclerView.ItemDecoration() {

    private val cardPaint = Paint().apply {
        style = Paint.Style.FILL
    }
    private val borderPaint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
    }
    /**
     * Scratch rect reused for every child in every frame; updateOrCreateGroup copies it before
     * storing it.
     */
    private var childRect = RectF()

    /**
     * Depth sets drawing order, and alpha holds the highest alpha seen among the card's views.
     */
    private data class ViewState(val bounds: RectF, var alpha: Float, val depth: Int)

    /**
     * Keyed by card equality, so a card seen in several children collapses into one entry.
     */
    private val groups = mutableMapOf<CardGroup, ViewState>()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val payload = view.getTag(R.id.view_payload_tag) as? ItemVs
        val group = payload?.group as? NestedCardGroup ?: return

        val cards = group.cards
        val adapterPosition = parent.getChildAdapterPosition(view)

        val prevGroupsIndex = if (adapterPosition != 0) adapterPosition - 1 else null
        val nextGroupsIndex = if (adapterPosition != parent.adapter?.itemCount?.minus(1)) adapterPosition + 1 else null

        val prevGroup = prevGroupsIndex?.let { itemGroupProvider(it) } as? NestedCardGroup
        val prevCards = prevGroup?.cards

        val nextGroup = nextGroupsIndex?.let { itemGroupProvider(it) } as? NestedCardGroup
        val nextCards = nextGroup?.cards

        for (card in cards) {
            // A card shared with the previous item adds no top margin, so items of one card sit
            // flush; for example, cards [A, B] after an item with [A] get only B's top margin.
            val top = prevCards == null || card !in prevCards
            val bottom = nextCards == null || card !in nextCards

            if (top) {
                outRect.top += context.dip2px(card.marginTop)
            }

            if (bottom) {
                outRect.bottom += context.dip2px(card.marginBottom)
            }

            // Start and end margins are added on every item of a card, not only on its first or
            // last item.
            outRect.start += context.dip2px(card.marginStart)
            outRect.end += context.dip2px(card.marginEnd)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        groups.clear()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val payload = child.getTag(R.id.view_payload_tag) as? ItemVs
            val cards = (payload?.group as? NestedCardGroup)?.cards

            val spaceDecoration = when (val decoration = payload?.decoration) {
                is SpaceDecoration -> decoration
                is ComplexDecoration -> decoration.decorations
                    .firstOrNull { it is SpaceDecoration } as? SpaceDecoration
                else -> null
            }

            // translationY is included so the bounds follow the child's translated position.
            childRect.top = child.top + child.translationY
            childRect.bottom = childRect.top + child.height
            childRect.start = child.start.toFloat()
            childRect.end = child.end.toFloat()

            // Space decoration offsets are added back so that the innermost card also covers the
            // item's spacing.
            if (spaceDecoration != null) {
                childRect.top -= context.dip2px(spaceDecoration.topDp)
                childRect.bottom += context.dip2px(spaceDecoration.bottomDp)
                childRect.start = childRect.start.directionalMinus(context.dip2px(spaceDecoration.startDp))
                childRect.end = childRect.end.directionalPlus(context.dip2px(spaceDecoration.endDp))
            }

            // Walks from the last card to the first, so the last card gets the highest depth. For
            // example, with cards [A, B], B gets depth 1 and the child rect; the rect then grows
            // by B's margins, and A gets depth 0 with that larger rect.
            cards?.reversed()
                ?.forEachIndexed { index, card ->
                    updateOrCreateGroup(card, childRect, child, cards.lastIndex - index)
                    childRect.start = childRect.start.directionalMinus(context.dip2px(card.marginStart))
                    childRect.end = childRect.end.directionalPlus(context.dip2px(card.marginEnd))
                    childRect.top -= context.dip2px(card.marginTop)
                    childRect.bottom += context.dip2px(card.marginBottom)
                }
        }

        // Ascending depth draws outer cards first, so inner cards paint over them.
        groups.asSequence()
            .sortedBy { it.value.depth }
            .map { it.key }
            .forEach {
                groups[it]?.let { bounds ->
                    val radius = context.dip2px(it.radius).toFloat()
                    // restoreToCount in finally returns the canvas to its saved state even if
                    // drawing throws.
                    val saveCount = c.save()
                    try {
                        c.drawCard(bounds, it.color, radius)
                        if (it.borderColor != null) {
                            c.drawBorder(bounds, it.borderColor, radius)
                        }
                    } finally {
                        c.restoreToCount(saveCount)
                    }
                }
            }
    }

    private fun updateOrCreateGroup(cardGroup: CardGroup, newBounds: RectF, view: View, depth: Int) {
        val bounds = groups[cardGroup]

        // On the first sighting the rect is copied, because childRect keeps being mutated
        // afterwards.
        if (bounds == null) {
            groups[cardGroup] = ViewState(
                bounds = RectF(newBounds),
                alpha = view.alpha,
                depth = depth
            )
        } else {
            // Later children only extend top and bottom; the horizontal edges stay those of the
            // first child.
            with(bounds.bounds) {
                top = newBounds.top.coerceAtMost(top)
                bottom = newBounds.bottom.coerceAtLeast(bottom)
            }
            with(bounds) {
                alpha = view.alpha.coerceAtLeast(alpha)
            }
        }
    }

    private fun Canvas.drawBorder(bounds: ViewState, borderColor: ColorValue, radius: Float) {
        borderPaint.color = borderColor.getColor(context)
        // The stroke is 1dp wide and centred on the rect edge.
        borderPaint.strokeWidth = context.dip2px(1).toFloat()
        // Transparent colors are skipped because setting alpha on color 0 would give opaque black.
        // Otherwise the group alpha scales to 0–255; for example, 0.5 gives 127.
        if (borderPaint.color != Color.TRANSPARENT) {
            borderPaint.alpha = (255 * bounds.alpha).toInt()
        }
        drawRoundRect(bounds.bounds, radius, radius, borderPaint)
    }

    private fun Canvas.drawCard(bounds: ViewState, color: ColorValue, radius: Float) {
        cardPaint.color = color.getColor(context)
        if (cardPaint.color != Color.TRANSPARENT) {
            cardPaint.alpha = (255 * bounds.alpha).toInt()
        }
        drawRoundRect(bounds.bounds, radius, radius, cardPaint)
    }

}
