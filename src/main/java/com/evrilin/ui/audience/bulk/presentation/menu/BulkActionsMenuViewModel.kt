/*
 * Builds a fixed bulk-actions menu for a selection of subscribers and hands the chosen action back
 * to the screen that opened it. init must run first. It stores the result key, works out a header
 * from the selection and total, and publishes one state holding that header and the shared item
 * list. A click on an item is routed by its payload to a handler. The handler dispatches a
 * back-with-result navigation carrying the stored result key and that same payload constant, so
 * the opener learns which action was picked.
 */
package com.evrilin.ui.audience.bulk.presentation.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.delegate.navigation.NavigationDispatcherDelegate
import com.evrilin.common.presentation.delegate.navigation.NavigationLiveDataDispatcherDelegate
import com.evrilin.common.presentation.selection.isEverythingSelected
import com.evrilin.common.presentation.selection.selectedItemsCount
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.Page
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuResult.ADD_TAG
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuResult.CLEAR_CUF
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuResult.REMOVE_TAG
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuResult.SET_CUF
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuResult.SUBSCRIBE_TO_SEQUENCE
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuResult.UNSUBSCRIBE_FROM_BOT
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuResult.UNSUBSCRIBE_FROM_SEQUENCE
import javax.inject.Inject
import com.evrilin.design.R as DesignR

/**
 * dispatchNavigation, which every click handler calls, is supplied by the
 * NavigationLiveDataDispatcherDelegate this class delegates to.
 */
class BulkActionsMenuViewModel @Inject constructor() : ViewModel(), NavigationDispatcherDelegate by NavigationLiveDataDispatcherDelegate() {

    /**
     * Assigned only in init. Handling a click before init throws, because this lateinit property
     * is still unassigned.
     */
    private lateinit var resultKey: String
    private var pageId: Page.Id? = null

    private val _state = MutableLiveData<BulkActionsMenuState>()
    val state: LiveData<BulkActionsMenuState> = _state

    /**
     * Seven entries in display order. The third (SET_CUF) and sixth (CLEAR_CUF) carry
     * MENU_ITEM_DECORATION, ending the add group and the remove group. The last entry has its text
     * and icon tinted branded red.
     */
    val items = listOf(
        TextWithIconItemVs(
            text = R.string.menu_item_add_tag.toTextValueResource(),
            icon = DesignR.drawable.ic_add_tag.toImageValue(),
            payload = ADD_TAG
        ),
        TextWithIconItemVs(
            text = R.string.menu_item_subscribe_to_sequence.toTextValueResource(),
            icon = DesignR.drawable.ic_sequences.toImageValue(),
            payload = SUBSCRIBE_TO_SEQUENCE
        ),
        TextWithIconItemVs(
            text = R.string.menu_item_set_custom_field.toTextValueResource(),
            icon = DesignR.drawable.ic_custom_field.toImageValue(),
            payload = SET_CUF,
            decoration = MENU_ITEM_DECORATION
        ),
        TextWithIconItemVs(
            text = R.string.menu_item_remove_tag.toTextValueResource(),
            icon = DesignR.drawable.ic_delete_tag.toImageValue(),
            payload = REMOVE_TAG
        ),
        TextWithIconItemVs(
            text = R.string.menu_item_unsubscribe_from_sequences.toTextValueResource(),
            icon = DesignR.drawable.ic_sequences_remove.toImageValue(),
            payload = UNSUBSCRIBE_FROM_SEQUENCE
        ),
        TextWithIconItemVs(
            text = R.string.menu_item_remove_custom_field.toTextValueResource(),
            icon = DesignR.drawable.ic_custom_field_remove.toImageValue(),
            payload = CLEAR_CUF,
            decoration = MENU_ITEM_DECORATION
        ),
        TextWithIconItemVs(
            text = R.string.menu_item_unsubscribe_from_bot.toTextValueResource(),
            icon = DesignR.drawable.ic_unsubscribed.toImageValue(DesignR.color.branded_red_300),
            textColor = DesignR.color.branded_red_300,
            payload = UNSUBSCRIBE_FROM_BOT
        )
    )

    /**
     * Can be called again; each call overwrites the key and page and posts a fresh state built
     * from the new params.
     */
    fun init(params: BulkActionsMenuParams) {
        resultKey = params.resultKey
        pageId = params.pageId

        // When the whole selection is chosen, the header is a fixed all-subscribers label rather
        // than a number.
        val headerTitle = if (params.selection.isEverythingSelected(params.total)) {
            R.string.all_subscribers.toTextValueResource()
        } else {
            // The plural quantity and the inserted text are the same count. For example, 3
            // selected out of 120 picks the plural form for 3 and fills it with "3".
            TextValue.Plural(
                R.plurals.subscriber_count,
                params.selection.selectedItemsCount(params.total),
                *arrayOf(params.selection.selectedItemsCount(params.total).toTextValueChars())
            )
        }

        // Arguments by position: the header, the total as plain text, the segment name or null
        // when params has none, and the menu items.
        _state.value = BulkActionsMenuState(
            headerTitle,
            params.total.toTextValueChars(),
            params.segmentName?.toTextValueChars(),
            items
        )
    }

    /**
     * Each of the seven payload constants maps to exactly one handler, and the handlers differ
     * only in the constant they send back.
     */
    fun onMenuItemClicked(item: TextWithIconItemVs) {
        when (item.payload) {
            ADD_TAG -> onAddTagClick()
            SUBSCRIBE_TO_SEQUENCE -> onSubscribeToSequenceClick()
            SET_CUF -> onSetCufClick()
            REMOVE_TAG -> onRemoveTagClick()
            UNSUBSCRIBE_FROM_SEQUENCE -> onUnsubscribeFromSequenceClick()
            UNSUBSCRIBE_FROM_BOT -> onUnsubscribeFromBotClick()
            CLEAR_CUF -> onClearCufClick()
        }
    }

    /**
     * Goes back with this result key and ADD_TAG, the same constant the menu item carries as its
     * payload. The handlers below follow the same pattern with their own constant.
     */
    private fun onAddTagClick() {
        dispatchNavigation(
            GlobalNavigationAction.BackWithResult(resultKey, ADD_TAG)
        )
    }

    private fun onSubscribeToSequenceClick() {
        dispatchNavigation(
            GlobalNavigationAction.BackWithResult(resultKey, SUBSCRIBE_TO_SEQUENCE)
        )
    }

    private fun onRemoveTagClick() {
        dispatchNavigation(
            GlobalNavigationAction.BackWithResult(resultKey, REMOVE_TAG)
        )
    }

    private fun onUnsubscribeFromSequenceClick() {
        dispatchNavigation(
            GlobalNavigationAction.BackWithResult(resultKey, UNSUBSCRIBE_FROM_SEQUENCE)
        )
    }

    /**
     * Sends UNSUBSCRIBE_FROM_BOT, matching the last, red-tinted entry.
     */
    private fun onUnsubscribeFromBotClick() {
        dispatchNavigation(
            GlobalNavigationAction.BackWithResult(resultKey, UNSUBSCRIBE_FROM_BOT)
        )
    }

    private fun onSetCufClick() {
        dispatchNavigation(
            GlobalNavigationAction.BackWithResult(resultKey, SET_CUF)
        )
    }

    /**
     * Sends CLEAR_CUF, matching the sixth entry.
     */
    private fun onClearCufClick() {
        dispatchNavigation(
            GlobalNavigationAction.BackWithResult(resultKey, CLEAR_CUF)
        )
    }
}
