/*
 * Parcelable reply the editor returns under its user-input key: the block to apply, the context it
 * was opened with, and whether to create, update or delete it.
 */
package com.evrilin.ui.automations.host.blocks.userinput.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.ui.automations.host.base.domain.FlowBlockContext
import app.automation.flow.SaveMode
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditFlowUserInputResult(
    val payload: FlowEntity.Message.UserInput,
    val blockContext: FlowBlockContext,
    val operation: SaveMode,
) : Parcelable
