/*
 * Drives the conversation-starter edit screen. onNextClick records analytics and then, depending
 * on edit mode, namespace and starterId, either posts a result back at once or queues a request on
 * one of two event channels. The init block subscribes to both channels. Each request runs on its
 * repository's dispatcher, and the screen is set to CufDisabledState when a flow starts. Results
 * become navigation events, and failures go to handleError, which turns them into error states,
 * dialogs or snackbars. The lateinit page, caption, channel and mode fields must be assigned
 * before any click handler runs.
 */
package caltevex

import androidx.lifecycle.viewModelScope
import api.error.BadRequest
import api.error.ForbiddenException
import app.automation.starter.StarterFlowCreator
import app.automation.starter.StarterParams
import app.channels.destinations.Destinations
import app.channels.events.BackWithResultAction
import app.channels.events.EditTriggerAction
import app.channels.events.NavigationAction
import app.channels.events.SnackbarAction
import app.compose.support.ConsumableEvent
import app.lanvinia.ChannelSwitchParams
import app.lanvinia.SaveConversationStarterCollector
import app.lanvinia.SaveStarterParams
import app.lanvinia.SavedStarter
import app.cuf.screen.CufScreenState
import app.cuf.state.CufDisabledState
import app.cuf.state.CufErrorState
import app.fennoza.DelegatingFlow
import app.flow8.EventChannel
import app.flow8.flatMapEvents
import app.flow8.flowOn
import app.flow8.launchIn
import app.flowext.doOnStart
import app.flowext.onEachItem
import app.starterflow.FontLoadState
import app.tracking.AnalyticsTracker
import app.viewmodel.catchErrors
import com.bumptech.glide.e_2
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toIsEditParam
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.TextViewBinder
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.common.domain.TriggerBo
import com.evrilin.ui.automations.host.base.presentation.AutomationHostParams
import com.evrilin.ui.field.edit.presentation.EditFieldAction
import com.mobile.analytics.generated.EditConversationStarter
import java.io.IOException

/**
 * Shared with EditStarterViewBinder, which uses it for both the input counter and the length
 * filter.
 */
internal const val STARTER_MAX_LENGTH = 80

/**
 * analytics is public because BackPressedHandler also logs the closed event through it.
 */
class EditConversationStarterViewModel(private val repository: FontLoadState, private val starterRepository: ChannelSwitchParams, val analytics: AnalyticsTracker) : CufScreenState<ChannelStatus>() {

    /**
     * Reading any of these before assignment throws UninitializedPropertyAccessException, so they
     * must be set before any click or before flow results arrive.
     */
    lateinit var pageId: Page.Id
    lateinit var caption: String
    lateinit var channelId: ChannelId
    lateinit var editMode: EditMode

    var starterId: Long? = null
    var namespace: String? = null
    var isActive = false

    /**
     * Sends on editRequests feed the StarterFlowCreator pipeline, and sends on createRequests feed
     * the SaveConversationStarterCollector pipeline. Both pipelines are set up in init.
     */
    private val editRequests: EventChannel<StarterParams> = e_2.d()
    private val createRequests: EventChannel<SaveStarterParams> = e_2.d()

    /**
     * This text goes into every request and trigger built here. BackPressedHandler compares
     * caption against it to decide whether to ask before discarding.
     */
    var initialCaption = ""

    override fun onNextClick() {
        analytics.track(
            EditConversationStarter.Question.Next.ClickedEvent(
                pageId.toAccountIdParam(),
                isEditMode.toIsEditParam(),
            )
        )
        val ns = namespace

        // There are three outcomes. EDIT mode with a namespace and no starterId posts the trigger
        // straight back. EDIT mode with both a namespace and a starterId saves through
        // createRequests. Every other case goes through editRequests, passing namespace even when
        // it is null.
        if (editMode == EditMode.EDIT && ns != null) {
            val id = starterId

            if (id == null) {
                val trigger = TriggerBo.ConversationStarter(
                    id,
                    initialCaption,
                    ns,
                    channelId,
                    isActive
                )

                eventSink.post(BackWithResultAction("edit_conversation_starter", trigger))
            } else {
                val createParams = SaveStarterParams(
                    pageId,
                    id,
                    initialCaption,
                    ns,
                    channelId,
                )

                createRequests.send(createParams)
            }
        } else {
            val starterParams = StarterParams(
                pageId,
                initialCaption,
                namespace,
                channelId,
            )

            editRequests.send(starterParams)
        }
    }

