/*
 * Deprecated item delegate for a footer row that shows either a progress bar or a retry button
 * according to an item's LoadMoreState. Subclasses supply only the item type. Each holder inflates
 * the row layout and wires the click callback once, and every bind sets all visibility again from
 * the state.
 */
package com.evrilin.widget.adapter

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.view.ViewGroup
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.inflate
import com.evrilin.android.ex.visible
import com.evrilin.widget.LoadMoreState

@Deprecated(
    "Use corresponding delegated which works with VS",
    replaceWith = ReplaceWith("PagingLoaderDelegate")
)
abstract class LoadMoreDelegate<T: LoadMoreItem>(
    private val loadMoreClick: () -> Unit
) : ItemDelegate<T, LoadMoreDelegate.Vh> {

    override fun createHolder(parent: ViewGroup) =
        Vh(parent.inflate(R.layout.item_loading_more), loadMoreClick)

    override fun bindHolder(position: Int, item: T, holder: Vh) {
        holder.bind(item.state)
    }

    class Vh(
        itemView: View,
        private val loadMoreClick: () -> Unit
    ) : ItemViewHolder(itemView) {

        private val progress: ProgressBar = itemView.findViewById(R.id.progress_load_more)
        private val loadMoreBtn: TextView = itemView.findViewById(R.id.btn_load_more)

        /**
         * The listener is set once per holder and does not depend on the bound item, so every
         * click calls the same loadMoreClick.
         */
        init {
            loadMoreBtn.setOnClickListener { loadMoreClick() }
        }

        /**
         * Idle hides the whole row; Loading and Error show the row again and toggle the progress
         * bar and button.
         */
        fun bind(state: LoadMoreState) {
            // This reset comes first because a holder last bound to Idle can be reused while its
            // row is still gone.
            itemView.visible()
            when (state) {
                // Progress and button are left as they were, since the whole row is hidden.
                LoadMoreState.Idle -> {
                    itemView.gone()
                }
                LoadMoreState.Loading -> {
                    progress.visible()
                    loadMoreBtn.gone()
                }
                is LoadMoreState.Error -> {
                    progress.gone()
                    loadMoreBtn.visible()
                }
            }
        }
    }
}
