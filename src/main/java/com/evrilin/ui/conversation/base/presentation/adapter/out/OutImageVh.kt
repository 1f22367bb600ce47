/*
 * Shows an outgoing image message as a rounded, size-capped picture and reports taps with the
 * image's address. bindImage stores the chosen URL in the item view's tag, sizes the ImageView and
 * starts a Glide load at that same size. onClick later reads the tag back, and recycle clears the
 * Glide request. The base class binds the avatar and time after doBind, and the indicator is
 * hidden for bot senders.
 */
package com.evrilin.ui.conversation.base.presentation.adapter.out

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
import com.evrilin.android.ex.gone
import com.evrilin.design.value.toColorSL
import com.evrilin.domain.entity.isBot
import com.evrilin.ui.conversation.base.presentation.adapter.OutImageMessageItem
import com.evrilin.widget.ImageSizeCalculator

internal class OutImageVh(
        parent: ViewGroup,
        private val onImageClicked: (Uri) -> Unit,
        onAvatarClicked: (MessageState) -> Unit
) : OutPayloadVh<OutImageMessageItem>(parent, R.layout.layout_message_out_image, onAvatarClicked), View.OnClickListener {

    /**
     * Corner radius for the rounded outline, converted once from 12 dp.
     */
    private val dp12: Int = context.dip2px(12)
    /**
     * Used as both the width and the height bound for the size calculator, so the image is fitted
     * to a square of this side.
     */
    private val maxSize = context.dimenPx(R.dimen.message_button_max_width)

    private val contentView = itemView.findViewById<View>(R.id.content_image_with_time)
    private val imageIv: ImageView = itemView.findViewById(R.id.iv_image)
    private val indicatorIv: ImageView = itemView.findViewById(R.id.iv_indicator)

    /**
     * A single drawable shared by every load of this holder, shown until the image arrives.
     */
    private val placeholder = ColorDrawable(context.color(2131100510))

    init {
        // Rounds all four corners by dp12 over the view's full current bounds.
        contentView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, dp12.toFloat())
            }
        }
        // Without clipping, the outline would only shape the shadow, and the picture's corners
        // would stay square.
        contentView.clipToOutline = true
        indicatorIv.imageTintList = context.color(com.evrilin.design.R.color.white).toColorSL()
        // The whole row is the click target, not only the image.
        itemView.setOnClickListener(this)
    }

    override fun doBind(item: OutImageMessageItem) {
        // The big variant is preferred, falling back to the original URL when it is null.
        bindImage(
                url = item.payload.bigUrl ?: item.payload.originalUrl,
                imageWidth = item.payload.width.toInt(),
                imageHeight = item.payload.height.toInt()
        )

        if (item.sender.isBot) {
            // Bots show no delivery ticks.
            indicatorIv.gone()
        } else {
            bindIndicator(indicatorIv, item.deliveryStatus)
        }
    }

    override fun onClick(view: View?) {
        // The bound image url is kept in the item view's tag
        val url = itemView.tag
        if (url is String) {
            onImageClicked.invoke(Uri.parse(url))
        }
    }

    override fun recycle() {
        // Cancels any pending load so a reused holder does not receive the previous item's image.
        Glide.with(imageIv).clear(imageIv)
    }

    private fun bindImage(url: String?, imageWidth: Int, imageHeight: Int) {
        // Set before loading so a tap refers to the image now bound; a null URL leaves the tag
        // null, and onClick then does nothing.
        itemView.tag = url
        // The returned pair becomes the view's layout size.
        val (newWidth, newHeight) = ImageSizeCalculator.calculate(maxSize, maxSize, imageWidth, imageHeight)
        imageIv.updateLayoutParams<ViewGroup.LayoutParams> {
            this.width = newWidth
            this.height = newHeight
        }

        // override() makes Glide decode at the same size the view was just given, not at the
        // view's measured size.
        Glide.with(imageIv)
                .load(url)
                .override(newWidth, newHeight)
                .apply(RequestOptions()
                        .dontTransform()
                        .placeholder(placeholder)
                        .fitCenter())
                .into(imageIv)
    }
}
