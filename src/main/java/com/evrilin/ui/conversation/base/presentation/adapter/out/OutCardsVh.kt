/*
 * Lays out an outgoing carousel: one OutMessageView per payload card, side by side in a
 * horizontally scrolling row built by outMessageCardsViewFactory. bind only appends card views,
 * and it is recycle that empties the row, clears their Glide requests and pools up to six views in
 * cache for the next bind to take before it inflates new ones. Each card gets a title, an optional
 * subtitle, an optional image sized against message_card_max_width, buttons, and a time label only
 * when it is the sole card. Unlike the single-card holders, it extends MessageItemVh directly and
 * overrides bind, with no avatar callback.
 */
package com.evrilin.ui.conversation.base.presentation.adapter.out

import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evrilin.R
import com.evrilin.android.ex.*
import com.evrilin.domain.entity.CardImageAR
import com.evrilin.domain.entity.OutPayload
import com.evrilin.ui.conversation.base.presentation.adapter.MessageItemVh
import com.evrilin.ui.conversation.base.presentation.adapter.OutCardsMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.bind
import com.evrilin.ui.conversation.base.presentation.widget.CardsView
import com.evrilin.ui.conversation.base.presentation.widget.OutMessageView
import com.evrilin.widget.ImageSizeCalculator

class OutCardsVh(parent: ViewGroup) : MessageItemVh<OutCardsMessageItem>(
    outMessageCardsViewFactory(parent),
) {

    private val maxCardWidth = context.dimenPx(R.dimen.message_card_max_width)
    private val horizontalScrollView: HorizontalScrollView = itemView.findViewById(R.id.cards_list)
    private val cardsView: CardsView = itemView.findViewById(R.id.cards_list_content)
    private val dp8 = context.dip2px(8)

    /**
     * Per-holder pool of detached card views, filled by recycle and drained front-first by bind.
     */
    private val cache: MutableList<OutMessageView> = mutableListOf()

    /**
     * Glide.clear cancels any pending load and releases the image, so a pooled card cannot later
     * show a picture from the previous message.
     */
    override fun recycle() {
        for (i in 0 until cardsView.childCount) {
            val card = cardsView.getChildAt(i) as OutMessageView
            Glide.with(card.imageIv).clear(card.imageIv)

            // Keep only a few card views around for reuse
            if (cache.size > 5) continue
            // The check above admits a view while the pool holds five or fewer, so at most six are
            // kept; views beyond that are dropped once removeAllViews detaches them.
            cache.add(card)
        }
        cardsView.removeAllViews()

        // Reset so the next bound message starts scrolled to its first card.
        horizontalScrollView.scrollTo(0, 0)
    }

    override fun bind(item: OutCardsMessageItem) {
        val imageAspectRatio = item.payload.imageAspectRatio
        val isSingleCard = item.payload.cards.size == 1

        // A pooled view keeps the visibility and text of its last card, which is why bindCard sets
        // every field in both branches.
        item.payload.cards.forEach { card ->
            val messageView = cache.removeFirstOrNull() ?: cardsView.inflate(
                R.layout.layout_message_out
            ) as OutMessageView
            // Time shows only on a lone card: with two or more cards, every card gets null and
            // hides its time label.
            val displayTime = if (isSingleCard) item.displayTime else null
            bindCard(messageView, card, displayTime, imageAspectRatio)

            // Each card is fixed at maxCardWidth wide; with three cards, the first two get an 8dp
            // end margin and the last gets none.
            cardsView.addView(messageView, LinearLayout.LayoutParams(maxCardWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginEnd = if (card != item.payload.cards.last()) dp8 else 0
            })
        }
    }

    private fun bindCard(
        messageView: OutMessageView,
        card: OutPayload.Card,
        displayTime: String?,
        imageAspectRatio: CardImageAR,
    ) = messageView.run {
        // Reapplied on every bind because the view may be newly inflated rather than pooled, and
        // this holder has no init step that tints it.
        val bgColor = color(2131100511)
        background = background?.withTint(bgColor)

        val buttons = arrayOf(
            btn1,
            btn2,
            btn3,
        )

        titleTv.apply {
            visible()
            text = card.title
        }
        textTv.apply {
            if (card.subTitle != null) {
                visible()
                text = card.subTitle
            } else {
                gone()
            }
        }
        imageIv.apply {
            if (card.image?.bigUrl != null) {
                visible()
                bindImage(
                    this,
                    card.image.bigUrl,
                    card.image.width.toInt(),
                    card.image.height.toInt(),
                    maxCardWidth,
                    imageAspectRatio,
                )
            } else {
                gone()
            }
        }
        buttons.bind(card.keyboard)

        timeTv.apply {
            if (displayTime != null) {
                visible()
                text = displayTime
            } else {
                gone()
            }
        }
    }

    private fun bindImage(
        imageView: ImageView,
        url: String,
        imageWidth: Int,
        imageHeight: Int,
        maxSize: Int,
        imageAspectRatio: CardImageAR,
    ) {
        // The source size and a square bound of maxSize on both sides go to ImageSizeCalculator;
        // its result then passes through imageAspectRatio.calcDimensions to give the view's size.
        val (w, h) = imageWidth to imageHeight
        val (maxW, maxH) = maxSize to maxSize
        val (dimW, dimH) = ImageSizeCalculator.calculate(maxW, maxH, w, h)
        val (imageViewWidth, imageViewHeight) = imageAspectRatio.calcDimensions(dimW, dimH)

        imageView.layoutParams = imageView.layoutParams.apply {
            width = imageViewWidth
            height = imageViewHeight
        }
        // Glide decodes at the calculator's width with the aspect-adjusted height, and centerCrop
        // fills that size, cropping any overflow.
        Glide.with(imageView).load(url)
            .override(dimW, imageViewHeight)
            .apply(RequestOptions().centerCrop())
            .into(imageView)
    }
}
