/*
 * Singleton key that identifies the follow-to-DM menu bottom sheet.
 */
package com.evrilin.ui.automations.list2.basicautomations.presentation

import com.evrilin.design.compose.bottomsheet.BottomSheetVs

internal object FollowToDmMenuVs : BottomSheetVs
