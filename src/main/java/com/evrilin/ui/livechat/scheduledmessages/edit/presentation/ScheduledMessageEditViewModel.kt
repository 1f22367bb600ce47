/*
 * Holds the screen state for creating or editing one scheduled message. A `MessageDraft` is seeded
 * from `params`: either the given text with a computed next slot, or the existing message's text
 * and timestamp. `reduce` merges the draft, the sending and processing flags, the error, and the
 * page's channel status into one `state` flow. Items emitted on `scope` are checked, transformed
 * and processed by the chain started in `init`. A back press compares the current draft with the
 * seed to decide whether to close or ask for confirmation.
 */
package com.evrilin.ui.livechat.scheduledmessages.edit.presentation

import action.CloseAction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import channel.ChannelStatusProvider
import clock.Clock
import data.ScheduledMessagesRepository
import datetime.DateTimeUtils
import dialog.ConfirmDialogAction
import draft.MessageDraft
import flowext.FlowExtensions
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import navigation.Navigator
import resources.ResourceProvider
import scheduling.MessageScheduler

class ScheduledMessageEditViewModel(
    val params: EditScheduledMessageParams,
    private val navigator: Navigator,
    private val repository: ScheduledMessagesRepository,
    private val scheduler: MessageScheduler,
    channelStatus: ChannelStatusProvider,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {
    val events = MutableLiveData<Any>()
    /**
     * `liveEvents` is typed as `LiveData` but is the same object as `events`.
     */
    val liveEvents: LiveData<Any> = events

    private val isEdit = params is EditScheduledMessageParams.Edit
    /**
     * The time zone is read once at construction, and both the seeded draft and the Create
     * timestamp conversion use it.
     */
    val timeZone = DateTimeUtils.getDefaultTimeZone()
    /**
     * Initial state of the screen,
     * used to track changes of the schedule date and the message text
     */
    private val initialState = when (params) {
        is EditScheduledMessageParams.Create -> MessageDraft(
            messageText = params.messageText,
            date = DateTimeUtils.nextSlot(Clock.now(timeZone), 239).toTimestamp(timeZone),
            timeZone = timeZone
        )

        is EditScheduledMessageParams.Edit -> MessageDraft(
            messageText = params.message.data.orEmpty(),
            date = params.message.scheduledTs,
            timeZone = timeZone
        )
    }

    private val scope: MutableSharedFlow<Any> = com.bumptech.glide.e_2.d()
    private val _state = MutableStateFlow(initialState)
    val isSending = MutableStateFlow(false)
    val error = MutableStateFlow<Throwable?>(null)
    private val isProcessing = MutableStateFlow(false)
    /**
     * `combine` emits only after all five sources have emitted, so `state` stays null until then.
     * `WhileSubscribed(5000)` keeps the upstream alive for 5 seconds after the last collector
     * leaves.
     */
    val state =
        combine(
            _state,
            isSending,
            error,
            channelStatus.observe(params.pageId).map(::transformState).distinctUntilChanged(),
            isProcessing,
            ::reduce
        )
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000L),
                initialValue = null
            )

    init {
        // Each input first triggers `checkSendAvailability`, is then mapped by `transformInput`
        // with `updateProcessing` tracking progress, and is finally handled by `processInput`
        // under error handling. The chain is cancelled with `viewModelScope`.
        withErrorHandling(
            FlowExtensions.trackProgress(
                ::updateProcessing,
                FlowExtensions.mapEach(scope.onEach { checkSendAvailability() }, ::transformInput)
            ),
            ::processInput
        ).launchIn(viewModelScope)
    }

    /**
     * Only text and date are compared. For example, an untouched Create draft sends
     * `CloseAction.DEFAULT`. Always returns false.
     */
    fun onBackPressed(): Boolean {
        val value = _state.value
        if (initialState.messageText == value.messageText
            && initialState.date == value.date
        ) {
            resultSink.send(CloseAction.DEFAULT)
        } else {
            resultSink.send(ConfirmDialogAction.create(null, null, 15))
        }

        return false
    }
}
