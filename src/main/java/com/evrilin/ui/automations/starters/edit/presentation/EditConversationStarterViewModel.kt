/*
 * Backs the screen where a conversation starter's caption is typed, created or changed. setParams
 * must run first: it fills the lateinit fields, picks creation or edit mode from whether a flow
 * namespace was passed, and calls init to publish the first view states. onInputChanged keeps the
 * typed text in edited, and onApplyClicked then either returns the trigger directly or pushes
 * parameters into one of two intent flows. Each flow runs its use case and maps loading to a
 * progress state, data to a navigation step and errors to showError. The gap between caption and
 * edited decides whether leaving asks for confirmation.
 */
package com.evrilin.ui.automations.starters.edit.presentation

import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.spread
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.common.domain.TriggerBo
import com.evrilin.ui.automations.host.base.presentation.AutomationHostParams
import com.evrilin.ui.automations.starters.base.domain.ConversationStarterBo
import com.evrilin.ui.automations.starters.base.domain.SetupConversationStarterUC
import com.evrilin.ui.automations.starters.edit.domain.GetOrCreateStarterFlowUC
import com.evrilin.ui.automations.starters.trackEditConversationStarterQuestionClosed
import com.evrilin.ui.automations.starters.trackEditConversationStarterQuestionNextClicked
import com.evrilin.ui.automations.starters.trackEditConversationStarterQuestionOpened
import com.evrilin.ui.field.edit.presentation.EditFieldAction
import com.evrilin.ui.field.edit.presentation.EditFieldViewModel
import com.evrilin.ui.field.edit.presentation.vs.EditFieldScreenInitialVs
import com.evrilin.ui.field.edit.presentation.vs.EditFieldScreenVs
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn

