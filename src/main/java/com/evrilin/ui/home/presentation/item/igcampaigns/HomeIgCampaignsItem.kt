/*
 * Renders the home tab card for Instagram campaigns: a header, then either a placeholder
 * illustration or a grid of up to nine post thumbnails, a caption, and an action button whose
 * click goes straight to the caller. HomeIgCampaignsItem chooses between IgGridPlaceholder and
 * IgPostGrid depending on whether state.posts is empty. IgPostGrid truncates the posts and works
 * out how many full rows there are and whether a short, gradient-faded row follows. It then places
 * each IgPostItem with a custom MeasurePolicy that sizes every cell from the available width. The
 * preview stacks the card with nine, seven, six, five, three, one and zero posts to show each grid
 * shape.
 */
package com.evrilin.ui.home.presentation.item.igcampaigns

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bumptech.glide.request.RequestOptions
import com.evrilin.R
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.component.groupheader.GroupHeaderItem
import com.evrilin.design.compose.component.groupheader.GroupHeaderItemVs
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.kotlin.ex.ceilDiv
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.domain.IgPostBo
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.toIconRes
import com.skydoves.landscapist.glide.GlideImage
import kotlin.math.max

/**
 * Stateless card: everything shown comes from state.posts and string resources, and onActionClick
 * is wired only to the bottom button.
 */
@Composable
fun HomeIgCampaignsItem(
    modifier: Modifier = Modifier,
    state: HomeIgCampaignsItemVs,
    onActionClick: () -> Unit,
) {
    // Clip, background and border all use the same 12dp shape, so the fill and the 1dp stroke
    // share the rounded corners; end padding is zero while the other sides get 4dp or 8dp.
    Column(
        modifier = modifier
            .wrapContentSize()
            .clip(RoundedCornerShape(12.dp))
            .background(EvriLinTheme.colorPalettes.neutral)
            .border(1.dp, EvriLinTheme.colorPalettes.neutral200, RoundedCornerShape(12.dp))
            .padding(start = 4.dp, end = 0.dp, top = 4.dp, bottom = 8.dp)
    ) {
        GroupHeaderItem(
            Modifier,
            GroupHeaderItemVs(title = R.string.home_tab_instagram_campaigns_title.toTextValueResource())
        )

        // An empty list shows the placeholder, so IgPostGrid only ever receives at least one post
        // from this card.
        if (state.posts.isEmpty()) {
            IgGridPlaceholder(Modifier.padding(16.dp))
        } else {
            IgPostGrid(
                Modifier.padding(horizontal = 16.dp),
                posts = state.posts,
            )
        }

        Text(
            stringResource(R.string.home_tab_instagram_campaigns_description),
            Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 12.dp, bottom = 12.dp),
            color = EvriLinTheme.colorPalettes.neutral400,
            style = EvriLinTheme.typography.caption,
        )

        TextButton2(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            stringResource(R.string.home_tab_instagram_campaigns_action),
            onClick = onActionClick
        )
    }
}

/**
 * ColumnScope is the receiver because the image needs align(CenterHorizontally). The caller's
 * modifier goes to the image only; the divider always uses a bare Modifier with a 16dp start
 * indent.
 */
@Composable
private fun ColumnScope.IgGridPlaceholder(
    modifier: Modifier = Modifier,
) {
    Divider(
        modifier = Modifier,
        color = EvriLinTheme.colorPalettes.neutral100,
        startIndent = 16.dp
    )
    Image(
        painterResource(R.drawable.img_ig_comment_reply),
        null,
        modifier.align(Alignment.CenterHorizontally)
    )
}

/**
 * Lays posts out as a grid, by default three columns and at most three rows with a 1dp gap.
 * disappearingRowHeight is the visible height of the clipped row that fades out under a gradient.
 */
