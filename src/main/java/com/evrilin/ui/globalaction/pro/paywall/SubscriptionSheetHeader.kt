/*
 * Draws a header in which a cropped background image fills the caller-sized box, a close button
 * sits at the top start below the status bar, and a surface-coloured strip with rounded top
 * corners runs along the bottom edge. Box draws its children in declaration order, so the button
 * and the strip appear over the image.
 */
package com.evrilin.ui.globalaction.pro.paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun SubscriptionSheetHeader(
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The image is decorative, so it has no content description. Crop scales it to cover the
        // whole box and cuts off any overflow rather than leaving empty bands.
        Image(
            painter = painterResource(id = R.drawable.img_paywall_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // statusBarsPadding comes first, so the 16dp and 10dp offsets are measured from below the
        // status bar inset, not from the top of the screen.
        CloseIcon(
            modifier = Modifier
                .statusBarsPadding()
                .padding(start = 16.dp, top = 10.dp),
            onCloseClicked = onCloseClicked
        )
        RoundedBottomEdge()
    }
}

@Composable
private fun CloseIcon(
    modifier: Modifier,
    onCloseClicked: () -> Unit,
) {
    // minimumInteractiveComponentSize keeps the touch target at the minimum interactive size.
    // Background comes after it, so the rounded surface fill covers that enlarged area.
    IconButton(
        modifier = modifier
            .minimumInteractiveComponentSize()
            .background(
                color = EvriLinTheme.colors.surface,
                shape = RoundedCornerShape(32.dp),
            ),
        onClick = onCloseClicked
    ) {
    }
}

/**
 * The BoxScope receiver gives access to align, which pins the strip to the bottom centre of the
 * header Box.
 */
@Composable
private fun BoxScope.RoundedBottomEdge() {
    // The same 24dp sets both the strip height and the corner radius, so each top corner curves
    // down the full height of the strip.
    val edge = 24.dp
    // Clip comes before background, so the surface fill is cut to the rounded shape. Swapping them
    // would paint square corners.
    Spacer(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .height(height = edge)
            .clip(
                RoundedCornerShape(
                    topStart = edge,
                    topEnd = edge,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp,
                )
            )
            .background(color = EvriLinTheme.colors.surface)
    )
}