class EditConversationStarterViewModel @Inject constructor(
    private val getOrCreateStarterFlowUC: GetOrCreateStarterFlowUC,
    private val setupConversationStarterUC: SetupConversationStarterUC,
    internal val analytics: Analytics,
) : EditFieldViewModel<EditConversationStarterArgs, EditConversationStarterInitialVs>() {

    companion object {
        /**
         * Passed to spread in both use-case pipelines in init, so the two requests share one
         * interval in milliseconds.
         */
        private const val CONTENT_SPREAD_INTERVAL = 500L
    }

    /**
     * setParams assigns all of these; reading a lateinit field before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var pageId: Page.Id
    /**
     * Null means the starter has no stored id yet, which onApplyClicked uses to skip the setup
     * call.
     */
    internal var starterId: Long? = null
    internal lateinit var caption: String
    /**
     * Null on entry selects creation mode; onGetOrCreateFlowSuccess later stores the namespace it
     * received.
     */
    internal var flowNs: String? = null
    internal lateinit var channelId: ChannelId
    internal var isEnabled = false
    internal lateinit var editMode: EditMode

    private val isEdit: Boolean get() = editMode == EditMode.EDIT

    private val getOrCreateStarterFlowIntent = ConflatedSharedFlow<GetOrCreateStarterFlowUC.Params>()
    private val setupConversationStarterIntent = ConflatedSharedFlow<SetupConversationStarterUC.Params>()
    /**
     * Current text of the field, compared with caption to detect unsaved changes.
     */
    private var edited = ""

    init {
        // flatMapConcat runs requests one after another, so a second apply waits until the first
        // use-case flow completes; launchIn ties both pipelines to viewModelScope, so they stop
        // when the ViewModel is cleared.
        getOrCreateStarterFlowIntent
            .flatMapConcat { getOrCreateStarterFlowUC(it) }
            .spread(intervalMillis = CONTENT_SPREAD_INTERVAL)
            .onContentLoading { _screenState.value = EditFieldScreenVs.ActionProgress }
            .onContentData(::onGetOrCreateFlowSuccess)
            .onContentError(block = ::showError)
            .launchIn(viewModelScope)

        setupConversationStarterIntent
            .flatMapConcat { setupConversationStarterUC(it) }
            .spread(intervalMillis = CONTENT_SPREAD_INTERVAL)
            .onContentLoading { _screenState.value = EditFieldScreenVs.ActionProgress }
            .onContentData(::onSetupConversationStarterSuccess)
            .onContentError(block = ::showError)
            .launchIn(viewModelScope)
    }

    override fun setParams(args: EditConversationStarterArgs) {
        pageId = args.pageId
        starterId = args.starterId
        // A null caption becomes "", so the equality check in onBackPressed still works for a new
        // starter.
        caption = args.starterCaption.orEmpty()
        flowNs = args.flowNs
        channelId = args.channelId
        isEnabled = args.isEnabled
        // For example, flowNs "abc" gives EDIT and a save button, while null gives CREATION and a
        // next button.
        editMode = if (args.flowNs == null) EditMode.CREATION else EditMode.EDIT

        analytics.trackEditConversationStarterQuestionOpened(
            pageId = pageId,
            isEdit = isEdit,
        )

        // Called last because init reads caption and editMode, which must already be assigned.
        init()
    }

    override fun init() {
        // Resetting edited to caption makes the screen start with no unsaved changes.
        edited = caption

        _screenInitialState.value = EditFieldScreenInitialVs(
            title = R.string.edit_starter_screen_title.toTextValueResource(),
            actionTitle = when (editMode) {
                EditMode.CREATION -> {
                    R.string.edit_starter_next_action_title.toTextValueResource()
                }
                EditMode.EDIT -> {
                    R.string.action_save.toTextValueResource()
                }
            }
        )
        _fieldVs.value = EditConversationStarterInitialVs(
            textInput = caption.toTextValueChars(),
            textLabel = R.string.edit_starter_screen_label.toTextValueResource(),
        )
    }

    /**
     * In edit mode with no starter id, the trigger goes straight back to the caller. In edit mode
     * with an id, the setup use case saves it. Any other case, such as creation mode, asks for a
     * flow to be fetched or created.
     */
    override fun onApplyClicked() {
        analytics.trackEditConversationStarterQuestionNextClicked(
            pageId = pageId,
            isEdit = isEdit,
        )

        if (editMode == EditMode.EDIT) {
            // Local copy of the mutable property so the null check can smart-cast it.
            val flowNs = flowNs
            if (flowNs != null) {
                if (starterId == null) {
                    // Starter not saved yet: hand the edited trigger back to the caller.
                    val starter = TriggerBo.ConversationStarter(
                        starterId = starterId,
                        caption = edited,
                        flowNs = flowNs,
                        channelId = channelId,
                        isEnabled = isEnabled,
                    )
                    dispatchNavigation(GlobalNavigationAction.BackWithResult("edit_conversation_starter", starter))
                } else {
                    setupConversationStarterIntent.tryEmit(
                        SetupConversationStarterUC.Params(
                            pageId = pageId,
                            starterId = starterId,
                            caption = edited,
                            flowNs = flowNs,
                            channelId = channelId,
                        )
                    )
                }
                // Stops edit mode from also reaching the get-or-create request below.
                return
            }
        }

        // In creation mode flowNs is null at first, but after an earlier success it holds the
        // namespace stored by onGetOrCreateFlowSuccess.
        getOrCreateStarterFlowIntent.tryEmit(GetOrCreateStarterFlowUC.Params(pageId, edited, flowNs, channelId))
    }

    /**
     * This screen offers no clear action; any call throws.
     */
    override fun onClearClicked() {
        throw UnsupportedOperationException()
    }

    override fun onClearConfirmed() {
        throw UnsupportedOperationException()
    }

    /**
     * Leaves without saving, after recording the close event.
     */
    override fun onDiscardChangesConfirmed() {
        analytics.trackEditConversationStarterQuestionClosed(
            pageId = pageId,
            isEdit = isEdit,
        )
        dispatchNavigation(GlobalNavigationAction.Back)
    }

    /**
     * Returns true only when the text is unchanged, after tracking the close. For example, caption
     * "Hi" and edited "Hi!" shows the discard dialog and returns false.
     */
    override fun onBackPressed(): Boolean {
        return if (caption == edited) {
            analytics.trackEditConversationStarterQuestionClosed(
                pageId = pageId,
                isEdit = isEdit,
            )
            true
        } else {
            _actions.value = EditFieldAction.ShowConfirmDiscardDialog.asEvent()
            false
        }
    }

    fun onInputChanged(value: String) {
        edited = value
        // Blank input such as "   " disables the action button.
        _screenState.value = EditFieldScreenVs.Editing(actionEnabled = value.isNotBlank())
    }

    private fun onGetOrCreateFlowSuccess(flow: FlowEntity) {
        // Treats the typed text as the saved caption, so a later back press finds nothing unsaved.
        caption = edited
        flowNs = flow.namespace
        // If the field state is still null, it stays null.
        _fieldVs.value = _fieldVs.value?.copy(textInput = caption.toTextValueChars())

        val trigger = TriggerBo.ConversationStarter(
            starterId = starterId,
            caption = edited,
            flowNs = flow.namespace,
            channelId = channelId,
            isEnabled = isEnabled,
        )

        // Opens the automation host for the returned flow, passing the current edit mode and a
        // result key under which that screen returns.
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.basicBuilder,
                AutomationHostParams.Trigger(
                    trigger = trigger,
                    flowName = flow.name,
                    flowNs = flow.namespace,
                    pageId = pageId,
                    editMode = editMode,
                    resultKey = "edit_starter_host_flow",
                    sourceScreen = ScreenName.LanviNiaList,
                    sourceId = R.id.edit_starter,
                )
            )
        )
    }

    /**
     * Caption, id and namespace come from the saved starter, while channel and enabled state keep
     * the values given in setParams.
     */
    private fun onSetupConversationStarterSuccess(starter: ConversationStarterBo) {
        GlobalNavigationAction.BackWithResult(
            "edit_conversation_starter",
            TriggerBo.ConversationStarter(
                starterId = starter.id,
                caption = starter.caption,
                flowNs = starter.flowNs,
                channelId = channelId,
                isEnabled = isEnabled
            )
        ).also(::dispatchNavigation)
    }

    /**
     * A bad request shows the server's description, or a generic message if none, and keeps the
     * action disabled until the input changes. Forbidden, connection and other errors re-enable
     * the action and show a dialog or a snackbar.
     */
    private fun showError(error: Throwable) {
        when (error) {
            is ApiError.BadRequest -> {
                val message = error.info?.spec?.description?.toTextValueChars()
                    ?: R.string.unknown_error.toTextValueResource()
                _screenState.value = EditFieldScreenVs.Editing(actionEnabled = false, error = message)
            }
            is ApiError.Forbidden -> {
                _screenState.value = EditFieldScreenVs.Editing(actionEnabled = true)
                _actions.value = EditFieldAction.ShowYouAreViewerDialog.asEvent()
            }
            is IOException -> {
                _screenState.value = EditFieldScreenVs.Editing(actionEnabled = true)

                R.string.title_empty_view_no_connection
                    .toTextValueResource()
                    .let { GlobalNavigationAction.Snackbar(it) }
                    .let(::dispatchNavigation)
            }
            else -> {
                _screenState.value = EditFieldScreenVs.Editing(actionEnabled = true)

                R.string.title_empty_view_oops
                    .toTextValueResource()
                    .let { GlobalNavigationAction.Snackbar(it) }
                    .let(::dispatchNavigation)
            }
        }
    }
}
