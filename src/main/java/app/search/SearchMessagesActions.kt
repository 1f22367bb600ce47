/*
 * Provides a no-argument callback whose behaviour is fixed by the action code given at
 * construction. Depending on the code, it reruns the search, shows more users, returns the
 * fragment's factory, or switches which of the loading, list and empty views is on screen. Every
 * code except 3 returns Unit.
 */
package app.search

import android.view.View.GONE
import app.emptystate.EmptyStateModel
import app.emptystate.EmptyViewState
import app.emptystate.EmptyViewStates
import app.ui.util2.UiUtils
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.design.value.ImageValues
import com.evrilin.design.value.TextViewBinder
import com.evrilin.ui.page.search.messages.SearchMessagesFragment
import com.mobile.analytics.generated.PageSearchSeeAllEvent

class SearchMessagesActions(
    private val f: SearchMessagesFragment,
    private val action: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (action) {
            // Codes 0 and 1 behave the same: they search the fragment's page with the search
            // view's current text.
            0, 1 -> f.viewModel.performSearch(f.pageId, f.searchView.query.toString())

            2 -> {
                val viewModel = f.viewModel
                val pageId = f.pageId
                // Each call raises the visible user count by one and logs a see-all event for the
                // page.
                viewModel.visibleUserCount.value = viewModel.visibleUserCount.value + 1
                viewModel.analytics.track(PageSearchSeeAllEvent(pageId.toAccountIdParam()))
            }

            // This is the only branch whose return value is not Unit.
            3 -> return f.factory

            4 -> {
                // Code 4 hides the loader, list and empty view alike, so none of the three stays
                // on screen.
                UiUtils.setVisibleAnimated(f.loadingView, false)
                UiUtils.setVisibilityAnimated(f.recyclerView, GONE, false)
                UiUtils.setVisibilityAnimated(f.emptyView, GONE, false)
            }

            5 -> {
                UiUtils.setVisibilityAnimated(f.loadingView, GONE, false)
                UiUtils.setVisibilityAnimated(f.recyclerView, GONE, false)
                EmptyViewStates.showDefault(f.emptyView)
            }

            else -> {
                // Any code not matched above (the observer passes 6) hides the loader and list. It
                // then shows the empty view with the search image and the dialog-search title and
                // subtitle, with no button.
                UiUtils.setVisibilityAnimated(f.loadingView, GONE, false)
                UiUtils.setVisibilityAnimated(f.recyclerView, GONE, false)
                EmptyViewStates.show(
                    f.emptyView,
                    EmptyStateModel(
                        EmptyViewState.Default,
                        ImageValues.imageResource(R.drawable.img_search_no_symbols),
                        TextViewBinder.textResource(R.string.title_search_dialogs),
                        TextViewBinder.textResource(R.string.subtitle_search_dialogs),
                        null,
                        null,
                    ),
                    null,
                )
            }
        }
        return Unit
    }
}
