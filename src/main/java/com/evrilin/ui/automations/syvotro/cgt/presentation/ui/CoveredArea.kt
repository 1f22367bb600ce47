/*
 * Renders the covered-area step of a builder as a column of option cards: a specific post, any
 * post and, for one trigger type, the next post. CoveredArea reads the current selection from
 * state and gives each card its own isSelected flag, the shared validation set and the callbacks
 * it fires. The cards only call callbacks and never change the selection themselves, so a tap
 * shows up only after the caller updates state and recomposes. The specific-post card shows a
 * carousel of posts while it is selected, and the carousel switches between placeholders, an error
 * view, an empty view and a scrollable list according to the ContentBo it receives.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation.ui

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
import androidx.compose.foundation.lazy.items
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
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.group.insular.errorBorder
import com.evrilin.design.compose.v2.group.insular.insular
import com.evrilin.design.component.button.Shape
import com.evrilin.design.component.button.Size
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroTypeBo
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.CoveredAreaError
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.ValidationError
import com.evrilin.ui.automations.syvotro.cgt.presentation.CoveredAreaCallbacks
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtVs
import com.evrilin.ui.automations.syvotro.cgt.presentation.ProActionCallbacks
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.domain.IgPostBo

import kotlinx.coroutines.delay

/**
 * Entry point for the step. Each isSelected flag compares the single value state.area.selection
 * with a different Selection constant, so at most one card is marked selected at a time. Every
 * card gets the full validation set and picks out only the errors it checks.
 */
