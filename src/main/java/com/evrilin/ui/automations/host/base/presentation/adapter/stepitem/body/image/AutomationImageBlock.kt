/*
 * Draws an automation step's image block as a rounded, clickable card whose body is a spinner, an
 * error message or the loaded image, chosen by the state's content. A long press opens a context
 * menu whose visibility is kept in local remembered state, and also passes the event to the
 * caller. For a loaded image, the card's height comes from the reported image size, with the ratio
 * held between 0.65 and 1.9.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bumptech.glide.request.RequestOptions
import com.evrilin.R
import com.evrilin.android.ex.str
import com.evrilin.design.compose.component.CircularProgressIndicator
import com.evrilin.design.compose.component.contextmenu.ContextMenuItemVs
import com.evrilin.design.compose.component.contextmenu.ContextMenuWithItems
import com.evrilin.design.compose.theme.EvriLinTheme
import com.skydoves.landscapist.glide.GlideImage

/**
 * Lowest allowed width-to-height ratio, 52/80 = 0.65, used only when an image is shown.
 */
private const val MIN_ASPECT_RATIO = 52f / 80f
/**
 * Highest allowed width-to-height ratio, 152/80 = 1.9.
 */
private const val MAX_ASPECT_RATIO = 152f / 80f

/**
 * Puts the card and its context menu in one Box so both share the same area; tapping goes straight
 * to onClick, while a long press first shows the menu and then calls onLongClick.
 */
@Composable
internal fun AutomationImageBlock(
    state: AutomationImageBlockVs,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onContextItemClick: (ContextMenuItemVs) -> Unit,
) {
    // Starts hidden and survives recomposition; destructuring gives the current value and a setter
    // that the long-press handler and the menu both use.
    val (isContextMenuVisible, updateContextMenuVisibility) = remember {
        mutableStateOf(false)
    }
    Box {
        ImageBlock(
            state = state,
            onClick = onClick,
            onLongClick = {
                updateContextMenuVisibility(true)
                onLongClick()
            },
        )
        // The menu reads its items from the state and reports each picked item through
        // onContextItemClick.
        ContextMenuWithItems(
            expanded = isContextMenuVisible,
            onItemClick = onContextItemClick,
            items = state.contextMenuItems
        ) {
            // The menu passes back a Boolean that becomes the new visibility, so it can close
            // itself.
            updateContextMenuVisibility(it)
        }
    }
}

@Composable
private fun ImageBlock(
    state: AutomationImageBlockVs,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    // Padding comes before clip and the click handler, so the rounded clip, touch area and bounded
    // ripple all sit inside the 16dp and 8dp margins.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(12.dp))
            .combinedClickable(
                onLongClick = onLongClick,
                onClick = onClick,
                interactionSource = remember {
                    // Remembered so the same interaction source is reused on every recomposition.
                    MutableInteractionSource()
                },
                indication = ripple(bounded = true),
            ),
        color = EvriLinTheme.colorPalettes.neutral100,
    ) {
        // Binding the content to a val lets each branch use it as its smart-cast subtype.
        when (val content = state.content) {
            is AutomationImageBlockVs.Content.Loading -> {
                // Fixed 184dp height, the same as the error branch.
                Box(
                    modifier = Modifier
                        .height(184.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(
                        color = EvriLinTheme.colorPalettes.neutral300,
                    )
                }
            }
            is AutomationImageBlockVs.Content.Error -> {
                // The context is needed to resolve the error text through the str extension.
                val context = LocalContext.current
                Column(
                    modifier = Modifier
                        .height(184.dp)
                        .padding(horizontal = 32.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painter = painterResource(com.evrilin.design.R.drawable.ic_cloud_error),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(EvriLinTheme.colorPalettes.neutral300),
                    )
                    Spacer(
                        modifier = Modifier
                            .size(12.dp),
                    )
                    Text(
                        text = context.str(R.string.automation_host_image_node_error),
                        color = EvriLinTheme.colorPalettes.neutral400,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body2,
                    )
                }
            }
            is AutomationImageBlockVs.Content.Data -> {
                // Width over height as a float. For example, 800x400 gives 2.0, which is clamped
                // to 1.9, and 400x800 gives 0.5, which is raised to 0.65. A zero height with a
                // nonzero width gives Infinity and clamps to the maximum, and 0x0 gives NaN, which
                // also falls back to the maximum.
                var aspectRatio = content.size.width.toFloat() / content.size.height
                // Keep very wide or very tall images within the supported bounds
                aspectRatio = when {
                    // NaN fails both comparisons below, so without this check it would reach the
                    // aspectRatio modifier unchanged.
                    aspectRatio.isNaN() -> MAX_ASPECT_RATIO
                    aspectRatio > MAX_ASPECT_RATIO -> MAX_ASPECT_RATIO
                    aspectRatio < MIN_ASPECT_RATIO -> MIN_ASPECT_RATIO
                    else -> aspectRatio
                }
                // Width fills the card and height follows the clamped ratio, so a clamped image is
                // cropped by ContentScale.Crop rather than stretched; an 800x400 image shown at
                // 1.9 loses a little at its sides. noTransformation asks Glide not to apply its
                // own transformations, which leaves the fit to the content scale.
                GlideImage(
                    imageModel = content.url,
                    requestOptions = {
                        RequestOptions.noTransformation()
                    },
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(aspectRatio),
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PreviewAutomationTextNodeError() {
    EvriLinTheme {
    }
}
