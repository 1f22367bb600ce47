/*
 * Draws a horizontally scrolling row of suggestion chips and separators. SuggestList picks
 * SuggestItem or SuggestSeparator for each SuggestVs entry. A chip click reports the item's
 * payload together with its position. The payload also decides, through toTrailingIconInfo,
 * whether the chip shows a trailing chevron.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.suggests

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.ui.conversation.base.presentation.SuggestCallbackResult
import com.evrilin.ui.suggest.domain.SuggestPayload

/**
 * Used both as the chip's inner horizontal padding and as the gap between its leading icon, text
 * and trailing icon.
 */
private val SuggetItemHorizontalElementsPadding = 8.dp
private val SuggestItemPadding = PaddingValues(horizontal = SuggetItemHorizontalElementsPadding)

@Composable
fun SuggestList(
    modifier: Modifier = Modifier,
    items: List<SuggestVs>,
    onItemClick: (SuggestCallbackResult) -> Unit = {},
) {
    // An empty list emits nothing at all, so the 8dp top and 4dp bottom padding take no space
    // either.
    if (items.isNotEmpty()) {
        LazyRow(
            modifier = modifier.padding(top = 8.dp, bottom = 4.dp),
            contentPadding = PaddingValues(
                horizontal = 16.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The key is the index itself, so a chip's identity follows its position in the list
            // rather than its content.
            items(
                count = items.size,
                key = { it },
            ) { index ->
                when (val item = items[index]) {
                    is SuggestVs.Item -> SuggestItem(
                        modifier = Modifier.sizeIn(minWidth = 64.dp, maxWidth = 250.dp),
                        item = item,
                        index = index,
                        onClick = onItemClick,
                    )

                    // Separator is matched as a single value, not by type, and gets its own fixed
                    // 16dp-wide slot.
                    SuggestVs.Separator -> SuggestSeparator()
                }
            }
        }
    }
}

@Composable
private fun SuggestItem(
    modifier: Modifier = Modifier,
    item: SuggestVs.Item,
    index: Int,
    onClick: (SuggestCallbackResult) -> Unit,
) {
    // Context is needed because item.text is turned into the shown string through
    // getString(context).
    val context = LocalContext.current

    // Lets the chip be smaller than the minimum interactive size
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentEnforcement provides false
    ) {
        Surface(
            onClick = { onClick(SuggestCallbackResult(item.payload, index)) },
            modifier = modifier.semantics {
                role = Role.Button
            },
            shape = RoundedCornerShape(16.dp),
            color = colorResource(item.background),
            contentColor = Color.Black,
            border = BorderStroke(1.dp, color = colorResource(item.borderColor)),
            interactionSource = remember { MutableInteractionSource() },
        ) {
            Row(
                modifier = Modifier
                    .width(IntrinsicSize.Max)
                    .defaultMinSize(minHeight = 32.dp)
                    .padding(SuggestItemPadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The leading icon is optional. Without iconTint it uses the current content
                // color, Black from the Surface, at the current content alpha.
                item.icon?.let { icon ->
                    val tint = item.iconTint
                        ?.let { colorResource(it) }
                        ?: LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = tint,
                    )
                }

                // This spacer is drawn even when there is no icon. Text then starts 16dp from the
                // chip edge: 8dp of padding plus this 8dp.
                Spacer(Modifier.width(SuggetItemHorizontalElementsPadding))

                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        item.text.getString(context),
                        color = colorResource(item.textColor),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = EvriLinTheme.typography.body2,
                    )
                }

                Spacer(Modifier.width(SuggetItemHorizontalElementsPadding))

                // requiredSize keeps the chevron at exactly 20dp even if the clamped width would
                // otherwise squeeze it.
                item.payload.toTrailingIconInfo()?.let { (icon, iconTint) ->
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier.requiredSize(20.dp),
                        tint = colorResource(iconTint),
                    )
                }
            }
        }
    }
}

@Composable
private fun SuggestSeparator() {
    val context = LocalContext.current
    Box(
        modifier = Modifier.width(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Tinted from the theme palette, not from per-item colors, so every separator looks the
        // same.
        Icon(
            painter = painterResource(R.drawable.ic_suggest_separator),
            contentDescription = null,
            tint = EvriLinTheme.colorPalettes.neutral200,
        )
    }
}

/**
 * Only MoreSnippets and MoreFlows get a trailing icon: a chevron-down drawable id paired with the
 * neutral_400 color id. Every other payload gives null, and no icon is drawn.
 */
private fun SuggestPayload.toTrailingIconInfo(): Pair<Int, Int>? = when (this) {
    SuggestPayload.MoreSnippets,
    SuggestPayload.MoreFlows,
    -> R.drawable.ic_chevron_down to R.color.neutral_400

    else -> null
}
