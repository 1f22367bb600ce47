/*
 * Function object for the tag-editing screen whose handling depends on kind: 0 applies a chosen
 * sort field and any other value closes the search. Sorting updates the view model's sort option,
 * saves it in session preferences and logs it; closing clears the search view, logs the close and
 * pushes the query into page state.
 */
package app.dialog.args

import android.text.TextUtils
import app.flow.ops.PageRef
import app.menu.Event
import app.inbox.SessionPrefs
import files.sort.SortField
import files.sort.SortOptionUtils
import app.tags.AutomationTagEvents
import com.evrilin.analytics.ScreenName
import com.evrilin.ui.profile.tags.edit.presentation.EditTagsFragment

class EditTagsInvokeFunction(
    val fragment: EditTagsFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                // Events whose payload is not a SortField are ignored.
                val option = (input as Event).payload as? SortField ?: return
                val presenter = fragment.viewModel
                val sortBy = presenter.sortOption.value
                // Choosing the field already in use reverses its current option; a different
                // field, or no current option at all, starts from the default option for that
                // field.
                val newSortBy =
                    if (sortBy?.field == option) 
                        sortBy.reversed()
                    else 
                        SortOptionUtils.defaultOption(option)
                presenter.sortOption.value = newSortBy
                val usersSource = presenter.sessionStore
                // The preference key is scoped per page by suffixing the page's string id with the
                // tag sort marker.
                val accountId = presenter.pageId.asStringId() + ":tag:sortBy"
                val format = 
                    SortOptionUtils.serialize(newSortBy)
                (usersSource as SessionPrefs).regularPrefs.putString(accountId, format)
                AutomationTagEvents.trackSortBy(presenter.analytics, presenter.pageId, presenter.userId, option, newSortBy.direction)
            }
            else -> {
                val query = input as String
                val searchView = fragment.searchView
                // Clear the query text shown in the search field
                val searchText = searchView.p_3
                searchText.setText("")
                searchText.setSelection(searchText.length())
                searchView.v0 = ""
                if (!TextUtils.isEmpty("")) {
                    searchView.o()
                }
                val viewModel = fragment.viewModel
                val pageId = fragment.pageId
                
                AutomationTagEvents.trackSearchClosed(viewModel.analytics, pageId, viewModel.userId, ScreenName.EditTags)
                viewModel.pageState.send(PageRef(pageId, query))
            }
        }
    }
}
