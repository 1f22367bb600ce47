/*
 * Shows a closable screen that explains how to connect a WhatsApp channel for one page. The public
 * composable passes its lifecycle callbacks to LifecycleEffects and wraps the content in the theme
 * and a scaffold. The scaffold's top bar close icon calls onNavigationIconClick. The private
 * content shows an image, a title and two numbered steps. The first step carries a settings link
 * built from the page id, and a click in the list reaches the caller only when the clicked string
 * equals that link.
 */
package com.evrilin.ui.signin.connect.base.presentation

import android.content.res.Configuration.UI_MODE_NIGHT_YES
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
import com.evrilin.android.ex.LifecycleEffects
import com.evrilin.android.ex.str
import com.evrilin.design.compose.component.NumericalItem
import com.evrilin.design.compose.component.NumericalList
import com.evrilin.design.compose.component.TopAppBar
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.domain.entity.Page

/**
 * Callers supply every callback. The screen only forwards user actions and keeps no state of its
 * own.
 */
@Composable
fun HowToConnectWhatsAppScreen(
    pageId: Page.Id,
    onWhatsAppSettingsLinkClick: (href: String) -> Unit,
    onNavigationIconClick: () -> Unit,
    onCreate: () -> Unit,
    onDestroy: () -> Unit,
) {
    // Runs outside EvriLinTheme, so the lifecycle callbacks do not depend on theme setup.
    LifecycleEffects(onCreate = onCreate, onDestroy = onDestroy)

    EvriLinTheme {
        // The padding values from the scaffold go to the content as a modifier, so the content is
        // not drawn under the top bar.
        TransparentScaffold(
            topBar = {
                TopAppBar(
                    title = null,
                    navigationIcon = painterResource(id = com.evrilin.design.R.drawable.ic_close),
                    showDivider = false,
                    onNavigationIconClick = onNavigationIconClick
                )
            }
        ) { paddingValues ->
            HowToConnectContent(
                modifier = Modifier.padding(paddingValues),
                id = pageId,
                onWhatsAppSettingsLinkClick = onWhatsAppSettingsLinkClick
            )
        }
    }
}

/**
 * The modifier receives 16dp horizontal and 24dp vertical padding on top of whatever the caller
 * passed in, such as the scaffold padding.
 */
@Composable
private fun HowToConnectContent(
    modifier: Modifier = Modifier,
    id: Page.Id,
    onWhatsAppSettingsLinkClick: (href: String) -> Unit,
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val context = LocalContext.current
        // Builds the link from the page id's string form. The same value fills the first step's
        // description and also serves as the match target in onClick, so both always agree for a
        // given page.
        val wbSettingsLink = R.string.href_evrilin_settings_wa.toTextValueResource(id.asStringId())
        Image(
            painter = painterResource(id = com.evrilin.design.R.drawable.img_connect_whatsapp),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.size(16.dp))
        Text(
            text = context.str(R.string.how_to_connect_wa_channel_title),
            color = EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.h4
        )
        Spacer(modifier = Modifier.size(16.dp))
        // The list's top padding of 16dp adds to the spacer above it, so title and list sit 32dp
        // apart. Clicks compare the whole resolved link string, and a link that differs in any
        // character is dropped.
        NumericalList(
            modifier = Modifier.padding(top = 16.dp),
            items = listOf(
                NumericalItem(
                    title = R.string.how_to_connect_wa_channel_desc_1_0.toTextValueResource(),
                    description = R.string.how_to_connect_wa_channel_desc_1_1.toTextValueResource(wbSettingsLink)
                ),
                NumericalItem(title = R.string.how_to_connect_wa_channel_desc_2_0.toTextValueResource())
            ),
            onClick = {
                // Only the settings link is forwarded; other links in the text are ignored
                if (it == wbSettingsLink.getString(context)) onWhatsAppSettingsLinkClick(it)
            },
            titleStyle = EvriLinTheme.typography.subtitle2
        )
    }
}

/**
 * Renders the screen twice, in night mode and in the default mode, with a fixed page id and no-op
 * callbacks.
 */
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Preview
@Composable
private fun HowToConnectWhatsAppScreenPreview() {
    EvriLinTheme {
        HowToConnectWhatsAppScreen(
            pageId = Page.Id("1"),
            onWhatsAppSettingsLinkClick = {},
            onNavigationIconClick = {},
            onCreate = {},
            onDestroy = {}
        )
    }
}
