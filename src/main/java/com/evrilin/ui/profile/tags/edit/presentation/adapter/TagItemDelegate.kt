/*
 * Binds TagVs rows to the item_edit_tag layout, showing a name and a checkbox. Clicks on the
 * checkbox or the content view go back through the click callback with the tag's payload and the
 * checkbox's checked state at that moment. The holder keeps the bound item on itemView.tag, so one
 * shared listener can find the row's data.
 */
package com.evrilin.ui.profile.tags.edit.presentation.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.design.value.bindTextValue
import com.evrilin.ui.profile.base.presentation.TagSpecWithState
import com.evrilin.ui.profile.tags.edit.presentation.TagVs
import com.evrilin.widget.PreventableCheckBox

class TagItemDelegate(
    private val click: (TagSpecWithState, Boolean) -> Unit
) : ItemDelegate<TagVs, TagItemDelegate.Vh> {

  override fun type(): Class<TagVs> = TagVs::class.java

  override fun createHolder(parent: ViewGroup): Vh =
      Vh(parent.inflate(R.layout.item_edit_tag), click)

  override fun bindHolder(
      position: Int,
      item: TagVs,
      holder: Vh
  ) = holder.bind(item)

  class Vh(
      itemView: View,
      private val click: (TagSpecWithState, Boolean) -> Unit
  ) : ItemViewHolder(itemView), View.OnClickListener {

    private val nameTv: TextView = itemView.findViewById(R.id.tv_tag_name)
    private val cb: PreventableCheckBox = itemView.findViewById(R.id.cb_select)

    init {
      // One listener serves both views; onClick tells them apart by view id.
      cb.setOnClickListener(this)
      itemView.setOnClickListener(this)
    }

    fun bind(item: TagVs) {
      val clickable = item.clickable

      // The item is stored on the view because onClick gets no position and must read whichever
      // item is bound now.
      itemView.tag = item
      itemView.isClickable = item.clickable

      nameTv.bindTextValue(item.title)
      // The item's checked state is written only while preventCheck is off. preventCheck is then
      // set back to true, so every bind leaves it true, whatever it was before.
      cb.preventCheck = false
      cb.isClickable = clickable
      cb.isChecked = item.checked
      cb.preventCheck = true
    }

    override fun onClick(view: View) {
      when (view.id) {
        // Clicks from views with any other id are ignored. The safe cast makes an unbound holder
        // do nothing. The state passed is cb.isChecked as read when the click arrives.
        R.id.cb_select,
        R.id.content_tag -> (itemView.tag as? TagVs)?.apply {
          click(this.payload, cb.isChecked)
        }
      }
    }
  }
}
