/*
 * Builds the Compose UI for a picker screen of labels over a pager. PickerScreen turns the state's
 * label result into a page count and a chip list, reports page changes to the host, and keeps the
 * selected index inside the chip range before handing state to the header and pager lambdas.
 * ContentSection stacks a top bar, an optional chip row and a 1dp divider, while OptionsButton
 * shows a CountLabel badge for positive counts.
 */
package app.chat.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.ChatState
import app.ui.chips.ChipItem
import app.ui.chips.ChipRow
import app.ui.components.AppScaffold
import app.ui.result.Data
import app.ui.text.resolveString
import app.ui.theme.LocalAppColors
import app.util.TrackedArrayList
import com.bumptech.glide.e_2
import com.bumptech.glide.f_2
import com.google.android.gms.internal.measurement.h5_2
import com.evrilin.R

object ChatComposables {
    /**
     * As vals of an object these lambdas are created once and reused on every recomposition;
     * EmptyLambda fills the navigation icon slot and CellLambda the title slot of ContentSection's
     * top bar.
     */
    val EmptyLambda: ComposableLambda = composableLambdaInstance(2060752009, false, AutomationScreenLambda(0))
    val CellLambda: ComposableLambda = composableLambdaInstance(58440680, false, AutomationScreenLambda(1))
    val SectionLambda: ComposableLambda = composableLambdaInstance(1765278084, false, LambdaHolder(1))
    val FooterLambda: ComposableLambda = composableLambdaInstance(2050404859, false, LambdaHolder(2))

    @Composable
    fun CountLabel(count: Int, modifier: Modifier) {
        // The 15dp minimum with CircleShape makes a one-digit count a circle, while the 4dp side
        // padding lets longer counts widen it into a pill.
        Box(
            modifier = modifier
                .defaultMinSize(minWidth = 15.dp, minHeight = 15.dp)
                .background(LocalAppColors.current.accent, CircleShape)
                .padding(horizontal = 4.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = count.toString(),
                color = colorResource(R.color.neutral_constant),
                textAlign = TextAlign.Center,
                style = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.W700, lineHeight = 14.sp),
            )
        }
    }

    @Composable
    fun OptionsButton(count: Int, onClick: () -> Unit) {
        // Zero or negative counts show the plain icon in iconSecondary with no badge; a count of 3
        // gives an accent tint, the accentBackground tile and a badge reading 3.
        val hasBadge = count > 0
        // Remembered so the same source survives recomposition; clickable gets it with indication
        // = null, so press feedback comes only from the ripple added below.
        val interactionSource = remember { MutableInteractionSource() }
        Box {
            // The touch target takes the minimum interactive size and 6dp padding, then goes with
            // an 8dp rounded shape to h5_2.r.
            val clipped = h5_2.r(
                Modifier
                    .minimumInteractiveComponentSize()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        role = Role.Button,
                        onClick = onClick,
                    )
                    .padding(6.dp),
                RoundedCornerShape(8.dp),
            )
            // Order matters: ripple, then the badge tile, then a further 6dp padding, so the icon
            // sits inset inside both.
            val iconModifier = clipped
                .indication(interactionSource, ripple(bounded = true, color = LocalAppColors.current.accent))
                .then(
                    if (hasBadge) {
                        Modifier.background(LocalAppColors.current.accentBackground, RoundedCornerShape(8.dp))
                    } else {
                        Modifier
                    }
                )
                .padding(6.dp)
            Icon(
                painter = painterResource(R.drawable.ic_options),
                contentDescription = null,
                modifier = iconModifier,
                tint = if (hasBadge) LocalAppColors.current.accent else LocalAppColors.current.iconSecondary,
            )
            if (hasBadge) {
                // Shifted 2dp left and 2dp down from the top end so the badge overlaps the icon's
                // corner.
                CountLabel(
                    count = count,
                    modifier = Modifier.align(Alignment.TopEnd).offset(x = (-2).dp, y = 2.dp),
                )
            }
        }
    }

    @Composable
    fun ContentSection(
        modifier: Modifier,
        count: Int,
        labels: TrackedArrayList?,
        selectedIndex: Int,
        onFirst: () -> Unit,
        onSecond: () -> Unit,
        onThird: () -> Unit,
        onFourth: (Int) -> Unit
    ) {
        Surface(
            modifier = modifier,
            color = MaterialTheme.colors.surface,
            contentColor = contentColorFor(MaterialTheme.colors.surface),
        ) {
            Column {
                e_2.b(
                    navigationIcon = { EmptyLambda(currentComposer, 0) },
                    title = { CellLambda(currentComposer, 0) },
                    actions = { HeaderActionsLambda(onFirst, count, onSecond, onThird).invoke(currentComposer, 0) },
                )
                // A null list hides the chip row; an empty list still shows it.
                if (labels != null) {
                    ChipRow(Modifier.fillMaxWidth(), selectedIndex, onFourth, labels)
                }
                f_2.b(Modifier.fillMaxWidth().height(1.dp), LocalAppColors.current.divider)
            }
        }
    }

    @Composable
    fun PickerScreen(
        state: LiveChatHostState,
        host: ChatState,
        onSelected: (Int) -> Unit
    ) {
        // Labels exist only when labelsResult is Data; any other result gives null and zero pages.
        val labels = (state.labelsResult as? Data)?.items as TrackedArrayList?
        val pagerState = rememberPagerState(pageCount = { labels?.size ?: 0 })
        val scope = rememberCoroutineScope()
        // Keyed on the current page, this restarts on every page change, and once at first
        // composition, to report that page to the host.
        LaunchedEffect(pagerState.currentPage) {
            host.onPageChanged(pagerState.currentPage)
        }
        // Hiding labels drops only the chips; the pager keeps its page count.
        val visibleLabels = if (state.labelsVisible) labels else null
        val chips = visibleLabels?.let { list ->
            TrackedArrayList(
                (list as Iterable<ListFactoryDependencies>).map { item ->
                    ChipItem(resolveString(item.labelText), isDisabled = !item.isEnabled)
                }
            )
        }
        // Keep the current page within the range of the shown chips.
        val lastIndex = if (chips != null) maxOf(chips.size - 1, 0) else 0
        // With three chips lastIndex is 2, so page 5 becomes 2; with null or empty chips both
        // bounds are 0 and the index is 0.
        val selectedIndex = pagerState.currentPage.coerceIn(0, lastIndex)
        // Runs only when clamping changed the page, scrolling the pager to the clamped index; once
        // there the condition is false and the effect leaves composition.
        if (pagerState.currentPage != selectedIndex) {
            LaunchedEffect(selectedIndex) {
                pagerState.scrollToPage(selectedIndex)
            }
        }
        // The top bar gets the mapped chips and clamped index, the content gets the pager state
        // and onSelected.
        AppScaffold(
            topBar = { HeaderLambda(state, chips, selectedIndex, host, scope, pagerState).invoke(currentComposer, 0) },
            content = { PagerLambda(state, host, pagerState, onSelected, 1).invoke(currentComposer, 0) },
        )
    }
}
