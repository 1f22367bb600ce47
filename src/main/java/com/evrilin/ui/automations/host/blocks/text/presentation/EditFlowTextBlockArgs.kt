/*
 * Navigation arguments for the text-block editor, parcelable so they can travel through
 * navigation; the keyboard flag defaults to enabled when omitted.
 */
package com.evrilin.ui.automations.host.blocks.text.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.host.base.domain.FlowTextBlockBo
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditFlowTextBlockArgs(
    val pageId: Page.Id,
    val block: FlowTextBlockBo,
    val editMode: EditMode,
    val keyboardEnabled: Boolean = true,
) : Parcelable
