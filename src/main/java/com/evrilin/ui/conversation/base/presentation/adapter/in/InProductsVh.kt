/*
 * Shows an incoming products message as a card built from the first product in the payload: an
 * image with rounded top corners, plus a title and subtitle that are each hidden when missing. The
 * image URL is kept in a field so the click listener, set once in init, opens whichever product is
 * currently bound.
 */
package com.evrilin.ui.conversation.base.presentation.adapter.`in`

import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.evrilin.R
import com.evrilin.android.ex.dip2px
import com.evrilin.android.ex.visible
import com.evrilin.ui.conversation.base.presentation.adapter.InProductsMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.MessageItemVh

class InProductsVh(parent: ViewGroup, onImageClicked: (Uri) -> Unit) : MessageItemVh<InProductsMessageItem>(inMessageViewFactory(parent, R.layout.layout_message_in_product)) {
    private val imageView: ImageView = itemView.findViewById(R.id.image_view)
    private val titleView: TextView = itemView.findViewById(R.id.title_view)
    private val descriptionView:TextView = itemView.findViewById(R.id.description_view)
    private val topRadiusPx: Float = context.dip2px(12).toFloat()
    /**
     * Holds the bound product's image URL for the click listener; it is null when the product has
     * no image, so taps are then ignored.
     */
    private var uri: String? = null

    init {
        imageView.setOnClickListener { uri?.let { onImageClicked(Uri.parse(it)) } }
    }

    override fun bind(item: InProductsMessageItem) {
        val products = item.payload.first
        uri = products.imageUrl
        titleView.visible { products.title != null }
        titleView.text = products.title
        descriptionView.visible { products.subTitle != null }
        descriptionView.text = products.subTitle
        val transformation = MultiTransformation(CenterCrop(), GranularRoundedCorners(topRadiusPx, topRadiusPx, 0F, 0F))
        // Without a URL the Glide request is cleared, so a recycled view does not keep an earlier
        // product's image.
        products.imageUrl?.let { imageUrl ->
            Glide.with(imageView)
                .load(imageUrl)
                .transform(transformation)
                .into(imageView)
        } ?: Glide.with(imageView).clear(imageView)
    }

}
