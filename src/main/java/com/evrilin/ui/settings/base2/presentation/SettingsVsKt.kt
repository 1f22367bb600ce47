/*
 * Maps settings to view state; version "2.1" with country "US" becomes "2.1 (US)", and a null
 * country leaves it unchanged.
 */
package com.evrilin.ui.settings.base2.presentation

import com.evrilin.ui.settings.base2.domain.SettingsBo

fun SettingsBo.toVs(billingCountryCode: String?): SettingsVs = SettingsVs(
    account = account,
    profile = profile,
    usefulResources = usefulResources,
    version = billingCountryCode?.let { "$version ($it)" } ?: version,
)
