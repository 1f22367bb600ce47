/*
 * Renders one step of an automation builder in which the user picks which posts an automation
 * covers: a specific post, all posts, or optionally the next post. The composables hold no
 * selection state of their own. They read the current choice from CoveredAreaVs and report taps
 * through CoveredAreaCallbacks, so the caller must update the state for a new choice to appear.
 * The specific-post card shows a horizontal carousel only while it is selected, and the carousel
 * switches on a ContentBo value between loading placeholders, a list, an empty view and an error
 * view. Validation errors arrive as one shared set, and each card reacts only to its own
 * CoveredAreaError entries by drawing an error border, highlighting a pro footer or showing a
 * caption.
 */
package com.evrilin.ui.automations.base.presentation.coveredarea

import androidx.compose.animation.animateColor
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.component.button.Shape
import com.evrilin.design.component.button.Size
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.group.insular.errorBorder
import com.evrilin.design.compose.v2.group.insular.insular
import com.evrilin.domain.entity.ContentBo
import com.evrilin.kotlin.ex.containsAny
import com.evrilin.ui.automations.base.domain.CoveredAreaError
import com.evrilin.ui.automations.base.domain.ValidationError
import com.evrilin.ui.automations.base.presentation.IgPostVs
import com.evrilin.ui.automations.base.presentation.StepTitle
import com.evrilin.ui.automations.base.presentation.TextWithRadioButton
import com.evrilin.ui.automations.base.presentation.pro.ProActionCallbacks
import com.evrilin.ui.automations.base.presentation.pro.ProFeatureFooter
import kotlinx.coroutines.delay

/**
 * Derives each card's flags from state.selection. SpecificPost is matched by type and its postId
 * is read through a safe cast, so selectedPostId is null for any other selection. AnyPost and
 * NextPost are matched by equality. For example, SpecificPost("2") gives isSpecificSelected true
 * and selectedPostId "2", while AnyPost gives false and null.
 */
@Composable
fun CoveredArea(
    modifier: Modifier = Modifier,
    state: CoveredAreaVs,
    isProLimit: Boolean,
    showNextPost: Boolean,
    validationResult: Set<ValidationError>,
    callbacks: CoveredAreaCallbacks,
    proActionCallbacks: ProActionCallbacks,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        StepTitle(
            text = stringResource(R.string.easy_builder_step_covered_area_title),
        )

        // Receives the whole callbacks object because this card uses three of its methods: card
        // tap, post tap and retry.
        SpecificPost(
            modifier = Modifier.fillMaxWidth(),
            bo = state.posts,
            isSpecificSelected = state.selection is CoveredAreaVs.Selection.SpecificPost,
            selectedPostId = (state.selection as? CoveredAreaVs.Selection.SpecificPost)?.postId,
            validationResult = validationResult,
            callbacks = callbacks
        )

        AllPosts(
            modifier = Modifier.fillMaxWidth(),
            isSelected = state.selection == CoveredAreaVs.Selection.AnyPost,
            isProLimit = isProLimit,
            validationResult = validationResult,
            onClick = callbacks::onAnyPostClick,
            onProActionClick = proActionCallbacks::onProActionClick
        )

        // When showNextPost is false the NextPost card is not composed at all, so the
        // NextPostProRequired and NextPostAlreadyAutomated errors have nowhere to appear.
        if (showNextPost) {
            NextPost(
                modifier = Modifier.fillMaxWidth(),
                isSelected = state.selection == CoveredAreaVs.Selection.NextPost,
                isProLimit = isProLimit,
                validationResult = validationResult,
                onClick = callbacks::onNextPostClick,
                onProActionClick = proActionCallbacks::onProActionClick
            )
        }
    }
}

/**
 * The whole card and its radio row call the same onClick, so a tap anywhere on the card selects
 * "all posts". Only CoveredAreaError.AllPostsProRequired affects the border and footer.
 */
