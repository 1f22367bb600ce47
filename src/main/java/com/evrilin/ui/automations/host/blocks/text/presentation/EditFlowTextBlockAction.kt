/*
 * Defines the parcelable action carried by the delete confirmation's accept button, holding the
 * block to delete.
 */
package com.evrilin.ui.automations.host.blocks.text.presentation

import com.evrilin.ui.action.Action
import com.evrilin.ui.automations.host.base.domain.FlowTextBlockBo
import kotlinx.parcelize.Parcelize

sealed class EditFlowTextBlockAction : Action {
    @Parcelize
    class ShowDeleteConfirmDialog(val block: FlowTextBlockBo) : EditFlowTextBlockAction()
}
