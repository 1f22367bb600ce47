/*
 * Shows the screen that appears once an automation is ready: a QR code for the given url, a title
 * with the flow name, three action buttons and a Done button, with a modal share sheet alongside
 * the scaffold. The QR code tap, the Share button, the back handler and the sheet's own actions
 * all use one sheet state and one composition coroutine scope, so every path that opens or closes
 * the sheet goes through show() or hide() on that state. Apart from the sheet state, the screen
 * keeps nothing of its own: each user action goes out through a callback, with url, or
 * businessTypeId, flowName and flowNs, forwarded exactly as received. ActionButton and QrCode are
 * private helpers used by this screen.
 */
package com.evrilin.ui.automations.firstautomation.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.android.ex.LifecycleEffects
import com.evrilin.design.component.button.Size
import com.evrilin.design.compose.compatibility.icon.Icon
import com.evrilin.design.compose.component.TopAppBar
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.TextButtonState
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.toImageValue
import com.evrilin.ui.automations.firstautomation.toQrCode
import kotlinx.coroutines.launch

@Composable
fun FirstAutomationReadyScreen(
    businessTypeId: String,
    flowName: String,
    flowNs: String,
    url: String,
    onNavigationIconClick: () -> Unit,
    onTestClick: (String) -> Unit,
    onEditClick: (businessTypeId: String, flowName: String, flowNs: String) -> Unit,
    onDoneClick: () -> Unit,
    onCopyLinkClick: (String) -> Unit,
    onShareQrCodeClick: (String) -> Unit,
    onCreate: () -> Unit
) {
    LifecycleEffects(onCreate)
    // The sheet only switches between hidden and fully expanded
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
    )
    // The scope is tied to this composition, so a show or hide still animating is cancelled if the
    // screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Back closes the sheet when it is visible, and otherwise leaves like the close icon. hide()
    // is a suspend call, so it runs in the composition's coroutine scope.
    BackHandler {
        if (sheetState.isVisible) {
            coroutineScope.launch {
                sheetState.hide()
            }
        } else {
            onNavigationIconClick()
        }
    }
    EvriLinTheme {
        TransparentScaffold(
            topBar = { TopAppBar(onNavigationIconClick = onNavigationIconClick) }
        ) { paddings ->
            Column(
                modifier = Modifier.padding(paddings),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // This weighted spacer and the one below the action row split the free height
                // equally, so the QR code, texts and actions sit centered between the top bar and
                // the Done button.
                Spacer(modifier = Modifier.weight(1f))

                // Modifier order matters: the outer 32dp padding comes first, then the 208dp cap,
                // then aspectRatio keeps it square. For example, on a 360dp-wide screen 360 − 2×32
                // leaves 296dp, which is capped to 208, giving a 208×208 code. clip comes before
                // clickable so the bounded ripple follows the rounded corners.
                QrCode(
                    modifier = Modifier
                        .padding(horizontal = 32.dp)
                        .sizeIn(maxWidth = 208.dp, maxHeight = 208.dp)
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(12.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true)
                        ) {
                            // Tapping the QR code opens the same share sheet as the Share button.
                            coroutineScope.launch { sheetState.show() }
                        },
                    url = url,
                    color = EvriLinTheme.colorPalettes.neutral500
                )
                // The title string takes flowName as its format argument.
                Text(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .padding(horizontal = 32.dp),
                    text = stringResource(R.string.first_automation_ready_title, flowName),
                    color = EvriLinTheme.colorPalettes.neutral500,
                    style = EvriLinTheme.typography.h4,
                    textAlign = TextAlign.Center
                )
                Text(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .padding(horizontal = 32.dp),
                    text = stringResource(R.string.first_automation_ready_subtitle),
                    color = EvriLinTheme.colorPalettes.neutral400,
                    style = EvriLinTheme.typography.body1,
                    textAlign = TextAlign.Center
                )
                // SpaceEvenly spreads the three fixed-width buttons across the row, and each
                // button adds its own 16dp side padding on top.
                Row(
                    modifier = Modifier.padding(horizontal = 32.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // Test forwards the url, not the flow identifiers.
                    ActionButton(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                        icon = com.evrilin.design.R.drawable.ic_play.toImageValue(),
                        text = stringResource(R.string.first_automation_ready_button_test_title),
                        onClick = { onTestClick(url) }
                    )
                    // Edit forwards the three flow identifiers unchanged.
                    ActionButton(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                        icon = com.evrilin.design.R.drawable.ic_edit.toImageValue(),
                        text = stringResource(R.string.first_automation_ready_button_edit_title),
                        onClick = { onEditClick(businessTypeId, flowName, flowNs) }
                    )
                    // Share calls no outward callback itself; it only opens the sheet, and
                    // onCopyLinkClick or onShareQrCodeClick fire from the sheet's actions.
                    ActionButton(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                        icon = com.evrilin.design.R.drawable.ic_share.toImageValue(),
                        text = stringResource(R.string.first_automation_ready_button_share_title),
                        onClick = {
                            coroutineScope.launch { sheetState.show() }
                        }
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                // Done calls onDoneClick directly and does not touch the sheet state.
                TextButton2(
                    modifier = Modifier
                        .padding(horizontal = 24.dp, vertical = 16.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.action_done),
                    state = TextButtonState.Enabled,
                    variant = VariantDefaults(ColorSchemePalette.Blue()).Secondary(),
                    size = Size.LARGE,
                    onClick = onDoneClick
                )
            }
        }
        // The content slot is empty, so this layout adds only the sheet and its scrim, black at
        // 32% alpha. Each sheet action launches hide() and then calls its callback at once,
        // because launch returns without waiting for the hide animation to finish.
        ModalBottomSheetLayout(
            sheetContent = {
                ShareBottomSheet(
                    onCopyLinkClick = {
                        coroutineScope.launch { sheetState.hide() }
                        onCopyLinkClick(url)
                    },
                    onShareQrClick = {
                        coroutineScope.launch { sheetState.hide() }
                        onShareQrCodeClick(url)
                    },
                )
            },
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
            scrimColor = Color.Black.copy(alpha = 0.32f),
            content = {}
        )
    }
}

/**
 * Draws one labelled round button: a 44dp circle with the icon and a centered label under it. The
 * column is fixed at 44dp wide, so longer labels wrap inside that width. The ripple is unbounded,
 * so it can spread past the column's bounds.
 */
@Composable
private fun ActionButton(
    modifier: Modifier = Modifier,
    icon: ImageValue.Resource,
    text: String,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier
            .wrapContentHeight()
            .width(44.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false),
                onClick = onClick,
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A corner radius of 22dp is half of 44dp, which makes the clip a circle. padding comes
        // after background, so the blue fills the whole circle while the glyph is inset to 44 −
        // 2×10 = 24dp.
        Icon(
            modifier = Modifier
                .size(44.dp)
                .clip(RoundedCornerShape(22.dp))
                .background(EvriLinTheme.colorPalettes.brandedBlue300)
                .padding(10.dp),
            icon,
            tint = EvriLinTheme.colorPalettes.neutral,
        )
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = text,
            color = EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.body2,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Draws the url as a QR code image, recolored to the given color.
 */
@Composable
private fun QrCode(
    modifier: Modifier = Modifier,
    url: String,
    color: Color
) {
    // Keying remember on url means the bitmap is built again only when url changes, not on every
    // recomposition.
    val bitmap = remember(url) { url.toQrCode() }
    // ColorFilter.tint uses SrcIn by default, so every non-transparent pixel of the bitmap is
    // drawn in color. contentDescription is null, so accessibility services skip the image.
    Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = null,
        modifier = modifier,
        colorFilter = ColorFilter.tint(color),
    )
}

/**
 * Preview with sample values and no-op callbacks; the QR code it renders encodes the sample url
 * text.
 */
@Preview
@Composable
fun AutomationReadyScreenPreview() {
    FirstAutomationReadyScreen(
        businessTypeId = "fitness",
        flowName = "Test Automation",
        flowNs = "Test",
        url = "google.com",
        onNavigationIconClick = {},
        onTestClick = {},
        onEditClick = { _, _, _ -> },
        onDoneClick = {},
        onCopyLinkClick = {},
        onShareQrCodeClick = {},
        onCreate = {},
    )
}
