/*
 * Builds a promo screen in Compose from an AutomationListResult of AutomationPromoScreenVs.
 * ContentScreen always shows a top bar from ActionButton and, once the result is Data, gives the
 * rest of the height to PromoSection. PromoSection stacks scrolling media, a title, a numbered
 * list and a business-value block above a button pinned to the bottom. The button's measured
 * height is fed back into the height fraction of the scrolling column, so the column ends where
 * the button begins. Several sections return early and draw nothing when their input is null,
 * blank or empty.
 */
package app.ui.navigation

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import buttons.ButtonVs
import app.emptystate2.ClickCallbacks
import com.evrilin.R
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue
import components.AppButton
import components.ListColumn
import components.VideoPlayer
import image.AppImage
import image.DefaultImageStyle
import image.ImageParams
import lifecycle.ObserveCallbacks
import app.ui.result.AutomationListResult
import app.ui.result.Data
import app.ui.sizing.SizeMode
import text.resolveString
import theme.AppTheme
import theme.LocalAppColors
import util.AppHelpers
import video.VideoCache

@Composable
fun ActionButton(result: AutomationListResult<AutomationPromoScreenVs>, onClick: () -> Unit) {
    val context = LocalContext.current
    // Any result other than Data gives an empty title, so the bar and its back arrow still show
    // while no data is present.
    val text = if (result is Data) result.value.topTitle.getString(context) else ""
    TopAppBar(
        title = { Text(text) },
        navigationIcon = {
            IconButton(onClick = onClick) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        backgroundColor = LocalAppColors.current.background,
        elevation = 0.dp,
    )
}

@Composable
fun ContentScreen(
    result: AutomationListResult<AutomationPromoScreenVs>,
    videoCache: VideoCache,
    onAction: (ButtonVs) -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onDone: () -> Unit,
    clickCallbacks: ClickCallbacks,
) {
    ObserveCallbacks(onClose, onDone)
    AppTheme(false) {
        Column {
            ActionButton(result, onBack)
            if (result is Data) {
                // The weight gives this box all height left below the top bar, and that bounded
                // height is the maxHeight PromoSection divides by.
                BoxWithConstraints(Modifier.weight(1f)) {
                    PromoSection(result.value, videoCache, onAction)
                }
            }
        }
    }
}

@Composable
fun TitleAndSubtitle(title: TextValue, description: TextValue?) {
    Column(modifier = Modifier
        .padding(16.dp)
        .fillMaxWidth()) {
        val context = LocalContext.current
        Text(
            title.getString(context),
            color = LocalAppColors.current.textPrimary,
            style = MaterialTheme.typography.h4,
        )
        // The 16dp gap is added only when a description follows, so a title without one has no
        // trailing space.
        if (description != null) {
            Spacer(modifier = Modifier.size(0.dp, 16.dp))
        }
        if (description != null) {
            Text(
                description.getString(context),
                color = LocalAppColors.current.textPrimary,
                style = MaterialTheme.typography.body2,
            )
        }
    }
}

@Composable
fun ImageDisplay(
    item: ImageValue,
    background: Color,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .heightIn(min = 150.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(background)
    ) {
        AppImage(
            Modifier
                .align(Alignment.Center)
                .fillMaxHeight(),
            item,
            ImageParams(DefaultImageStyle.placeholder, ContentScale.FillHeight),
            null,
        )
    }
}

@Composable
fun BusinessValue(value: TextValue) {
    val context = LocalContext.current
    val text = value.getString(context)
    // A blank string returns before any layout, so the heading is never shown on its own without
    // body text.
    if (text.isBlank()) return

    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        Text(
            AppHelpers.getFormattedString(context, R.string.automation_promo_business_value_title),
            color = LocalAppColors.current.textPrimary,
            style = MaterialTheme.typography.h6,
        )
        Spacer(Modifier.size(0.dp, 16.dp))
        Text(
            text,
            color = LocalAppColors.current.textPrimary,
            style = MaterialTheme.typography.body2,
        )
    }
}

