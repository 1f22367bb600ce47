/*
 * Draws the automation list screen: a transparent scaffold whose top bar is built from an optional
 * toolbar state, and whose body shows either predefined templates or the automation list state.
 * The top bar picks its navigation icon from the toolbar payload. That icon is either a tinted
 * drawable resource or a circular avatar that Glide loads from a URL. With no templates, the
 * content state goes to ContentWrapper, whose data slot hosts a caller-built Android View, feeds
 * it the state's items and adds a floating new-item button for one variant. Every user action
 * leaves through a callback, and the screen keeps no remembered state of its own.
 */
package com.evrilin.ui.automations.list.base.presentation

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.evrilin.R
import com.evrilin.android.ex.LifecycleEffects
import com.evrilin.common.presentation.toolbar.ToolbarVs
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.base.ItemVs
import com.evrilin.design.component.emptyview.EmptyViewCallbacks2
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.component.ContentWrapper
import com.evrilin.design.component.floatingbutton.FloatingButtonVs
import com.evrilin.design.compose.component.FloatingButton
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.compose.v2.value.toImageValue as toImageValue2
import com.evrilin.ui.automations.list.base.presentation.vs.AutomationsVs
import com.evrilin.ui.automations.templates.presentation.TemplateObraVio
import com.evrilin.ui.automations.templates.presentation.TemplatesPayload
import com.skydoves.landscapist.glide.GlideImage

/**
 * The caller owns all state and behaviour. Here vs drives the list body, a non-empty
 * predefinedTemplates overrides it, and dataContentFactory with dataContentUpdate let the caller
 * create a classic View and push items into it from Compose. The preview passes a RecyclerView for
 * this.
 */
@Composable
fun AutomationListScreen(
    vs: ContentVs2<AutomationsVs>,
    toolbarVs: ToolbarVs?,
    onNewClick: () -> Unit,
    onAvatarClick: () -> Unit,
    onEmptyViewButtonClick: (EmptyVsReason2) -> Unit,
    onEmptyViewSecondButtonClick: (EmptyVsReason2) -> Unit,
    dataContentFactory: (Context) -> View,
    dataContentUpdate: (List<ItemVs>) -> Unit,
    predefinedTemplates: List<TemplateObraVio>?,
    onNavigationIconClick: () -> Unit,
    onCreate: () -> Unit,
    onPredefinedTemplateClicked: (TemplatesPayload) -> Unit,
    onAllTemplatesButtonClicked: () -> Unit,
) {
    // This sits outside the template/list branch, so onCreate is handed to LifecycleEffects the
    // same way whichever body ends up on screen.
    LifecycleEffects(onCreate = onCreate)
    EvriLinTheme {
        // The scaffold's content padding is discarded by the underscore parameter, so each body
        // branch sets its own spacing, for example the 16dp top, start and end padding on the
        // template list.
        TransparentScaffold(
            topBar = {
                ScreenTopAppBar(toolbarVs, onNavigationIconClick, onAvatarClick)
            },
            content = { _ ->
                if (!predefinedTemplates.isNullOrEmpty()) {
                    // A non-empty template list replaces the whole content, whatever state vs is
                    // in; null and empty both fall through to the list with its states.
                        PredefinedTemplates(
                            modifier = Modifier.padding(top = 16.dp, start = 16.dp, end = 16.dp),
                            templates = predefinedTemplates,
                            onPredefinedTemplateClicked = onPredefinedTemplateClicked,
                            onAllTemplatesButtonClicked = onAllTemplatesButtonClicked
                        )
                } else {
                        // The error view is built from the Error state's payload. Both of its
                        // buttons report through the callbacks passed into this screen.
                        ContentWrapper(
                            vs = vs,
                            callbacks = EmptyViewCallbacks2(
                                onButtonClick = onEmptyViewButtonClick,
                                onSecondButtonClick = onEmptyViewSecondButtonClick
                            ),
                        ) { content ->
                            // The body of the R8 AutomationListScreenDataContentLambda: the list
                            // view, with the new-item button above it for AutomationsAndFlows.
                            Box(modifier = Modifier, contentAlignment = Alignment.BottomEnd) {
                                // The factory builds the View once, and update runs afterwards on
                                // recomposition. Each new Data content therefore calls
                                // dataContentUpdate with that content's items, and the View itself
                                // is reused rather than rebuilt.
                                AndroidView(
                                    factory = dataContentFactory,
                                    update = { dataContentUpdate(content.items) },
                                )
                                // Only the AutomationsAndFlows variant gets the floating button.
                                // Other AutomationsVs variants show the list alone. The Box's
                                // BottomEnd alignment places the button over the bottom-right
                                // corner of the list view.
                                if (content is AutomationsVs.AutomationsAndFlows) {
                                    NewAction(onClick = onNewClick)
                                }
                            }
                        }
                }
            }
        )
    }
}

