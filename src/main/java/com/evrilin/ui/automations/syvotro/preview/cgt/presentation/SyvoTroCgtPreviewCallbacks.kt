/*
 * Callbacks the preview screen calls on tab selection, the navigation icon, update and go-live
 * clicks.
 */
package com.evrilin.ui.automations.syvotro.preview.cgt.presentation

import com.evrilin.ui.automations.preview.cgt.presentation.SyvoTroCgtPreviewTab

interface SyvoTroCgtPreviewCallbacks {

    fun onTabSelected(tab: SyvoTroCgtPreviewTab)

    fun onNavigationIconClick()

    fun onUpdateClick()

    fun onGoLiveClick()
}
