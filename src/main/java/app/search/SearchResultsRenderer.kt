/*
 * Renders a list of search results. It hides the loading and empty views, then replaces any
 * earlier header decoration and touch listener with new ones built for this result set. Finally it
 * binds the items to the fragment's adapter. The user section's header carries the total user
 * count and the expand flag, and its click runs action code 2. The message section gets a plain
 * titled header.
 */
package app.search

import adapters.AdapterBinder
import android.view.View.GONE
import app.search.model.SearchMessageItem
import app.search.model.SearchUserItem
import app.search.model.SeeAllAdapterDelegate
import app.ui.util2.UiUtils
import com.evrilin.R
import com.evrilin.ui.page.search.messages.SearchMessagesFragment
import headers.HeaderDecoration
import headers.HeaderItem
import headers.HeaderTouchListener

class SearchResultsRenderer(
    private val f: SearchMessagesFragment,
    private val items: List<Any>,
    private val itemCount: Int,
    private val showHeader: Boolean,
) : () -> Unit {

    override fun invoke() {
        UiUtils.setVisibilityAnimated(f.loadingView, GONE, false)
        UiUtils.setVisibilityAnimated(f.emptyView, GONE, false)
        val recyclerView = f.recyclerView

        UiUtils.setVisibleAnimated(recyclerView, false)

        // headerDecoration is lateinit and may not be set yet
        val oldDecoration =
            try {
                f.headerDecoration
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
        // Removing the old decoration and listener keeps repeated renders from stacking headers
        // and touch handlers. The listener is removed only when a decoration exists, because both
        // are always set together below.
        if (oldDecoration != null) {
            recyclerView.removeItemDecoration(oldDecoration)
            val oldTouchListener = f.headerTouchListener
            recyclerView.removeOnItemTouchListener(oldTouchListener)
        }

        val decoration =
            HeaderDecoration(
                mapOf(
                    SearchUserItem::class.java to
                        SeeAllAdapterDelegate(
                            itemCount,
                            showHeader,
                            SearchMessagesActions(f, 2),
                        ),
                    SearchMessageItem::class.java
                        to HeaderItem(
                            UiUtils.getFormattedString(
                                recyclerView,
                                R.string.search_title_messages,
                            ),
                        ),
                ),
                f.resultsAdapter,
            )
        // Stored on the fragment so that the next render can find and remove it.
        f.headerDecoration = decoration

        // The listener is built with this exact decoration, so header taps map to the headers now
        // drawn.
        f.headerTouchListener = HeaderTouchListener(recyclerView, decoration)
        recyclerView.addItemDecoration(decoration)
        recyclerView.addOnItemTouchListener(f.headerTouchListener)

        // Items are bound only after the new decoration is attached, so the first layout already
        // has headers.
        AdapterBinder.bind(f.resultsAdapter, items)
    }
}
