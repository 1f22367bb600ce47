/*
 * Builds skeleton loading layouts and a few small shared widgets with Jetpack Compose.
 * PlaceholderList stacks three LabeledSection rows. Each row draws a StepRow header from its start
 * index, then a snapping LazyRow that holds one card-styled box around ProfileHeader,
 * EmptyStateContent or DetailsScreen. Headers take skeleton indices startIndex to startIndex+2
 * (0–2, 20–22, 40–42) and the card bodies continue after them (3–12, 23–28, 43–49), so no two
 * blocks share an index. ThreeActionRow wraps three clickable boxes in ChipGroup, and two plain
 * mappers turn AutomationBo lists and PlanOffer values into UI state.
 */
package app.ui.screens

import account.QrAccountState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import automation.model.AutomationBo
import com.bumptech.glide.f_2
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.h5_2
import com.evrilin.R
import content.EditorContent
import editor.EditorConfig
import header.HeaderState
import lists.TrackedList
import app.plans.PlanOffer
import subscription.promo.TrialPromo
import sidebar.SidebarTabs
import skeleton.skeleton
import tabs.BottomTabs
import theme.AppTheme
import theme.LocalAppColors

// Item content for the three placeholder carousels of PlaceholderList.
val profileHeaderItem: @Composable () -> Unit = { ProfileHeader() }

/**
 * PlaceholderList shows this in its second section, at start index 20, so its skeleton indices
 * continue from 23.
 */
val emptyStateItem: @Composable () -> Unit = { EmptyStateContent() }

/**
 * PlaceholderList shows this in its third section, at start index 40, with a 20dp corner radius
 * instead of 12dp.
 */
val detailsItem: @Composable () -> Unit = { DetailsScreen() }

/**
 * Skeleton card body that uses indices 23 to 28, right after the 20–22 header of its section.
 */
@Composable
fun EmptyStateContent() {
    Column {
        Box(modifier = Modifier.width(68.dp).height(22.dp).skeleton(23))
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives this column whatever width the 44dp box and the 12dp gap leave
            // over. For example, a 300dp row leaves 300 - 12 - 44 = 244dp for the text bars.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Box(modifier = Modifier.fillMaxWidth().height(22.dp).skeleton(24))
                Box(modifier = Modifier.fillMaxWidth().height(22.dp).skeleton(25))
                Box(modifier = Modifier.width(72.dp).height(22.dp).skeleton(26))
                Box(modifier = Modifier.width(72.dp).height(22.dp).skeleton(27))
            }
            // The second skeleton argument rounds this square more than the bars, which pass only
            // an index.
            Box(modifier = Modifier.size(44.dp).skeleton(28, 10.dp))
        }
    }
}

@Composable
fun ClickableIconBox(
    onClick: () -> Unit,
) {
    // The only Compose layout here is a full-width Box with clickable, so a tap anywhere across
    // the row calls onClick.
    f_2.a(Modifier.fillMaxWidth()) {
        Box(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick))
    }
}

@Composable
fun RetryErrorMessage(
    titleRes: Int,
    messageRes: Int,
    onRetry: () -> Unit,
) {
    // Centres the title, the message and the retry button on one vertical axis.
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(titleRes),
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle1,
        )
        Text(
            text = stringResource(messageRes),
            color = LocalAppColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
        )
        // Adds to the column's 4dp spacing, so the button sits 8dp below the message while the
        // title and message stay 4dp apart.
        Spacer(modifier = Modifier.height(4.dp))
        // The button label comes from R.string.btn_try_again. The empty leadingIcon lambda draws
        // nothing, and a tap calls onRetry.
        h5_2.k(
            text = stringResource(R.string.btn_try_again),
            leadingIcon = {},
            onClick = onRetry,
        )
    }
}

@Composable
fun Modifier.withCardBackground(radius: Dp): Modifier {
    val shape = RoundedCornerShape(radius)
    // The background is applied after the g4_2.i call, and the same rounded shape clips the
    // placeholder fill to the given radius.
    return g4_2.i(this, 0.5f).background(LocalAppColors.current.placeholder, shape)
}

