/*
 * Extension functions that push incoming data into the receivers' holders or storage.
 * handleTextBlock splits a text block into its text, a non-empty flag and, when keyboardEnabled, a
 * list of button view states. The other functions set the Braze user email, reload or navigate a
 * web fragment, forward an assign result or time zone, and insert rows through DAOs.
 */
package app.ui.screens2

import action.Action2
import com.evrilin.data.integration.BrazeIntegration
import app.AppUtils
import assign.AssignViewModel
import automationstore.AutomationRepository
import com.braze.Braze
import com.braze.j2_2
import com.evrilin.R
import com.evrilin.design.value.ImageValues
import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.domain.entity.automation.KeyboardTypeBo
import com.evrilin.ui.automations.syvotro.web.SyvoTroWebFragment
import com.evrilin.ui.automations.host.base.domain.FlowTextBlockBo
import com.evrilin.ui.automations.host.blocks.text.presentation.EditFlowTextBlockViewModel
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsBaseFragment
import app.ui.attachments.ComposeUtils
import logging.LogForest
import app.channels.events.NavigationAction
import app.permissions.instagram.PermissionsResult
import timezonestore.TimeZoneRepository
import java.util.ArrayList

public fun EditFlowTextBlockViewModel.handleTextBlock(block: FlowTextBlockBo?) {
    if (block != null) {
        // A null block value is passed on as an empty string.
        mutableResults.k(block.value ?: "")
        val value = block.value
        // True only when the block has non-null, non-empty text.
        mutableDialogs.k(!value.isNullOrEmpty())

        // With the keyboard disabled, mutableCommands gets null rather than an empty list.
        val nullableList = if (keyboardEnabled) {
            block.keyboard.mapIndexed { index, bo ->
                val oid = bo.oid
                // index is the button's position in block.keyboard, for example 2 for the third
                // button.
                val payload = Payload(index, bo.oid)
                val title = ComposeUtils.createTextSpan(bo.caption)
                val subtitle = when (val type = bo.type) {
                    is KeyboardTypeBo.Url -> ComposeUtils.createTextSpan(type.url)
                    is KeyboardTypeBo.Unknown -> {
                        j2_2.b("This KeyboardTypeBo is not supported")
                        // mapIndexed is inline, so this return exits handleTextBlock itself.
                        // mutableCommands is then not updated, though mutableResults and
                        // mutableDialogs already were.
                        return
                    }
                }
                val resource = when (bo.type) {
                    is KeyboardTypeBo.Url -> ImageValues.tintedResource(R.color.branded_blue_300, R.drawable.ic_link)
                    is KeyboardTypeBo.Unknown -> {
                        j2_2.b("This KeyboardTypeBo is not supported")
                        return
                    }
                }
                // The button's oid is used both as the item id and inside its payload.
                TextBlockButtonVs(oid, payload, resource, title, subtitle)
            }
        } else null
        mutableCommands.k(nullableList)
    }
}

public fun BrazeIntegration.handleBrazeEmail(email: String) {
    // The email is set inside the callback, once Braze hands over the current user.
    Braze.getInstance(application).getCurrentUser { user -> user.setEmail(email) }
    BrazeIntegration.getLogger().debug("User email updated: $email")
}

public fun SyvoTroWebFragment.reloadWebView(result: PermissionsResult) {
    when (result) {
        PermissionsResult.RELOAD -> {
            try {
                webView.reload()
            } catch (e: Exception) {
                // A failed reload is logged and not rethrown.
                LogForest.tree.error(e, "Error reloading WebView")
            }
        }
        PermissionsResult.NAVIGATE -> AppUtils.handleNavEvent(this, NavigationAction.DEFAULT)
    }
}

public fun AssignViewModel.handleAssignResult(result: Action2) {
    assignResult.k(result)
}

public fun EditCufsBaseFragment.handleCufsBotTimeZone(timeZone: BotTimeZone) {
    timeZoneData.l(timeZone)
}

public fun TimeZoneRepository.saveBotTimeZone(timeZone: BotTimeZone) {
    database.botTimeZoneDao().insert(timeZone)
}

public fun AutomationRepository.saveAutomations(automations: ArrayList<*>) {
    database.automationDao().insert(automations)
}
