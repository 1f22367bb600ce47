/*
 * Binds one Page into a row of the page list and reports taps on that row. The click listener is
 * registered once in the constructor, while bind stores the current Page in the row's tag, so
 * onClick hands the most recently bound page to the callback even after the holder is reused for
 * another position.
 */
package com.evrilin.ui.selectpage

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.domain.entity.Page
import com.evrilin.ex.gone
import com.evrilin.ex.loadAvatar
import com.evrilin.ex.visible

class PageItemViewHolder(itemView: View,
                         val callback: (Page) -> Unit) :
    RecyclerView.ViewHolder(itemView),
    View.OnClickListener {

  private val avatarIv: ImageView = itemView.findViewById(R.id.iv_page_ava)
  private val name: TextView = itemView.findViewById(R.id.tv_page_name)
  private val userNameTv: TextView = itemView.findViewById(R.id.tv_page_username)
  private val statusProIv: ImageView = itemView.findViewById(R.id.iv_page_status)

  init {
    itemView.setOnClickListener(this)
  }

  fun bind(page: Page) {
    // onClick reads this tag, so it must be set on every bind for a recycled holder to report its
    // new page.
    itemView.tag = page
    name.text = page.name
    // Both branches set visibility because holders are reused: a row that hid the alias for one
    // page must show it again for the next, and gone also frees the line's space.
    if (page.alias.isNotBlank()) {
      userNameTv.visible()
      userNameTv.text = page.alias
    } else {
      userNameTv.gone()
    }
    avatarIv.loadAvatar(page.avatarUrl, R.drawable.ic_avatar_round_40dp)

    // Select page item corner label
    when (page.proStatus) {
      Page.ProStatus.Pro -> {
        statusProIv.setImageResource(R.drawable.ic_page_pro_label)
      }
      // Every status other than Pro, including any Unknown value, gets the free label.
      Page.ProStatus.Free, Page.ProStatus.Expired, is Page.ProStatus.Unknown -> {
        statusProIv.setImageResource(R.drawable.ic_page_free_label)
      }
    }
  }

  override fun onClick(v: View) {
    val page = v.tag
    // The type check makes a click before the first bind, while the tag is still null, do nothing.
    if (page is Page) callback(page)
  }
}
