/*
 * Renders a Compose screen that walks the user through connecting an SMS channel for one page.
 * HowToConnectSmsScreen wraps the content in the app theme and a transparent scaffold whose top
 * bar shows a close icon wired to onNavigationIconClick. HowToConnectContent lays out an image, a
 * title and a two-step numbered list, and the first step's description embeds a settings link
 * built from the page id. The list's click handler is onLinkClick, so acting on a link is left to
 * the caller.
 */
package com.evrilin.ui.signin.connect.base.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.android.ex.str
import com.evrilin.design.compose.component.NumericalItem
import com.evrilin.design.compose.component.NumericalList
import com.evrilin.design.compose.component.TopAppBar
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.domain.entity.Page

@Composable
fun HowToConnectSmsScreen(
    pageId: Page.Id,
    onLinkClick: (String) -> Unit,
    onNavigationIconClick: () -> Unit,
) {
    EvriLinTheme {
        // The scaffold's inner padding is passed down as the content's modifier so the content is
        // laid out clear of the top bar.
        TransparentScaffold(
            topBar = {
                TopAppBar(
                    navigationIcon = painterResource(id = com.evrilin.design.R.drawable.ic_close),
                    onNavigationIconClick = onNavigationIconClick,
                )
            },
            content = { padding ->
                HowToConnectContent(
                    modifier = Modifier.padding(paddingValues = padding),
                    pageId = pageId,
                    onLinkClick = onLinkClick,
                )
            },
            )
    }
}

@Composable
@Preview
private fun HowToConnectTelegramScreenPreview() {
    EvriLinTheme {
        // A sample page id lets the preview render without real data.
        HowToConnectSmsScreen(pageId = Page.Id("123"), onLinkClick = {}, onNavigationIconClick = {})
    }
}

@Composable
private fun HowToConnectContent(
    modifier: Modifier = Modifier,
    pageId: Page.Id,
    onLinkClick: (String) -> Unit,
) {
    // The incoming modifier already carries the scaffold inset, so the 16dp horizontal and 24dp
    // vertical padding is added inside it.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val context = LocalContext.current
        // The link resource is formatted with the page's string id, so each page gets its own
        // settings target; the result is then used as an argument of the first step's description.
        val settingsLink =
            toTextValueResource(R.string.href_evrilin_settings_sms, pageId.asStringId())
        // A null content description marks the image as decorative for accessibility services.
        Image(
            painter = painterResource(id = com.evrilin.design.R.drawable.img_connect_sms),
            contentDescription = null,

            )
        Spacer(Modifier.size(16.dp))
        Text(
            text = context.str(R.string.how_to_connect_sms_channel_title),
            color = EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.h4,
        )
        // Together with the list's own 16dp top padding this leaves a 32dp gap below the title.
        Spacer(Modifier.size(16.dp))
        // onLinkClick is passed through unchanged as the list's click handler.
        NumericalList(
            modifier = Modifier.padding(top = 16.dp),
            items = listOf(
                NumericalItem(
                    title = toTextValueResource(R.string.how_to_connect_sms_channel_desc_1_1),
                    description = toTextValueResource(R.string.how_to_connect_sms_channel_desc_1_2,
                        settingsLink),
                ),
                NumericalItem(
                    title = toTextValueResource(R.string.how_to_connect_sms_channel_desc_2_1),
                    description = toTextValueResource(R.string.how_to_connect_sms_channel_desc_2_2),
                )
            ),
            onClick = onLinkClick,
            titleStyle = EvriLinTheme.typography.subtitle2,
        )
    }
}
