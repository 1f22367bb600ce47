/*
 * Builds the audience list as an optional info banner at index 0, then the given rows, then a
 * paging loader last whenever the load-more state is not Idle. setItems rebuilds the whole list
 * and diffs it against the current one. setLoadMoreState and setInfoBanner patch only the loader
 * or banner slot and send the matching single-item notification. The patch methods rely on that
 * layout, so items must keep the banner first and the loader last.
 */
package com.evrilin.ui.audience.base.presentation

import androidx.recyclerview.widget.DiffUtil
import com.evrilin.adapter.DelegationAdapter
import com.evrilin.common.presentation.infobanner.InfoBannerCallbacks
import com.evrilin.common.presentation.infobanner.InfoBannerDelegate
import com.evrilin.common.presentation.infobanner.InfoBannerVs
import com.evrilin.common.presentation.paging.loader.PagingLoaderDelegate
import com.evrilin.common.presentation.paging.loader.PagingLoaderVs
import com.evrilin.design.base.ItemVs
import com.evrilin.ui.audience.base.presentation.vs.AudienceUserCallbacks
import com.evrilin.widget.LoadMoreState
import com.evrilin.widget.isNotIdle

class AudienceAdapter(
    userCallbacks: AudienceUserCallbacks,
    infoBannerCallbacks: InfoBannerCallbacks,
    loadMoreClick: () -> Unit,
) : DelegationAdapter<ItemVs>(
    AudienceUserDelegate(userCallbacks),
    InfoBannerDelegate(infoBannerCallbacks),
    PagingLoaderDelegate(loadMoreClick)
) {
    /**
     * Last state applied; setLoadMoreState compares against it to decide whether to add, remove or
     * replace the loader.
     */
    private var loadMoreState: LoadMoreState = LoadMoreState.Idle

    /**
     * Kept so each setItems call puts the current banner back at the top.
     */
    private var infoBanner: InfoBannerVs? = null

    fun setItems(values: List<ItemVs>, state: LoadMoreState) {
        val newItems = mutableListOf<ItemVs>()
        infoBanner?.let { newItems.add(it) }
        newItems.addAll(values)
        if (state != LoadMoreState.Idle) newItems.add(PagingLoaderVs(payload = state))

        // The diff runs right away against items, before items is cleared below; clearing first
        // would empty the old list the diff reads.
        val diffResult = DiffUtil.calculateDiff(
            AudienceDiffCallback(items, newItems)
        )
        items.clear()
        items.addAll(newItems)
        diffResult.dispatchUpdatesTo(this)

        loadMoreState = state
    }

    fun setLoadMoreState(state: LoadMoreState, notify: Boolean = true) {
        val prevState = this.loadMoreState
        val wasLoaderVisible = prevState.isNotIdle()
        this.loadMoreState = state
        val isLoaderVisible = state.isNotIdle()

        // Add or Remove state
        if (wasLoaderVisible != isLoaderVisible) {
            if (wasLoaderVisible) {
                // Example: with [banner, u1, u2, loader] the loader sits at 3 and is removed
                // there.
                val prevLoaderPos = itemCount - 1
                items.removeAt(prevLoaderPos)
                if (notify) notifyItemRemoved(prevLoaderPos)
            } else {
                val loaderIndex = itemCount
                items.add(PagingLoaderVs(payload = state))
                if (notify) notifyItemInserted(loaderIndex)
            }
            return
        }

        // Replace state
        if (isLoaderVisible && prevState != state) {
            // Same visibility but a different state: the loader stays last and is replaced so it
            // redraws with the new payload.
            val loaderIndex = itemCount - 1
            items[loaderIndex] = PagingLoaderVs(payload = state)
            if (notify) notifyItemChanged(loaderIndex)
        }
    }

    fun setInfoBanner(infoBanner: InfoBannerVs?) {
        val prevInfoBanner = this.infoBanner
        this.infoBanner = infoBanner

        // add or remove
        if (infoBanner == null) {
            prevInfoBanner?.let {
                items.removeAt(0)
                notifyItemRemoved(0)
            }
            return
        }

        // replace
        if (prevInfoBanner != null) {
            items[0] = infoBanner
            notifyItemChanged(0)
            return
        }

        // add
        items.add(0, infoBanner)
        notifyItemInserted(0)
    }
}
