/*
 * Handles values collected from several streams. The caseIndex fixed at construction decides how
 * the argument is cast and where it goes. Cases 0 to 5 hand the value to selectedItems,
 * mutableRoute, showGlobalError, mutableScroll or mutableToolbar and return Unit. Any other index
 * treats the value as SmartSegmentParams and returns a DelegatingFlow that wraps a
 * SmartSegmentFetchCollector.
 */
package app.audience

import bg.isAllSelected
import bg.isSomeSelected
import bg.selectedCount
import com.evrilin.R
import com.evrilin.common.presentation.selection.MultipleSelectionBo
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValue
import com.evrilin.domain.exceptions.pro.GlobalException
import com.evrilin.ui.audience.base.domain.SmartSegmentFetchCollector
import com.evrilin.ui.audience.base.domain.SmartSegmentParams
import app.fennoza.DelegatingFlow
import app.messaging.SegmentsLoaded
import app.menustate.ToolbarVs
import app.ui.banner.InfoBannerVs

class SegmentCollectLambda(
    private val viewModel: AudienceViewModel,
    private val caseIndex: Int,
) {
    /**
     * Any index outside 0 to 5, negatives included, reaches the else branch. Each branch casts the
     * argument to one expected type, so a value of another type throws ClassCastException.
     */
    public final suspend operator fun invoke(it: Any?): Any = when (caseIndex) {
        0 -> {
            (it as List<*>).let { items ->
                viewModel.selectedItems.i(items)
            }
            Unit
        }
        // Case 1 feeds the same selectedItems as case 0, but first unwraps the list from a
        // SegmentsLoaded message.
        1 -> {
            (it as SegmentsLoaded).let { loaded ->
                viewModel.selectedItems.i(loaded.items)
            }
            Unit
        }
        2 -> {
            (it as InfoBannerVs).let { banner ->
                viewModel.mutableRoute.k(banner)
            }
            Unit
        }
        // Only an Error state whose cause is a GlobalException reaches showGlobalError. Any other
        // state or cause is dropped, and the branch still returns Unit.
        3 -> {
            (it as SmartSegmentsUiState).let { state ->
                (state as? SmartSegmentsUiState.Error)?.let { error ->
                    (error.cause as? GlobalException)?.let { ge -> viewModel.showGlobalError(ge) }
                }
            }
            Unit
        }
        4 -> {
            (it as SmartSegmentsUiState).let { state ->
                viewModel.mutableScroll.k(state)
            }
            Unit
        }
        5 -> {
            (it as MultipleSelectionBo).let { selection ->
                val mutableToolbar = viewModel.mutableToolbar
                // The all-selected check runs before the some-selected one, so the all-selected
                // menu wins whenever both would hold. Both branches use a close icon and a title
                // built from the selected count out of totalCount.
                when {
                    selection.isAllSelected(viewModel.totalCount) -> {
                        val title = TextValue.Resource(
                            R.string.multiple_selection_toolbar_title,
                            selection.selectedCount(viewModel.totalCount).toTextValue()
                        )
                        val icon = R.drawable.ic_close.toImageValue()
                        val menu = R.menu.menu_multiple_select_all_selected
                        mutableToolbar.k(
                            ToolbarVs(
                                mutableTitle = title,
                                navigationIcon = icon,
                                viewMenuRes = menu
                            )
                        )
                    }
                    selection.isSomeSelected(viewModel.totalCount) -> {
                        val title = TextValue.Resource(
                            R.string.multiple_selection_toolbar_title,
                            selection.selectedCount(viewModel.totalCount).toTextValue()
                        )
                        val icon = R.drawable.ic_close.toImageValue()
                        val menu = R.menu.menu_multiple_select
                        mutableToolbar.k(
                            ToolbarVs(
                                mutableTitle = title,
                                navigationIcon = icon,
                                viewMenuRes = menu
                            )
                        )
                    }
                    else -> {
                        // With nothing selected, the saved currentMenu is sent back to the
                        // toolbar. If currentMenu is null, no toolbar value is sent at all.
                        viewModel.currentMenu?.let { menu -> mutableToolbar.k(menu) }
                    }
                }
            }
            Unit
        }
        else -> (it as SmartSegmentParams).let { params ->
            DelegatingFlow(SmartSegmentFetchCollector(viewModel.navigator, params, null))
        }
    }
}
