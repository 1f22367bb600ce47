/*
 * Lets a paging list ask the audience fragment's view model whether more rows exist and request
 * the next page for the fragment's pageId.
 */
package app.audience

import app.messaging.NoLimit
import app.pagination.PagingCallback
import com.evrilin.ui.audience.base.presentation.AudienceFragment

internal class AudiencePaginationListener(private val fragment: AudienceFragment) : PagingCallback {
    override fun loadMore() {
        fragment.viewModel.loadNext(fragment.pageId)
    }

    override fun canLoadMore(): Boolean {
        return fragment.viewModel.canLoadMore()
    }
}
