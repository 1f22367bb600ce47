/*
 * Holds shared Compose pieces for the step screens. These are a label row ending in a radio button
 * with an optional pro badge, and two title text styles. Each takes a caller Modifier and draws
 * text with the theme's neutral500 colour. Selection state stays with the caller, so the row shows
 * isSelected and reports taps through onClick.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.android.ex.vibrateTick
import com.evrilin.design.compose.component.lozenge.Lozenge
import com.evrilin.design.compose.component.lozenge.LozengeColors
import com.evrilin.design.compose.component.lozenge.LozengeSize
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.component.lozenge.blue

/**
 * The row holds no selection state. A tap on the radio button vibrates, then calls onClick, and
 * the caller must update isSelected.
 */
@Composable
fun TextWithRadioButton(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean,
    isPro: Boolean = false,
    onClick: () -> Unit
) {
    // The context is read during composition so the click lambda can use it later.
    val context: Context = LocalContext.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The badge is shown only when isPro is true, and its 8dp end padding keeps it apart from
        // the text.
        if (isPro) {
            Lozenge(
                text = stringResource(R.string.account_label_pro),
                colors = LozengeColors.blue,
                size = LozengeSize.MEDIUM,
                modifier = Modifier.padding(end = 8.dp)
            )
        }
        // weight(1f) gives the text the remaining width, so the radio button stays at the end and
        // long text wraps.
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            style = EvriLinTheme.typography.body1,
            color = EvriLinTheme.colorPalettes.neutral500
        )
        // Turning off minimum touch-target enforcement lets the radio button keep its own size
        // instead of being padded out, which keeps the row compact.
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            // Only the radio button reacts to taps, not the whole row.
            RadioButton(
                selected = isSelected,
                onClick = {
                    context.vibrateTick()
                    onClick()
                },
                colors = RadioButtonDefaults.colors(selectedColor = EvriLinTheme.colorPalettes.neutral500)
            )
        }
    }
}

/**
 * A full-width section heading with wide side insets.
 */
@Composable
fun StepTitle(
    modifier: Modifier = Modifier,
    text: String
) {
    // The two padding calls add 8dp top and bottom and 32dp left and right, after the caller's
    // modifier.
    Text(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .padding(horizontal = 32.dp),
        text = text,
        style = EvriLinTheme.typography.subtitle1,
        color = EvriLinTheme.colorPalettes.neutral500
    )
}

/**
 * A full-width field heading in body text style.
 */
@Composable
fun FieldTitle(
    modifier: Modifier = Modifier,
    text: String
) {
    // 16dp padding on all sides, with body1 rather than subtitle1, sets it apart from StepTitle.
    Text(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        text = text,
        style = EvriLinTheme.typography.body1,
        color = EvriLinTheme.colorPalettes.neutral500
    )
}
