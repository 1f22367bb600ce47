/*
 * Reacts to values emitted for the tag-editing screen, with kind selecting the handler: 0 renders
 * content state, 1 reports tag-creation errors, 2 forwards a tag toggle, 3 reports add or remove
 * failures, 4 applies toolbar state, and any other value dispatches a global action from a result
 * bundle. Each handler casts its input unchecked, so a value of another type throws. Failures
 * appear as snackbars whose text may wrap to five lines, except that a forbidden add or remove
 * opens an error dialog.
 */
package app.dialog.args

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.evrilin.R
import com.evrilin.analytics.marketing.BlockReason.Contacts.CreateTag
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toUserIdParam
import com.evrilin.data.api.dto.UserTagDto
import com.evrilin.design.value.bindText
import com.evrilin.domain.exceptions.pro.ProStatusRequiredException
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.profile.tags.edit.presentation.EditTagsFragment
import com.mobile.analytics.generated.Automation
import api.error.ForbiddenException
import app.channels.events.ProRequiredNavigation
import app.dialog.ErrorDialog
import app.empty.bindState
import app.menustate.ToolbarState
import app.ui.bundle.getParcelableCompat
import app.ui.recycler.postUpdate
import app.ui.result2.ContentState
import app.ui.result2.Data
import app.ui.result2.Error
import app.ui.result2.LoadingState
import app.ui.snackbar.AppSnackbar
import app.ui.views.getString
import app.ui.views.hide
import app.ui.views.show

class EditTagsStateFunction(
    val fragment: EditTagsFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                // A null state is skipped, and any ContentState other than the three handled below
                // changes nothing.
                val value = input ?: return
                val state = value as ContentState<*>
                when (state) {
                    is Data<*> -> {
                        // Content is applied through the list's postUpdate, while the visibility
                        // changes below run right away.
                        fragment.recyclerView.postUpdate { fragment.showContent(state) }
                        fragment.recyclerView.show(false)
                        fragment.loadingView.hide(View.GONE, false)
                        fragment.emptyView.hide(View.GONE, false)
                    }
                    is LoadingState -> {
                        fragment.recyclerView.hide(View.GONE, false)
                        fragment.loadingView.show(false)
                        fragment.emptyView.hide(View.GONE, false)
                    }
                    is Error -> {
                        // The empty view shows the error's data, and the adapter is emptied so no
                        // stale rows remain behind it.
                        fragment.emptyView.bindState(state.data, fragment.delegates.value)
                        fragment.recyclerView.hide(View.GONE, false)
                        fragment.loadingView.hide(View.GONE, false)
                        fragment.emptyView.show(false)
                        fragment.tagsAdapter.items.clear()
                        fragment.tagsAdapter.notifyDataSetChanged()
                    }
                }
            }
            1 -> {
                val error = input as Throwable
                // A missing pro status logs the block and routes to the pro-required flow for tag
                // creation instead of showing a message.
                if (error is ProStatusRequiredException) {
                    fragment.analytics.track(Automation.NeedProToCreateTagEvent(fragment.pageId.toAccountIdParam(), fragment.userId.toUserIdParam()))
                    fragment.viewModel.navigation.send(ProRequiredNavigation(CreateTag))
                } else if (error == ForbiddenException) {
                    val view = fragment.requireView()
                    AppSnackbar.make(view, view.getString(R.string.dialog_forbidden_request_title), 0).apply {
                        // Raising the line limit is best effort: any failure is printed and the
                        // snackbar is still shown.
                        try {
                            val textView = this.view.findViewById<TextView>(R.id.snackbar_text)
                            if (textView != null) {
                                textView.maxLines = 5
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }.show()
                } else {
                    val view = fragment.requireView()
                    // Every other error gets the generic tag-creation failure text, shown with
                    // duration -1 rather than the 0 used for the forbidden case.
                    AppSnackbar.make(view, view.getString(R.string.create_tag_failed), -1).apply {
                        try {
                            val textView = this.view.findViewById<TextView>(R.id.snackbar_text)
                            if (textView != null) {
                                textView.maxLines = 5
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }.show()
                }
            }
            2 -> {
                val dto = input as UserTagDto
                fragment.viewModel.onTagToggled(fragment.pageId, fragment.userId, dto, true)
            }
            3 -> {
                // The pair holds whether the failed change was an add, then the error; the flag
                // picks between add and remove failure text.
                val pair = input as Pair<*, *>
                val added = pair.first as Boolean
                if (pair.second == ForbiddenException) {
                    // A forbidden change opens a dialog under the tag dialog_forbidden instead of
                    // a snackbar.
                    ErrorDialog().show(fragment.childFragmentManager, "dialog_forbidden")
                } else {
                    val view = fragment.requireView()
                    AppSnackbar.make(view, view.getString(if (added) R.string.add_tag_failed else R.string.remove_tag_failed), -1).apply {
                        try {
                            val textView = this.view.findViewById<TextView>(R.id.snackbar_text)
                            if (textView != null) {
                                textView.maxLines = 5
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }.show()
                }
            }
            4 -> {
                val value = input ?: return
                val state = value as ToolbarState
                // With search open the title is hidden and the search view shown and expanded;
                // with search closed the title is bound to the state's title and the search view
                // collapsed.
                val searchVisible = state.searchVisible
                if (searchVisible) {
                    fragment.toolbarTitle.hide(View.GONE, false)
                } else {
                    fragment.toolbarTitle.bindText(state.title)
                }
                if (searchVisible) {
                    fragment.searchView.show(true)
                    fragment.searchView.onActionViewExpanded()
                } else {
                    fragment.searchView.onActionViewCollapsed()
                }
                // The search menu item is visible only while search is closed, and a null overflow
                // menu list is submitted as empty.
                fragment.searchMenuItem.isVisible = !searchVisible
                fragment.sortMenuItemView.adapter.submit(state.overflowMenuItems.orEmpty())
            }
            else -> {
                val bundle = input as Bundle
                // Bundles without a GlobalAction under this key are ignored.
                val action = bundle.getParcelableCompat(GlobalAction::class.java, "GLOBAL_EXCEPTION_DIALOG_KEY") ?: return
                fragment.viewModel.actionHandler.handle(action)
            }
        }
    }
}
