/*
 * Supplies the audience screen's toolbar menu. The items come from the menu resource in the
 * fragment view model's current toolbar state, and taps on search, select-all and show-actions go
 * to that same view model.
 */
package app.audience

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import app.main.navigation.NavigateToSearchAudienceDirections
import app.selection.SelectionMode
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSegmentSelectedParam
import com.evrilin.common.presentation.selection.MultipleSelectionBo
import com.evrilin.ui.audience.base.presentation.AudienceFragment
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuParams
import com.mobile.analytics.generated.Audience

class AudienceMenuListener(
    private val fragment: AudienceFragment
) : MenuProvider {
    override fun onMenuItemSelected(item: MenuItem): Boolean = with(fragment.viewModel) {
        // Returns true only for the three handled ids; any other id returns false so another menu
        // provider can handle it.
        when (item.itemId) {
            R.id.action_search -> {
                onAudienceSearchClick()
                true
            }
            R.id.action_select_all -> {
                onSelectAllClick()
                true
            }
            R.id.action_show_actions -> {
                onBulkActionsClick()
                true
            }
            else -> false
        }
    }

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        fragment.viewModel.toolbarState.value?.menuRes?.let {
            // Cleared first so a new menu resource replaces the old items instead of adding to
            // them; with no state or no menuRes the menu is left as it was.
            menu.clear()
            inflater.inflate(it, menu)
        }
    }
}
