/*
 * Keeps the wizard start screen's composable lambdas as fields of one object, so each lambda is
 * built once, when the object is first used, and every caller shares that same instance. The
 * button lambda sets its icon, an 8 dp gap and its label out in sequence, and styles the label as
 * a medium, enabled, blue primary button. The preview lambda passes its arguments to
 * WizardStartScreen by position, so it must follow that function's parameter order.
 */
package com.evrilin.ui.signin.connect.pages.instagram.wizard.start

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButtonLabel
import com.evrilin.design.compose.component.textbutton.TextButtonState
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.component.button.Size

// Shared composable lambdas used by the wizard start screen.
object `ComposableSingletons$WizardStartScreenKt` {

    /**
     * Ignores the Modifier it receives and emits nothing, so it fills a Modifier-taking composable
     * slot with an empty one.
     */
    internal val lambda_1: @Composable (Modifier) -> Unit = {}

    // Content of the Facebook sign-in button: icon, gap and label.
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(com.evrilin.design.R.drawable.ic_facebook),
            contentDescription = null,
        )
        Spacer(Modifier.size(8.dp))
        TextButtonLabel(
            size = Size.MEDIUM,
            variant = VariantDefaults(ColorSchemePalette.Blue()).Primary(),
            state = TextButtonState.Enabled,
            text = stringResource(com.evrilin.R.string.btn_fb_sign_in),
        )
    }

    // Preview content of the start screen with no-op callbacks.
    internal val lambda_3: @Composable () -> Unit = {
        WizardStartScreen(
            Modifier.background(EvriLinTheme.colorPalettes.neutral),
            {},
            {},
            {},
        )
    }
}
