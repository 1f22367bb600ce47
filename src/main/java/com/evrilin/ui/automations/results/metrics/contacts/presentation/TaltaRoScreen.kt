/*
 * Renders a screen listing the contacts behind an automation metric, picking what to draw from the
 * content state in TaltaRoVs. A loading spinner, an error placeholder, an empty placeholder or a
 * paged lazy list of contact rows is shown. Data comes in only through the state object, and every
 * user action goes out through TaltaRoCallbacks. That same callbacks object is also handed to the
 * paging handler and the paging action row, so it serves list paging as well as screen actions.
 * The app bar title follows the state's type and stays the same whatever the content state.
 */
package com.evrilin.ui.automations.results.metrics.contacts.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.common.presentation.paging.progress.PagingProgressItem
import com.evrilin.common.presentation.paging2.action.PagingActionItem2
import com.evrilin.common.presentation.paging2.action.PagingActionVs2
import com.evrilin.common.presentation.paging2.progress.PagingProgressItemVs
import com.evrilin.common.presentation.placeholder.error.ErrorPlaceholder
import com.evrilin.design.R as DesignR
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.component.CircularProgressIndicator
import com.evrilin.design.compose.component.Placeholder
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.compose.v2.component.listItem.ListItem
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.results.metrics.contacts.domain.TaltaRoType
import com.evrilin.ui.automations.results.metrics.contacts.presentation.state.ContactItemVs
import com.evrilin.ui.automations.results.metrics.contacts.presentation.state.TaltaRoVs
import com.evrilin.ui.livechat.conversation.base.presentation.LazyListPagingHandler
import com.skydoves.landscapist.glide.GlideImage

/**
 * Stateless entry point: it keeps no state of its own, so the caller must pass a new TaltaRoVs for
 * the screen to change.
 */
@Composable
fun TaltaRoScreen(screenState: TaltaRoVs, callbacks: TaltaRoCallbacks) {
    // Wrapping everything in the theme lets the helpers below read EvriLinTheme.colorPalettes for
    // their colours.
    EvriLinTheme {
        TransparentScaffold(
            topBar = {
                TaltaRoAppBar(screenState.type, callbacks::onNavigationIconClick)
            },
            content = { paddings ->
                Box(Modifier.fillMaxSize().padding(paddings)) { when (val items = screenState.items) {
                    // The scaffold paddings are applied to the Box first, so every state sits
                    // below the app bar. Loading is matched by equality as a single object, while
                    // Error and Data are matched by type because they carry a throwable or a list.
                    ContentBo.Loading -> LoadingState()
                    is ContentBo.Error -> ErrorState(items.throwable, callbacks)
                    is ContentBo.Data -> ContentState(items.value, callbacks)
                } }
            }
        )
    }
}

/**
 * Stacks the app bar and a divider in a Column, so both are placed together in the scaffold's top
 * bar slot.
 */
@Composable
private fun TaltaRoAppBar(type: TaltaRoType, onNavigationIconClick: () -> Unit) {
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        AppBar(
            startSpecContent = { startModifier ->
                AppBarDefaults.ContentStart.BackIcon(
                    modifier = startModifier,
                    onClick = { onNavigationIconClick() },
                )
            },
            centerSpecContent = { centerModifier ->
                val titleRes = when (type) {
                    // This when is used as a value, so it must cover every TaltaRoType;
                    // adding a type will not compile until it gets a title here.
                    TaltaRoType.EMAILS -> R.string.cgt_automation_metric_contacts_emails_title
                    TaltaRoType.CLICKS -> R.string.cgt_automation_metric_contacts_clicks_title
                    TaltaRoType.SENDS -> R.string.cgt_automation_metric_contacts_sends_title
                }
                AppBarDefaults.ContentCenter.Title(
                    modifier = centerModifier,
                    title = stringResource(titleRes),
                )
            },
        )
        // Because the divider lives in the top bar, it stays fixed above the list and does not
        // scroll with it.
        Divider(color = EvriLinTheme.colorPalettes.neutral200)
    }
}

@Composable
private fun BoxScope.LoadingState() {
    // The helpers are BoxScope extensions so that align can centre them in the padded content Box.
    CircularProgressIndicator(
        modifier = Modifier.align(Alignment.Center),
        color = EvriLinTheme.colorPalettes.neutral400,
    )
}