@Composable
fun CoveredArea(
    modifier: Modifier = Modifier,
    state: SyvoTroCgtVs.CoveredArea,
    type: SyvoTroTypeBo,
    hasPro: Boolean,
    validationResult: Set<ValidationError>,
    callbacks: CoveredAreaCallbacks,
    proActionCallbacks: ProActionCallbacks,
) {
    Column(
        modifier = modifier,
    ) {
        StepTitle(
            text = stringResource(R.string.easy_builder_step_covered_area_title),
        )

        // SpecificPost takes the whole callbacks object because it needs three handlers: choosing
        // the option, choosing a post and retrying the post list. The other two cards take single
        // function references.
        SpecificPost(
            isSelected = state.area.selection == SyvoTroConfigCgtBo.CoveredArea.Selection.SpecificPost,
            posts = state.posts,
            selectedPostId = state.area.selectedPostId,
            validationResult = validationResult,
            callbacks = callbacks,
            modifier = Modifier.fillMaxWidth(),
        )

        AllPosts(
            isSelected = state.area.selection == SyvoTroConfigCgtBo.CoveredArea.Selection.AnyPost,
            hasPro = hasPro,
            validationResult = validationResult,
            onClick = callbacks::onAnyPostClick,
            onProActionClick = proActionCallbacks::onProActionClick,
            modifier = Modifier.fillMaxWidth(),
        )

        // The next-post option exists only for IgCgtNextPost. For any other type, such as IgCgt in
        // the preview, the column holds just two cards.
        if (type == SyvoTroTypeBo.IgCgtNextPost) {
            NextPost(
                isSelected = state.area.selection == SyvoTroConfigCgtBo.CoveredArea.Selection.NextPost,
                hasPro = hasPro,
                validationResult = validationResult,
                onClick = callbacks::onNextPostClick,
                onProActionClick = proActionCallbacks::onProActionClick,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Card for the any-post option. The whole card is one tap target that calls onClick, and the same
 * onClick is also passed down to the radio row.
 */
@Composable
fun AllPosts(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    hasPro: Boolean,
    validationResult: Set<ValidationError>,
    onClick: () -> Unit,
    onProActionClick: () -> Unit,
) {
    // clip comes before clickable, so the ripple is drawn inside the 12dp rounded corners instead
    // of as a rectangle. The errorBorder lambda is true only when validationResult holds
    // AllPostsProRequired.
    Column(
        modifier = modifier
            .insular(
                backgroundColor = EvriLinTheme.colorPalettes.neutral100,
                horizontalPadding = 16.dp,
                verticalPadding = 4.dp,
            )
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick,
            )
            .errorBorder(12.dp) { validationResult.contains(CoveredAreaError.AllPostsProRequired) },
    ) {
        TextWithRadioButton(
            text = stringResource(R.string.easy_builder_step_covered_area_all_posts),
            isSelected = isSelected,
            hasPro = hasPro,
            onClick = onClick,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
        )

        // The footer appears only when hasPro and isSelected are both true; if either is false,
        // the card is just the radio row. Its hasError flag uses the same AllPostsProRequired
        // check as the border.
        if (hasPro && isSelected) {
            ProFeatureFooter(
                text = stringResource(R.string.easy_builder_step_covered_area_all_posts_pro_description),
                hasError = validationResult.contains(CoveredAreaError.AllPostsProRequired),
                onProActionClick = onProActionClick,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 8.dp),
            )

            // Adds 8dp below the footer's own 8dp bottom padding, so the gap under the footer is
            // 16dp in total.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

@Composable
fun NextPost(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    hasPro: Boolean,
    validationResult: Set<ValidationError>,
    onClick: () -> Unit,
    onProActionClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .insular(
                backgroundColor = EvriLinTheme.colorPalettes.neutral100,
                horizontalPadding = 16.dp,
                verticalPadding = 4.dp,
            )
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick,
            )
            .errorBorder(12.dp) {
                // The border reacts to either NextPostProRequired or NextPostAlreadyAutomated,
                // while the footer's hasError below reacts only to the first of them.
                validationResult.contains(CoveredAreaError.NextPostProRequired) ||
                    validationResult.contains(CoveredAreaError.NextPostAlreadyAutomated)
            },
    ) {
        TextWithRadioButton(
            text = stringResource(R.string.easy_builder_step_covered_area_next_post),
            isSelected = isSelected,
            hasPro = hasPro,
            onClick = onClick,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
        )

        if (hasPro && isSelected) {
            ProFeatureFooter(
                text = stringResource(R.string.easy_builder_step_covered_area_next_post_pro_description),
                hasError = validationResult.contains(CoveredAreaError.NextPostProRequired),
                onProActionClick = onProActionClick,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 8.dp),
            )

            Spacer(modifier = Modifier.height(8.dp))
        }

        // This message does not depend on hasPro or isSelected. Whenever NextPostAlreadyAutomated
        // is in the set, the text shows, even on an unselected card, and it can appear together
        // with the footer.
        if (validationResult.contains(CoveredAreaError.NextPostAlreadyAutomated)) {
            Text(
                stringResource(R.string.easy_builder_step_covered_area_next_post_already_exists_error),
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
 * Card for the specific-post option. Unlike the other two cards, the column itself is not
 * clickable; only the radio row carries clickable. Taps on posts in the carousel therefore reach
 * the post items and do not also fire onSpecificPostClick.
 */
@Composable
fun SpecificPost(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    posts: ContentBo<ImmutableList<IgPostBo>>?,
    selectedPostId: String? = null,
    validationResult: Set<ValidationError>,
    callbacks: CoveredAreaCallbacks,
) {
    // animateContentSize animates the card's height when the carousel and error text appear or
    // disappear as isSelected flips. It also animates when the carousel swaps between its loading,
    // error, empty and list layouts, which have different heights.
    Column(
        modifier = modifier
            .insular(
                backgroundColor = EvriLinTheme.colorPalettes.neutral100,
                horizontalPadding = 16.dp,
                verticalPadding = 4.dp,
            )
            .animateContentSize()
            .errorBorder(12.dp) { validationResult.contains(CoveredAreaError.PostNotSelected) },
    ) {
        // The same handler goes to the row's clickable and to TextWithRadioButton's onClick, so
        // tapping the radio and tapping the rest of the row behave alike.
        TextWithRadioButton(
            text = stringResource(R.string.easy_builder_step_covered_area_specific_post),
            isSelected = isSelected,
            onClick = callbacks::onSpecificPostClick,
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = callbacks::onSpecificPostClick,
                )
                .padding(horizontal = 16.dp, vertical = 24.dp),
        )

        if (isSelected) {
            // A null posts value means no carousel at all, not a loading state. In that case only
            // the validation text and the bottom spacer are shown.
            if (posts != null) {
                IgPostsCarousel(
                    posts = posts,
                    selectedPostId = selectedPostId,
                    onPostSelected = callbacks::onPostSelected,
                    onRetryClick = callbacks::onPostListRetryClick,
                )
            }

            // The PostNotSelected message shows only inside the selected branch, while the border
            // above checks the same error whether or not the card is selected.
            if (validationResult.contains(CoveredAreaError.PostNotSelected)) {
                Text(
                    stringResource(R.string.easy_builder_step_covered_area_specific_post_error),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 8.dp),
                    color = EvriLinTheme.colorPalettes.brandedRed300,
                    style = EvriLinTheme.typography.caption,
                )
            }

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Picks what to show for the post list from the ContentBo state. A failed load and a successful
 * but empty load both offer onRetryClick, so either can be refetched. Only a non-empty Data shows
 * the selectable list.
 */
@Composable
private fun IgPostsCarousel(
    modifier: Modifier = Modifier,
    posts: ContentBo<ImmutableList<IgPostBo>>,
    selectedPostId: String? = null,
    onPostSelected: (String) -> Unit,
    onRetryClick: () -> Unit,
) {
    when (posts) {
        is ContentBo.Data -> {
            if (posts.value.isEmpty()) {
                IgPostsEmptyList(
                    modifier = modifier,
                    onRetryClick = onRetryClick,
                )
            } else {
                IgPostsList(
                    modifier = modifier,
                    posts = posts.value,
                    selectedPostId = selectedPostId,
                    onPostSelected = onPostSelected,
                )
            }
        }
        ContentBo.Loading -> {
            IgPostsLoadingCarousel(modifier = modifier)
        }
        is ContentBo.Error -> {
            IgPostsError(
                modifier = modifier,
                onRetryClick = onRetryClick,
            )
        }
    }
}

/**
 * Static skeleton shown while posts load. The 16dp spacers at both ends match the 16dp
 * contentPadding of the real LazyRow, so items line up when the list replaces the skeleton. Five
 * tiles of 96dp plus 4dp end padding take 5 × 100 = 500dp, plus 32dp of spacers, 532dp in all.
 * horizontalScroll lets the row scroll when the screen is narrower than that.
 */
@Composable
fun IgPostsLoadingCarousel(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()),
    ) {
        Spacer(modifier = Modifier.width(16.dp))

        repeat(5) { IgPostPlaceholder(index = it) }

        Spacer(modifier = Modifier.width(16.dp))
    }
}

/**
 * Failed-load view. Its 128dp minimum height equals the placeholder height, so the area does not
 * shrink when loading ends in an error.
 */
@Composable
fun IgPostsError(
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 128.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.easy_builder_no_connection),
            modifier = Modifier.padding(vertical = 16.dp, horizontal = 8.dp),
            color = EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.body1,
        )

        TextButton2(
            text = stringResource(R.string.label_try_again),
            variant = VariantDefaults(ColorSchemePalette.Blue()).Outlined(),
            size = Size.MEDIUM,
            shape = Shape.RECTANGULAR,
            onClick = onRetryClick,
        )
    }
}

/**
 * Horizontal list of real posts. Each item's selected flag compares its id with selectedPostId, so
 * with a null id no item is selected.
 */
@Composable
private fun IgPostsList(
    modifier: Modifier,
    posts: ImmutableList<IgPostBo>,
    selectedPostId: String? = null,
    onPostSelected: (String) -> Unit,
) {
    val listState = rememberLazyListState()

    // Прокручиваем к выбранному посту, если он не виден
    LaunchedEffect(selectedPostId) {
        // The effect restarts each time selectedPostId changes. posts is not one of its keys, so a
        // new list with the same selected id does not trigger another scroll. A null id skips the
        // whole block.
        if (selectedPostId != null) {
            // Example: with selectedPostId "2" and posts "1" to "4", index is 1. If items 0 to 2
            // are visible, nothing happens; otherwise the row waits 200ms and animates to item 1.
            val index = posts.indexOfFirst { it.id == selectedPostId }
            val isItemVisible = listState.layoutInfo.visibleItemsInfo.any { it.index == index }

            // indexOfFirst gives -1 for an id not in the list. No visible item has index -1, so
            // isItemVisible is false in that case, and the index != -1 test is what stops a
            // scroll. Visibility is read once, before the delay.
            if (!isItemVisible && index != -1) {
                delay(200)
                listState.animateScrollToItem(index)
            }
        }
    }

    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) {
        // Keys are post ids, so items keep their identity and position across list updates.
        // LazyRow needs these keys to be unique and throws if two posts share an id.
        items(
            posts,
            key = { it.id },
        ) { post ->
            Post(
                post = post,
                isSelected = selectedPostId == post.id,
                onClick = { onPostSelected(post.id) },
            )
        }
    }
}

/**
 * Shown when loading succeeded with zero posts. It has the same 128dp minimum height and retry
 * button as the error view; only the message differs.
 */
@Composable
private fun IgPostsEmptyList(
    modifier: Modifier,
    onRetryClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 128.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.easy_builder_no_posts),
            modifier = Modifier.padding(vertical = 16.dp, horizontal = 8.dp),
            color = EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.body1,
        )

        TextButton2(
            text = stringResource(R.string.label_try_again),
            variant = VariantDefaults(ColorSchemePalette.Blue()).Outlined(),
            size = Size.MEDIUM,
            shape = Shape.RECTANGULAR,
            onClick = onRetryClick,
        )
    }
}

