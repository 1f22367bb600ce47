/*
 * Renders one numbered entry: a number label beside a column with the title and, when present, a
 * linked description whose taps go to onLinkClick. Both TextValue2 values become strings through
 * the current context. The label and title share titleStyle and color, so they match.
 */
package com.evrilin.design.compose.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.common.textwithlinks.TextWithLinks
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.compose.v2.value.getString

@Composable
fun NumericText(
    modifier: Modifier = Modifier,
    index: Int,
    title: TextValue2,
    description: TextValue2?,
    onLinkClick: (String) -> Unit = {},
    titleStyle: TextStyle,
    descriptionStyle: TextStyle? = null
) {
    val context = LocalContext.current
    Row(modifier = modifier) {
        // The label is the index plus a period, so index 3 shows as "3.".
        Text(
            text = "$index.",
            color = EvriLinTheme.colorPalettes.neutral500,
            style = titleStyle
        )
        // A fixed 6 dp gap between label and column; zero height adds no vertical space.
        Spacer(modifier = Modifier.size(width = 6.dp, height = 0.dp))
        Column {
            Text(
                text = title.getString(context),
                color = EvriLinTheme.colorPalettes.neutral500,
                style = titleStyle
            )
            // A null description leaves only the title; otherwise it sits 4 dp below, colored from
            // descriptionStyle, or neutral400 when that style is null.
            description?.let { description ->
                TextWithLinks(
                    text = description.getString(context),
                    color = descriptionStyle?.color ?: EvriLinTheme.colorPalettes.neutral400,
                    linkColor = EvriLinTheme.colorPalettes.brandedBlue300,
                    modifier = Modifier
                        .padding(top = 4.dp),
                    onLinkClick = onLinkClick
                )
            }
        }
    }
}
