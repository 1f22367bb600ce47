/*
 * Renders a full-width row of up to two medium lozenges: a blue Pro label and a subtle yellow
 * popular label, each shown only when its flag is true. The Pro label is emitted first, so when
 * both show it comes before the popular one.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.component.lozenge.LozengeColors
import com.evrilin.design.compose.component.lozenge.Lozenge
import com.evrilin.design.compose.component.lozenge.LozengeSize
import com.evrilin.design.compose.component.lozenge.blue
import com.evrilin.design.compose.component.lozenge.subtleYellow

@Composable
fun LozengesGroup(
    isPro: Boolean,
    isPopular: Boolean
) {
    // When both flags are false, the Row is still emitted, but it has no children.
    Row(
        verticalAlignment = Alignment.Top,
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        if (isPro) {
            Lozenge(
                text = stringResource(R.string.account_label_pro),
                size = LozengeSize.MEDIUM,
                colors = LozengeColors.blue
            )
        }
        // This check is independent of isPro, so both lozenges can show at once.
        if (isPopular) {
            Lozenge(
                text = stringResource(R.string.easy_builder_step_other_actions_lozenge_popular),
                size = LozengeSize.MEDIUM,
                colors = LozengeColors.subtleYellow
            )
        }
    }
}