@Composable
private fun IgPostGrid(
    modifier: Modifier = Modifier,
    posts: ImmutableList<IgPostBo>,
    elementsInRow: Int = 3,
    maxRows: Int = 3,
    gap: Dp = 1.dp,
    disappearingRowHeight: Dp = 24.dp,
) {
    // Keeps at most elementsInRow * maxRows posts, nine by default, taking the first ones in list
    // order.
    val truncatedList = if (posts.size < elementsInRow * maxRows) {
        posts
    } else {
        posts.subList(0, maxRows * elementsInRow)
    }
    // With 7 posts, rowsMax = min(ceil(7/3), 3) = 3 and fullRowsMax = min(max(1, 2), 2) = 2. With
    // 1 post, fullRowsMax is still 1 because of the max(1, …) floor.
    val rowsMax = minOf(truncatedList.size ceilDiv elementsInRow, maxRows)
    val fullRowsMax = minOf(max(1, truncatedList.size / elementsInRow), maxRows - 1)
    // && binds tighter than ||, so this fades when there is more than one row and the last row is
    // partial, or whenever the row cap is reached. Traced: 9 or 7 posts give two full rows plus a
    // fade; 6 gives two rows with no fade; 5 gives one full row plus a fade; 3 or 1 gives one row
    // with no fade.
    val disappearing = rowsMax != 1 &&
            truncatedList.size % elementsInRow != 0 ||
            rowsMax == maxRows

    Layout(
        content = {
            for (item in truncatedList) {
                IgPostItem(bo = item)
            }
            if (disappearing) {
                // The gradient box must stay the last child, because measure and place find it by
                // the last index. Since it is placed after the thumbnails, it draws on top of
                // them.
                Box(
                    Modifier.background(
                        Brush.verticalGradient(listOf(Color.Transparent, EvriLinTheme.colorPalettes.neutral))
                    )
                )
            }
        },
        modifier = modifier,
        measurePolicy = object : MeasurePolicy {

            private fun rowIndex(i: Int, elementsInRow: Int) = i / elementsInRow
            private fun columnIndex(i: Int, elementsInRow: Int) = i % elementsInRow

            // Returns fixed constraints (min equals max) for one cell. The last column also
            // absorbs the leftover pixels from integer division. Cells in row index fullRowsCount,
            // the clipped row, get disappearingRowHeight as their height instead of a square side.
            private fun MeasureScope.itemConstraints(
                elementsInRow: Int,
                side: Int,
                endSideInLastColumn: Int,
                fullRowsCount: Int,
                disappearingRowHeight: Dp,
                constraints: Constraints,
                index: Int,
            ): Constraints {
                val width = if (columnIndex(index, elementsInRow) == elementsInRow - 1) {
                    endSideInLastColumn + side
                } else {
                    side
                }
                val height = if (rowIndex(index, elementsInRow) == fullRowsCount) {
                    disappearingRowHeight.roundToPx()
                } else {
                    side
                }
                return constraints.copy(width, width, height, height)
            }

            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {
                val gapPx = gap.roundToPx()
                // Example: maxWidth 304 px and gap 1 px give sideSpan = (304 - 2) / 3 = 100 and
                // widthSpan = 302. endSideInLastColumn is then 2, so the third column is 102 px
                // wide.
                val sideSpan = (constraints.maxWidth - gapPx * (elementsInRow - 1)) / elementsInRow
                val widthSpan = elementsInRow * sideSpan + gapPx * (elementsInRow - 1)
                // Stays null when nothing fades, so the faded strip adds no height.
                val disappearingRowHeightPx = if (disappearing) {
                    (disappearingRowHeight + gap).roundToPx()
                } else {
                    null
                }
                // Traced with sideSpan 100, gapPx 1, two full rows and a fade strip of 25 px: 200
                // + 1 + 25 = 226 px tall.
                val heightSpan = fullRowsMax * sideSpan + (gapPx * fullRowsMax - 1) +
                        (disappearingRowHeightPx ?: 0)
                val endSideInLastColumn = constraints.maxWidth - widthSpan
                // Lazy, so the gradient's constraints are built only when the fading child exists.
                // They use widthSpan, so the gradient spans the three columns but not the leftover
                // pixels. The local disappearingRowHeight here is in pixels and hides the Dp
                // parameter.
                val disappearingRowConstraints = lazy {
                    val disappearingRowHeight = disappearingRowHeight.roundToPx()
                    constraints.copy(widthSpan, widthSpan, disappearingRowHeight, disappearingRowHeight)
                }
                // Each measurable is measured once. Index i is post i, and it sits in row i /
                // elementsInRow and column i % elementsInRow.
                val placeables = measurables.mapIndexed { i, measurable ->
                    if (disappearing && i == measurables.lastIndex) {
                        measurable.measure(
                            disappearingRowConstraints.value
                        )
                    } else {
                        measurable.measure(
                            itemConstraints(
                                elementsInRow,
                                sideSpan,
                                endSideInLastColumn,
                                fullRowsMax,
                                disappearingRowHeight,
                                constraints,
                                i
                            )
                        )
                    }
                }
                // The grid takes the full incoming maxWidth and sizes cells from it, so it depends
                // on a bounded width from its parent.
                return layout(constraints.maxWidth, heightSpan) {
                    placeables.forEachIndexed { i, placeable ->
                        if (disappearing && i == measurables.lastIndex) {
                            // the gradient overlays the partially visible row
                            placeable.placeRelative(0, fullRowsMax * (sideSpan + gapPx))
                        } else {
                            // Cells step by sideSpan + gapPx. The extra width of the last column
                            // never shifts any placement, because nothing lies to its right.
                            placeable.placeRelative(
                                columnIndex(i, elementsInRow) * (sideSpan + gapPx),
                                rowIndex(i, elementsInRow) * (sideSpan + gapPx)
                            )
                        }
                    }
                }
            }
        }
    )
}

