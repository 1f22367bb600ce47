/*
 * Names the handler type for taps on a SettingsItemVs row.
 */
package com.evrilin.ui.settings.base.presentation.adapter

import com.evrilin.ui.settings.base.presentation.vs.SettingsItemVs

typealias ClickCallback = (SettingsItemVs) -> Unit
