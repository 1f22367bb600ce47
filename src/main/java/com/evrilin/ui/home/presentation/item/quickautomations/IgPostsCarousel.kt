/*
 * Renders a horizontally scrolling row of Instagram post thumbnails, followed by two fixed tiles:
 * one for any post and one for the next post. Each thumbnail passes its post id to onPostClick,
 * while the two trailing tiles call their own callbacks with no arguments.
 */
package com.evrilin.ui.home.presentation.item.quickautomations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.component.postthumbnail.PostThumbnail
import com.evrilin.design.compose.component.postthumbnail.PostThumbnailSize
import com.evrilin.ui.automations.base.domain.IgPostBo
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.toIconRes

@Composable
internal fun IgPostsCarousel(
    modifier: Modifier = Modifier,
    posts: ImmutableList<IgPostBo>,
    onPostClick: (postId: String) -> Unit,
    onAllPostsClick: () -> Unit,
    onNextPostClick: () -> Unit,
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Keys use the post id, so ids must be unique within posts, since a duplicate key makes
        // LazyRow throw. Stable keys keep each thumbnail's item state tied to its post when the
        // list changes.
        items(posts, key = { it.id }) {
            PostThumbnail(
                size = PostThumbnailSize.Medium,
                imageUrl = it.mediaUrl,
                typeIconRes = it.mediaType.toIconRes(),
                onClick = { onPostClick(it.id) }
            )
        }
        // These two tiles always follow the posts, so an empty list shows only them.
        item {
            PostOrReelItem(
                iconRes = com.evrilin.design.R.drawable.ic_instagram_channel_stroked,
                title = stringResource(R.string.home_tab_instagram_cgt_any_post),
                onClick = onAllPostsClick
            )
        }
        item {
            PostOrReelItem(
                iconRes = com.evrilin.design.R.drawable.ic_arrow_right,
                title = stringResource(R.string.home_tab_instagram_cgt_next_post),
                onClick = onNextPostClick
            )
        }
    }
}
