/*
 * Draws an outgoing context-cards message inside a single OutMessageView and shows only the
 * payload's first context card. init sets the bubble tint, the text and time colors and hides the
 * indicator once. doBind then fills the title, subtitle and image, hiding each one whose value is
 * null. recycle clears the Glide request so a reused holder does not receive a late image from its
 * previous item. Images are bounded by message_button_max_width rather than the card width the
 * carousel uses.
 */
package com.evrilin.ui.conversation.base.presentation.adapter.out

import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evrilin.R
import com.evrilin.android.ex.*
import com.evrilin.domain.entity.CardImageAR
import com.evrilin.domain.entity.OutPayload
import com.evrilin.ui.conversation.base.presentation.adapter.OutContextCardsMessageItem
import com.evrilin.ui.conversation.base.presentation.widget.OutMessageView
import com.evrilin.widget.ImageSizeCalculator

class OutContextCardsVh(
    parent: ViewGroup, onAvatarClicked: AvatarCallback,
) : OutPayloadVh<OutContextCardsMessageItem>(parent, R.layout.layout_message_out, onAvatarClicked) {

    private val contentView: OutMessageView = itemView.findViewById(R.id.content_out_message)
    private val maxSizeCard = context.dimenPx(R.dimen.message_button_max_width)

    init {
        val bgColor = contentView.color(2131100511)
        contentView.background = contentView.background?.withTint(bgColor)
        contentView.textTv.setTextColor(contentView.textTv.context.color(2131100514))
        contentView.timeTv.setTextColor(contentView.timeTv.context.color(2131100513))
        contentView.indicatorIv.gone()
    }

    override fun recycle() {
        Glide.with(contentView.imageIv).clear(contentView.imageIv)
    }

    override fun doBind(item: OutContextCardsMessageItem) {
        bindContextCards(contentView, item.payload.first, item.payload.imageAspectRatio)
    }

    private fun bindContextCards(
        messageView: OutMessageView, payload: OutPayload.ContextCard,
        imageAspectRatio: CardImageAR,
    ) = messageView.run {
        // Both branches set visibility because a holder reused for a card without a title would
        // otherwise keep the old title visible.
        titleTv.apply {
            if (payload.title != null) {
                visible()
                text = payload.title
            } else {
                gone()
            }
        }
        textTv.apply {
            if (payload.subTitle != null) {
                visible()
                text = payload.subTitle
            } else {
                gone()
            }
        }

        // The image view is hidden when there is no image at all or its bigUrl is null.
        imageIv.apply {
            if (payload.image?.bigUrl != null) {
                visible()
                bindImage(
                    this,
                    payload.image.bigUrl,
                    payload.image.width.toInt(),
                    payload.image.height.toInt(),
                    maxSizeCard,
                    imageAspectRatio,
                )
            } else {
                gone()
            }
        }
    }

    private fun bindImage(
        imageView: ImageView, url: String, imageWidth: Int, imageHeight: Int, maxSize: Int,
        imageAspectRatio: CardImageAR,
    ) {
        val (w, h) = imageWidth to imageHeight
        val (maxW, maxH) = maxSize to maxSize
        // The same sizing path as the carousel: the calculator result under a square maxSize
        // bound, then adjusted by the aspect ratio setting.
        val (dimW, dimH) = ImageSizeCalculator.calculate(maxW, maxH, w, h)
        val (imageViewWidth, imageViewHeight) = imageAspectRatio.calcDimensions(dimW, dimH)

        imageView.layoutParams = imageView.layoutParams.apply {
            width = imageViewWidth
            height = imageViewHeight
        }
        // Glide decodes to exactly the size given to the layout params, and centerCrop crops the
        // image to fill it.
        Glide.with(imageView).load(url).override(imageViewWidth, imageViewHeight)
            .apply(RequestOptions().centerCrop()).into(imageView)
    }
}
