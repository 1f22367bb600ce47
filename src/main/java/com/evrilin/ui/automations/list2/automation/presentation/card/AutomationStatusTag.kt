/*
 * Maps an automation status to a coloured lozenge label for the card. Draft is blue, Live is red
 * and Stopped is neutral, each at medium size with its own localized text. The given modifier is
 * applied only to the lozenge.
 */
package com.evrilin.ui.automations.list2.automation.presentation.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.evrilin.R
import com.evrilin.design.compose.component.lozenge.Lozenge
import com.evrilin.design.compose.component.lozenge.LozengeSize
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.automations.list2.base.domain.AutomationBo

@Composable
internal fun AutomationStatusTag(
    modifier: Modifier = Modifier,
    status: AutomationBo.Status? = null
) {
    when (status) {
        AutomationBo.Status.Draft -> Lozenge(
            modifier = modifier,
            backgroundColor = EvriLinTheme.colorPalettes.brandedBlue100,
            text = stringResource(id = R.string.automation_card_status_draft),
            size = LozengeSize.MEDIUM,
            textColor = EvriLinTheme.colorPalettes.brandedBlue400
        )

        AutomationBo.Status.Live -> Lozenge(
            modifier = modifier,
            backgroundColor = EvriLinTheme.colorPalettes.brandedRed100,
            text = stringResource(id = R.string.automation_card_status_live),
            size = LozengeSize.MEDIUM,
            textColor = EvriLinTheme.colorPalettes.brandedRed400
        )

        AutomationBo.Status.Stopped -> Lozenge(
            modifier = modifier,
            backgroundColor = EvriLinTheme.colorPalettes.neutral100,
            text = stringResource(id = R.string.automation_card_status_stopped),
            size = LozengeSize.MEDIUM,
            textColor = EvriLinTheme.colorPalettes.neutral400
        )

        // A missing or Unknown status draws nothing, so the tag takes no space in the caller's
        // layout and the modifier goes unused.
        null -> Unit
        AutomationBo.Status.Unknown -> Unit
    }
}
