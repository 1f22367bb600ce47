/*
 * RecyclerView adapter that shows pages with one PageItemViewHolder per row, each wired to the
 * same callback; setItems replaces the whole list at once.
 */
package com.evrilin.ui.selectpage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.domain.entity.Page

class SelectPageListAdapter(private val callback: (Page) -> Unit) : RecyclerView.Adapter<PageItemViewHolder>() {

  private var items: MutableList<Page> = mutableListOf()

  fun setItems(newItems: List<Page>?) {
    // A null list is ignored and the current rows stay; otherwise the elements are copied into the
    // adapter's own list and every row is redrawn.
    if (newItems == null) return
    items.clear()
    items.addAll(newItems)
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageItemViewHolder {
    // The !! throws if the context offers no LayoutInflater service; attachToRoot is false because
    // RecyclerView attaches the row itself.
    val inflater = ContextCompat.getSystemService(parent.context, LayoutInflater::class.java)!!
    val view = inflater.inflate(R.layout.item_select_page, parent, false)
    return PageItemViewHolder(view, callback)
  }

  override fun onBindViewHolder(holder: PageItemViewHolder, position: Int) {
    holder.bind(items[position])
  }

  override fun getItemCount() = items.size
}
