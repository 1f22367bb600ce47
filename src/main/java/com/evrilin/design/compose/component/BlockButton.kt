/*
 * Draws a clickable rounded card with an icon above one uppercase text line, both taken from a
 * BlockButtonVs. BlockButton puts a Material Surface around a Column and hands the icon to
 * StartIcon, which tints a drawable resource. The preview renders it inside EvriLinTheme with a
 * platform add icon.
 */
package com.evrilin.design.compose.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evrilin.design.component.blockbutton.BlockButtonVs
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

/**
 * The opt-in is needed for the Surface overload that takes onClick.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun BlockButton(
    modifier: Modifier = Modifier,
    vs: BlockButtonVs,
    onClick: () -> Unit,
    elevation: Dp = 0.dp,
) {
    // The Surface handles the click, clips to 12dp corners and draws a 1dp neutral200 border. The
    // interaction source is remembered so it stays the same across recompositions.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colors.surface,
        border = BorderStroke(1.dp, EvriLinTheme.colorPalettes.neutral200),
        elevation = elevation,
        interactionSource = remember { MutableInteractionSource() },
    ) {
        // defaultMinSize comes before padding, so the 68dp minimum includes the 12dp and 8dp
        // insets. IntrinsicSize.Max makes the column as wide as its widest child, so the text
        // stays unwrapped. When space runs short, maxLines 1 with ellipsis cuts the text off
        // instead.
        Column(
            modifier = Modifier
                .defaultMinSize(minWidth = 68.dp, minHeight = 68.dp)
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .width(IntrinsicSize.Max),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                StartIcon(vs.icon)
                Spacer(Modifier.height(8.dp))

                Text(
                    text = vs.text.getString(LocalContext.current).uppercase(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = EvriLinTheme.typography.button,
                )
            },
        )
    }
}

/**
 * contentDescription is null because the text beside the icon already carries the meaning.
 */
@Composable
private fun StartIcon(resource: ImageValue.Resource) {
    Icon(
        painter = painterResource(id = resource.id),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = EvriLinTheme.colorPalettes.brandedBlue300,
    )
}

@Composable
@Preview
fun BlockButtonPreview() {
    EvriLinTheme {
        BlockButton(
            vs = BlockButtonVs(
                icon = ImageValue.Resource(android.R.drawable.ic_input_add),
                text = TextValue.Chars("Button text"),
            ),
            onClick = { },
        )
    }
}
