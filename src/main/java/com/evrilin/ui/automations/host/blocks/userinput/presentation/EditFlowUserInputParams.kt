/*
 * Navigation arguments that open the user-input editor; a null payload starts a new block from the
 * template, and editMode later picks Create or Update on save.
 */
package com.evrilin.ui.automations.host.blocks.userinput.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.host.base.domain.FlowBlockContext
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditFlowUserInputParams(
    val pageId: Page.Id,
    val payload: FlowEntity.Message.UserInput?,
    val editMode: EditMode,
    val blockContext: FlowBlockContext,
) : Parcelable