@Composable
fun ItemImage(value: AutomationPromoScreenVs, videoCache: VideoCache) {
    // With no media the composable emits nothing, not even the animated box.
    val media = value.media ?: return
    // animateContentSize animates the box when its child changes size.
    Box(modifier = Modifier.animateContentSize()) {
        when (media) {
            is UrlImage -> {
                val url = media.url
                // A blank URL draws nothing inside the box, and the background colour is resolved
                // through the current context.
                if (!url.isBlank()) {
                    ImageDisplay(
                        ImageValue.Url(url),
                        Color(media.background.getColor(LocalContext.current)),
                    )
                }
            }
            is LocalImage -> ImageDisplay(ImageValue.Resource(media.resId), Color(media.background))
            is Video -> VideoPlayer(
                Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .aspectRatio(1f),
                media.video,
                videoCache,
            )
        }
    }
}

@Composable
fun NumberedListSection(block: HowItWorksBlock) {
    val items = block.items
    val afterwords = block.afterwords
    // An empty list hides the whole section, including its heading and any afterwords.
    if (items.isEmpty()) return

    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        val context = LocalContext.current
        Text(
            AppHelpers.getFormattedString(context, R.string.automation_promo_numbered_list_title),
            color = LocalAppColors.current.textPrimary,
            style = MaterialTheme.typography.h6,
        )
        // A single item is drawn as plain text under the heading, and two or more items go through
        // ListColumn.
        if (items.size == 1) {
            val item = items.first()
            Text(
                resolveString(item.title, context),
                Modifier.padding(top = 12.dp),
                color = LocalAppColors.current.textPrimary,
                style = MaterialTheme.typography.body2,
            )
        } else {
            ListColumn(
                Modifier.padding(top = 12.dp),
                Modifier.padding(top = 12.dp),
                items,
                textStyle = MaterialTheme.typography.body2,
            )
        }
        // The afterwords text sits 8dp below the list and is skipped when null.
        if (afterwords != null) {
            Text(
                afterwords.getString(context),
                Modifier.padding(top = 8.dp),
                color = LocalAppColors.current.textPrimary,
                style = MaterialTheme.typography.body2,
            )
        }
    }
}

@Composable
fun BoxScope.ClickableCard(modifier: Modifier, button: ButtonVs, onClick: (ButtonVs) -> Unit) {
    // The caller's modifier comes first, so a size callback placed in it sees the button with its
    // 16dp padding. The button is aligned to the bottom centre of the enclosing box and is at
    // least as tall as the height set on the button.
    AppButton(
        modifier
            .align(Alignment.BottomCenter)
            .padding(16.dp)
            .heightIn(min = button.size.height),
        button,
        { onClick(button) },
        SizeMode.FILL,
    )
}

@Composable
fun BoxWithConstraintsScope.PromoSection(
    section: AutomationPromoScreenVs,
    videoCache: VideoCache,
    onClick: (ButtonVs) -> Unit
) {
    // Height share of the scrolling content, updated from the bottom button's size
    val contentFraction = remember { mutableFloatStateOf(1f) }
    // The constraints are read here during composition so the size callback below can divide by
    // the box's maxHeight.
    val boxConstraints = constraints
    // fillMaxHeight comes before verticalScroll, so the fraction limits the visible viewport while
    // the content inside it can scroll past that height.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(contentFraction.value)
            .verticalScroll(rememberScrollState())
    ) {
        ItemImage(section, videoCache)
        TitleAndSubtitle(section.title, section.description)
        NumberedListSection(section.howItWorksBlock)
        val businessValue = section.businessValueText
        if (businessValue != null) {
            BusinessValue(businessValue)
        }
    }
    // The fraction starts at 1f, so on the first pass the column fills the whole box until the
    // button has been measured. For example, a maxHeight of 1000 px and a button measured at 200
    // px including its padding give 1 - 200/1000 = 0.8, so the column is capped at 800 px and ends
    // just above the button.
    ClickableCard(
        Modifier.onSizeChanged { size ->
            contentFraction.floatValue = 1f - size.height.toFloat() / boxConstraints.maxHeight
        },
        section.button,
        onClick,
    )
}