/**
 * One skeleton tile, 96dp wide and 128dp tall with 4dp end padding, whose background colour cycles
 * between neutral200 and neutral300.
 */
@Composable
private fun IgPostPlaceholder(
    modifier: Modifier = Modifier,
    index: Int,
) {
    // Смещение старта по индексу, чтобы плейсхолдеры мерцали по очереди
    val infiniteTransition = rememberInfiniteTransition(label = "color$index")

    // Each leg of the cycle holds the current colour for 1000ms and then fades over 500ms, so one
    // leg lasts 1500ms; Reverse runs it back and forth. The first leg starts after index × 200 +
    // 2000 ms, which is 2000ms for index 0 up to 2800ms for index 4. The index also goes into both
    // labels to tell the tiles' animations apart in tooling.
    val colorValue by infiniteTransition.animateColor(
        initialValue = EvriLinTheme.colorPalettes.neutral200,
        targetValue = EvriLinTheme.colorPalettes.neutral300,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 500, easing = LinearEasing, delayMillis = 1000),
            repeatMode = RepeatMode.Reverse,
            initialStartOffset = StartOffset(index * 200 + 2000),
        ),
        label = "colors$index",
    )

    Box(
        modifier = modifier
            .padding(end = 4.dp)
            .height(128.dp)
            .width(96.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(colorValue),
    )
}

