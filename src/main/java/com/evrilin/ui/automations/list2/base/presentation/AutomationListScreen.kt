/*
 * Draws the automation list screen: an app bar chosen by the current directory, and a
 * pull-to-refresh area that shows data, an error, or a spinner according to state.content. An
 * optional modal bottom sheet and an optional dialog are layered over the content. The screen is
 * stateless apart from the sheet and scroll state. Every user action is passed out through the
 * single AutomationListCallbacks object, and the caller decides what bottomSheet and dialog to
 * pass next. Sheet visibility follows whether bottomSheet is non-null. The list itself stacks the
 * draft, the basic automations and the user's own automations and folders, with a paging handler
 * watching the scroll position.
 */
package com.evrilin.ui.automations.list2.base.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.common.presentation.placeholder.error.ErrorPlaceholder
import com.evrilin.design.R as DesignR
import com.evrilin.design.compose.bottomsheet.BottomSheetVs
import com.evrilin.design.compose.component.FloatingButton
import com.evrilin.design.compose.component.Placeholder
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.design.compose.dialog.DialogVs
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.component.floatingbutton.FloatingButtonVs
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.common.domain.BuilderType
import com.evrilin.ui.automations.list2.automation.presentation.dialog.AutomationDeleteConfirmationDialog
import com.evrilin.ui.automations.list2.automation.presentation.dialog.AutomationDeleteConfirmationDialogVs
import com.evrilin.ui.automations.list2.automation.presentation.menu.AutomationMenuBottomSheet
import com.evrilin.ui.automations.list2.automation.presentation.menu.AutomationMenuVs
import com.evrilin.ui.automations.list2.basicautomations.presentation.BasicAutomations
import com.evrilin.ui.automations.list2.basicautomations.presentation.DefaultReplyMenuVs
import com.evrilin.ui.automations.list2.basicautomations.presentation.FollowToDmMenuVs
import com.evrilin.ui.automations.list2.basicautomations.presentation.menu.BasicAutomationMenuBottomSheet
import com.evrilin.ui.automations.list2.draftautomation.DraftAutomation
import com.evrilin.ui.livechat.conversation.base.presentation.LazyListPagingHandler

/**
 * Renders whatever state, bottomSheet and dialog it is given. A sheet or dialog stays on screen
 * for as long as the caller keeps passing it, so dismiss callbacks only take effect once the
 * caller clears these arguments.
 */