    val isEditMode: Boolean
        get() = editMode == EditMode.EDIT

    init {
        // flatMapEvents turns each StarterParams sent into a StarterFlowCreator flow that runs on
        // repository.dispatcher.
        val editFlow = e_2.v(
            flatMapEvents({ params: StarterParams ->
                DelegatingFlow(StarterFlowCreator(params, repository)).flowOn(repository.dispatcher)
            }, editRequests),
            500L
        ).doOnStart { viewState.value = CufDisabledState }

        // For each FlowEntity, caption is reset to initialCaption and namespace is taken from the
        // entity. The automation host is then opened with a trigger holding the current starterId
        // and editMode.
        catchErrors(this, onEachItem({ entity: FlowEntity ->
            caption = initialCaption
            namespace = entity.namespace

            // The status is only rebuilt when it already holds a value. The caption is replaced
            // and the existing label is kept, so a null status stays null.
            val current = channelStatus.value
            channelStatus.value = if (current != null) {
                ChannelStatus(TextValue.Chars(caption, null), current.label)
            } else {
                null
            }

            val trigger = TriggerBo.ConversationStarter(
                starterId,
                initialCaption,
                entity.namespace,
                channelId,
                isActive
            )
            val params = AutomationHostParams.Trigger(
                trigger,
                entity.name,
                entity.namespace,
                pageId,
                editMode,
                "edit_starter_host_flow",
                ScreenName.LanviNiaList,
                R.id.conversation_starters_list,
            )

            eventSink.post(EditTriggerAction(Destinations.AUTOMATION_HOST, params))
        }, editFlow)) { handleError(it) }
            .launchIn(viewModelScope)

        val createFlow = e_2.v(
            flatMapEvents({ params: SaveStarterParams ->
                DelegatingFlow(SaveConversationStarterCollector(starterRepository, params)).flowOn(starterRepository.dispatcher)
            }, createRequests),
            500L
        ).doOnStart { viewState.value = CufDisabledState }

        // The result posted back uses the id, caption and namespace from SavedStarter, plus the
        // local channelId and isActive.
        catchErrors(this, onEachItem({ saved: SavedStarter ->
            val trigger = TriggerBo.ConversationStarter(
                saved.starterId,
                saved.caption,
                saved.flowNs,
                channelId,
                isActive
            )

            eventSink.post(BackWithResultAction("edit_conversation_starter", trigger))
        }, createFlow)) { handleError(it) }
            .launchIn(viewModelScope)
    }

    /**
     * This screen handles neither back nor cancel through these callbacks, and any call throws.
     */
    override fun onBackClick() = throw UnsupportedOperationException()

    override fun onCloseClick() {
        analytics.track(
            EditConversationStarter.Question.ClosedEvent(
                pageId.toAccountIdParam(),
                isEditMode.toIsEditParam(),
            )
        )

        eventSink.post(NavigationAction.DEFAULT)
    }

    override fun onCancelClick() = throw UnsupportedOperationException()

    /**
     * Error types are checked in this order and the first match wins. Only BadRequest puts text
     * into the error state, and the other three set CufErrorState(true, null).
     */
    private fun handleError(error: Throwable) {
        when (error) {
            is BadRequest -> {
                // When the server sends a description it is shown as is. Otherwise the
                // unknown_error resource is used.
                val description = error.info?.spec?.description
                viewState.value = CufErrorState(
                    false,
                    if (description != null) TextValue.Chars(description, null)
                    else TextViewBinder.formatResource(R.string.unknown_error)
                )
            }
            is ForbiddenException -> {
                viewState.value = CufErrorState(
                    true, null
                )
                // A ForbiddenException also queues the viewer dialog through actionsList, in
                // addition to the error state.
                actionsList.value = ConsumableEvent(EditFieldAction.ShowYouAreViewerDialog)
            }
            is IOException -> {
                viewState.value = CufErrorState(true, null)
                eventSink.post(SnackbarAction(TextViewBinder.formatResource(R.string.title_empty_view_no_connection)))
            }
            else -> {
                viewState.value = CufErrorState(true, null)
                eventSink.post(SnackbarAction(TextViewBinder.formatResource(R.string.title_empty_view_oops)))
            }
        }
    }
}
