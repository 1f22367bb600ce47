/*
 * Draws the summary card for one automation with Compose. showCardItem binds an AutomationObraVio
 * and its AutomationBuilderActions into click callbacks and passes plain values to showCard.
 * showCard stacks a status label, the name, channel and update block with an optional thumbnail, a
 * divider, and a stats row with an optional more button. When isLoading is true it swallows card
 * clicks and lays a dimmed spinner overlay over the card.
 */
package app.automation.card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.automation.common.AutomationStatusLabel
import app.automation.common.formatCompactNumber
import app.automation.host.AutomationBuilderActions
import app.ui.image.ThrowAnyItemWithValue
import app.ui.style.ImageStyle
import app.ui.theme2.LocalAppColors
import app.util.TrackedArrayList
import app.util.helpers.ThrowAnyItem
import automation.model.AutomationStatus
import automation.model.Post
import automation.model.Statistics
import com.bumptech.glide.f_2
import com.evrilin.R
import app.ui.b5

/**
 * Stateless holder for the card composables; every member reads only its parameters and the theme
 * locals.
 */
object AutomationCards {

    // ------------ Public API ------------

    @Composable
    fun showCard(
        modifier: Modifier,
        name: String,
        channels: TrackedArrayList,
        lastUpdate: Long?,
        status: AutomationStatus?,
        stats: Statistics,
        media: Post? = null,
        isLoading: Boolean = false,
        onClick: () -> Unit,
        onMoreClick: (() -> Unit)?,
    ) {
        // Clicks are ignored while the card is loading
        val onCardClick = remember(isLoading, onClick) {
            { if (!isLoading) onClick() }
        }
        f_2.a(

            modifier = modifier,
            onClick = onCardClick,
            content = {
                Column {

                    Spacer(modifier = Modifier.height(16.dp))
                    AutomationStatusLabel(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 4.dp),
                        status = status
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives the text column all width left after the thumbnail and
                        // the 16dp gap, so a long name wraps instead of pushing the thumbnail out.
                        Column(
                            modifier = Modifier
                                .weight(1f),
                            verticalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            ThrowAnyItem(name, channels, lastUpdate)
                        }
                        // Cards without a post get no thumbnail, and the text column then takes
                        // the full row.
                        if (media != null) {
                            showThumbnail(media = media)
                        }
                    }
                    Spacer(Modifier.height(16.dp))
                    HorizontalDivider(thickness = 1.dp, color = LocalAppColors.current.divider)
                    Row(Modifier.fillMaxWidth()) {
                        // The weighted stats take the remaining width, which keeps the more button
                        // pinned to the right edge.
                        showStats(
                            Modifier
                                .padding(start = 16.dp)
                                .padding(vertical = 12.dp)
                                .weight(1f),
                            stats
                        )
                        // A null callback removes the button entirely; showCardItem always
                        // supplies one, so only direct callers can hide it.
                        if (onMoreClick != null) {
                            showMoreButton(Modifier.padding(8.dp), onMoreClick)
                        }
                    }
                }

                if (isLoading) {
                    // matchParentSize takes the card's size after its content is measured, so the
                    // overlay covers the whole card without enlarging it.
                    showLoadingOverlay(Modifier.matchParentSize())
                }
            }
        )
    }

    @Composable
    fun showCardItem(
        modifier: Modifier,
        item: AutomationObraVio,
        actions: AutomationBuilderActions
    ) {
        // item is a data class, so any changed field fails the equality check and yields a fresh
        // lambda bound to the new item.
        val onClickCallback = remember(item, actions) {
            { actions.onCardClick(item) }
        }
        val onMoreClickCallback = remember(item, actions) {
            { actions.onMoreClick(item) }
        }

        showCard(
            name = item.name,
            channels = item.channels,
            lastUpdate = item.lastUpdate,

            status = item.status,
            stats = item.stats,
            media = item.post,
            onClick = onClickCallback,
            onMoreClick = onMoreClickCallback,
            isLoading = item.isLoading,

            modifier = modifier
        )
    }

    // ------------ Body pieces ------------
    @Composable
    fun showThumbnail(modifier: Modifier = Modifier, media: Post) {
        // Keyed on the type alone, so a new image for the same type reuses the cached icon id.
        val resID = remember(media.type) {
            // Matches on enum ordinal, so reordering the type's constants silently changes the
            // icons; ordinal 0 gets the gallery badge, ordinal 2 the reel badge, and the rest
            // none.
            when (media.type.ordinal) {
                0 -> R.drawable.ic_instagram_gallery
                1 -> null
                2 -> R.drawable.ic_instagram_reel
                3 -> null
                else -> null
            }
        }

        // resID may be null, meaning the thumbnail is drawn without a type badge.
        ThrowAnyItemWithValue(modifier, ImageStyle.Thumbnail, media.image, resID)


    }

    @Composable
    fun showStat(modifier: Modifier = Modifier, value: String, label: String) {
        // The 12dp end padding is appended after the caller's modifier, adding to the 24dp spacing
        // set by showStats.
        Column(modifier = modifier.padding(end = 12.dp), horizontalAlignment = Alignment.Start) {
            Text(text = value, color = LocalAppColors.current.textPrimary, style = b5.b.current.g)
            Text(text = label, color = LocalAppColors.current.textSecondary, style = b5.b.current.j)

        }
    }

    @Composable
    fun showStats(modifier: Modifier, stats: Statistics) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Runs always show. formatCompactNumber turns the raw count into the short text shown
            // above the label.
            showStat(value = formatCompactNumber(stats.runs), label = app.task.AppUtils.getString(R.string.automation_card_stats_runs))
            // Copying into a local val lets the null check smart-cast, which a property from
            // another module would not allow.
            val clicks = stats.clicks
            if (clicks != null) {
                showStat(value = formatCompactNumber(clicks), label = app.task.AppUtils.getString(R.string.automation_card_stats_clicks))
            }
        }
    }

    @Composable
    fun showLoadingOverlay(modifier: Modifier) {
        // 80% opaque background dims the card content while still hinting at it underneath.
        Box(
            modifier = modifier.background(LocalAppColors.current.background.copy(alpha = 0.8f)),
        )


        {

            CircularProgressIndicator(
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.Center),
                color = LocalAppColors.current.textSecondary,
                strokeWidth = 2.5.dp
            )
        }
    }

    @Composable
    fun showMoreButton(modifier: Modifier, onMoreClick: () -> Unit) {

        // Modifier order matters: clip before clickable bounds the ripple to the 12dp rounded
        // corners, and padding after clickable keeps the full 40dp as touch target while the glyph
        // draws at 40 − 2×8 = 24dp.
        Icon(
            painter = painterResource(R.drawable.ic_more_vert),
            contentDescription = null,
            modifier = modifier
                .size(40.dp)
                .clip(RoundedCornerShape(12.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = onMoreClick
                )
                .padding(8.dp),
            tint = LocalAppColors.current.textSecondary
        )

    }


}
