/*
 * View state for the settings screen: account, profile, useful-resources content and the displayed
 * version label.
 */
package com.evrilin.ui.settings.base2.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.settings.base2.domain.SettingsBo

data class SettingsVs(
    val account: SettingsBo.Account,
    val profile: SettingsBo.Profile,
    val usefulResources: ContentBo<SettingsBo.UsefulResources>,
    val version: String,
)