@Composable
fun AllPosts(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    isProLimit: Boolean,
    validationResult: Set<ValidationError>,
    onClick: () -> Unit,
    onProActionClick: (ValidationError) -> Unit,
) {
    // The clip comes after insular and before clickable, so the ripple is bounded by the 12 dp
    // rounded shape. errorBorder receives a lambda that decides from validationResult whether the
    // border is drawn.
    Column(
        modifier = modifier
            .insular(color = EvriLinTheme.colorPalettes.neutral100, cornerRadius = 16.dp, elevationDp = 4.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = ripple(), onClick = onClick)
            .errorBorder(12.dp) {
                validationResult.contains(CoveredAreaError.AllPostsProRequired)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextWithRadioButton(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
            text = stringResource(R.string.easy_builder_step_covered_area_all_posts),
            isSelected = isSelected,
            onClick = onClick
        )

        // The footer needs both flags. With isProLimit true, the card selected and an empty set,
        // the footer shows without highlight. Adding AllPostsProRequired to the set highlights it,
        // and its action reports that same error to onProActionClick.
        if (isProLimit && isSelected) {
            ProFeatureFooter(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 8.dp),
                text = stringResource(R.string.easy_builder_plan_limit_description),
                highlighted = validationResult.contains(CoveredAreaError.AllPostsProRequired),
                onActionClick = {
                    onProActionClick(CoveredAreaError.AllPostsProRequired)
                }
            )
            // Adds 8 dp to the footer's own 8 dp bottom padding, leaving 16 dp below the footer.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Same layout as AllPosts, but the border reacts to either of two errors, while the footer
 * highlight and the pro action use only NextPostProRequired.
 */
@Composable
fun NextPost(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    isProLimit: Boolean,
    validationResult: Set<ValidationError>,
    onClick: () -> Unit,
    onProActionClick: (ValidationError) -> Unit,
) {
    Column(
        modifier = modifier
            .insular(color = EvriLinTheme.colorPalettes.neutral100, cornerRadius = 16.dp, elevationDp = 4.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = ripple(), onClick = onClick)
            .errorBorder(12.dp) {
                // Uses the containsAny defined at the end of this file, so the border shows if the
                // set holds NextPostProRequired, NextPostAlreadyAutomated or both.
                validationResult.containsAny(
                    CoveredAreaError.NextPostProRequired,
                    CoveredAreaError.NextPostAlreadyAutomated
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextWithRadioButton(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
            text = stringResource(R.string.easy_builder_step_covered_area_next_post),
            isSelected = isSelected,
            onClick = onClick
        )

        if (isProLimit && isSelected) {
            ProFeatureFooter(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 8.dp),
                text = stringResource(R.string.easy_builder_plan_limit_description),
                highlighted = validationResult.contains(CoveredAreaError.NextPostProRequired),
                onActionClick = {
                    onProActionClick(CoveredAreaError.NextPostProRequired)
                }
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        // Unlike the footer, this caption does not depend on isSelected or isProLimit, so it
        // appears whenever the error is in the set.
        if (validationResult.contains(CoveredAreaError.NextPostAlreadyAutomated)) {
            Text(
                text = stringResource(R.string.easy_builder_step_covered_area_next_post_already_exists_error),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 24.dp),
                color = EvriLinTheme.colorPalettes.brandedRed300,
                style = EvriLinTheme.typography.caption,
            )
        }
    }
}

/**
 * Unlike the other two cards, only the radio row is clickable, so taps on carousel items select a
 * post instead of re-selecting the card. animateContentSize animates the card's height as the
 * carousel and error caption appear or disappear.
 */
@Composable
fun SpecificPost(
    modifier: Modifier = Modifier,
    bo: ContentBo<ImmutableList<IgPostVs>>?,
    isSpecificSelected: Boolean,
    selectedPostId: String? = null,
    validationResult: Set<ValidationError>,
    callbacks: CoveredAreaCallbacks,
) {
    // The card has no clip of its own; the row below clips itself so its ripple stays rounded.
    Column(
        modifier = modifier
            .insular(color = EvriLinTheme.colorPalettes.neutral100, cornerRadius = 16.dp, elevationDp = 4.dp)
            .animateContentSize()
            .errorBorder(12.dp) {
                validationResult.contains(CoveredAreaError.PostNotSelected)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The clip comes before clickable to shape the ripple, and the padding comes after it so
        // the padded area is part of the touch target.
        TextWithRadioButton(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = ripple(), onClick = callbacks::onSpecificPostClick)
                .padding(horizontal = 16.dp, vertical = 24.dp),
            text = stringResource(R.string.easy_builder_step_covered_area_specific_post),
            isSelected = isSpecificSelected,
            onClick = callbacks::onSpecificPostClick
        )

        if (isSpecificSelected) {
            // A null bo skips only the carousel. The error caption and the bottom spacer still
            // render while the card is selected.
            bo?.let { bo ->
                IgPostsCarousel(
                    bo = bo,
                    selectedPostId = selectedPostId,
                    onPostSelected = callbacks::onPostSelected,
                    onRetryClick = callbacks::onPostListRetryClick
                )
            }

            // This caption shows only while the card is selected, although the border above reacts
            // to PostNotSelected in every state.
            if (validationResult.contains(CoveredAreaError.PostNotSelected)) {
                Text(
                    text = stringResource(R.string.easy_builder_step_covered_area_specific_post_error),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 8.dp),
                    color = EvriLinTheme.colorPalettes.brandedRed300,
                    style = EvriLinTheme.typography.caption,
                )
            }

            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * Maps each ContentBo state to a view. Data with an empty list shows the empty view, Data with
 * items shows the list, Loading shows placeholders, and Error shows the error view. Both the empty
 * and error views route their button to onRetryClick.
 */
@Composable
private fun IgPostsCarousel(
    modifier: Modifier = Modifier,
    bo: ContentBo<ImmutableList<IgPostVs>>,
    selectedPostId: String? = null,
    onPostSelected: (String) -> Unit,
    onRetryClick: () -> Unit,
) {
    when (bo) {
        is ContentBo.Data -> {
            if (bo.value.isEmpty()) {
                IgPostsEmptyList(
                    modifier = modifier,
                    onRetryClick = onRetryClick
                )
            } else {
                IgPostsList(
                    modifier = modifier,
                    list = bo.value,
                    selectedPostId = selectedPostId,
                    onPostSelected = onPostSelected,
                )
            }
        }

        // Loading is matched by value, not with is, so it is compared as a single instance.
        ContentBo.Loading -> {
            IgPostsLoadingCarousel(modifier)
        }

        is ContentBo.Error -> {
            IgPostsError(modifier, onRetryClick)
        }
    }
}

/**
 * Always draws exactly five placeholders in a horizontally scrollable row. The 16 dp spacers at
 * both ends match the list's content padding, so the loading and loaded states line up. Each index
 * is passed on to stagger that placeholder's animation.
 */
@Composable
fun IgPostsLoadingCarousel(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Spacer(Modifier.width(16.dp))
        IgPostPlaceholder(index = 0)
        IgPostPlaceholder(index = 1)
        IgPostPlaceholder(index = 2)
        IgPostPlaceholder(index = 3)
        IgPostPlaceholder(index = 4)
        Spacer(Modifier.width(16.dp))
    }
}

/**
 * Centres a no-connection message and an outlined retry button in at least 128 dp, about the
 * height of the 128 dp placeholders, so the card keeps a similar size across states.
 */
@Composable
fun IgPostsError(modifier: Modifier = Modifier, onRetryClick: () -> Unit) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 128.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.easy_builder_no_connection),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
            color = EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.body1,
        )
        TextButton2(
            text = stringResource(R.string.label_try_again),
            variant = VariantDefaults(
                ColorSchemePalette.Blue()
            ).Outlined(),
            size = Size.MEDIUM,
            shape = Shape.RECTANGULAR,
            onClick = onRetryClick
        )
    }
}

/**
 * The list state is remembered here, so it resets whenever IgPostsCarousel leaves and re-enters
 * the Data branch with items, for example after a reload passes through Loading.
 */
@Composable
private fun IgPostsList(
    modifier: Modifier,
    list: ImmutableList<IgPostVs>,
    selectedPostId: String? = null,
    onPostSelected: (String) -> Unit,
) {
    val listState = rememberLazyListState()

    // Scrolls to the selected post when it is not visible yet
    LaunchedEffect(selectedPostId) {
        if (selectedPostId != null) {
            val index = list.indexOfFirst { it.id == selectedPostId }
            if (index != -1) {
                val isVisible = listState.layoutInfo.visibleItemsInfo.any { it.index == index }
                if (!isVisible) {
                    delay(200)
                    listState.animateScrollToItem(index)
                }
            }
        }
    }

    // The horizontal content padding lets the first and last items scroll flush to the card edge
    // while resting 16 dp inside it.
    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        // Items are keyed by post id so they keep their identity when the list changes. Lazy list
        // keys must be unique, so duplicate ids in the list would throw.
        items(list.size, key = { list[it].id }) { i ->
            IgPostItem(
                list = list,
                index = i,
                selectedPostId = selectedPostId,
                onPostSelected = onPostSelected,
            )
        }
    }
}

/**
 * Same layout as IgPostsError with a no-posts message, so an empty result offers the same retry
 * path as a failed load.
 */
@Composable
private fun IgPostsEmptyList(modifier: Modifier, onRetryClick: () -> Unit) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 128.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.easy_builder_no_posts),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
            color = EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.body1,
        )

        TextButton2(
            text = stringResource(R.string.label_try_again),
            variant = VariantDefaults(
                ColorSchemePalette.Blue()
            ).Outlined(),
            size = Size.MEDIUM,
            shape = Shape.RECTANGULAR,
            onClick = onRetryClick
        )
    }
}

