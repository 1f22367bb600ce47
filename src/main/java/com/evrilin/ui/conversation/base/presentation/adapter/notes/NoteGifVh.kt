/*
 * Shows a GIF note as an image with rounded corners, sized to fit the note. On bind,
 * ImageSizeCalculator scales the payload's width and height against maxSize. The ImageView is then
 * resized to the result, and Glide loads the URL at exactly that size, with a flat color as the
 * placeholder. recycle clears the Glide request so that a reused holder cannot later receive the
 * previous item's GIF.
 */
package com.evrilin.ui.conversation.base.presentation.adapter.notes

import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evrilin.R
import com.evrilin.android.ex.color
import com.evrilin.android.ex.dimenPx
import com.evrilin.android.ex.dip2px
import com.evrilin.ui.conversation.base.presentation.adapter.OutGifNoteMessageItem
import com.evrilin.widget.ImageSizeCalculator

class NoteGifVh(
    itemView: ViewGroup
) : NotePayloadVh<OutGifNoteMessageItem>(itemView, R.layout.layout_message_out_image) {
    /**
     * Corner radius for the rounded outline, in pixels.
     */
    private val dp12 = context.dip2px(12)
    /**
     * Used as both the width limit and the height limit, so the image always fits within a square
     * of this size.
     */
    private val maxSize = context.dimenPx(R.dimen.message_button_max_width)
    private val imageIv: ImageView = this.itemView.findViewById(R.id.iv_image)
    private val placeholder = ColorDrawable(context.color(2131100510))

    init {
        timeTv.setTextColor(timeTv.context.color(com.evrilin.design.R.color.white))

        // The outline is recomputed from the view's current size each time it is asked for. This
        // keeps the clip matched to whatever size the bound image gives the view.
        messageView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, dp12.toFloat())
            }
        }
        messageView.clipToOutline = true
    }

    override fun doBind(item: OutGifNoteMessageItem) {
        bindImage(item.payload.gif, item.payload.width.toInt(), item.payload.height.toInt())
    }

    private fun bindImage(url: String, imageWidth: Int, imageHeight: Int) {
        val (width, height) = ImageSizeCalculator.calculate(maxSize, maxSize, imageWidth, imageHeight)

        // The cell takes its final size before the load starts, so the row does not change height
        // when the GIF arrives.
        imageIv.updateLayoutParams {
            this.width = width
            this.height = height
        }

        // override asks Glide to decode at the computed size. dontTransform clears earlier
        // transformations and fitCenter then sets the only one, so the image is scaled to fit
        // inside that box without cropping.
        Glide.with(imageIv)
            .load(url)
            .override(width, height)
            .apply(
                RequestOptions()
                    .dontTransform()
                    .placeholder(placeholder)
                    .fitCenter()
            )
            .into(imageIv)
    }

    /**
     * Cancels any pending load and releases the image, so a later result cannot land in a holder
     * that now shows another item.
     */
    override fun recycle() {
        Glide.with(imageIv).clear(imageIv)
    }
}