@Composable
private fun IgPostItem(
    modifier: Modifier = Modifier,
    bo: IgPostBo,
) {
    // A null icon resource means no media-type badge is drawn for this post.
    val iconRes = bo.mediaType.toIconRes()

    Box {
        // In the grid, the modifier is the default one, so the cell size comes only from the
        // Layout constraints. Crop fills that cell, override 300 asks Glide to load a 300 px
        // image, and the neutral color shows while loading, with the drawable shown on failure.
        GlideImage(
            bo.mediaUrl,
            modifier,
            requestOptions = {
                RequestOptions.overrideOf(300)
            },
            contentScale = ContentScale.Crop,
            placeHolder = ColorPainter(EvriLinTheme.colorPalettes.neutral100),
            error = com.evrilin.design.R.drawable.img_auto_story_reply,
        )

        if (iconRes != null) {
            // A white 24dp badge sits in the top-end corner over a faint black radial gradient,
            // with 4dp of padding inside it.
            Icon(
                painterResource(iconRes),
                null,
                Modifier
                    .align(Alignment.TopEnd)
                    .size(24.dp)
                    .background(
                        Brush.radialGradient(
                            listOf(Color.Black.copy(0.1f), Color.Transparent)
                        )
                    )
                    .padding(4.dp),
                tint = Color.White
            )
        }
    }

}

@Composable
@Preview
fun HomeIgCampaignsItemPreview() {
    val modifier = Modifier.padding(8.dp)
    // All preview posts share the same blank fields and differ only in media type, which exercises
    // the badge for each type.
    val post = IgPostBo("", IgPostBo.MediaType.CAROUSEL, "", "", 0, "")

    val nineList = immutableListOf(
        post,
        post.copy(mediaType = IgPostBo.MediaType.CAROUSEL),
        post.copy(mediaType = IgPostBo.MediaType.VIDEO),
        post.copy(mediaType = IgPostBo.MediaType.OTHER),
        post.copy(mediaType = IgPostBo.MediaType.VIDEO),
        post.copy(mediaType = IgPostBo.MediaType.CAROUSEL),
        post.copy(mediaType = IgPostBo.MediaType.VIDEO),
        post.copy(mediaType = IgPostBo.MediaType.OTHER),
        post.copy(mediaType = IgPostBo.MediaType.OTHER),
    )
    val ninePostsState = HomeIgCampaignsItemVs(posts = nineList)
    // Each smaller list is a prefix of the one before, so the previews differ only in how many
    // posts the grid receives.
    val sevenPostsState = ninePostsState.copy(posts = ninePostsState.posts.subList(0, 7).asImmutable())
    val sixPostsState = HomeIgCampaignsItemVs(posts = sevenPostsState.posts.subList(0, 6).asImmutable())
    val fivePostsState = HomeIgCampaignsItemVs(posts = sixPostsState.posts.subList(0, 5).asImmutable())
    val threePostsState = HomeIgCampaignsItemVs(posts = fivePostsState.posts.subList(0, 3).asImmutable())
    val onePostState = HomeIgCampaignsItemVs(posts = threePostsState.posts.subList(0, 1).asImmutable())
    val noPostsState = HomeIgCampaignsItemVs(posts = immutableListOf())

    EvriLinTheme(false) {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            HomeIgCampaignsItem(modifier, ninePostsState) {}
            HomeIgCampaignsItem(modifier, sevenPostsState) {}
            HomeIgCampaignsItem(modifier, sixPostsState) {}
            HomeIgCampaignsItem(modifier, fivePostsState) {}
            HomeIgCampaignsItem(modifier, threePostsState) {}
            HomeIgCampaignsItem(modifier, onePostState) {}
            HomeIgCampaignsItem(modifier, noPostsState) {}
        }
    }
}
