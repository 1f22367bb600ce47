/*
 * Renders a themed screen that explains how to connect an email channel for one page. The public
 * composable wraps the content in a transparent scaffold, wires the top bar's close icon to
 * onNavigationIconClick, and hands the scaffold's inner padding to the private content composable.
 * That content builds a settings link from the page id and shows an illustration, a title and a
 * two-step numbered list whose link taps reach onLinkClick.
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
import androidx.compose.ui.unit.dp

import com.evrilin.R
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
fun HowToConnectEmailScreen(
    pageId: Page.Id,
    onLinkClick: (String) -> Unit,
    onNavigationIconClick: () -> Unit
) = EvriLinTheme {
    TransparentScaffold(
        topBar = {
            TopAppBar(
                navigationIcon = painterResource(DesignR.drawable.ic_close),
                onNavigationIconClick = onNavigationIconClick
            )
        },
        content = { padding ->
            HowToConnectContent(
                modifier = Modifier.padding(padding),
                pageId = pageId,
                onLinkClick = onLinkClick
            )
        }
    )
}

@Composable
private fun HowToConnectContent(
    modifier: Modifier = Modifier,
    pageId: Page.Id,
    onLinkClick: (String) -> Unit
) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The link text comes from a string resource formatted with the page id, so each page gets
        // its own settings target; only step one's second part receives it.
        val emailChannelHref = toTextValueResource(
            R.string.href_evrilin_settings_email,
            pageId.asStringId()
        )
        Image(
            painter = painterResource(DesignR.drawable.img_connect_email),
            contentDescription = null
        )
        Spacer(modifier = Modifier.size(16.dp))
        Text(
            text = LocalContext.current.str(R.string.how_to_connect_email_channel_title),
            style = EvriLinTheme.typography.h4,
            color = EvriLinTheme.colorPalettes.neutral500
        )
        // Together with the list's 16dp top padding, this leaves a 32dp gap between the title and
        // the first step.
        Spacer(modifier = Modifier.size(16.dp))
        NumericalList(
            modifier = Modifier.padding(top = 16.dp),
            items = listOf(
                NumericalItem(
                    toTextValueResource(R.string.how_to_connect_email_channel_desc_1_1),
                    toTextValueResource(R.string.how_to_connect_email_channel_desc_1_2, emailChannelHref)
                ),
                NumericalItem(
                    toTextValueResource(R.string.how_to_connect_email_channel_desc_2_1),
                    toTextValueResource(R.string.how_to_connect_email_channel_desc_2_2)
                )
            ),
            onClick = onLinkClick,
            titleStyle = EvriLinTheme.typography.subtitle2
        )
    }
}

@Composable
private fun HowToConnectEmailScreenPreview() = EvriLinTheme {
    // The preview uses a fixed sample id and empty callbacks, so taps do nothing.
    HowToConnectEmailScreen(
        pageId = Page.Id("121313"),
        onNavigationIconClick = {},
        onLinkClick = {}
    )
}
