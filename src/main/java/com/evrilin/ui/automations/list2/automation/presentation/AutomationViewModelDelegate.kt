/*
 * Handles the actions on one automation card in a page's automation list. A card tap goes straight
 * to the results screen. A menu tap loads the automation from the repository and stores it in
 * menuContext before showing the menu. Rename, edit, duplicate and delete all read menuContext
 * afterwards, so a menu tap has to come first or these actions silently do nothing. Menu and
 * dialog visibility are exposed as nullable StateFlows. A page-flag subscription chooses which
 * editor native builders open in.
 */
package com.evrilin.ui.automations.list2.automation.presentation

import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.marketing.BlockReason
import com.evrilin.common.navigation.NavIcon
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.design.compose.dialog.DialogVs
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.exceptions.pro.ProStatusRequiredException
import com.evrilin.domain.usecase.observe.ObservePageFlowUC
import com.evrilin.ui.automations.common.domain.BuilderType
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.syvotro.base.data.toDto
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtParams
import com.evrilin.ui.automations.syvotro.web.SyvoTroWebParams
import com.evrilin.ui.automations.flowrename.FlowRenameParams
import com.evrilin.ui.automations.host.base.presentation.AutomationHostParams
import com.evrilin.ui.automations.list2.automation.domain.AutomationActionsRepository
import com.evrilin.ui.automations.list2.automation.presentation.dialog.AutomationDeleteConfirmationCallbacks
import com.evrilin.ui.automations.list2.automation.presentation.dialog.AutomationDeleteConfirmationDialogVs
import com.evrilin.ui.automations.list2.automation.presentation.menu.AutomationMenuCallbacks
import com.evrilin.ui.automations.list2.automation.presentation.menu.AutomationMenuVs
import com.evrilin.ui.automations.list2.base.domain.AutomationBo
import com.evrilin.ui.automations.results.mediator.presentation.AutomationResultsMediatorParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class AutomationViewModelDelegate(
    private val pageId: Page.Id,
    private val repository: AutomationActionsRepository,
    private val scope: CoroutineScope,
    private val screenName: ScreenName,
    private val screenId: Int,
    observePageUc: ObservePageFlowUC,
):
    BaseViewModel(),
    AutomationCallbacks,
    AutomationMenuCallbacks,
    AutomationDeleteConfirmationCallbacks {
    /**
     * The automation picked by the most recent menu tap. It is set to null if the repository finds
     * nothing. Closing the menu does not clear it, which lets the delete confirmation still use it
     * after the menu has closed.
     */
    private var menuContext: AutomationBo? = null
    /**
     * Taken from the page flags on each emission; it stays false until the first page value
     * arrives.
     */
    private var useWebViewSyvoTro = false

    /**
     * A null value means the menu is hidden.
     */
    private val _menu = MutableStateFlow<AutomationMenuVs?>(null)
    val menu: StateFlow<AutomationMenuVs?> = _menu

    /**
     * A null value means no dialog is shown.
     */
    private val _dialog = MutableStateFlow<DialogVs?>(null)
    val dialog: StateFlow<DialogVs?> = _dialog

    init {
        // Collected in the supplied scope for as long as that scope lives; the only thing read
        // from each page is the web-view creation flag.
        observePageUc.invoke(pageId)
            .onEach {
                useWebViewSyvoTro = it.flags.isWebViewQaForCreationEnabled
            }
            .launchIn(scope)

    }

    /**
     * The builder type is ignored, so every automation type opens the same results mediator with
     * its namespace.
     */
    override fun onAutomationClick(namespace: String, type: BuilderType) {
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.automationResultsMediator,
                params = AutomationResultsMediatorParams(pageId = pageId, namespace = namespace),
            )
        )
    }

    override fun onAutomationMenuClick(namespace: String) {
        // The lookup runs asynchronously, so the menu appears only after it finishes.
        scope.launch {
            // Duplication is disabled only for web builders whose subtype is the follow-reply
            // subtype. For example, WebSyvoTro with subtype "easy_builder_follow_reply" gives
            // canDuplicate false, while any other subtype or builder type gives true. No menu is
            // emitted when the lookup returns null.
            menuContext = repository.getAutomation(
                pageId = pageId,
                namespace = namespace,
            )?.also { item ->
                _menu.tryEmit(
                    AutomationMenuVs(
                        canEdit = true,
                        canDuplicate = when (val builderType = item.builderType) {
                            is BuilderType.WebSyvoTro -> builderType.subtype != FOLLOW_TO_DM_SUBTYPE
                            else -> true
                        },
                        builderType = item.builderType,
                    )
                )
            }
        }
    }

    /**
     * Only the confirmation is shown here, and menuContext is kept so onAutomationDeleteAccepted
     * can read it later.
     */
    override fun onAutomationDeleteClick() {
        closeMenu()
        _dialog.tryEmit(AutomationDeleteConfirmationDialogVs)
    }

    override fun onAutomationRenameClick() {
        closeMenu()
        // Without a selected automation, the menu still closes but no navigation happens.
        val namespace = menuContext?.namespace ?: return
        val name = menuContext?.name ?: return
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.automationRename,
                params = FlowRenameParams(
                    resultKey = KEY_AUTOMATION_RENAMED,
                    flowNamespace = namespace,
                    name = name,
                    pageId = pageId,
                ),
            )
        )
    }

    /**
     * The builder type comes from the menu's callback argument, not from menuContext. Edits
     * started from BasicBuilder use the fixed result key "edit_flow".
     */
    override fun onAutomationEditClick(builderType: BuilderType) {
        closeMenu()
        val menuContext = menuContext ?: return
        when (builderType) {
            BuilderType.BasicBuilder -> {
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.basicBuilder,
                        params = AutomationHostParams.Trigger(
                            null,
                            pageId = pageId,
                            flowName = menuContext.name,
                            flowNs = menuContext.namespace,
                            editMode = EditMode.EDIT,
                            resultKey = "edit_flow",
                            sourceScreen = screenName,
                            sourceId = screenId,
                            navIcon = NavIcon.BACK,
                        ),
                    )
                )
            }
            is BuilderType.WebSyvoTro -> {
                // The web builder's subtype string is passed through unchanged as the campaign
                // type.
                dispatchNavigation(
                    GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.syvoTroWeb,
                        params = SyvoTroWebParams.Edit(
                            pageId = pageId,
                            namespace = menuContext.namespace,
                            campaignType = builderType.subtype,
                        ),
                    )
                )
            }
            is BuilderType.NativeSyvoTro -> {
                // When the flag is on, a native subtype opens the web editor, with its campaign
                // type converted to the DTO enum name. Otherwise it opens the native CGT editor,
                // with the namespace as input.
                if (useWebViewSyvoTro) {
                    dispatchNavigation(
                        GlobalNavigationAction.Deeplink(
                            deeplink = GlobalDeeplinks.syvoTroWeb,
                            params = SyvoTroWebParams.Edit(
                                pageId = pageId,
                                namespace = menuContext.namespace,
                                campaignType = builderType.subtype.toDto().name,
                            ),
                        )
                    )
                } else {
                    dispatchNavigation(
                        GlobalNavigationAction.Deeplink(
                            deeplink = GlobalDeeplinks.syvoTroCgt,
                            params = SyvoTroCgtParams(
                                pageId = pageId,
                                type = builderType.subtype,
                                input = SyvoTroCgtParams.Input.Automation(
                                    namespace = menuContext.namespace,
                                ),
                            ),
                        )
                    )
                }
            }
        }
    }

    override fun onAutomationDuplicateClick() {
        closeMenu()
        val namespace = menuContext?.namespace ?: return
        val name = menuContext?.name ?: return

        // The duplicate request is a flow launched in scope. Success shows a snackbar. Errors are
        // handled here instead of globally: a ProStatusRequiredException opens the pro-required
        // dialog, and any other error shows an error snackbar.
        repository.duplicateAutomation(
            pageId = pageId,
            namespace = namespace,
            name = name,
        ).onContentData {
            dispatchNavigation(GlobalNavigationAction.Snackbar(R.string.automation_list_flow_duplicated.toTextValueResource()))
        }.onContentError(handleGlobal = false) { throwable ->
            if (throwable is ProStatusRequiredException) {
                dispatchNavigation(createAutomationDuplicateNeedProDialog())
            } else {
                dispatchNavigation(GlobalNavigationAction.Snackbar(R.string.automation_list_flow_duplicate_error.toTextValueResource()))
            }
        }.launchIn(scope)
    }

    private fun createAutomationDuplicateNeedProDialog() = GlobalNavigationAction.ShowProRequireDialog(
        blockReason = BlockReason.Automation.Duplicate,
    )

    override fun onAutomationMenuDismissed() {
        closeMenu()
    }

    /**
     * The dialog is hidden before the request starts, so the outcome is reported only through a
     * snackbar.
     */
    override fun onAutomationDeleteAccepted() {
        hideDialog()
        val namespace = menuContext?.namespace ?: return
        repository.deleteAutomation(
            pageId = pageId,
            namespace = namespace,
        ).onContentData {
            dispatchNavigation(GlobalNavigationAction.Snackbar(R.string.automation_list_flow_deleted.toTextValueResource()))
        }.onContentError {
            dispatchNavigation(GlobalNavigationAction.Snackbar(R.string.automation_list_deletion_error.toTextValueResource()))
        }.launchIn(scope)
    }

    override fun onAutomationDeleteDeclined() {
        hideDialog()
    }

    override fun onAutomationDeleteDismissed() {
        hideDialog()
    }

    private fun closeMenu() {
        // MutableStateFlow.tryEmit always succeeds, so hiding never fails.
        _menu.tryEmit(null)
    }

    private fun hideDialog() {
        _dialog.tryEmit(null)
    }

    companion object {
        /**
         * Sent as the resultKey of the rename navigation.
         */
        const val KEY_AUTOMATION_RENAMED = "automation_renamed"
        /**
         * Matched against the WebSyvoTro subtype to turn off duplication.
         */
        private const val FOLLOW_TO_DM_SUBTYPE = "easy_builder_follow_reply"
    }
}