@Composable
fun SpacedDivider(modifier: Modifier, radius: Dp = 8.dp) {
    // The Box has no content, so its size comes only from the modifier passed in; every caller
    // here sets an explicit height and width or size.
    Box(modifier = modifier.withCardBackground(radius))
}

@Composable
fun ContentScaffold(
    modifier: Modifier = Modifier,
    editorLayout: EditorLayout,
    qrState: QrAccountState,
    sidebarContent: List<Any>,
    config: EditorConfig,
    sidebarTabs: SidebarTabs? = null,
    bottomTabs: BottomTabs? = null,
    editorContent: EditorContent?,
    viewModel: HomeEvents,
) {
    // AppTheme wraps the column, so anything placed in it is drawn under that theme.
    AppTheme {
        Column(modifier = modifier) {
        }
    }
}

/**
 * Static header bar built from card-coloured blocks with no skeleton index, unlike StepRow.
 */
@Composable
fun LoadingPlaceholder() {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SpacedDivider(Modifier.height(22.dp).width(220.dp))
        // The weighted spacer takes the free width, which pushes the 40dp block and the 24dp
        // square to the end of the row.
        Spacer(modifier = Modifier.weight(1f))
        SpacedDivider(Modifier.height(22.dp).width(40.dp))
        SpacedDivider(Modifier.size(24.dp))
    }
}

@Composable
fun StepRow(startIndex: Int) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.height(22.dp).width(220.dp).skeleton(startIndex))
        Spacer(modifier = Modifier.weight(1f))
        Box(modifier = Modifier.height(22.dp).width(56.dp).skeleton(startIndex + 1))
        Box(modifier = Modifier.size(22.dp).skeleton(startIndex + 2))
    }
}

fun List<AutomationBo>.toPresentationList(): HeaderState {
    // map keeps the order of the receiver list, and an empty list gives an empty TrackedList
    // inside the HeaderState.
    return HeaderState(TrackedList(map { f_2.C(it) }))
}

/**
 * Puts LoadingPlaceholder above the content and pads the content by 16dp on the sides and 8dp
 * above and below.
 */
@Composable
fun ChipGroup(
    content: @Composable () -> Unit,
) {
    Column {
        LoadingPlaceholder()
        Box(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        ) {
            content()
        }
    }
}

@Composable
fun ThreeActionRow(
    modifier: Modifier,
    onFirst: () -> Unit,
    onSecond: () -> Unit,
    onThird: () -> Unit,
) {
    Column(
        modifier = modifier.padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Each action gets its own ChipGroup, so the 16dp column spacing separates three
        // header-plus-content groups.
        ChipGroup { ClickableIconBox(onFirst) }
        ChipGroup { CloseButton(onSecond) }
        ChipGroup { ActionButton(onThird) }
    }
}

/**
 * Because this when is an expression with no else branch, it must cover every PlanOffer case, and
 * a new case will not compile until it is handled here. A Trial passes its durationDays as
 * freeDays, while NoPlan gives no promo.
 */
fun PlanOffer.toUiState(): TrialPromo? = when (this) {
    PlanOffer.NoPlan -> null
    is PlanOffer.Trial -> TrialPromo.FreeTrial(freeDays = durationDays)
    PlanOffer.OtherPlan -> TrialPromo.SubscriptionPromo
}

@Composable
fun LabeledSection(
    startIndex: Int,
    cornerRadius: Dp,
    itemContent: @Composable () -> Unit,
) {
    // The list state survives recomposition and is shared with the snap fling behaviour, so flings
    // settle on item boundaries of this same row.
    val listState = rememberLazyListState()
    Column {
        StepRow(startIndex)
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            flingBehavior = rememberSnapFlingBehavior(listState),
        ) {
            // The row holds exactly one item, a box with the card background and the given corner
            // radius, around itemContent.
            item {
                Box(modifier = Modifier.withCardBackground(cornerRadius)) {
                    itemContent()
                }
            }
        }
    }
}

