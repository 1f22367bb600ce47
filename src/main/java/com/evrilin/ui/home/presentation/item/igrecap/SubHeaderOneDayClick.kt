/*
 * Handles a click on the one-day option: it closes the time-scope dropdown, then passes ONE_DAY to
 * the supplied callback.
 */
package com.evrilin.ui.home.presentation.item.igrecap

import androidx.compose.runtime.MutableState

import com.evrilin.ui.home.domain.HomeDataBo

internal class SubHeaderOneDayClick(
    private val onTimeScopeSelected: (HomeDataBo.IgActivityRecap.TimeScope) -> Unit,
    private val timeScopeDropDownExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The menu is collapsed before the callback runs, so it stays closed even if the callback
        // fails.
        timeScopeDropDownExpanded.value = false
        onTimeScopeSelected(HomeDataBo.IgActivityRecap.TimeScope.ONE_DAY)
    }
}