/**
 * Each placeholder runs its own infinite transition that moves between neutral200 and neutral300
 * and then reverses. Every half cycle waits 1000 ms and then fades over 500 ms. The first start is
 * offset by 2000 + index * 200 ms, so indexes 0 to 4 begin at 2000, 2200, 2400, 2600 and 2800 ms,
 * making the fade sweep across the row. The index is also appended to the labels to tell the
 * transitions apart.
 */
@Composable
private fun IgPostPlaceholder(modifier: Modifier = Modifier, index: Int) {
    val infiniteTransition = rememberInfiniteTransition(label = "color$index")
    val backgroundAnimation by infiniteTransition.animateColor(
        initialValue = EvriLinTheme.colorPalettes.neutral200,
        targetValue = EvriLinTheme.colorPalettes.neutral300,
        animationSpec = infiniteRepeatable(
            animation = tween(500, easing = LinearEasing, delayMillis = 1000),
            repeatMode = RepeatMode.Reverse,
            initialStartOffset = StartOffset(2_000 + index * 200)
        ),
        label = "colors$index"
    )
    // The clip comes before the background so the animated colour fills the rounded 96 by 128 dp
    // shape, and the 4 dp end padding spaces the placeholders apart.
    Box(
        modifier = modifier
            .padding(end = 4.dp)
            .height(128.dp)
            .width(96.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(backgroundAnimation)
    )
}

/**
 * Stacks six CoveredArea states in a scrolling column with no-op callbacks, so taps in the preview
 * change nothing.
 */
@Composable
@Preview
fun CoveredAreaPreview() {
    val proActionCallbacks = object : ProActionCallbacks {
        override fun onProActionClick(validationError: ValidationError) = Unit
    }
    val callbacks = object : CoveredAreaCallbacks {
        override fun onAnyPostClick() = Unit
        override fun onPostSelected(postId: String) = Unit
        override fun onNextPostClick() = Unit
        override fun onSpecificPostClick() = Unit
        override fun onPostListRetryClick() = Unit
    }
    EvriLinTheme {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {
            // All posts selected with no pro limit: no footer, and the specific card stays
            // collapsed, so its empty list is not shown.
            CoveredArea(
                state = CoveredAreaVs(
                    selection = CoveredAreaVs.Selection.AnyPost,
                    posts = ContentBo.Data(immutableListOf())
                ),
                isProLimit = false,
                showNextPost = true,
                validationResult = setOf(),
                callbacks = callbacks,
                proActionCallbacks = proActionCallbacks
            )
            // Next post selected under a pro limit with an empty error set: the footer shows
            // without highlight. The posts are still loading, but the carousel stays hidden
            // because the specific card is not selected.
            CoveredArea(
                state = CoveredAreaVs(
                    selection = CoveredAreaVs.Selection.NextPost,
                    posts = ContentBo.Loading
                ),
                isProLimit = true,
                showNextPost = true,
                validationResult = setOf(),
                callbacks = callbacks,
                proActionCallbacks = proActionCallbacks
            )
            // Post "2" selected among four: the carousel shows, and the scroll effect runs only if
            // item index 1 is not already visible.
            CoveredArea(
                state = CoveredAreaVs(
                    selection = CoveredAreaVs.Selection.SpecificPost("2"),
                    posts = ContentBo.Data(
                        immutableListOf(
                            IgPostVs("1", "", IgPostVs.MediaType.Image),
                            IgPostVs("2", "", IgPostVs.MediaType.Image),
                            IgPostVs("3", "", IgPostVs.MediaType.Image),
                            IgPostVs("4", "", IgPostVs.MediaType.Image)
                        )
                    )
                ),
                isProLimit = false,
                showNextPost = true,
                validationResult = setOf(),
                callbacks = callbacks,
                proActionCallbacks = proActionCallbacks
            )
            // Specific card selected with an empty Data list, which shows the no-posts message and
            // the retry button.
            CoveredArea(
                state = CoveredAreaVs(
                    selection = CoveredAreaVs.Selection.SpecificPost(),
                    posts = ContentBo.Data(immutableListOf())
                ),
                isProLimit = false,
                showNextPost = true,
                validationResult = setOf(),
                callbacks = callbacks,
                proActionCallbacks = proActionCallbacks
            )
            // Specific card selected with an error, which shows the no-connection view. isProLimit
            // is true, but no footer appears because no pro card is selected.
            CoveredArea(
                state = CoveredAreaVs(
                    selection = CoveredAreaVs.Selection.SpecificPost(),
                    posts = ContentBo.Error(RuntimeException())
                ),
                isProLimit = true,
                showNextPost = true,
                validationResult = setOf(),
                callbacks = callbacks,
                proActionCallbacks = proActionCallbacks
            )
            // NextPostAlreadyAutomated draws the next card's border and caption. The footer shows
            // unhighlighted because only NextPostProRequired highlights it, and the posts error
            // stays hidden because the specific card is collapsed.
            CoveredArea(
                state = CoveredAreaVs(
                    selection = CoveredAreaVs.Selection.NextPost,
                    posts = ContentBo.Error(RuntimeException())
                ),
                isProLimit = true,
                showNextPost = true,
                validationResult = setOf(CoveredAreaError.NextPostAlreadyAutomated),
                callbacks = callbacks,
                proActionCallbacks = proActionCallbacks
            )
        }
    }
}

// The error border shows when any of the given errors is in the set.
private fun <T> Collection<T>.containsAny(vararg elements: T): Boolean = elements.any { it in this }
