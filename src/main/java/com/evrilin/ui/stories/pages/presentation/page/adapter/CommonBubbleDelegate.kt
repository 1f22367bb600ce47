/*
 * Binds a common bubble: a title with an optional description, image and action button. Vh looks
 * up its views, builds the image transformation and sets a single click listener once, when
 * created. Each bind fills the views from the item, then shows or hides each optional view
 * depending on whether the item has that part. Button taps pass the stored payload to the callback
 * given to the delegate.
 */
package com.evrilin.ui.stories.pages.presentation.page.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.dip2px
import com.evrilin.android.ex.inflate
import com.evrilin.android.ex.visible
import com.evrilin.design.value.bindImageValue
import com.evrilin.ui.stories.pages.presentation.page.vs.StoryBubbleVs

internal class CommonBubbleDelegate(
    private val commonBubbleCallback: CommonBubbleCallback
) : ItemDelegate<StoryBubbleVs.Common, CommonBubbleDelegate.Vh> {

    override fun type(): Class<StoryBubbleVs.Common> = StoryBubbleVs.Common::class.java

    override fun createHolder(parent: ViewGroup): Vh =
        Vh(parent.inflate(R.layout.item_bubble_common), commonBubbleCallback)

    override fun bindHolder(position: Int, item: StoryBubbleVs.Common, holder: Vh) {
        holder.bind(item)
    }

    class Vh(
        itemView: View,
        private val commonBubbleCallback: CommonBubbleCallback
    ) : ItemViewHolder(itemView) {

        private val titleView: TextView = itemView.findViewById(R.id.title_view)
        private val descriptionView: TextView = itemView.findViewById(R.id.description_view)
        private val imageView: ImageView = itemView.findViewById(R.id.image_view)
        private val actionButton: Button = itemView.findViewById(R.id.action_button)

        private val topRadiusPx = context.dip2px(8)
        /**
         * Crops the image to fill the view first, then rounds only the top-left and top-right
         * corners by topRadiusPx; the bottom corners get 0, so the lower edges stay square.
         */
        private val transformation = MultiTransformation(
            CenterCrop(),
            GranularRoundedCorners(topRadiusPx.toFloat(), topRadiusPx.toFloat(), 0f, 0f)
        )

        /**
         * Read at tap time, so the listener set once in init uses the payload of the currently
         * bound item.
         */
        private var payload: String? = null

        init {
            actionButton.setOnClickListener { payload?.let { commonBubbleCallback(it) } }
        }

        fun bind(item: StoryBubbleVs.Common) {
            titleView.text = item.title.getText(context)
            item.description?.let {
                descriptionView.text = it.getText(context)
            }

            item.image?.let {
                imageView.bindImageValue(it) {
                    transform(transformation)
                }
            }

            item.button?.let { button ->
                actionButton.text = button.text.getText(context)
                // Without a color the button uses branded_blue_400.
                val color = button.color?.getColor(context)
                    ?: ContextCompat.getColor(context, com.evrilin.design.R.color.branded_blue_400)
                actionButton.setBackgroundColor(color)
                payload = button.payload
            }

            // Each optional view's visibility follows its value on every bind, so a recycled
            // holder hides parts the new item lacks.
            imageView.visible { item.image != null }
            descriptionView.visible { item.description != null }
            actionButton.visible { item.button != null }
        }
    }
}
