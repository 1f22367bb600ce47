package com.evrilin.ui.livechat2.presentation.items.stories.out

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evrilin.common.presentation.loadablecontent.LoadableContentVs
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.getString
import com.evrilin.ui.livechat2.presentation.items.common.MessageAvatar
import com.evrilin.ui.livechat2.presentation.items.stories.DalleDorPayloadAction
import com.evrilin.ui.livechat2.presentation.items.stories.DalleDorPreview

// The parts OutDalleDor lays out from the end edge inward (as the third live chat's OutDalleDor draws them).

/** The sender avatar at the end of the row. */
@Suppress("DEPRECATION")
@Composable
internal fun OutStoryAvatar(logo: LoadableContentVs<ImageValue>?, modifier: Modifier = Modifier) {
    MessageAvatar(modifier = modifier, vs = logo)
}

/** The 4dp vertical bar beside the title and the story preview (its height comes from the constraints). */
@Composable
internal fun OutStoryLine(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .width(4.dp)
            .background(EvriLinTheme.colorPalettes.neutral200, RoundedCornerShape(2.dp)),
    )
}

@Composable
internal fun OutStoryTitle(text: TextValue, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier,
        text = text.getString(),
        style = EvriLinTheme.typography.body2,
        color = EvriLinTheme.colorPalettes.neutral300,
    )
}

/** The story preview; a tap reports the item's payload (no handler, no tap). */
@Composable
internal fun OutDradeLix(
    state: OutDalleDorVs,
    onClick: ((DalleDorPayloadAction) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    DalleDorPreview(
        modifier = modifier,
        state = state.message,
        onClick = onClick?.let { click -> { click(state.payload) } },
    )
}