@Composable
fun PlaceholderList(modifier: Modifier) {
    Column(
        modifier = modifier.padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Start indices 0, 20 and 40 keep each section's header and body indices apart: the
        // profile body ends at 12 and the empty-state body at 28.
        LabeledSection(0, 12.dp, profileHeaderItem)
        LabeledSection(20, 12.dp, emptyStateItem)
        LabeledSection(40, 20.dp, detailsItem)
    }
}

@Composable
fun ProfileHeader() {
    Column {
        Box(modifier = Modifier.width(56.dp).height(22.dp).skeleton(3))
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Box(modifier = Modifier.fillMaxWidth().height(22.dp).skeleton(4))
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    Box(modifier = Modifier.width(84.dp).height(22.dp).skeleton(5))
                    Box(modifier = Modifier.width(84.dp).height(22.dp).skeleton(6))
                }
            }
            Box(modifier = Modifier.width(44.dp).height(56.dp).skeleton(7, 10.dp))
        }
        Spacer(modifier = Modifier.height(16.dp))
        // A 1dp line in the placeholder colour splits the upper block from the lower stats row.
        HorizontalDivider(thickness = 1.dp, color = LocalAppColors.current.placeholder)
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Box(modifier = Modifier.width(44.dp).height(22.dp).skeleton(8))
                Box(modifier = Modifier.width(60.dp).height(22.dp).skeleton(9))
            }
            Spacer(modifier = Modifier.width(36.dp))
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Box(modifier = Modifier.width(44.dp).height(24.dp).skeleton(10))
                Box(modifier = Modifier.width(52.dp).height(20.dp).skeleton(11))
            }
            // The weighted spacer pushes the 22dp square to the far end, after the two stat
            // columns and the fixed 36dp gap.
            Spacer(modifier = Modifier.weight(1f))
            Box(modifier = Modifier.size(22.dp).skeleton(12))
        }
    }
}

@Composable
fun CloseButton(onClick: () -> Unit) {
    // Same body as ClickableIconBox: the whole full-width row is the tap target for onClick.
    f_2.a(Modifier.fillMaxWidth()) {
        Box(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick))
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SelectableList(modifier: Modifier, items: List<Any>, onSelect: (Any) -> Unit) {
    // Providing null for LocalOverscrollConfiguration turns off the overscroll effect for this
    // LazyColumn.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        LazyColumn(modifier = modifier) {
            // Creates one lazy slot for each entry of items, in list order.
            items(items) { item ->
            }
        }
    }
}

@Composable
fun ActionButton(onClick: () -> Unit) {
    // Differs from ClickableIconBox and CloseButton only by the extra 20.dp argument. The tap
    // target is still the full-width box.
    f_2.a(Modifier.fillMaxWidth(), 20.dp) {
        Box(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick))
    }
}

/**
 * Skeleton card body that uses indices 43 to 49, after the 40–42 header of the third section.
 */
@Composable
fun DetailsScreen() {
    Column {
        // The height follows from the width through the aspect ratio: a 220dp wide box gets 220 /
        // 1.8333334 ≈ 120dp of height.
        Box(modifier = Modifier.fillMaxWidth().aspectRatio(1.8333334f).skeleton(43, 12.dp))
        Spacer(modifier = Modifier.height(12.dp))
        Box(modifier = Modifier.width(72.dp).height(22.dp).skeleton(44))
        Spacer(modifier = Modifier.height(8.dp))
        Box(modifier = Modifier.width(220.dp).height(22.dp).skeleton(45))
        Spacer(modifier = Modifier.height(8.dp))
        Box(modifier = Modifier.width(72.dp).height(22.dp).skeleton(46))
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Bottom,
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Box(modifier = Modifier.width(40.dp).height(20.dp).skeleton(47))
                Box(modifier = Modifier.width(64.dp).height(24.dp).skeleton(48))
            }
            Spacer(modifier = Modifier.weight(1f))
            Box(modifier = Modifier.width(64.dp).height(24.dp).skeleton(49))
        }
    }
}
