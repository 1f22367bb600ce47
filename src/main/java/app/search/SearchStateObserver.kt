/*
 * Observes values for the search screen, with the mode choosing how each value is read. In mode 0
 * the value is a SearchState, and each state becomes a transition on the fragment's
 * emptyStateLatch. The work for that transition is a SearchMessagesActions code, a
 * SearchResultsRenderer or a TaskRunnable. In any other mode the value is a Bundle, from which a
 * GlobalAction is read and passed to the view model's handler.
 */
package app.search

import android.os.Bundle
import app.bundle.util.AppUtils
import app.common.singleton.EmptyStateSingleton
import app.common.singleton.StateTransitionDebouncer
import app.search.model.SearchMessageItem
import app.search.model.SearchUserItem
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.page.search.messages.SearchMessagesFragment
import home.items.TaskRunnable

class SearchStateObserver(
    private val f: SearchMessagesFragment,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // A null value in mode 0 is ignored and leaves the screen as it is.
                if (value != null) {
                    when (val state = value as SearchState) {
                        is SearchIdleState -> {
                            when (state) {
                                // LOADING animates and runs code 6, and IDLE does not animate and
                                // runs code 5. EMPTY goes through StateTransitionDebouncer with
                                // code 4 instead of calling the latch directly.
                                SearchIdleState.LOADING ->
                                    f.emptyStateLatch.transitionTo(
                                        EmptyStateSingleton.SECONDARY,
                                        animated = true,
                                        SearchMessagesActions(f, 6),
                                    )

                                SearchIdleState.EMPTY ->
                                    StateTransitionDebouncer.transitionToDefault(
                                        f.emptyStateLatch,
                                        SearchMessagesActions(f, 4),
                                    )

                                SearchIdleState.IDLE ->
                                    f.emptyStateLatch.transitionTo(
                                        EmptyStateSingleton.SECONDARY,
                                        animated = false,
                                        SearchMessagesActions(f, 5),
                                    )
                            }
                        }

                        is SearchResultsData -> {
                            val users = state.users

                            // The take call caps the shown users. For example, with 7 users and a
                            // visible count of 3, three user items are built while itemCount stays
                            // 7. A count above the size keeps all users, and a negative count
                            // throws IllegalArgumentException.
                            val firstUsers = users.take(state.visibleUserCount)

                            val firstItems = firstUsers.map { SearchUserItem(it) }
                            val messageItems = state.messages.map { SearchMessageItem(it) }
                            // Message items come before user items in the bound list.
                            val items = messageItems + firstItems
                            // The full user count, not the shown count, is what goes to the
                            // see-all header.
                            val itemCount = users.size
                            val canExpand = state.canExpandUsers
                            f.emptyStateLatch.transitionTo(
                                EmptyStateSingleton.SECONDARY,
                                animated = false,
                                SearchResultsRenderer(
                                    f,
                                    items,
                                    itemCount,
                                    canExpand,
                                ),
                            )
                        }

                        is SearchError -> {
                            val t = state.cause
                            // The error cause and the fragment are handed to TaskRunnable, which
                            // runs as the latch's work.
                            f.emptyStateLatch.transitionTo(
                                EmptyStateSingleton.SECONDARY,
                                animated = false,
                                TaskRunnable(13, f, t),
                            )
                        }
                    }
                }
            }

            else -> {
                // The GlobalAction is read under the GLOBAL_EXCEPTION_DIALOG_KEY key, and when no
                // action is found nothing is handled.
                val bundle = value as Bundle
                val action: GlobalAction? =
                    AppUtils.getParcelableCompat(bundle, GlobalAction::class.java, "GLOBAL_EXCEPTION_DIALOG_KEY")
                if (action != null) {
                    f.viewModel.globalActionHandler.handle(action)
                }
            }
        }
    }
}
