/*
 * Builds the Compose screen for the workaround step of the Instagram connect wizard. It stacks a
 * square video card, a description, a button that passes control to the caller's settings
 * callback, and a button that opens an explanation dialog. The screen holds one piece of state of
 * its own, whether that dialog is showing, and sends every other action out through the lambdas
 * the caller supplies. Clicking the explanation button sets the flag and then calls
 * onExplanationClick, while the dialog's close button or its dismissal clears the flag.
 */
package com.evrilin.ui.signin.connect.pages.instagram.wizard.workaround

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.android.exoplayer2.upstream.cache.Cache
import com.evrilin.R
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.VideoCard
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * The cache may be null, as the preview passes it, and is handed unchanged to VideoCard together
 * with videoUrl.
 */
@Composable
fun WizardWorkaroundScreen(
    modifier: Modifier = Modifier,
    cache: Cache?,
    videoUrl: String,
    onBackPressed: () -> Unit,
    onGoToSettingsClick: () -> Unit,
    onExplanationClick: () -> Unit,
) {
    // Held with remember, so the flag survives recomposition but goes back to hidden whenever this
    // composable leaves the composition and is added again.
    val isWhyNecessaryDialogVisible = remember { mutableStateOf(false) }

    EvriLinTheme {
        TransparentScaffold(
            modifier = modifier,
            topBar = {
                AppBar(
                    appBarStart = {
                        AppBarDefaults.ContentStart.BackIcon(it, onClick = onBackPressed)
                    },
                    appBarCenter = {},
                    appBarEnd = null,
                )
            },
        ) {
            // padding(it) applies the scaffold's content insets so the content starts below the
            // app bar, and verticalScroll lets the column scroll when the text and buttons are
            // taller than the screen.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Padding comes before clip and aspectRatio, so the 12 dp rounding and the 1:1
                // ratio apply to the area inside the 16 dp side insets; in a 360 dp wide column
                // the card is 328 by 328 dp.
                VideoCard(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .aspectRatio(1f),
                    cache = cache,
                    url = videoUrl,
                )
                Text(
                    text = stringResource(id = R.string.meta_wizard_workaround_description),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    color = EvriLinTheme.colorPalettes.neutral500,
                    style = EvriLinTheme.typography.body2,
                )
                Spacer(modifier = Modifier.weight(1f))

                TextButton2(
                    text = stringResource(R.string.meta_wizard_workaround_go_to_settings),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    onClick = onGoToSettingsClick,
                )
                // The flag is set before onExplanationClick runs, so the dialog appears whatever
                // the callback does.
                TextButton2(
                    text = stringResource(R.string.meta_wizard_workaround_why_necessary),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                    variant = VariantDefaults(ColorSchemePalette.Blue()).Tertiary(),
                    onClick = {
                        isWhyNecessaryDialogVisible.value = true
                        onExplanationClick()
                    },
                )
                // The dialog exists in the composition only while the flag is true, and hiding it
                // means removing it from the composition.
                if (isWhyNecessaryDialogVisible.value) {
                    WhyNecessaryDialog(
                        onClose = { isWhyNecessaryDialogVisible.value = false },
                    )
                }
            }
        }
    }
}

/**
 * Tapping outside the dialog and pressing the close button both call the same onClose, so either
 * way of closing clears the caller's flag.
 */
@Composable
private fun WhyNecessaryDialog(
    onClose: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton2(
                text = stringResource(id = R.string.meta_wizard_workaround_why_necessary_close),
                modifier = Modifier.padding(vertical = 8.dp),
                variant = VariantDefaults(ColorSchemePalette.Blue()).Tertiary(),
                onClick = onClose
            )
        },
        title = {
            Text(text = stringResource(id = R.string.meta_wizard_workaround_why_necessary))
        },
        text = {
            Text(text = stringResource(id = R.string.meta_wizard_workaround_why_necessary_description))
        })
}

/**
 * The preview passes a null cache and callbacks that do nothing, so it shows only the layout and
 * styling.
 */
@Preview
@Composable
fun WizardWorkaroundScreenPreview() {
    EvriLinTheme {
        WizardWorkaroundScreen(
            cache = null,
            videoUrl = "",
            onBackPressed = {},
            onGoToSettingsClick = {},
            onExplanationClick = {}
        )
    }
}
