/*
 * Builds a Compose screen that explains how to connect a Telegram channel. The public screen
 * registers the caller's lifecycle hooks, wraps everything in the app theme and a transparent
 * scaffold with a close icon in its top bar, and passes the scaffold's padding to the private
 * content. The content stacks an illustration, a title and a two-step numbered list. The first
 * step's description embeds a settings link built from the page id, and list link taps reach
 * onLinkClick with their href.
 */
package com.evrilin.ui.signin.connect.base.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.android.ex.LifecycleEffects
import com.evrilin.android.ex.str
import com.evrilin.design.R as DesignR
import com.evrilin.design.compose.component.NumericalItem
import com.evrilin.design.compose.component.NumericalList
import com.evrilin.design.compose.component.TopAppBar
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.domain.entity.Page

@Composable
fun HowToConnectTelegramScreen(
    pageId: Page.Id,
    onLinkClick: (href: String) -> Unit,
    onNavigationIconClick: () -> Unit,
    onCreate: () -> Unit,
    onDestroy: () -> Unit,
) {
    // The create and destroy hooks are handed to LifecycleEffects; the screen never calls them
    // itself.
    LifecycleEffects(
        onCreate = onCreate,
        onDestroy = onDestroy,
    )
    EvriLinTheme {
        // The padding values the scaffold gives its content are applied to the content's modifier,
        // ahead of the column's own padding.
        TransparentScaffold(
            topBar = {
                val navigationIcon = painterResource(DesignR.drawable.ic_close)
                TopAppBar(
                    navigationIcon = navigationIcon,
                    onNavigationIconClick = onNavigationIconClick,
                )
            },
            content = { paddingValues ->
                HowToConnectContent(
                    pageId = pageId,
                    onLinkClick = onLinkClick,
                    modifier = Modifier.padding(paddingValues),
                )
            },
        )
    }
}

@Composable
private fun HowToConnectContent(
    modifier: Modifier = Modifier,
    pageId: Page.Id,
    onLinkClick: (href: String) -> Unit,
) {
    // The first argument of padding is the horizontal amount, so this gives 16dp left and right
    // and 24dp top and bottom, added inside the scaffold padding.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.padding(16.dp, vertical = 24.dp),
    ) {
        val context = LocalContext.current
        // The link is formatted with the page id and becomes the format argument of the first
        // step's description, so the link differs per page.
        val linkSettings = R.string.href_evrilin_settings_tg.toTextValueResource(pageId.asStringId())

        // A null content description marks the image as decorative for accessibility services.
        Image(
            painter = painterResource(DesignR.drawable.img_connect_telegram),
            contentDescription = null,
        )
        Spacer(Modifier.size(16.dp))
        Text(
            text = context.str(R.string.how_to_connect_tg_channel_title),
            color = EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.h4,
        )
        Spacer(Modifier.size(16.dp))
        // The 16dp spacer plus the list's 16dp top padding leave a 32dp gap below the title.
        // onLinkClick is passed on unchanged as onClick, so it receives the same href string.
        NumericalList(
            items = listOf(
                NumericalItem(
                    title = R.string.how_to_connect_tg_channel_desc_1_0.toTextValueResource(),
                    description = R.string.how_to_connect_tg_channel_desc_1_1.toTextValueResource(linkSettings),
                ),
                NumericalItem(
                    title = R.string.how_to_connect_tg_channel_desc_2_0.toTextValueResource(),
                ),
            ),
            onClick = onLinkClick,
            titleStyle = EvriLinTheme.typography.subtitle2,
            modifier = Modifier.padding(top = 16.dp),
        )
    }
}

@Preview
@Composable
private fun HowToConnectTelegramScreenPreview() {
    EvriLinTheme {
    }
}
