/*
 * Declares string keys for bulk-action results and the contract a bulk-actions view model
 * implements: one callback per menu choice on tags, sequences, custom user fields and account
 * unsubscription, plus entry points for a menu result and a button click.
 */
package com.evrilin.ui.audience.bulk.presentation

import com.evrilin.data.api.dto.PageTagDto
import com.evrilin.data.api.dto.SequenceSpecDto
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuResult
import com.evrilin.ui.profile.base.domain.bo.CufBo

const val RESULT_ADD_TAG = "add_tag"
const val RESULT_REMOVE_TAG = "remove_tag"
const val RESULT_SUBSCRIBE_TO_SEQUENCE = "subscribe_to_sequence"
const val RESULT_UNSUBSCRIBE_FROM_SEQUENCE = "unsubscribe_from_sequence"
const val RESULT_CLEAR_CUF = "clear_cuf"
const val RESULT_SET_CUF = "set_cuf"
const val RESULT_CONFIRM_SET_CUF = "confirm_set_cuf"

interface BulkActionsViewModel {
    fun onAddTagSelected(tag: PageTagDto)

    fun onClearCufSelected(cuf: CufBo)

    fun onSetCufSelected(cuf: CufBo)

    /**
     * Setting a CUF is the only action with a second callback for the same CufBo, matching the
     * separate RESULT_CONFIRM_SET_CUF key.
     */
    fun onSetCufConfirmed(cuf: CufBo)

    fun onRemoveTagSelected(tag: PageTagDto)

    fun onSubscribeToSequenceSelected(sequence: SequenceSpecDto)

    fun onUnsubscribeFromSequenceSelected(sequence: SequenceSpecDto)

    fun onUnsubscribeFromAccountSelected()

    fun onBulkActionsMenuResult(result: BulkActionsMenuResult)

    fun onBulkActionsClick()
}
