/*
 * Reacts to values emitted to the tag-selection fragment, with the constructor's integer deciding
 * what the untyped parameter is: tag list load state, a tag-creation failure, toolbar state or a
 * dialog result bundle. Each branch casts the parameter and then changes the fragment's views,
 * adapter or view model directly, so it must run on the main thread while the fragment's view
 * exists. List states switch which of the list, loading and empty views is shown. Failures become
 * analytics, navigation commands or messages, and bundle results go to the global action handler.
 * Every branch returns Unit.
 */
package app.page.flow

import android.os.Bundle
import android.widget.TextView
import api.error.ForbiddenException
import app.bundle.util.AppUtils
import app.channels.events.ProRequiredNavigation
import app.emptystate.EmptyViewAdapter
import app.emptystate.EmptyViewStates
import app.menustate.ToolbarState
import app.ui.result2.Action2
import app.ui.result2.Data
import app.ui.result2.Error
import app.ui.result2.LoadingState
import app.ui.scroll.ScrollUtils
import app.ui.util2.UiUtils
import com.evrilin.R
import com.evrilin.analytics.marketing.BlockReason
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.design.value.bindText
import com.evrilin.domain.entity.User
import com.evrilin.domain.exceptions.pro.ProStatusRequiredException
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.profile.tags.select.presentation.SelectUserTagFragment
import com.mobile.analytics.generated.Automation
import hi.k_2

class SelectUserTagStateObserver(
    private val fragment: SelectUserTagFragment,
    private val emptyState: Int,
) : Function1<Any?, Any> {

    // 0: tag list state, 1: tag creation error, 2: toolbar state, otherwise a dialog result bundle
    override fun invoke(param: Any?): Any {
        when (emptyState) {
            0 -> {
                if (param != null) {
                    // A null state leaves the screen untouched.
                    when (val state = param as Action2) {
                        is Data -> {
                            // Items are replaced wholesale and the adapter is fully invalidated
                            // because the backing list is mutated directly; the rebind runs inside
                            // ScrollUtils.preserveScrollPosition.
                            ScrollUtils.preserveScrollPosition(fragment.recyclerView) {
                                val adapter = fragment.tagsAdapter
                                adapter.items.clear()
                                adapter.items.addAll(state.data)
                                adapter.notifyDataSetChanged()
                            }
                            // Only the list stays shown; 8 is View.GONE, so the loading and empty
                            // views are removed from layout.
                            UiUtils.setVisibleAnimated(fragment.recyclerView, false)
                            UiUtils.setVisibilityAnimated(fragment.loadingView, 8, false)
                            UiUtils.setVisibilityAnimated(fragment.emptyView, 8, false)
                        }

                        is Error -> {
                            // The empty view is configured before it is made visible; its buttons
                            // are wired through the lazily provided object, which must be an
                            // EmptyViewAdapter or the cast throws.
                            EmptyViewStates.showState(
                                emptyStateView = fragment.emptyView,
                                state = state.data,
                                clickListener = fragment.pageLazy.value as EmptyViewAdapter,
                            )
                            UiUtils.setVisibilityAnimated(fragment.recyclerView, 8, false)
                            UiUtils.setVisibilityAnimated(fragment.loadingView, 8, false)
                            UiUtils.setVisibleAnimated(fragment.emptyView, false)
                            // The adapter is emptied so no stale tags remain behind the error
                            // state.
                            val adapter = fragment.tagsAdapter
                            adapter.items.clear()
                            adapter.notifyDataSetChanged()
                        }

                        is LoadingState -> {
                            // Loading hides both the list and the empty view but leaves the
                            // adapter's items in place.
                            UiUtils.setVisibilityAnimated(fragment.recyclerView, 8, false)
                            UiUtils.setVisibleAnimated(fragment.loadingView, false)
                            UiUtils.setVisibilityAnimated(fragment.emptyView, 8, false)
                        }
                    }
                }
                return Unit
            }

            1 -> {
                // A null error matches neither specific case and falls through to the generic
                // failure message.
                val error = param as Throwable?
                when {
                    // A Pro requirement is first tracked, then turned into a navigation command on
                    // the view model's command channel, carrying the create-tag block reason.
                    error is ProStatusRequiredException -> {
                        fragment.analytics.track(
                            Automation.NeedProToCreateTagEvent(
                                toAccountIdParam(fragment.args.pageId),
                                toSubIdParam(User.Id.ZERO)
                            )
                        )
                        fragment.viewModel.commands.post(ProRequiredNavigation(BlockReason.Contacts.CreateTag))
                    }

                    // ForbiddenException is used as a value here and matched by equality, not by
                    // type.
                    error == ForbiddenException -> {
                        val requireView = fragment.requireView()
                        val snackbarMake = k_2.g(
                            requireView,
                            UiUtils.getTextFromResource(
                                requireView,
                                R.string.dialog_forbidden_request_title
                            ),
                            0
                        )
                        // Raising the text's line limit to 5 lets long messages wrap; any failure
                        // there is printed, and the message is still shown below.
                        try {
                            val textView = snackbarMake.i.findViewById<TextView>(R.id.snackbar_text)
                            if (textView != null) {
                                textView.setMaxLines(5)
                            }
                        } catch (email: Throwable) {
                            email.printStackTrace()
                        }
                        snackbarMake.h()
                    }

                    else -> {
                        val requireView2 = fragment.requireView()
                        // Same steps as the forbidden case, differing only in the message resource
                        // and the final numeric argument.
                        val snackbarMake2 = k_2.g(
                            requireView2,
                            UiUtils.getTextFromResource(requireView2, R.string.create_tag_failed),
                            -1
                        )
                        try {
                            val textView1 = snackbarMake2.i.findViewById<TextView>(R.id.snackbar_text)
                            if (textView1 != null) {
                                textView1.setMaxLines(5)
                            }
                        } catch (email: Throwable) {
                            email.printStackTrace()
                        }
                        snackbarMake2.h()
                    }
                }
                return Unit
            }

            2 -> {
                if (param != null) {
                    val state = param as ToolbarState
                    val searchVisible = state.searchVisible
                    // While search is open, the title is hidden and the search view is made
                    // visible and expanded; otherwise the title text is rebound and the search
                    // view collapsed.
                    if (searchVisible) {
                        UiUtils.setVisibilityAnimated(fragment.toolbarTitle, 8, false)
                    } else {
                        fragment.toolbarTitle.bindText(state.title)
                    }
                    val searchView = fragment.searchView
                    if (searchVisible) {
                        UiUtils.setVisibleAnimated(searchView, true)
                        searchView.onActionViewExpanded()
                    } else {
                        searchView.onActionViewCollapsed()
                    }
                    // The search menu item is hidden while the search view is open, and a null
                    // overflow list clears the sort menu.
                    fragment.searchMenuItem.setVisible(!searchVisible)
                    fragment.sortMenuItemView.adapter.setItems(state.overflowMenuItems ?: emptyList())
                }
                return Unit
            }

            else -> {
                // This branch expects a non-null Bundle; a bundle without a GlobalAction under the
                // key is ignored.
                val bundle = param as Bundle
                val backgroundCommunication = AppUtils.getParcelableCompat(
                    bundle,
                    GlobalAction::class.java,
                    "GLOBAL_EXCEPTION_DIALOG_KEY"
                )
                if (backgroundCommunication != null) {
                    fragment.viewModel.globalActionHandler.handle(backgroundCommunication)
                }
                return Unit
            }
        }
    }
}