@Composable
private fun BoxScope.ErrorState(
    e: Throwable,
    callbacks: TaltaRoCallbacks
) {
    // Padding is applied before align, so the placeholder keeps a 32dp margin on every side and is
    // then centred. Retry and support clicks go straight to the callbacks.
    ErrorPlaceholder(
        modifier = Modifier
            .padding(32.dp)
            .align(Alignment.Center),
        error = e,
        onRetryClick = callbacks::onScreenErrorRetryClick,
        onContactSupportClick = callbacks::onContactSupportClick
    )
}

/**
 * Only checks whether the list is empty. A list holding just a paging item is not empty, so it
 * goes to the list branch rather than the placeholder.
 */
@Composable
private fun BoxScope.ContentState(items: ImmutableList<ItemVs2>, callbacks: TaltaRoCallbacks) {
    if (items.isEmpty()) {
        EmptyContentState(callbacks)
    } else {
        ContentItems(items, callbacks)
    }
}

@Composable
private fun BoxScope.EmptyContentState(callbacks: TaltaRoCallbacks) {
    // Shown only for a Data state with zero items. Its single button calls onNoDataActionClick.
    Placeholder(
        modifier = Modifier.padding(horizontal = 24.dp),
        imageRes = DesignR.drawable.img_growth_tools,
        imageSize = 160.dp,
        title = stringResource(R.string.cgt_automation_metric_contacts_no_data_title),
        subtitle = stringResource(R.string.cgt_automation_metric_contacts_no_data_description),
        primaryActionText = stringResource(R.string.cgt_automation_metric_contacts_no_data_action),
        primaryOnClick = callbacks::onNoDataActionClick
    )
}

@Composable
private fun BoxScope.ContentItems(list: ImmutableList<ItemVs2>, callbacks: TaltaRoCallbacks) {
    val context = LocalContext.current
    // The list state is remembered across recompositions, so scroll position survives new data.
    // The same instance goes to the paging handler so it sees the list's scroll position.
    val listState = rememberLazyListState()
    LazyColumn(
        state = listState,
    ) {
        // Keys come from each item's id, so ids must be unique across the whole list, or
        // LazyColumn throws. Using the class as contentType lets rows of the same class reuse each
        // other's compositions. The paging item draws a progress or a retry row; any other item
        // still takes a slot but draws nothing.
        items(
            count = list.size,
            key = { list[it].id },
            contentType = { list[it].javaClass },
            itemContent = { index ->
                when (val item = list[index]) {
                    is ContactItemVs -> ContactItem(item, callbacks::onContactClick)
                    is PagingProgressItemVs -> PagingProgressItem()
                    is PagingActionVs2 -> PagingActionItem2(state = item, callbacks = callbacks)
                    else -> {}
                }
            }
        )
    }
    // Paging only counts contact rows, not auxiliary items
    val dataCount = list.count { it is ContactItemVs }
    // The handler is given the contact count, not the slot count. For example, 20 contacts plus
    // one progress row gives a count of 20 while the LazyColumn has 21 slots.
    LazyListPagingHandler(
        listState = listState,
        count = dataCount,
        pagingCallbacks = callbacks
    )
}

@Composable
private fun ContactItem(item: ContactItemVs, onItemClick: (ContactItemVs) -> Unit) {
    // The row is at least 72dp tall and reports a click by passing the whole item. The interaction
    // source is remembered so it stays the same object across recompositions. When avatarUrl is
    // null, the placeholder painter itself is used as the image model, so the same placeholder
    // drawable appears for a missing URL, while loading and on error. The subtitle is omitted when
    // email is null.
    ListItem(
        modifier = Modifier
            .heightIn(min = 72.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { onItemClick(item) }
            ),
        contentLeft = { modifier ->
            GlideImage(
                imageModel = item.avatarUrl ?: painterResource(DesignR.drawable.ic_avatar_placeholder),
                modifier = modifier
                    .size(40.dp)
                    .clip(CircleShape),
                placeholder = painterResource(DesignR.drawable.ic_avatar_placeholder),
                error = painterResource(DesignR.drawable.ic_avatar_placeholder),
                previewPlaceholder = DesignR.drawable.ic_avatar_placeholder,
            )
        },
        contentRight = { },
        title = item.name.toTextValueChars(),
        subtitle = item.email?.toTextValueChars()
    )
}

@Composable
private fun TaltaRoScreenPreview() {
    EvriLinTheme {
    }
}
