/*
 * Renders article rows for a delegation-based list adapter. type() names the item class this
 * delegate handles, createHolder inflates the article row and wraps it in Vh, and bindHolder
 * passes each ArticleVs to Vh.bind. The delegate hands its ArticleCallbacks instance to every
 * holder it creates. bind sends both row clicks and share clicks to those callbacks with the
 * item's payload. Each bind rewrites the texts, the cover and the click listeners, because holders
 * are reused across positions.
 */
package com.evrilin.ui.education.presentation

import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evrilin.R
import com.evrilin.common.presentation.vs.bindImageValue
import com.evrilin.ex.visible
import com.evrilin.ui.education.presentation.article.ArticleCallbacks
import com.evrilin.ui.education.presentation.article.ArticleVs
import com.evrilin.widget.adapter.ItemDelegate
import com.evrilin.widget.adapter.ItemViewHolder

class ArticleDelegate(
    private val articleCallbacks: ArticleCallbacks
) : ItemDelegate<ArticleVs, ArticleDelegate.Vh> {

    override fun type(): Class<ArticleVs> {
        return ArticleVs::class.java
    }

    override fun createHolder(parent: ViewGroup): Vh {
        // The !! makes a missing inflater service fail here with a NullPointerException instead of
        // later.
        val inflater = ContextCompat.getSystemService(parent.context, LayoutInflater::class.java)!!
        // Passing parent with attachToRoot false applies the parent's layout params but leaves
        // attaching the row to the list.
        val itemView = inflater.inflate(R.layout.item_education_article, parent, false)
        return Vh(itemView, articleCallbacks)
    }

    override fun bindHolder(position: Int, item: ArticleVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(
        itemView: View,
        private val articleCallbacks: ArticleCallbacks
    ) : ItemViewHolder(itemView), View.OnClickListener {

        // Rounds the cover image corners with an 8dp radius.
        private val outlineProvider: ViewOutlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val width = view.width
                val height = view.height
                val dm = context.resources.displayMetrics
                // The radius in pixels is 8 times the screen density, truncated by toInt: density
                // 2.75 gives 22px, and density 1.5 gives 12px.
                val cornerPx = (8 * dm.density).toInt()
                outline.setRoundRect(0, 0, width, height, cornerPx.toFloat())
            }
        }

        private val titleView: TextView = itemView.findViewById(R.id.title_view)
        private val descriptionView: TextView = itemView.findViewById(R.id.description_view)
        private val attributesView: TextView = itemView.findViewById(R.id.attributes_view)
        private val coverView: ImageView = itemView.findViewById(R.id.cover_view)
        private val shareButton: View = itemView.findViewById(R.id.share_button)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
        }

        fun bind(item: ArticleVs) {
            titleView.text = item.title.getText(context)
            descriptionView.text = item.description.getText(context)
            attributesView.text = item.attributes.getText(context)

            coverView.visible { item.cover != null }
            // Outline clipping and the image load run only for items that have a cover; for the
            // others nothing is loaded into the cover view.
            if (item.cover != null) {
                coverView.outlineProvider = outlineProvider
                coverView.clipToOutline = true
                coverView.bindImageValue(item.cover) {
                    // The same placeholder drawable shows while the image loads and when loading
                    // fails, and the image is center-cropped to fill the view.
                    it.placeholder(R.drawable.bg_image_placeholder)
                        .error(R.drawable.bg_image_placeholder)
                        .centerCrop()
                }
            }

            // This replaces the listener set in init, so a row click reports this item's payload.
            // Setting it on every bind keeps a recycled holder pointing at its current item.
            itemView.setOnClickListener {
                articleCallbacks.onClick(item.payload)
            }

            shareButton.setOnClickListener {
                articleCallbacks.onShareClick(item.payload)
            }
        }
    }
}
