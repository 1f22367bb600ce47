/*
 * Shows an incoming image message in a frame with rounded corners and loads the image with Glide.
 * Binding stores the URL in the item view's tag, sizes the ImageView and starts the load. A tap
 * reads that tag back and passes it to the callback as a Uri, and recycle clears any pending Glide
 * request for the ImageView.
 */
package com.evrilin.ui.conversation.base.presentation.adapter.`in`

import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.net.Uri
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
import com.evrilin.ui.conversation.base.presentation.adapter.InImageMessageItem
import com.evrilin.widget.ImageSizeCalculator

class InImageVh(
    parent: ViewGroup,
    private val onImageClicked: (Uri) -> Unit
) : InPayloadVh<InImageMessageItem>(parent, R.layout.layout_message_in_image), View.OnClickListener {
    private val dp12 = context.dip2px(12)

    private val maxSize = context.dimenPx(R.dimen.message_button_max_width)
    private val messageView: View = itemView.findViewById(R.id.content_image_with_time)
    private val imageIv: ImageView = itemView.findViewById(R.id.iv_image)
    private val placeholder = ColorDrawable(context.color(R.color.bg))

    init {
        timeTv.setTextColor(timeTv.context.color(com.evrilin.design.R.color.white))

        // Clips the message frame to a rectangle with 12dp corners that follows the view's current
        // width and height.
        messageView.outlineProvider = (object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, dp12.toFloat())
            }
        })
        messageView.clipToOutline = true

        itemView.setOnClickListener(this)
    }

    override fun doBind(item: InImageMessageItem) {
        bindImage(item.payload.url, item.payload.width.toInt(), item.payload.height.toInt())
    }

    override fun recycle() {
        Glide.with(imageIv).clear(imageIv)
    }

    /**
     * Does nothing until an image has been bound, because the tag is set only in bindImage.
     */
    override fun onClick(view: View?) {
        (itemView.tag as? String)?.let {
            onImageClicked(Uri.parse(it))
        }
    }

    private fun bindImage(url: String, imageWidth: Int, imageHeight: Int) {
        itemView.tag = url

        // Computes the target size from the maxSize-by-maxSize bound and the image's own
        // dimensions. Both the ImageView's layout params and Glide's override use this result, so
        // the decoded bitmap matches the view.
        val (width, height) = ImageSizeCalculator.calculate(maxSize, maxSize, imageWidth, imageHeight)
        imageIv.run {
            updateLayoutParams {
                this.width = width
                this.height = height
            }
        }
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
}
