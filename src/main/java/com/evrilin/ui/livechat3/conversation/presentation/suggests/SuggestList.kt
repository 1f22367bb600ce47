/*
 * Draws a horizontal strip of suggestion chips, with separators between them, from a list of
 * SuggestVs3 values, and reports taps through a callback. SuggestList returns early when the list
 * is empty. Otherwise a LazyRow checks each element's type and draws either SuggestItem or
 * SuggestSeparator. SuggestItem builds a bordered, clickable surface holding an optional leading
 * icon, one line of text that ends in an ellipsis when too long, and a trailing chevron that
 * toTrailingIconInfo picks from the payload.
 */
package com.evrilin.ui.livechat3.conversation.presentation.suggests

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

import com.evrilin.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.ui.conversation.base.presentation.SuggestCallbackResult
import com.evrilin.ui.suggest.domain.SuggestPayload

/**
 * One value serves as both the chip's horizontal content padding and the two spacers around its
 * text, so changing it shifts both.
 */
private val SuggetItemHorizontalElementsPadding = 8.dp
private val SuggestItemPadding = PaddingValues(horizontal = SuggetItemHorizontalElementsPadding)

@Composable
fun SuggestList(
    modifier: Modifier = Modifier,
    items: List<SuggestVs3>,
    onItemClick: (SuggestCallbackResult) -> Unit = {},
) {
    // An empty list emits nothing, so the row's 8dp top and 4dp bottom padding take no space
    // either.
    if (items.isEmpty()) return

    LazyRow(
        modifier = modifier
            .padding(
                top = 8.dp,
                bottom = 4.dp,
            ),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Keys are the positions 0 to size-1, so they stay unique even when the same Separator
        // value appears more than once.
        items(items.size, key = { it }) {
            // Item chips are held between 64dp and 250dp wide, and text longer than that cuts off
            // with the ellipsis set in SuggestItem.
            when (val item = items[it]) {
                is SuggestVs3.Item -> SuggestItem(
                    modifier = Modifier.sizeIn(
                        minWidth = 64.dp,
                        maxWidth = 250.dp,
                    ),
                    item = item,
                    index = it,
                    onClick = onItemClick,
                )
                SuggestVs3.Separator -> SuggestSeparator()
            }
        }
    }
}

@Composable
private fun SuggestItem(
    modifier: Modifier = Modifier,
    item: SuggestVs3.Item,
    index: Int,
    onClick: (SuggestCallbackResult) -> Unit,
) {
    val ctx = LocalContext.current
    // Lets the chip be smaller than the minimum touch target size.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        Surface(
            onClick = { onClick(SuggestCallbackResult(item.payload, index)) },
            modifier = modifier.semantics { role = Role.Button },
            shape = RoundedCornerShape(16.dp),
            color = colorResource(item.background),
            contentColor = Color.Black,
            border = BorderStroke(1.dp, colorResource(item.borderColor)),
            elevation = 0.dp,
            interactionSource = remember { MutableInteractionSource() },
        ) {
            // IntrinsicSize.Max sizes the row to its content's widest intrinsic width, within the
            // caller's 64dp to 250dp limits. The minimum height keeps the chip at least 32dp tall
            // when the text is small.
            Row(
                modifier = Modifier
                    .width(IntrinsicSize.Max)
                    .defaultMinSize(minHeight = 32.dp)
                    .padding(SuggestItemPadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With no icon, the spacer below is still added, so the text starts 16dp in: 8dp
                // of padding plus 8dp of spacer.
                item.icon?.let {
                    androidx.compose.material.Icon(
                        painter = painterResource(it),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = item.iconTint?.let { colorResource(it) }
                            ?: LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
                    )
                }
                Spacer(Modifier.width(SuggetItemHorizontalElementsPadding))
                // Weight 1 gives the text all width left over after the icons and spacers. When
                // the chip is wider than its text, as at the 64dp minimum, the text is centered.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = item.text.getString(ctx),
                        color = colorResource(item.textColor),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = EvriLinTheme.typography.body2
                    )
                }
                Spacer(Modifier.width(SuggetItemHorizontalElementsPadding))
                // Only MoreSnippets and MoreFlows get the chevron. requiredSize keeps it at 20dp
                // even when the chip is squeezed at its 250dp maximum.
                item.payload.toTrailingIconInfo()?.let {
                    Icon(
                        painter = painterResource(it.first),
                        contentDescription = null,
                        modifier = Modifier.requiredSize(20.dp),
                        tint = colorResource(it.second)
                    )
                }
            }
        }
    }
}

@Composable
private fun SuggestSeparator() {
    val ctx = LocalContext.current
    // The separator fills a fixed 16dp slot with the icon centered, and the row's 8dp spacing is
    // added on each side of it.
    Box(
        modifier = Modifier.width(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(com.evrilin.design.R.drawable.ic_suggest_separator),
            contentDescription = null,
            tint = EvriLinTheme.colorPalettes.neutral200,
        )
    }
}

/**
 * Returns a pair of drawable resource and color resource. A null payload or any other payload
 * returns null, so no trailing icon is drawn.
 */
private fun SuggestPayload?.toTrailingIconInfo(): Pair<Int, Int>? = when (this) {
    SuggestPayload.MoreSnippets,
    SuggestPayload.MoreFlows -> R.drawable.ic_chevron_right_16 to R.color.neutral_700
    else -> null
}