@Composable
fun AutomationListScreen(
    state: AutomationListVs,
    bottomSheet: BottomSheetVs? = null,
    dialog: DialogVs? = null,
    callbacks: AutomationListCallbacks
) {
    EvriLinTheme {
        // The scaffold paddings are applied to the refresh box so content starts below the app
        // bar. The box always gets isRefreshing = false, so its indicator is not held on screen
        // after a pull, and onRefresh only notifies the caller.
        TransparentScaffold(
            topBar = {
                AutomationListAppBar(state.directory, callbacks::onBackClick)
            }
        ) { paddings ->
            PullToRefreshBox(
                isRefreshing = false,
                modifier = Modifier
                    .padding(paddings)
                    .fillMaxSize(),
                onRefresh = callbacks::onRefresh,
            ) {
                // Each branch fills the whole refresh box. isRoot is true only when the directory
                // equals the Root object, so any Folder counts as non-root.
                when (val content = state.content) {
                    is ContentBo.Data -> {
                        ContentAutomations(
                            modifier = Modifier.fillMaxSize(),
                            automations = content.value,
                            isRoot = state.directory == AutomationListVs.Directory.Root,
                            callbacks = callbacks,
                        )
                    }

                    is ContentBo.Error -> {
                        // The outer Box centres the placeholder, and the 32dp padding keeps the
                        // error text off the screen edges.
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            ErrorPlaceholder(
                                modifier = Modifier
                                    .padding(32.dp)
                                    .align(Alignment.Center),
                                error = content.throwable,
                                onRetryClick = callbacks::onErrorRetryClick,
                                onContactSupportClick = callbacks::onErrorContactSupportClick,
                            )
                        }
                    }

                    // Loading is matched as a single object rather than with an is check, unlike
                    // Data and Error.
                    ContentBo.Loading -> {
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .size(32.dp)
                                    .align(Alignment.Center),
                                color = EvriLinTheme.colorPalettes.neutral400,
                                strokeWidth = 2.5.dp,
                            )
                        }
                    }
                }

                // The effect is keyed on visibility, not on the sheet model. Switching from an
                // AutomationMenuVs to a DefaultReplyMenuVs therefore keeps the sheet expanded and
                // only swaps its content.
                val sheetVisible = bottomSheet != null
                val bottomSheetState = rememberModalBottomSheetState()
                LaunchedEffect(sheetVisible) {
                    if (sheetVisible) {
                        bottomSheetState.expand()
                    } else {
                        bottomSheetState.hide()
                    }
                }

                // The ModalBottomSheet and its BackHandler are composed only while bottomSheet is
                // non-null.
                if (bottomSheet != null) {
                    // Back is intercepted whenever a sheet model exists. If bottomSheetState is
                    // not yet visible, the press is consumed and no callback runs.
                    BackHandler {
                        if (bottomSheetState.isVisible) {
                            // Back routes DefaultReplyMenuVs and FollowToDmMenuVs to the
                            // basic-menu dismissal. Every other sheet type, AutomationMenuVs
                            // included, goes to onAutomationMenuDismissed.
                            if (bottomSheet is DefaultReplyMenuVs || bottomSheet is FollowToDmMenuVs) {
                                callbacks.onBasicAutomationMenuDismissed()
                            } else {
                                callbacks.onAutomationMenuDismissed()
                            }
                        }
                    }
                    // onDismissRequest fires on a swipe down or a scrim tap. Unlike the back
                    // handler, it calls a callback only for the three known sheet types, and any
                    // other type gets no call.
                    ModalBottomSheet(
                        onDismissRequest = {
                            if (bottomSheet is AutomationMenuVs) {
                                callbacks.onAutomationMenuDismissed()
                            } else if (bottomSheet is DefaultReplyMenuVs || bottomSheet is FollowToDmMenuVs) {
                                callbacks.onBasicAutomationMenuDismissed()
                            }
                        },
                        sheetState = bottomSheetState,
                        containerColor = EvriLinTheme.colorPalettes.neutral,
                    ) {
                        // Both basic automation menu types share one sheet, and that sheet
                        // receives only the callbacks, not the menu model. The automation menu
                        // gets its model so it can show item-specific content.
                        when (bottomSheet) {
                            is AutomationMenuVs -> {
                                AutomationMenuBottomSheet(bottomSheet, callbacks)
                            }

                            is DefaultReplyMenuVs, is FollowToDmMenuVs -> {
                                BasicAutomationMenuBottomSheet(callbacks)
                            }

                            else -> {
                                // Do nothing
                            }
                        }
                    }
                }

                // The dialog is matched by equality with the AutomationDeleteConfirmationDialogVs
                // object. A null dialog or any other value draws nothing.
                when (dialog) {
                    AutomationDeleteConfirmationDialogVs -> {
                        AutomationDeleteConfirmationDialog(callbacks)
                    }

                    else -> {
                        // Do nothing
                    }
                }
            }
        }
    }
}

/**
 * Chooses between the empty-folder placeholder and the list, and adds the new-automation button
 * only at the root level.
 */
@Composable
internal fun ContentAutomations(
    modifier: Modifier = Modifier,
    automations: AutomationListVs.Automations,
    isRoot: Boolean,
    callbacks: AutomationListCallbacks,
) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The placeholder shows only when all four sources are absent. For example, no folders and
        // no automations but a non-null basicAutomations still produces the list.
        if (automations.folders.isEmpty() && automations.automations.isEmpty() && automations.basicAutomations == null && automations.draft == null) {
            Placeholder(
                modifier = Modifier
                    .padding(32.dp),
                imageRes = DesignR.drawable.img_folder,
                title = stringResource(R.string.automations_list_empty_folder_title),
                subtitle = stringResource(R.string.automations_list_empty_folder_subtitle),
            )
        } else {
            AutomationsListContent(
                automations = automations,
                callbacks = callbacks,
                isRoot = isRoot,
            )
        }
        // The button is composed after the content inside the Box, so it draws above the list at
        // the bottom-end corner. The list's 88dp bottom padding leaves room to scroll the last
        // item clear of it.
        if (isRoot) {
            FloatingButton(
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.BottomEnd),
                vs = FloatingButtonVs(
                    text = R.string.automation_list_new_flow_button.toTextValueResource(),
                    icon = DesignR.drawable.ic_plus.toImageValue()
                ),
                onClick = callbacks::onNewAutomationClick,
            )
        }
    }
}

