/*
 * Renders one selectable manager row in the list. createHolder inflates the row and builds a Vh
 * that carries the click callback, and bindHolder hands each Manager to Vh.bind. bind stores the
 * item in the view's tag, marks the row activated when it is selected, colors the name, shows the
 * counter and loads the avatar. A click reads the tag back and reports the manager's id, so a
 * click only resolves to an item after bind has run.
 */
package com.evrilin.ui.conversation.assign

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.color
import com.evrilin.android.ex.inflate
import com.evrilin.android.ex.txt
import com.evrilin.ex.loadAvatar
import com.evrilin.ui.conversation.assign.ManagerVs.Manager

class ManagerDelegate(private val click: (String) -> Unit) : ItemDelegate<Manager, ManagerDelegate.Vh> {

   override fun type() = Manager::class.java

   override fun createHolder(parent: ViewGroup) = Vh(parent.inflate(R.layout.item_manager), click)

   override fun bindHolder(position: Int, item: Manager, holder: Vh) {
      holder.bind(item)
   }

   class Vh(itemView: View, private val click: (String) -> Unit) : ItemViewHolder(itemView), View.OnClickListener {

      private val avatarIv: ImageView = itemView.findViewById(R.id.iv_ava)
      private val nameTv: TextView = itemView.findViewById(R.id.tv_name)
      private val countTv: TextView = itemView.findViewById(R.id.tv_count)
      /**
       * The colors and the me label are resolved once per holder, since they do not depend on the
       * item.
       */
      private val activatedColor = context.color(com.evrilin.design.R.color.color_primary)
      private val defaultColor = context.color(com.evrilin.design.R.color.neutral_500)
      private val additionalColor = context.color(com.evrilin.design.R.color.neutral_300)
      private val mePostfix = context.txt(R.string.manager_label_me)

      init {
         itemView.setOnClickListener(this)
      }

      fun bind(item: Manager) {
         itemView.tag = item
         itemView.isActivated = item.selected
         bindName(item.name.getText(context), item.isMe, mePostfix, if (item.selected) activatedColor else defaultColor)
         countTv.text = item.counter.toString()
         avatarIv.loadAvatar(item.avatarUrl, com.evrilin.design.R.drawable.ic_avatar_round_40dp)
      }

      /**
       * For the current user, the name gets its own color span and the me label follows after one
       * space in the lighter color. For anyone else, the whole view's text color is set instead.
       */
      private fun bindName(nameTxt: CharSequence, isMe: Boolean, mePostfix: CharSequence, nameColor: Int) {
         if (isMe) {
            val builder = SpannableStringBuilder()
            builder.append(nameTxt, ForegroundColorSpan(nameColor), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.append(" ")
            builder.append(mePostfix, ForegroundColorSpan(additionalColor), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            nameTv.text = SpannedString(builder)
         } else {
            nameTv.text = nameTxt
            nameTv.setTextColor(nameColor)
         }
      }

      /**
       * A click before any bind, or with a tag that is not a Manager, does nothing.
       */
      override fun onClick(v: View?) {
         (itemView.tag as? Manager)?.let { click(it.id) }
      }
   }
}