@Composable
private fun ScreenTopAppBar(
    vs: ToolbarVs?,
    onNavigationIconClick: () -> Unit,
    onAvatarClick: () -> Unit
) {
    // The title's TextValue needs a Context to resolve into a String, so the composition's Context
    // is captured once here.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // With a null vs, both the title and navigation icon slots emit nothing. The result is an
        // empty transparent bar with zero elevation sitting above the divider.
        TopAppBar(
            title = {
                vs?.let {
                    Text(
                        text = vs.title.getString(context),
                        color = EvriLinTheme.colorPalettes.neutral500,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            },
            modifier = Modifier.padding(end = 12.dp),
            navigationIcon = {
                vs?.let {
                    // The icon's type has to match the payload. NAV_CLOSE expects an
                    // ImageValue.Resource and AVATAR expects an ImageValue.Url. On a mismatch the
                    // as? cast yields null, and the chosen icon function then draws nothing at
                    // all.
                    when (it.payload) {
                        AutomationListToolbarType.NAV_CLOSE -> NavigationIcon(
                            onNavigationIconClick,
                            (it.icon as? ImageValue.Resource)?.id
                        )
                        AutomationListToolbarType.AVATAR -> AvatarIcon(
                            onAvatarClick,
                            (it.icon as? ImageValue.Url)?.url
                        )
                        // Any other toolbar payload shows no navigation icon
                        else -> {
                        }
                    }
                }
            },
            elevation = 0.dp,
            backgroundColor = Color.Transparent
        )
        // A 1dp neutral line separates the bar from the content and is drawn even when vs is null.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = EvriLinTheme.colorPalettes.neutral200
        )
    }
}

@Composable
private fun PredefinedTemplates(
    modifier: Modifier = Modifier,
    templates: List<TemplateObraVio>,
    onPredefinedTemplateClicked: (TemplatesPayload) -> Unit,
    onAllTemplatesButtonClicked: () -> Unit
) {
    // The Context is read once in composable scope and passed into every template item, since the
    // LazyColumn builder below is not itself a composable scope.
    val context = LocalContext.current
    // Rows appear in fixed order: the header text, then one row per template in list order, then
    // the all-templates button last. The items carry no keys, so duplicate entries, like the two
    // identical preview templates, each get their own row.
    LazyColumn(modifier = modifier) {
        item {
            AutomationTemplatesTopText()
        }
        templates.forEach { vs ->
            item { // the item lambdas are called, not handed over: a class can't implement a composable function type
                PredefinedTemplateItemLambda(
                    state = vs,
                    context = context,
                    onPredefinedTemplateClicked = onPredefinedTemplateClicked
                )(this)
            }
        }
        // As with the template rows, the object is built and then invoked with the LazyItemScope
        // receiver, so the button is always the final row.
        item { PredefinedTemplatesButtonLambda(onAllTemplatesButtonClicked = onAllTemplatesButtonClicked)(this) }
    }
}

