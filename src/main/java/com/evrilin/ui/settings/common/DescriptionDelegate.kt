/*
 * Renders DescriptionVs list items through the ItemDelegate contract: createHolder inflates the
 * description layout and gives each Vh it creates the delegate's single callback, and bindHolder
 * forwards each item to Vh.bind.
 */
package com.evrilin.ui.settings.common

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.design.value.bindTextValue
import com.evrilin.ex.linkifyHtml

class DescriptionDelegate(
	val callback: DescriptionCallback? = null
) : ItemDelegate<DescriptionVs, DescriptionDelegate.Vh> {

	override fun type() = DescriptionVs::class.java

	override fun createHolder(parent: ViewGroup) = Vh(
		parent.inflate(R.layout.item_notifications_settings_description),
		callback
	)

	override fun bindHolder(position: Int, item: DescriptionVs, holder: Vh) {
		holder.bind(item)
	}


	class Vh(itemView: View, val callback: DescriptionCallback?) : ItemViewHolder(itemView) {
		val textTv: TextView = itemView.findViewById(R.id.tv_settings_description)

		fun bind(item: DescriptionVs) {
			textTv.bindTextValue(item.text)

			// For linked items the text is resolved to a String for the holder's context and
			// parsed as compact HTML. The String that linkifyHtml reports is passed to the
			// callback, or dropped when no callback was given.
			if (item.linked) {
				textTv.linkifyHtml(
					HtmlCompat.fromHtml(item.text.getString(itemView.context), HtmlCompat.FROM_HTML_MODE_COMPACT)
				) { callback?.invoke(it) }
			}
		}
	}
}
