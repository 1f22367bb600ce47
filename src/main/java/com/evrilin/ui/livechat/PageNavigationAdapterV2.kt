/*
 * Shows pages in a RecyclerView with one header row at position 0 and a row per page after it, so
 * the page at index i sits at adapter position i + 1. setItems copies the list and registers each
 * page's index with an active page tracker. setActivePage gets the old and new active indices from
 * the tracker and refreshes only those two rows, and binding asks the tracker whether a page is
 * active. hasHeader reports which page rows start a new favorite or non-favorite section.
 */
package com.evrilin.ui.livechat

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.domain.entity.Page
import com.evrilin.widget.adapter.header.HasHeader
import com.evrilin.widget.adapter.header.HeaderAdapter

class PageNavigationAdapterV2(
    private val onImageClicked: ((View?) -> Unit),
    private val callback: (Page, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), HeaderAdapter<Page> {

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_PAGE = 1
    }

    private val activePageTracker = ActivePageTrackerV2()
    private val items = mutableListOf<Page>()

    init {
        setHasStableIds(true)
    }

    /**
     * The tracker returns indices into items; notifyPageItemChanged skips -1, so when there is no
     * previous active page only the new row is refreshed.
     */
    fun setActivePage(pageId: Page.Id) {
        val (oldActive, active) = activePageTracker.setActive(pageId)
        notifyPageItemChanged(oldActive)
        notifyPageItemChanged(active)
    }

    /**
     * A null list only resets the tracker; the stored items stay and no refresh is sent. Otherwise
     * the tracker gets the active id and every page's index, and all rows are redrawn.
     */
    fun setItems(newItems: List<Page>?, activePageId: Page.Id? = null) {
        if (newItems == null) {
            activePageTracker.reset()
        } else {
            activePageTracker.setActive(activePageId)
            items.clear()
            for ((index, item) in newItems.withIndex()) {
                activePageTracker.track(index, item.id)
                items.add(item)
            }
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> HeaderItemViewHolderV2(
                parent = parent,
                layout = R.layout.drawer_header,
                onImageClicked = onImageClicked
            )
            VIEW_TYPE_PAGE -> PageItemViewHolderV2(
                parent = parent,
                layoutResId = R.layout.item_page,
                callback = callback
            )
            else -> throw IllegalArgumentException("Not supported viewType = $viewType")
        }
    }

    /**
     * Stable ids are on, so each row needs a lasting id: the header uses its layout resource id
     * and a page uses the hash of its Page.Id, read at position - 1.
     */
    override fun getItemId(position: Int): Long = when (position) {
        0 -> R.layout.drawer_header.toLong() // header
        items.size + 1 -> R.layout.drawer_separator.toLong()
        items.size + 2 -> R.layout.drawer_item_logout.toLong()
        else -> items[position - 1].id.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_HEADER -> Unit
            VIEW_TYPE_PAGE -> {
                val item = items[position - 1]
                (holder as PageItemViewHolderV2).bind(item, activePageTracker.isActive(item.id))
            }
            else -> throw IllegalArgumentException("Not supported viewType = ${getItemViewType(position)}")
        }
    }

    /**
     * The count is one row more than the pages, for the header, so an empty list still shows the
     * header.
     */
    override fun getItemCount(): Int = items.size + 1

    private fun notifyPageItemChanged(index: Int) {
        if (index != -1) notifyItemChanged(index + 1)
    }

    /**
     * A header goes on the first page and on any page whose isFavorite differs from the page
     * before it. With pages [A favorite, B favorite, C not], position 1 gives Yes(A), position 2
     * gives No and position 3 gives Yes(C).
     */
    override fun hasHeader(position: Int): HasHeader<Page> {
        if (position < 0 || position >= itemCount) return HasHeader.No

        if (getItemViewType(position) != VIEW_TYPE_PAGE) return HasHeader.No

        // Subtracting the header row turns the adapter position into an index into items.
        val itemPosition = position - 1

        return when {
            itemPosition < 0 -> HasHeader.No
            itemPosition == 0 -> HasHeader.Yes(items[itemPosition])
            itemPosition > 0 -> {
                val itemViewType = getItemViewType(position)
                if (itemViewType != getItemViewType(itemPosition)) {
                    if (items[itemPosition].isFavorite) HasHeader.Yes(items[itemPosition])
                    else HasHeader.No
                } else {
                    if (itemPosition - 1 < 0) {
                        HasHeader.Yes(items[itemPosition])
                    } else {
                        if (items[itemPosition].isFavorite != items[itemPosition - 1].isFavorite) {
                            HasHeader.Yes(items[itemPosition])
                        } else HasHeader.No
                    }
                }
            }
            else -> HasHeader.No
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_HEADER
        else VIEW_TYPE_PAGE
    }
}
