/*
 * Menu bottom-sheet state: flags for showing the duplicate and edit items, plus the builder type
 * that edit forwards.
 */
package com.evrilin.ui.automations.list2.automation.presentation.menu

import com.evrilin.design.compose.bottomsheet.BottomSheetVs
import com.evrilin.ui.automations.common.domain.BuilderType

data class AutomationMenuVs(
    val canEdit: Boolean,
    val canDuplicate: Boolean,
    val builderType: BuilderType,
) : BottomSheetVs
