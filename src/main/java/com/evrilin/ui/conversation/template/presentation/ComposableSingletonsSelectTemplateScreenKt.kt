/*
 * Supplies fixed composable lambdas for the template selection screen: tinted icons, a one-line
 * search hint and a preview. The preview builds four sample TemplateDto values and maps each
 * through toVs into TemplateScreenVs.ContentData. It passes that to SelectTemplateScreen with a
 * default Modifier and five empty callbacks, so it renders without a view model. The samples
 * differ only in their last argument ("en", "en_US", null and "unknown"), which shows each case
 * side by side.
 */
package com.evrilin.ui.conversation.template.presentation

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.evrilin.R
import com.evrilin.data.api.dto.TemplateDto
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.conversation.template.presentation.vs.TemplateScreenVs

/**
 * Each value is built once, when the object is first accessed, and then shared by every caller.
 */
internal object `ComposableSingletons$SelectTemplateScreenKt` {
    /**
     * This icon is decorative: a null contentDescription keeps accessibility services from
     * announcing it.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_other_search24),
            contentDescription = null,
            tint = EvriLinTheme.colorPalettes.neutral400
        )
    }
    /**
     * The hint is clipped to one line with an ellipsis, so a long translation cannot grow the
     * field's height.
     */
    val `lambda-2`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.search_query_hint),
            color = EvriLinTheme.colorPalettes.neutral300,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = EvriLinTheme.typography.body1
        )
    }
    /**
     * The cancel and arrow icons use the same neutral400 tint as the search icon.
     */
    val `lambda-3`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_cancel20),
            contentDescription = null,
            tint = EvriLinTheme.colorPalettes.neutral400
        )
    }
    val `lambda-4`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right24),
            contentDescription = null,
            tint = EvriLinTheme.colorPalettes.neutral400
        )
    }
    // Preview content with sample templates and no-op callbacks
    val `lambda-5`: @Composable () -> Unit = {
        val templates: List<TemplateDto> = listOf(
            TemplateDto(
                "First template",
                "First template human name",
                "category",
                "First template message",
                "en"
            ),
            TemplateDto(
                "Second template",
                "Second template human name",
                "category",
                "Second template message",
                "en_US"
            ),
            TemplateDto(
                "Third template",
                "Third template human name",
                "category",
                "Third template message",
                null
            ),
            TemplateDto(
                "Fourth template",
                "Fourth template human name",
                "category",
                "Fourth template message",
                "unknown"
            )
        )
        SelectTemplateScreen(
            Modifier,
            TemplateScreenVs.ContentData(
                templates = templates.map { it.toVs() }
            ),
            {},
            {},
            {},
            {},
            {}
        )
    }
}
