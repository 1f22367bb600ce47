/*
 * Draws template cards from either plain values or a list item. The first TemplateCard lays out a
 * padded column inside a Card: an optional cover image, then a row with the icon, title and PRO
 * lozenge, then the description. The second TemplateCard adapts a TemplateObraVio item to the
 * first: it resolves the item's text and colour, keeps the icon only as a drawable resource,
 * converts the image through toImageValue2 and wraps the callback so it returns the item. The
 * private helpers decide the cover's background and whether a cover is drawn at all.
 */
package com.evrilin.design.compose.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evrilin.design.component.templatecard.TemplateObraVio
import com.evrilin.design.compose.common.card.Card
import com.evrilin.design.compose.component.lozenge.Lozenge
import com.evrilin.design.compose.component.lozenge.LozengeSize
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.withCenteredLineHeightStyle
import com.evrilin.design.compose.v2.value.ImageValue2
import com.evrilin.design.compose.v2.value.ImageValueBlock
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.asComposeColor
import com.evrilin.design.value.getString

/**
 * A template (or campaign type) card: the cover image (if any) on its background colour, then the channel
 * icon with the title, a PRO lozenge when [isPro], and the description. A disabled card is dimmed
 * and takes no clicks.
 */
@Composable
fun TemplateCard(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    @DrawableRes icon: Int? = null,
    image: ImageValue2?,
    imageBackgroundColor: Color = Color.Unspecified,
    isPro: Boolean = false,
    fillWithImage: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Read once from the theme; it supplies both the cover's fallback background and the two text
    // colours.
    val palette = EvriLinTheme.colorPalettes
    // The alpha applies to the card's whole content, so the image, texts and lozenge all dim
    // together when disabled.
    Card(
        modifier = modifier.fillMaxWidth().alpha(if (enabled) 1f else 0.5f),
        onClick = if (enabled) onClick else null,
    ) {
        // spacedBy puts its 8dp gap only between children that are present, so a card without an
        // image starts straight with the title row.
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The aspect ratio sets the cover's height from the card width, e.g. a 330dp wide
            // cover is 180dp tall. Crop fills that box and may cut the image, while Fit keeps the
            // whole image and leaves the background colour visible around it. Without a specified
            // background colour, the box falls back to neutral100.
            if (image != null) ImageValueBlock(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.8333334f)
                    .clip(RoundedCornerShape(8.dp))
                    .background(if (imageBackgroundColor.isSpecified()) imageBackgroundColor else palette.neutral100),
                state = image,
                scale = if (fillWithImage) ContentScale.Crop else ContentScale.Fit,
            )
            // Centring vertically keeps the 20dp icon and the lozenge level with the title's text
            // line.
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Only a drawable resource id can reach here; with none, the title starts at the
                // row's start.
                if (icon != null) {
                    // The icon is marked decorative and has no content description.
                    Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(20.dp))
                }
                // The weight gives the title all the width left over, so a long title wraps within
                // its share and the PRO lozenge stays at the row's end.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = palette.neutral500,
                    style = EvriLinTheme.typography.subtitle1.withCenteredLineHeightStyle(),
                )
                // The lozenge text is fixed and not localised.
                if (isPro) {
                    Lozenge(backgroundColor = palette.brandedBlue300, text = "PRO", size = LozengeSize.LARGE)
                }
            }
            // There is no line limit, so a long description grows the card's height.
            Text(
                text = description,
                color = palette.neutral400,
                style = EvriLinTheme.typography.body2.withCenteredLineHeightStyle(),
            )
        }
    }
}

/**
 * The card of a view-paradigm template item (the list adapters' [TemplateObraVio]); a click hands
 * the item back through [inputCallback]. A badge shows as the PRO lozenge.
 */
@Composable
fun TemplateCard(
    modifier: Modifier = Modifier,
    input: TemplateObraVio,
    inputCallback: (TemplateObraVio) -> Unit,
) {
    // Needed to resolve the item's background colour value into a Compose colour.
    val context = LocalContext.current
    // An icon that is not a drawable resource is dropped rather than loaded, so URL icons show
    // nothing here.
    TemplateCard(
        modifier = modifier,
        title = input.title.getString(),
        description = input.description.getString(),
        icon = (input.icon as? ImageValue.Resource)?.id,
        image = input.image.toImageValue2(),
        imageBackgroundColor = input.imageBackground.asComposeColor(context),
        isPro = input.showBadge,
        fillWithImage = input.fillCardWithImage,
        onClick = { inputCallback(input) },
    )
}

/**
 * Unspecified is the default of imageBackgroundColor, so this tells a caller-given colour from no
 * colour.
 */
private fun Color.isSpecified(): Boolean = this != Color.Unspecified

/**
 * A null result means no cover block is drawn: a Url whose url is null maps to null, just as
 * NoImage does.
 */
private fun ImageValue.toImageValue2(): ImageValue2? = when (this) {
    is ImageValue.Resource -> ImageValue2.Resource(id)
    is ImageValue.Url -> url?.let { ImageValue2.Url(it) }
    ImageValue.NoImage -> null
}
