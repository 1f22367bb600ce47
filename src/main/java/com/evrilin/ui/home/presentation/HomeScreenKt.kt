/*
 * Draws the home screen as a themed scaffold. Its top bar shows the account state and a menu
 * button. Its body is one lazy list: an optional row of story previews, then the loading, error or
 * data content, where the runtime type of each data entry picks the composable that draws it. A
 * bottom sheet and a dialog are laid over the list when their nullable states are set. Every user
 * action goes to the single callbacks object, which is cast to narrower callback interfaces for
 * items, the sheet and the dialog. All state arrives as parameters, so the caller changes what is
 * shown by recomposing with new values.
 */
package com.evrilin.ui.home.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.component.emptyview.EmptyViewCallbacks2
import com.evrilin.design.compose.bottomsheet.BottomSheetVs
import com.evrilin.design.compose.component.EmptyView
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.accountappbar.AccountAppBar
import com.evrilin.design.compose.component.accountappbar.AccountAppBarVs
import com.evrilin.design.compose.component.groupheader.GroupHeaderItem
import com.evrilin.design.compose.component.groupheader.GroupHeaderItemVs
import com.evrilin.design.compose.dialog.DialogVs
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.ui.automations.list2.automation.presentation.dialog.AutomationDeleteConfirmationCallbacks
import com.evrilin.ui.automations.list2.automation.presentation.dialog.AutomationDeleteConfirmationDialog
import com.evrilin.ui.automations.list2.automation.presentation.dialog.AutomationDeleteConfirmationDialogVs
import com.evrilin.ui.automations.list2.automation.presentation.menu.AutomationMenuBottomSheet
import com.evrilin.ui.automations.list2.automation.presentation.menu.AutomationMenuCallbacks
import com.evrilin.ui.automations.list2.automation.presentation.menu.AutomationMenuVs
import com.evrilin.ui.home.presentation.item.quickautomations.IgCampaignsItem
import com.evrilin.ui.home.presentation.item.quickautomations.IgCampaignsItemVs
import com.evrilin.ui.home.presentation.item.recentautomations.RecentAutomationsItem
import com.evrilin.ui.home.presentation.item.recentautomations.RecentAutomationsItemVs
import com.evrilin.ui.home.presentation.item.subscriptionpromo.SubscriptionPromoBannerItem
import com.evrilin.ui.home.presentation.item.subscriptionpromo.SubscriptionPromoBannerItemVs
import com.evrilin.ui.home.presentation.item.templates.HomeTemplatesItem
import com.evrilin.ui.home.presentation.item.templates.HomeTemplatesItemVs
import com.evrilin.ui.home.presentation.item.templates.HomeTemplatesCallbacks
import com.evrilin.ui.home.presentation.item.quickautomations.IgCampaignsCallbacks
import com.evrilin.ui.home.presentation.item.recentautomations.RecentAutomationsCallbacks
import com.evrilin.ui.stories.previews.presentation.v2.DradeLixVs2

/**
 * Renders the screen idle, with no stories and an empty data list, so no item branch runs and no
 * callback cast in HomeScreen is reached. The proxy implements only HomeScreenCallbacks, so
 * content with items, a sheet or a dialog would hit casts to other interfaces.
 */
@Preview
@Composable
fun HomeScreenPreview() {
    // Compiles with an empty body only because every EmptyViewCallbacks2 member has a default
    // implementation; HomeScreenCallbacks has none, so the preview answers every call with nothing.
    val stubCallbacks = EmptyViewCallbacks2(
    )

    EvriLinTheme {
        HomeScreen(
            accountAppBar = AccountAppBarVs.IDLE,
            storyPreviews = emptyList(),
            content = ContentVs2.Data(emptyList()),
            emptyViewCallbacks = stubCallbacks,
            callbacks = java.lang.reflect.Proxy.newProxyInstance(HomeScreenCallbacks::class.java.classLoader,
                arrayOf(HomeScreenCallbacks::class.java)) { _, _, _ -> null } as HomeScreenCallbacks
        )
    }
}