/**
 * Inside a folder, shows a back icon and the folder name. At the root, shows an empty bar with no
 * back action, so only the system back gesture remains.
 */
@Composable
fun AutomationListAppBar(directory: AutomationListVs.Directory, onBackClick: () -> Unit) {
    when (directory) {
        is AutomationListVs.Directory.Folder -> {
            AppBar(
                leading = {
                    AppBarDefaults.ContentStart.BackIcon(it, onBackClick)
                },
                title = {
                    AnimatedVisibility(
                        directory.name.isNotEmpty(),
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        // An empty name keeps the title hidden, and the title fades in once the
                        // name becomes non-empty.
                        AppBarDefaults.ContentCenter.Title(title = directory.name)
                    }
                }
            )
        }

        // Root is matched as an object, so the when covers both directory kinds without an else
        // branch.
        AutomationListVs.Directory.Root -> {
            AppBar(
                leading = {},
                title = {}
            )
        }
    }
}

/**
 * Builds one lazy list from three sections and attaches paging to its scroll state.
 */
@Composable
private fun AutomationsListContent(
    automations: AutomationListVs.Automations,
    isRoot: Boolean,
    callbacks: AutomationListCallbacks,
    modifier: Modifier = Modifier,
) {
    // The same list state drives the LazyColumn and is read by the paging handler below, so both
    // must share this instance.
    val state = rememberLazyListState()
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = state,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(top = 16.dp, bottom = 88.dp),
    ) {
        // These calls add items to the LazyColumn in this order: draft, then basic automations,
        // then the user's folders and automations.
        DraftAutomation(
            state = automations.draft,
            callbacks = callbacks
        )
        BasicAutomations(
            state = automations.basicAutomations,
            callbacks = callbacks
        )
        // The section title shows only at the root and only when folders or automations exist. At
        // the root with just a draft, for example, no title is drawn.
        MyAutomations(
            state = automations,
            showTitle = isRoot && (automations.folders.isNotEmpty() || automations.automations.isNotEmpty()),
            callbacks = callbacks
        )
    }

    // The count covers only folders and automations, leaving out the draft and basic automations.
    // For example, 3 folders and 10 automations give 13.
    com.evrilin.ui.livechat.conversation.base.presentation.LazyListPagingHandler(
        listState = state,
        count = automations.automations.size + automations.folders.size,
        pagingCallbacks = callbacks
    )
}

/**
 * Preview of a folder named "Folders", with content supplied by the parameter provider. It passes
 * no sheet or dialog.
 */
@PreviewPortrait
@Composable
fun AutomationListPreview(
    @PreviewParameter(AutomationListScreenStateContentProvider::class) content: ContentBo<AutomationListVs.Automations>
) {
    EvriLinTheme {
        AutomationListScreen(
            state = AutomationListVs(
                directory = AutomationListVs.Directory.Folder("Folders"),
                content = content,
            ),
            callbacks = object : AutomationListCallbacks {
                override fun onBackClick() = Unit
                override fun onAutomationClick(namespace: String, type: BuilderType) = Unit
                override fun onAutomationFolderClick(path: String) = Unit
                override fun onAutomationMenuClick(namespace: String) = Unit
                override fun onFollowToDmClick(namespace: String) = Unit
                override fun onFollowToDmMenuClick(namespace: String) = Unit
                override fun onDraftAutomationClick() = Unit
                override fun onDefaultReplyClick(namespace: String) = Unit
                override fun onDefaultReplyMenuClick(namespace: String) = Unit
                override fun onEmptyDefaultReplyClick(channel: ChannelId) = Unit
                override fun onBasicAutomationEditClick() = Unit
                override fun onEmptyFollowToDmClick() = Unit
                override fun onInstagramLanviNiaClick() = Unit
                override fun onAutomationMenuDismissed() = Unit
                override fun onBasicAutomationMenuDismissed() = Unit
                override fun onAutomationDeleteAccepted() = Unit
                override fun onAutomationDeleteDeclined() = Unit
                override fun onAutomationDeleteDismissed() = Unit
                override fun onAutomationDeleteClick() = Unit
                override fun onAutomationDuplicateClick() = Unit
                override fun onAutomationRenameClick() = Unit
                override fun onNewAutomationClick() = Unit
                override fun onRefresh() = Unit
                override fun onErrorRetryClick() = Unit
                override fun onErrorContactSupportClick() = Unit
                override fun onAutomationEditClick(builderType: BuilderType) = Unit
            }
        )
    }
}