/**
 * Design-time preview that stacks six variants in a vertically scrolling column. All callbacks are
 * no-ops that return Unit.
 */
@Preview
@Composable
fun CoveredAreaPreview() {
    val callbacks = object : CoveredAreaCallbacks {
        override fun onPostSelected(postId: String) = Unit
        override fun onPostListRetryClick() = Unit
        override fun onNextPostClick() = Unit
        override fun onSpecificPostClick() = Unit
        override fun onAnyPostClick() = Unit
    }

    val proCallbacks = object : ProActionCallbacks {
        override fun onProActionClick() = Unit
    }

    EvriLinTheme {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
        ) {
            // Any post is selected without hasPro and with no errors, so the footer stays hidden.
            // Type IgCgtNextPost shows all three cards.
            CoveredArea(
                state = SyvoTroCgtVs.CoveredArea(
                    area = SyvoTroConfigCgtBo.CoveredArea(
                        selection = SyvoTroConfigCgtBo.CoveredArea.Selection.AnyPost,
                    ),
                    posts = ContentBo.Data(immutableListOf()),
                ),
                type = SyvoTroTypeBo.IgCgtNextPost,
                hasPro = false,
                validationResult = emptySet(),
                callbacks = callbacks,
                proActionCallbacks = proCallbacks,
            )

            // IgCgt hides the next-post card, and the selected specific-post card shows the
            // loading skeleton.
            CoveredArea(
                state = SyvoTroCgtVs.CoveredArea(
                    area = SyvoTroConfigCgtBo.CoveredArea(
                        selection = SyvoTroConfigCgtBo.CoveredArea.Selection.SpecificPost,
                    ),
                    posts = ContentBo.Loading,
                ),
                type = SyvoTroTypeBo.IgCgt,
                hasPro = true,
                validationResult = emptySet(),
                callbacks = callbacks,
                proActionCallbacks = proCallbacks,
            )

            // Four posts with "2" selected, which exercises the list and the scroll-to-selected
            // effect.
            CoveredArea(
                state = SyvoTroCgtVs.CoveredArea(
                    area = SyvoTroConfigCgtBo.CoveredArea(
                        selection = SyvoTroConfigCgtBo.CoveredArea.Selection.SpecificPost,
                        selectedPostId = "2",
                    ),
                    posts = ContentBo.Data(
                        immutableListOf(
                            IgPostBo("1", IgPostBo.MediaType.IMAGE, "", "", 0L, null, 0L, 0L, ""),
                            IgPostBo("2", IgPostBo.MediaType.IMAGE, "", "", 0L, null, 0L, 0L, ""),
                            IgPostBo("3", IgPostBo.MediaType.IMAGE, "", "", 0L, null, 0L, 0L, ""),
                            IgPostBo("4", IgPostBo.MediaType.IMAGE, "", "", 0L, null, 0L, 0L, ""),
                        )
                    ),
                ),
                type = SyvoTroTypeBo.IgCgtNextPost,
                hasPro = false,
                validationResult = emptySet(),
                callbacks = callbacks,
                proActionCallbacks = proCallbacks,
            )

            // Data holding an empty list, which shows the no-posts view with retry.
            CoveredArea(
                state = SyvoTroCgtVs.CoveredArea(
                    area = SyvoTroConfigCgtBo.CoveredArea(
                        selection = SyvoTroConfigCgtBo.CoveredArea.Selection.SpecificPost,
                    ),
                    posts = ContentBo.Data(immutableListOf()),
                ),
                type = SyvoTroTypeBo.IgCgtNextPost,
                hasPro = false,
                validationResult = emptySet(),
                callbacks = callbacks,
                proActionCallbacks = proCallbacks,
            )

            // Error content shows the no-connection view with retry.
            CoveredArea(
                state = SyvoTroCgtVs.CoveredArea(
                    area = SyvoTroConfigCgtBo.CoveredArea(
                        selection = SyvoTroConfigCgtBo.CoveredArea.Selection.SpecificPost,
                    ),
                    posts = ContentBo.Error(RuntimeException()),
                ),
                type = SyvoTroTypeBo.IgCgtNextPost,
                hasPro = true,
                validationResult = emptySet(),
                callbacks = callbacks,
                proActionCallbacks = proCallbacks,
            )

            // Next post is selected with hasPro and NextPostAlreadyAutomated. This shows the
            // footer without its error flag, the border and the red message together.
            CoveredArea(
                state = SyvoTroCgtVs.CoveredArea(
                    area = SyvoTroConfigCgtBo.CoveredArea(
                        selection = SyvoTroConfigCgtBo.CoveredArea.Selection.NextPost,
                    ),
                    posts = ContentBo.Error(RuntimeException()),
                ),
                type = SyvoTroTypeBo.IgCgtNextPost,
                hasPro = true,
                validationResult = setOf(CoveredAreaError.NextPostAlreadyAutomated),
                callbacks = callbacks,
                proActionCallbacks = proCallbacks,
            )
        }
    }
}