/**
 * Holds no screen state of its own. The callbacks object must also implement
 * HomeTemplatesCallbacks, IgCampaignsCallbacks, RecentAutomationsCallbacks,
 * AutomationMenuCallbacks and AutomationDeleteConfirmationCallbacks whenever the matching item,
 * sheet or dialog is shown. Each of these is reached through an as-cast that throws
 * ClassCastException if the interface is missing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    modifier: Modifier = Modifier,
    accountAppBar: AccountAppBarVs,
    storyPreviews: List<DradeLixVs2>,
    content: ContentVs2<List<ItemVs2>>,
    bottomSheet: BottomSheetVs? = null,
    dialog: DialogVs? = null,
    emptyViewCallbacks: EmptyViewCallbacks2,
    callbacks: HomeScreenCallbacks,
) {
    EvriLinTheme {
        // The caller's modifier goes to the scaffold, not to the list inside it.
        TransparentScaffold(
            modifier = modifier,
            topBar = {
                AccountAppBar(
                    state = accountAppBar,
                    onAvatarClick = callbacks::onAccountAvatarClick,
                    actions = {
                        IconButton(onClick = callbacks::onMenuClick) {
                            // The menu icon (ComposableSingletons.menuIcon, the compiler's singleton of this lambda).
                            Icon(painter = painterResource(com.evrilin.design.R.drawable.ic_menu), tint = EvriLinTheme.colorPalettes.neutral400, contentDescription = null)
                        }
                    }
                )
            }
        ) {
            // This local shadows the modifier parameter, which the scaffold already used, so the
            // list always fills the scaffold content area.
            val modifier = Modifier.fillMaxSize()
            LazyColumn(
                modifier = modifier,
            ) {
                // The story row is added only when there are previews, so an empty list leaves no
                // blank padded first item.
                if (storyPreviews.isNotEmpty()) {
                    item {
                        StoryPreviews(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp, bottom = 12.dp),
                            states = storyPreviews,
                            onClick = callbacks::onDradeLixClick
                        )
                    }
                }
                // Loading adds one empty item, so nothing is drawn. Error shows EmptyView at the
                // full viewport height of the list through fillParentMaxHeight.
                when (content) {
                    ContentVs2.Loading -> item {}
                    is ContentVs2.Error -> item {
                        EmptyView(
                            modifier = Modifier.fillParentMaxHeight(),
                            state = content.data,
                            callbacks = emptyViewCallbacks,
                        )
                    }

                    is ContentVs2.Data -> {
                        // Adds one item per view state. No key is given, so items are identified
                        // by position, and the constant null contentType puts every kind in one
                        // reuse pool. A type not matched below composes nothing. For example,
                        // [GroupHeaderItemVs, HomeTemplatesItemVs] gives a header with 24dp top
                        // padding, then the templates card with 16dp horizontal and 12dp vertical
                        // padding.
                        items(
                            count = content.value.size,
                            contentType = { null },
                        ) { index ->
                            when (val vs = content.value[index]) {
                                is GroupHeaderItemVs -> GroupHeaderItem(
                                    modifier = Modifier
                                        .padding(top = 24.dp)
                                        .animateItem(),
                                    vs = vs,
                                )

                                is HomeTemplatesItemVs -> HomeTemplatesItem(
                                    modifier = Modifier
                                        .padding(horizontal = 16.dp, vertical = 12.dp)
                                        .animateItem(),
                                    callbacks = callbacks as HomeTemplatesCallbacks,
                                )

                                is IgCampaignsItemVs -> IgCampaignsItem(
                                    modifier = Modifier
                                        .padding(horizontal = 16.dp, vertical = 12.dp)
                                        .animateItem(),
                                    state = vs,
                                    callbacks = callbacks as IgCampaignsCallbacks,
                                )

                                is RecentAutomationsItemVs -> RecentAutomationsItem(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .padding(vertical = 16.dp)
                                        .animateItem(),
                                    state = vs,
                                    callbacks = callbacks as RecentAutomationsCallbacks,
                                )

                                is SubscriptionPromoBannerItemVs -> SubscriptionPromoBannerItem(
                                    modifier = Modifier
                                        .padding(16.dp)
                                        .animateItem(),
                                    vs = vs,
                                    onClick = callbacks::onSubscriptionPromoClick,
                                )
                            }
                        }
                    }
                }
            }

            // Remembered even while no sheet is set, so the same state object serves every
            // appearance of the sheet.
            val bottomSheetState = rememberModalBottomSheetState()
            // Keyed on nullness, so the effect restarts only when a sheet appears or goes away.
            // Swapping one non-null sheet state for another does not run expand again.
            LaunchedEffect(bottomSheet != null) {
                if (bottomSheet != null) {
                    bottomSheetState.expand()
                } else {
                    bottomSheetState.hide()
                }
            }
            // The back handler and the sheet are composed only while a sheet state is set, so
            // setting bottomSheet to null removes both at once.
            bottomSheet?.let {
                // While present, this handler takes every back press. If the sheet is not yet
                // visible, the press is consumed without any callback.
                BackHandler {
                    if (bottomSheetState.isVisible) {
                        callbacks.onAutomationMenuDismissed()
                    }
                }
                // A swipe or scrim tap only reports the dismissal. The caller must clear
                // bottomSheet for the sheet to leave composition, or it stays composed.
                ModalBottomSheet(
                    onDismissRequest = { callbacks.onAutomationMenuDismissed() },
                    sheetState = bottomSheetState,
                    containerColor = EvriLinTheme.colorPalettes.neutral,
                ) {
                    // Only AutomationMenuVs has content here. Any other sheet state opens a sheet
                    // with nothing inside it.
                    when (bottomSheet) {
                        is AutomationMenuVs -> {
                            AutomationMenuBottomSheet(
                                state = bottomSheet,
                                callbacks = callbacks as AutomationMenuCallbacks
                            )
                        }
                    }
                }
            }

            // The dialog is matched by equality against the AutomationDeleteConfirmationDialogVs
            // object. Any other DialogVs value shows no dialog, and closing the shown one is up to
            // the caller clearing dialog.
            if (dialog != null) {
                when (dialog) {
                    AutomationDeleteConfirmationDialogVs -> {
                        AutomationDeleteConfirmationDialog(
                            callbacks = callbacks as AutomationDeleteConfirmationCallbacks
                        )
                    }
                }
            }
        }
    }
}
