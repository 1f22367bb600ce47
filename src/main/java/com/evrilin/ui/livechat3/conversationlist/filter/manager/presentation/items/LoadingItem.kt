/*
 * Shows a list row that cannot be clicked, with a small spinning progress indicator and the
 * loading title. It uses the same ListItem, typography and neutral colour as the clickable rows in
 * this package, so it fits among them while work is in progress.
 */
package com.evrilin.ui.livechat3.conversationlist.filter.manager.presentation.items

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem

@Composable
internal fun LoadingItem(modifier: Modifier = Modifier) {
    ListItem(
        modifier = modifier
            .fillMaxWidth()
            .padding(4.dp),
        contentLeft = {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(32.dp)
                    .padding(4.dp),
                color = EvriLinTheme.colorPalettes.neutral500,
                strokeCap = StrokeCap.Round,
                strokeWidth = 2.dp,
            )
        },
        titleContent = {
            Text(
                text = stringResource(R.string.menu_loading_title),
                style = EvriLinTheme.typography.subtitle1,
                color = EvriLinTheme.colorPalettes.neutral500,
            )
        },
    )
}

@Preview(showBackground = true)
@Composable
fun LoadingItemPreview() {
    EvriLinTheme {
        LoadingItem()
    }
}
