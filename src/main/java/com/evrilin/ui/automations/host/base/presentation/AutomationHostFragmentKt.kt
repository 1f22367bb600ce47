/*
 * Holds two module-internal string constants and a composable button for the automation host
 * screen. The button shows the save-and-exit label inside a themed, padded surface.
 */
package com.evrilin.ui.automations.host.base.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.component.Constraints
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.compose.component.TextButton
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.toTextValueResource

internal const val RESULT_EDIT_KEYWORD = "edit_keyword"

internal const val RESULT_EDIT_CONVERSATION_STARTER = "edit_conversation_starter"

/**
 * loading and enabled go straight into the button state, so the defaults give an idle, clickable
 * button; onClick is handed to TextButton unchanged.
 */
@Composable
internal fun PublishButton(
    onClick: () -> Unit,
    loading: Boolean = false,
    enabled: Boolean = true,
) {
    EvriLinTheme {
        // The background comes before the paddings, so the neutral color fills the navigation bar
        // inset and the 16 dp margin around the button.
        Surface(
            modifier = Modifier
                .background(EvriLinTheme.colorPalettes.neutral)
                .navigationBarsPadding()
                .padding(16.dp),
        ) {
            TextButton(
                vs = TextButtonVs(
                    text = R.string.automation_host_save_and_exit.toTextValueResource(),
                    loading = loading,
                    enabled = enabled,
                ),
                onClick = onClick,
                constraints = Constraints.FILL,
            )
        }
    }
}
