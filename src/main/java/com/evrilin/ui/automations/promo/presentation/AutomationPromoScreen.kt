/*
 * Renders a promotional screen for an automation from a loading, error or data view state. The
 * screen has a top bar with a back button and a body whose content depends on that state. In the
 * data state, a vertically scrolling column stacks an optional media card, a title and
 * description, a how-it-works list and an optional business value text. A text button is pinned to
 * the bottom of the same constrained box. The button reports its measured height into remembered
 * state, which shortens the column so the scrollable content ends above the button instead of
 * running under it.
 */
package com.evrilin.ui.automations.promo.presentation

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.android.exoplayer2.upstream.cache.Cache
import com.evrilin.R
import com.evrilin.android.ex.LifecycleEffects
import com.evrilin.android.ex.str
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.component.emptyview.EmptyViewCallbacks2
import com.evrilin.design.component.image.GlideModifier
import com.evrilin.design.component.image.ImageValueBlock
import com.evrilin.design.component.image.contentScale
import com.evrilin.design.compose.component.CircularProgressIndicator
import com.evrilin.design.compose.component.EmptyView
import com.evrilin.design.compose.component.NumericalList
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.VideoCard
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.ofColorValue

@Composable
fun AutomationPromoScreen(
    vs: ContentVs2<AutomationPromoScreenVs>,
    videoCache: Cache?,
    onActionClick: (Any?) -> Unit,
    onNavigationIconClick: () -> Unit,
    onCreate: () -> Unit,
    onDestroy: () -> Unit,
    emptyViewCallbacks: EmptyViewCallbacks2,
) {
    LifecycleEffects(
        onCreate,
        onDestroy,
    )

    EvriLinTheme {
        TransparentScaffold(
            topBar = {
                AppBar(vs, onNavigationIconClick)
            },
            content = { paddings ->
                BoxWithConstraints(
                    modifier = Modifier
                        .padding(paddings)
                        .fillMaxSize(),
                ) {
                    // Only the Data branch uses the surrounding constraints scope, because
                    // PromoContent reads constraints.maxHeight to size its column; the Loading and
                    // Error branches ignore it.
                    when (vs) {
                        is ContentVs2.Loading -> CircularProgressIndicator(
                            color = EvriLinTheme.colorPalettes.neutral300,
                        )
                        is ContentVs2.Error -> EmptyView(
                            state = vs.data,
                            callbacks = emptyViewCallbacks,
                        )
                        is ContentVs2.Data -> PromoContent(vs.value, videoCache, onActionClick)
                    }
                }
            },
        )
    }
}

/**
 * Declared on BoxWithConstraintsScope so that the column and the button are siblings in one Box,
 * which lets the button align itself to the bottom and lets the height fraction be computed
 * against the box's maximum height.
 */
@Composable
private fun BoxWithConstraintsScope.PromoContent(
    vs: AutomationPromoScreenVs,
    cache: Cache?,
    onActionClick: (Any?) -> Unit,
) {
    // Starts at the full height, so until the button's first layout pass reports its size, the
    // column spans the whole box and may briefly sit under the button.
    val state = remember {
        mutableStateOf(1f)
    }
    Column(
        Modifier
            .fillMaxWidth()
            .fillMaxHeight(state.value)
            .verticalScroll(rememberScrollState()),
    ) {
        // Blocks appear in a fixed order, and each hides itself when its data is missing or empty,
        // so the column can end up holding only some of them.
        PromoCard(vs, cache)
        TemplateDescriptionBlock(vs.title, vs.description)
        HowItWorksBlock(vs.howItWorksBlock)
        // A null business value skips the block entirely; a value that resolves to blank text is
        // filtered out inside BusinessValueBlock.
        vs.businessValueText?.let {
            BusinessValueBlock(it)
        }
    }
    // Placed after the column so it is drawn above it in the Box.
    Button(
        // Leaves the part of the height taken by the button free of the scrollable content
        modifier = Modifier.onGloballyPositioned {
            // The reported size includes the button's 16 dp padding, because this modifier sits
            // outside the padding in the chain. For example, with a max height of 800 px and a
            // button of 120 px, the fraction becomes 1 - 0.15 = 0.85, so the column gets 680 px.
            state.value = 1f - (it.size.height.toFloat() / constraints.maxHeight)
        },
        vs = vs.button,
        onClick = onActionClick,
    )
}

@Composable
private fun AppBar(
    vs: ContentVs2<AutomationPromoScreenVs>,
    onNavigationIconClick: () -> Unit,
) {
    val context = LocalContext.current
    // Loading and error states show an empty title but keep the back button active.
    val title = if (vs is ContentVs2.Data) {
        vs.value.topTitle.getString(context)
    } else {
        ""
    }
    TopAppBar(
        title = {
            Text(
                text = title,
                color = EvriLinTheme.colorPalettes.neutral500,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        navigationIcon = {
            IconButton(
                onClick = onNavigationIconClick,
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_back_24),
                        tint = EvriLinTheme.colorPalettes.neutral500,
                        contentDescription = "Navigate back",
                    )
                },
            )
        },
        backgroundColor = EvriLinTheme.colorPalettes.neutral,
        elevation = 0.dp,
    )
}

/**
 * Each text is optional, and a null value omits its Text entirely rather than rendering an empty
 * line.
 */
