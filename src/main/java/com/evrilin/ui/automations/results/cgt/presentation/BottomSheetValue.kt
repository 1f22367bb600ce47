/*
 * Lists the three positions a bottom sheet can rest in.
 */
package com.evrilin.ui.automations.results.cgt.presentation

internal enum class BottomSheetValue {

    Collapsed, PartiallyExpanded, Expanded;
}
