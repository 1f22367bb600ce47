package com.evrilin.ui.automations.list2.basicautomations.presentation

import com.evrilin.design.compose.bottomsheet.BottomSheetVs

/**
 * One shared stateless instance serves as this bottom sheet's state.
 */
object DefaultReplyMenuVs : BottomSheetVs
