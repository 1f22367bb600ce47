package app.audience

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import app.livedata.sendEvent
import app.main.navigation.NavigateToBulkActions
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
    /**
     * True marks the item as handled and stops further dispatch; unknown ids return false.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean = with(fragment.viewModel) {
        when (item.itemId) {
            R.id.action_search -> {
                analytics.track(Audience.SearchStartedEvent(pageId.toAccountIdParam()))
                sendEvent(NavigateToSearchAudienceDirections(pageId))
                true
            }
            R.id.action_select_all -> {
                // Select-all is sent as EXCLUDE mode with an empty set, so no contact is left out.
                selectionStore.channel.tryEmit(
                    MultipleSelectionBo(SelectionMode.EXCLUDE, emptySet())
                )
                analytics.track(
                    Audience.MultiSelect.SelectAllEvent(
                        pageId.toAccountIdParam(),
                        (com.bumptech.glide.e_2.p(segmentFlow) != null).toSegmentSelectedParam()
                    )
                )
                true
            }
            R.id.action_show_actions -> {
                bulkActionViewModel.apply {
                    // first() throws NoSuchElementException if pageId, selection or total has
                    // replayed nothing yet; segment uses firstOrNull, so no segment gives a null
                    // title.
                    val params = BulkActionsMenuParams(
                        "bulk_actions",
                        pageId.replayCache.first(),
                        selection.replayCache.first(),
                        total.replayCache.first(),
                        segment.replayCache.firstOrNull()?.title
                    )
                    sendEvent(NavigateToBulkActions(params))
                }
                true
            }
            else -> false
        }
    }

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        // Without a toolbar state or menu resource the current menu is kept; otherwise it is
        // cleared first so inflation does not duplicate items.
        fragment.viewModel.toolbarState.value?.menuRes?.let {
            menu.clear()
            inflater.inflate(it, menu)
        }
    }
}
