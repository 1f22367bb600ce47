/*
 * Turns domain contacts into the screen's immutable list of rows, with at most one paging footer
 * appended after them.
 */
package com.evrilin.ui.automations.results.metrics.contacts.presentation

import com.evrilin.R
import com.evrilin.common.presentation.paging2.PagingDirection
import com.evrilin.common.presentation.paging2.action.PagingActionVs2
import com.evrilin.common.presentation.paging2.progress.PagingProgressItemVs
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.ui.automations.results.metrics.contacts.domain.AutomationTaltaRoBo
import com.evrilin.ui.automations.results.metrics.contacts.presentation.state.ContactItemVs
import javax.inject.Inject

class TaltaRoMapper @Inject constructor() {

    /**
     * For example, three contacts with isNextPageLoading true give four rows, and the last is a
     * progress item. An empty list with both flags false gives an empty list.
     */
    fun mapContactsItems(
        contacts: List<AutomationTaltaRoBo.Contact>,
        isNextPageLoading: Boolean = false,
        isNextPageError: Boolean = false,
    ): ImmutableList<ItemVs2> = buildList {
        addAll(toContactItemVs(contacts))
        // The footer always goes last, after every contact row. When mapPagingItem returns null,
        // nothing is added.
        mapPagingItem(isNextPageLoading, isNextPageError)?.let { add(it) }
    }.asImmutable()

    private fun mapPagingItem(isNextPageLoading: Boolean, isNextPageError: Boolean): ItemVs2? {
        // Loading wins over error: if both flags are true, the progress item is shown rather than
        // the retry action.
        return when {
            isNextPageLoading -> PagingProgressItemVs(PagingDirection.NEXT)
            // Retry button for the next page, labelled with the shared retry string.
            isNextPageError -> PagingActionVs2(
                direction = PagingDirection.NEXT,
                action = R.string.btn_retry.toTextValueResource(),
            )

            else -> null
        }
    }

    /**
     * Ids are turned into strings, so contact 42L becomes id "42". Avatar and email pass through
     * unchanged, null included.
     */
    private fun toContactItemVs(contacts: List<AutomationTaltaRoBo.Contact>) = contacts.map {
        ContactItemVs(
            id = it.id.toString(),
            avatarUrl = it.avatar,
            name = it.name,
            email = it.email,
        )
    }
}
