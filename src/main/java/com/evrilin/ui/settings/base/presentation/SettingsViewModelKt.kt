/*
 * Declares the shared row decorations and the fixed rows that SettingsViewModel.toListOfVs places
 * around the page rows. Each is a single top-level instance reused on every rebuild.
 */
@file:JvmName("SettingsViewModelKt")

package com.evrilin.ui.settings.base.presentation

import com.evrilin.R
import com.evrilin.common.presentation.vs.toTextValueResource
import com.evrilin.ui.settings.base.presentation.vs.LabelVs
import com.evrilin.ui.settings.base.presentation.vs.SettingsItemVs
import com.evrilin.widget.adapter.decoration.ComplexDecoration
import com.evrilin.widget.adapter.decoration.line.LineDecoration
import com.evrilin.widget.adapter.decoration.space.SpaceDecoration

val SETTINGS_ITEM_DECORATION = LineDecoration(
    startIndent = 72
)

val SETTINGS_TOP_SPACE_DECORATION = SpaceDecoration(topSpace = 8)
val SETTINGS_BOTTOM_SPACE_DECORATION = SpaceDecoration(bottomSpace = 8)
/**
 * Twice the top space used elsewhere, giving the About label a larger gap than the Accounts label
 * and the logout row.
 */
val ABOUT_TOP_SPACE_DECORATION = SpaceDecoration(topSpace = 16)

/**
 * The payload picks the branch taken in SettingsViewModel.onItemClicked; no decoration is passed
 * here.
 */
internal val PRIVACY_POLICY: SettingsItemVs = SettingsItemVs(
    id = "settings_privacy_policy",
    payload = SettingsItemType.PRIVACY_POLICY,
    text = R.string.settings_item_privacy_policy.toTextValueResource(),
    icon = R.drawable.ic_text
)

/**
 * Adds a divider plus bottom space, ending the about group before LOG_OUT's top space.
 */
internal val TERMS_OF_SERVICE: SettingsItemVs = SettingsItemVs(
    id = "settings_terms_of_service",
    payload = SettingsItemType.TERMS_OF_SERVICE,
    decoration = ComplexDecoration(SETTINGS_ITEM_DECORATION, SETTINGS_BOTTOM_SPACE_DECORATION),
    text = R.string.settings_item_terms_of_service.toTextValueResource(),
    icon = R.drawable.ic_text
)

internal val LOG_OUT: SettingsItemVs = SettingsItemVs(
    id = "settings_log_out",
    payload = SettingsItemType.LOGOUT,
    decoration = SETTINGS_TOP_SPACE_DECORATION,
    text = R.string.title_logout.toTextValueResource(),
    icon = R.drawable.ic_menu_logout
)

/**
 * Heads the list, directly above the page rows.
 */
internal val LABEL_ACCOUNTS: LabelVs = LabelVs(
    decoration = SETTINGS_TOP_SPACE_DECORATION,
    text = R.string.settings_label_accounts.toTextValueResource()
)

internal val LABEL_ABOUT: LabelVs = LabelVs(
    decoration = ABOUT_TOP_SPACE_DECORATION,
    text = R.string.settings_label_about.toTextValueResource()
)