@Composable
private fun NavigationIcon(onClick: () -> Unit, imageRes: Int?) {
    // A null resource id skips the IconButton entirely, so there is no click target and
    // onNavigationIconClick can never fire.
    imageRes?.let {
        IconButton(onClick = onClick) {
            Icon(
                painterResource(imageRes),
                tint = EvriLinTheme.colorPalettes.neutral400,
                contentDescription = null
            )
        }
    }
}

@Composable
private fun AvatarIcon(onClick: () -> Unit, url: String?) {
    // A null URL likewise removes the whole button, so onAvatarClick is unreachable until the
    // toolbar state supplies a URL.
    url?.let {
        val context = LocalContext.current
        IconButton(onClick = onClick) {
            // The 32dp size must match the pixel override below. For example, at density 3.0 the
            // request asks Glide for 32 × 3.0 = 96 px square, and circleCrop then rounds it. toInt
            // truncates, so at density 2.625 the request is 84 px.
            GlideImage(
                imageModel = url,
                modifier = Modifier.size(32.dp),
                requestOptions = {
                    // Load the avatar at its on-screen size in pixels
                    val sizePx = (32 * context.resources.displayMetrics.density).toInt()
                    RequestOptions()
                        .override(sizePx)
                        .circleCrop()
                },
                contentScale = ContentScale.Crop
            )
        }
    }
}

@Composable
internal fun NewAction(onClick: () -> Unit) {
    // The padding keeps the button 16dp clear of the bottom and end edges of the enclosing Box,
    // rather than flush against the list's corner.
    val padding = 16.dp
    FloatingButton(
        Modifier.padding(padding),
        FloatingButtonVs(
            text = R.string.automation_list_new_flow_button.toTextValueResource(),
            icon = com.evrilin.design.R.drawable.ic_plus.toImageValue()
        ),
        onClick
    )
}

@Preview(name = "Automation List Screen", device = "id:S20+")
@Composable
private fun AutomationListScreenPreview() {
    // This preview only exercises the template branch and the null toolbar. To preview the list
    // body instead, predefinedTemplates would have to be null or empty, and the RecyclerView
    // factory would then be shown with an empty items list.
    EvriLinTheme {
        val automcationsVs = AutomationsVs.AutomationsAndFlows(
            items = emptyList()
        )
        // A non-empty predefinedTemplates list replaces the content, so this preview draws the
        // templates, not the Data state. A null toolbarVs leaves the bar with no title and no icon.
        AutomationListScreen(
            vs = ContentVs2.Data(
                automcationsVs
            ),
            toolbarVs = null,
            onNewClick = {},
            onAvatarClick = {},
            onEmptyViewButtonClick = {},
            onEmptyViewSecondButtonClick = {},
            dataContentFactory = {
                RecyclerView(it)
            },
            dataContentUpdate = {},
            predefinedTemplates = listOf(
                TemplateObraVio(
                    id = "",
                    payload = TemplatesPayload.InstagramDefaultReply,
                    icon = com.evrilin.design.R.drawable.ic_instagram_channel,
                    image = "https://cdn.example/images/template-preview.jpg".toImageValue2(),
                    title = TextValue2.Resource(R.string.template_list_title_7_days_social_media_marketing_challenge),
                    description = TextValue2.Resource(R.string.date_released_as_btn_add_100_100_brief)
                ),
                TemplateObraVio(
                    id = "",
                    payload = TemplatesPayload.InstagramDefaultReply,
                    icon = com.evrilin.design.R.drawable.ic_instagram_channel,
                    image = "https://cdn.example/images/template-preview.jpg".toImageValue2(),
                    title = TextValue2.Resource(R.string.template_list_title_7_days_social_media_marketing_challenge),
                    description = TextValue2.Resource(R.string.date_released_as_btn_add_100_100_brief)
                )
            ),
            onNavigationIconClick = {},
            onCreate = {},
            onPredefinedTemplateClicked = {},
            onAllTemplatesButtonClicked = {}
        )
    }
}
