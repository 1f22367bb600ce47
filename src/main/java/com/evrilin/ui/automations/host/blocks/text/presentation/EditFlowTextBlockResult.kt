/*
 * Parcelable result sent back when leaving the editor: the block paired with the operation to
 * apply to it.
 */
package com.evrilin.ui.automations.host.blocks.text.presentation

import android.os.Parcelable
import com.evrilin.ui.automations.host.base.domain.FlowTextBlockBo
import kotlinx.parcelize.Parcelize
import operations.BlockOperation

@Parcelize
class EditFlowTextBlockResult(
    val block: FlowTextBlockBo,
    val op: BlockOperation,
) : Parcelable
