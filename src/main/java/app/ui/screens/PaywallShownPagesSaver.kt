/*
 * Opens the subscription paywall through a global deeplink action, then stores the current page as
 * one where the home paywall was shown. The stored IDs and viewModel.pageId are merged and turned
 * into string IDs as a set, so a page already recorded is not added twice.
 */
package app.ui.screens

import com.evrilin.domain.entity.Page
import com.evrilin.ui.globalaction.pro.paywall.PaywallParams
import app.channels.events.DeeplinkAction
import app.channels.systemfield.DeeplinkStrings
import settings.PageSettingsStore

class PaywallShownPagesSaver(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(pageId: Page.Id) {
        viewModel.globalActions.send(
            DeeplinkAction(
                DeeplinkStrings.subscriptionPaywall,
                PaywallParams(true),
            ),
        )

        // The cast throws ClassCastException if settings is not a PageSettingsStore.
        val settings = viewModel.settings as PageSettingsStore
        val shownPageIds = (settings.homePaywallShownPageIds() + viewModel.pageId)
            .map { it.asStringId() }
            .toSet()
        val prefs = settings.prefs
        // Writes into the batch edit that is open, or applies a separate edit when it has no editor.
        val pendingEdit = prefs.currentEdit.get()
        // With no pending edit, nothing is written.
        if (pendingEdit != null) {
            val editor = pendingEdit.editor
            if (editor != null) {
                editor.putStringSet("home_paywall_shown_page_ids", shownPageIds)
            } else {
                val newEditor = prefs.sharedPreferences.value.edit()
                newEditor.putStringSet("home_paywall_shown_page_ids", shownPageIds)
                // apply updates the preferences in memory at once and writes them to disk in the
                // background.
                newEditor.apply()
            }
        }
    }
}
