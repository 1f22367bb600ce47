/*
 * Template card model holding an id, the payload it opens, a drawable icon, title, description,
 * image and an optional background hex color, with isPro defaulting to false.
 */
package automation.cards

import androidx.annotation.DrawableRes
import com.evrilin.design.compose.v2.value.ImageValue2 as ImageSource
import app.ui.model.HasId
import textvalue.Text

data class TemplateObraVio(
    override val id: String,
    val payload: AutomationCardType,
    @DrawableRes val icon: Int,
    val title: Text,
    val description: Text,
    val isPro: Boolean = false,
    val image: ImageSource,
    val imageBackgroundHex: String? = null
) : HasId