@Composable
private fun TemplateDescriptionBlock(
    title: TextValue?,
    description: TextValue?,
) {
    val context = LocalContext.current
    Column(
        Modifier
            .padding(16.dp)
            .fillMaxWidth(),
    ) {
        if (title != null) {
            Text(
                text = title.getString(context),
                color = EvriLinTheme.colorPalettes.neutral500,
                style = MaterialTheme.typography.h4,
            )
        }
        // The gap is added only when both texts are present, so a lone title or a lone description
        // gets no dangling spacing.
        if (title != null && description != null) {
            Spacer(modifier = Modifier.size(0.dp, 16.dp))
        }
        if (description != null) {
            Text(
                text = description.getString(context),
                color = EvriLinTheme.colorPalettes.neutral500,
                style = MaterialTheme.typography.body2,
            )
        }
    }
}

@Composable
private fun HowItWorksBlock(block: AutomationPromoScreenVs.HowItWorksBlock) {
    // Returns before any layout, so an empty list never produces the heading on its own.
    if (block.items.isEmpty()) return
    val context = LocalContext.current
    Column(
        Modifier
            .padding(16.dp)
            .fillMaxWidth(),
    ) {
        Text(
            text = context.str(R.string.automation_promo_numbered_list_title),
            color = EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.h6,
        )
        // A single step is shown as plain text, because numbering a one-item list adds nothing;
        // two or more steps go through NumericalList.
        if (block.items.size == 1) {
            Text(
                text = block.items.first().title.getString(context),
                modifier = Modifier.padding(top = 12.dp),
                color = EvriLinTheme.colorPalettes.neutral500,
                style = EvriLinTheme.typography.body2,
            )
        } else {
            NumericalList(
                itemModifier = Modifier.padding(top = 12.dp),
                items = block.items,
                titleStyle = EvriLinTheme.typography.body2,
            )
        }
        // The optional closing text follows the list with a smaller top gap than the items.
        block.afterwords?.let { afterwords ->
            Text(
                text = afterwords.getString(context),
                modifier = Modifier.padding(top = 8.dp),
                color = EvriLinTheme.colorPalettes.neutral500,
                style = MaterialTheme.typography.body2,
            )
        }
    }
}

@Composable
private fun BusinessValueBlock(value: TextValue) {
    val context = LocalContext.current
    // The text is resolved first so that the blank check applies to the string the user would
    // actually see, not to the TextValue wrapper.
    val businessValue = value.getString(context)
    if (businessValue.isBlank()) return
    Column(
        Modifier
            .padding(16.dp)
            .fillMaxWidth(),
    ) {
        Text(
            text = context.str(R.string.automation_promo_business_value_title),
            color = EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.h6,
        )
        Spacer(modifier = Modifier.size(0.dp, 16.dp))
        Text(
            text = businessValue,
            color = EvriLinTheme.colorPalettes.neutral500,
            style = MaterialTheme.typography.body2,
        )
    }
}

@Composable
private fun PromoCard(
    vs: AutomationPromoScreenVs,
    cache: Cache?,
) {
    // A screen without a card renders nothing here, not even the padding.
    val card = vs.card ?: return
    // animateContentSize smooths any change in the child's size instead of letting the content
    // below jump.
    Box(
        modifier = Modifier.animateContentSize(),
    ) {
        when (card) {
            is AutomationPromoScreenVs.Card.Image -> {
                // A blank URL leaves the animated Box empty; return@Box exits only this lambda,
                // not PromoCard.
                if (card.url.isBlank()) return@Box
                PromoCardImageWithPlaceholder(
                    value = ImageValue.Url(card.url),
                    color = Color.ofColorValue(card.background),
                )
            }

            is AutomationPromoScreenVs.Card.LocalImage -> {
                // Unlike the remote image, the local card's background is passed straight to the
                // Color constructor rather than through ofColorValue.
                PromoCardImageWithPlaceholder(
                    value = ImageValue.Resource(card.image),
                    color = Color(card.background),
                )
            }

            is AutomationPromoScreenVs.Card.Video -> {
                // Videos are forced to a square with rounded corners, and a null cache is passed
                // through unchanged to VideoCard.
                VideoCard(
                    url = card.url,
                    cache = cache,
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .aspectRatio(1f),
                )
            }
        }
    }
}

@Composable
private fun PromoCardImageWithPlaceholder(
    value: ImageValue,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // The minimum height of 150 dp keeps the coloured placeholder visible before the image has a
    // size. Clip comes before background so the colour follows the rounded corners.
    Box(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .heightIn(min = 150.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(color),
    ) {
        // The image is centred and scaled to fill the width, while it takes the full height of the
        // placeholder box.
        ImageValueBlock(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxHeight(),
            state = value,
            glideModifier = GlideModifier.contentScale(ContentScale.FillWidth),
        )
    }
}

@Composable
private fun BoxScope.Button(
    modifier: Modifier = Modifier,
    vs: TextButtonVs,
    onClick: (Any?) -> Unit,
) {
    // Alignment to the bottom centre needs the BoxScope receiver, and the minimum height comes
    // from the button's own size settings.
    com.evrilin.design.compose.component.TextButton(
        modifier = modifier
            .align(Alignment.BottomCenter)
            .padding(16.dp)
            .heightIn(min = vs.size.minHeight.dp),
        vs = vs,
        onClick = { onClick(vs.payload) },
        constraints = com.evrilin.design.component.Constraints.FILL,
    )
}

@Preview
@Composable
private fun AutomationPromoScreenPreview() {
    EvriLinTheme {
    }
}
