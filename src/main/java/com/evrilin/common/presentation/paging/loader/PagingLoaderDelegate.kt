/*
 * Draws the load-more footer of a paged list. createHolder inflates the footer layout and gives
 * each holder the click callback, and bindHolder passes the item's LoadMoreState payload to
 * Vh.bind, which picks the visible views: Idle hides the whole row, Loading shows only the
 * spinner, and Error shows only the retry button.
 */
package com.evrilin.common.presentation.paging.loader

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.inflate
import com.evrilin.android.ex.visible
import com.evrilin.widget.LoadMoreState

class PagingLoaderDelegate(
    private val loadMoreClick: () -> Unit
) : ItemDelegate<PagingLoaderVs, PagingLoaderDelegate.Vh> {

    override fun type(): Class<out PagingLoaderVs> = PagingLoaderVs::class.java

    override fun createHolder(parent: ViewGroup): Vh {
        return parent.inflate<View>(R.layout.item_loading_more).let { Vh(it, loadMoreClick) }
    }

    override fun bindHolder(position: Int, item: PagingLoaderVs, holder: Vh) = holder.bind(item.payload)


    class Vh(itemView: View, private val loadMoreClick: () -> Unit) : ItemViewHolder(itemView) {
        private val progress = itemView.findViewById<ProgressBar>(R.id.progress_load_more)
        private val loadMoreBtn = itemView.findViewById<TextView>(R.id.btn_load_more)

        init {
            // The listener is set once per holder. The callback can only fire in the Error state,
            // because that is the only state in which bind makes the button visible.
            loadMoreBtn.setOnClickListener { loadMoreClick() }
        }


        fun bind(state: LoadMoreState) = when (state) {
            is LoadMoreState.Idle -> {
                itemView.gone()
            }
            LoadMoreState.Loading -> {
                itemView.visible()
                progress.visible()
                loadMoreBtn.gone()
            }
            is LoadMoreState.Error -> {
                itemView.visible()
                progress.gone()
                loadMoreBtn.visible()
            }
        }
    }

}
