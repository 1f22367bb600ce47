/*
 * Renders the paging footer row of a list. The delegate claims `PagingLoaderVs` items, inflates
 * the loading-more layout and passes each item's `LoadMoreState` to its holder. The holder shows a
 * spinner while loading, a retry button on error, and hides the whole row when idle. The click
 * callback comes in once through the constructor and is handed to every holder, so all rows
 * trigger the same action.
 */
package com.evrilin.ui.page.conversations.list.presentation.vs.paging.loader

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.getSystemService
import com.evrilin.R
import com.evrilin.ex.gone
import com.evrilin.ex.visible
import com.evrilin.widget.LoadMoreState
import com.evrilin.widget.adapter.ItemDelegate
import com.evrilin.widget.adapter.ItemViewHolder

class PagingLoaderDelegate(
    private val loadMoreClick: () -> Unit,
) : ItemDelegate<PagingLoaderVs, PagingLoaderDelegate.Vh> {

    override fun type(): Class<PagingLoaderVs> = PagingLoaderVs::class.java

    override fun createHolder(parent: ViewGroup): Vh {
        // The `!!` throws if the parent's context yields no `LayoutInflater`.
        val inflater = parent.context.getSystemService<LayoutInflater>()!!
        // Passing the parent with `false` lets the view take the parent's layout params without
        // adding it to the parent.
        val view = inflater.inflate(R.layout.item_loading_more, parent, false)
        return Vh(view, loadMoreClick)
    }

    override fun bindHolder(position: Int, item: PagingLoaderVs, holder: Vh) {
        holder.bind(item.payload)
    }

    class Vh(itemView: View, private val loadMoreClick: () -> Unit) : ItemViewHolder(itemView) {

        private val progress: ProgressBar = itemView.findViewById(R.id.progress_load_more)

        private val loadMoreBtn: TextView = itemView.findViewById(R.id.btn_load_more)


        /**
         * The listener is attached once per holder rather than in `bind`, so rebinding a reused
         * holder never stacks listeners.
         */
        init {
            loadMoreBtn.setOnClickListener { loadMoreClick() }
        }

        fun bind(state: LoadMoreState) {
            when (state) {
                LoadMoreState.Idle -> {
                    // A reused holder may arrive hidden from an earlier Idle state, so the other
                    // branches must show `itemView` again.
                    itemView.gone()
                }
                LoadMoreState.Loading -> {
                    itemView.visible()
                    progress.visible()
                    loadMoreBtn.gone()
                }
                is LoadMoreState.Error -> {
                    // The contents of the error are ignored; any error just swaps the spinner for
                    // the retry button.
                    itemView.visible()
                    progress.gone()
                    loadMoreBtn.visible()
                }
            }
        }
    }
}
