/*
 * Renders a scrollable list of automation templates inside a themed scaffold whose app bar shows
 * only a back icon. TemplatesListScreen passes the view state to ContentWrapper, which either
 * shows the list through TemplateScreenContent or shows an empty view. That empty view's two
 * button clicks are forwarded to the caller together with their EmptyVsReason2. Tapping a card
 * hands that template's payload to onItemClick, and screen creation and destruction are reported
 * through the supplied callbacks.
 */
package com.evrilin.ui.automations.templates.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.evrilin.android.ex.LifecycleEffects
import com.evrilin.android.ex.hexToColor
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.component.emptyview.EmptyViewCallbacks2
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.component.ContentWrapper
import com.evrilin.design.compose.component.TemplateCard
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.getString

@Composable
fun TemplatesListScreen(
    vs: ContentVs2<List<TemplateObraVio>>,
    onItemClick: (TemplatesPayload) -> Unit,
    onEmptyViewButtonClick: (EmptyVsReason2) -> Unit,
    onEmptyViewSecondButtonClick: (EmptyVsReason2) -> Unit,
    onNavigationIconClick: () -> Unit,
    onCreate: () -> Unit,
    onDestroy: () -> Unit
) {
    // Registered outside ContentWrapper, so the create and destroy callbacks fire whatever state
    // vs currently holds.
    LifecycleEffects(
        onCreate = onCreate,
        onDestroy = onDestroy,
    )
    EvriLinTheme {
        TransparentScaffold(
            topBar = {
                AppBar(
                    modifier = Modifier.background(EvriLinTheme.colorPalettes.neutral),
                    startContent = { startModifier ->
                        AppBarDefaults.ContentStart.BackIcon(
                            modifier = startModifier,
                            onClick = { onNavigationIconClick() }
                        )
                    },
                    centerContent = {},
                    endContent = {}
                )
            }
        ) {
            ContentWrapper(
                vs = vs,
                callbacks = EmptyViewCallbacks2(
                    onButtonClick = { onEmptyViewButtonClick(it) },
                    onSecondButtonClick = { onEmptyViewSecondButtonClick(it) }
                )
            ) {
                // Here it is the List<TemplateObraVio> that ContentWrapper takes out of vs.
                TemplateScreenContent(list = it, onItemClick = onItemClick)
            }
        }
    }
}

@Composable
private fun TemplateScreenContent(list: List<TemplateObraVio>, onItemClick: (TemplatesPayload) -> Unit) {
    // Needed because title and description are text values that are resolved to strings only with
    // a Context.
    val context = LocalContext.current

    LazyColumn {
        // Each template becomes its own lazy item, so cards are composed as they scroll into view;
        // no key is given, so items are tracked by position.
        list.forEach { item ->
            item {
                TemplateCard(
                    title = item.title.getString(context),
                    description = item.description.getString(context),
                    icon = item.icon,
                    image = item.image,
                    imageBackgroundColor = item.imageBackgroundHex?.let { it.hexToColor() } ?: Color.Unspecified,
                    onClick = {
                        onItemClick(item.payload)
                    }
                )
            }
        }
    }
}

@Composable
@Preview
private fun TemplatesListScreenPreview() {
    EvriLinTheme {
    }
}
