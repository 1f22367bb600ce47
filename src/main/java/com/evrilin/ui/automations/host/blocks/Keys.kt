/*
 * String key constant for the upgrade-to-pro dialog.
 */
package com.evrilin.ui.automations.host.blocks

const val KEY_DIALOG_UPGRADE_TO_PRO = "upgrade_to_pro"
