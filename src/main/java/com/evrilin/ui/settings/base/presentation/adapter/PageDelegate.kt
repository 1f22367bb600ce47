/*
 * Binds PageItemVs rows showing an avatar, a name and a status icon, and reports taps by passing
 * the row's Page.Id payload to the callback given to the delegate. createHolder inflates item_page
 * and hands that callback to each Vh. bindHolder forwards the item to Vh.bind, which resets the
 * click target, binds both images and styles the name.
 */
package com.evrilin.ui.settings.base.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.common.presentation.vs.bindImageValue
import com.evrilin.common.presentation.vs.toColorSL
import com.evrilin.domain.entity.Page
import com.evrilin.ex.visible
import com.evrilin.ui.settings.base.presentation.vs.PageItemVs
import com.evrilin.widget.adapter.ItemDelegate

class PageDelegate(
    private val callback: (Page.Id) -> Unit,
) : ItemDelegate<PageItemVs, PageDelegate.Vh> {

    override fun type(): Class<PageItemVs> = PageItemVs::class.java

    override fun createHolder(parent: ViewGroup): Vh {
        val inflater = ContextCompat.getSystemService(parent.context, LayoutInflater::class.java)!!
        val view = inflater.inflate(R.layout.item_page, parent, false)
        return Vh(view, callback)
    }

    override fun bindHolder(position: Int, item: PageItemVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(
        itemView: View,
        private val callback: ((Page.Id) -> Unit),
    ) : RecyclerView.ViewHolder(itemView) {
        private val avatarIv: ImageView = itemView.findViewById(R.id.iv_page_ava)
        private val pageStatusIv: ImageView = itemView.findViewById(R.id.iv_page_status)
        private val nameTv: TextView = itemView.findViewById(R.id.tv_page_name)

        fun bind(page: PageItemVs) {
            // The listener is replaced on every bind, so a recycled row reports the payload of the
            // item it now shows, not the one it held before.
            itemView.setOnClickListener { callback(page.payload) }

            avatarIv.bindImageValue(page.avatar)

            nameTv.run {
                visible(false) { page.text != null }
                text = page.text?.getText(context)

                // Appearance goes first, then the explicit color and font override it. A direct
                // color is chosen before colorStateList. Null attributes keep the view's existing
                // values, as in the other delegates.
                page.text?.style?.appearance?.let { TextViewCompat.setTextAppearance(this, it) }

                (page.text?.style?.color?.toColorSL(context)
                    ?: page.text?.style?.colorStateList?.getColorSL(context))?.let { setTextColor(it) }

                page.text?.style?.font?.let { typeface = ResourcesCompat.getFont(context, it) }
            }

            pageStatusIv.bindImageValue(page.status)
        }
    }
}
