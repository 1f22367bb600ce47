/*
 * Runs one of many small suspend bodies packed into a single `SuspendLambda` class, and picks the
 * body by the integer `actionId`. A caller builds an instance with `actionId` and the values the
 * body needs, then calls it as a two-argument function with an emitted value and a continuation.
 * `invoke` calls `create` to make a fresh copy, which usually holds the emitted value in
 * `firstArg`, and then runs `invokeSuspend` on that copy once. `invokeSuspend` casts `firstArg`
 * and `secondArg` to the types its branch expects and acts on view models, repositories, DAOs,
 * fragments and trackers. Some branches return a value and the others return `Unit`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION")
@file:OptIn(ExperimentalTime::class)

package app.coroutines2

import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.location.Address
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.performBlocking
import animations.ViewAnimations
import signin.LoginCancelled
import signin.LoginError
import signin.LoginResult
import signin.LoginSuccess
import app.conversation2.AiEnableBannerViewModel
import app.dispatch2.f0_2
import billing.BillingRepository
import app.automation.views.ItemTypeDelegate
import app.charts.ChartItemMapper
import chat.ChatInputViewModel
import chatinput.InputState
import com.evrilin.R
import com.evrilin.common.presentation.preview.ContextMenuPreviewDialogFragment
import com.evrilin.data.api.dto.EventDto
import com.evrilin.data.api.dto.FlowShortDto
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.decoration.space.SpaceDecoration
import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.ImageValues
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.TextValues
import com.evrilin.domain.LatitudeLongitude
import com.evrilin.ui.launch.NeedUpdateActivity
import com.evrilin.ui.livechat.conversation.base.data.MessageSendDataDto
import com.evrilin.ui.livechat.conversation.base.data.MessageSendDataMapper
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetViewModel
import com.evrilin.ui.livechat.snippet.edit.presentation.SnippetEditViewModel
import com.evrilin.ui.signin.base.presentation.SignInFragment
import com.evrilin.ui.signin.connect.base.presentation.ConnectChannelFragment
import com.evrilin.ui.stories.pages.domain.bo.StatisticsValueBo
import com.evrilin.ui.stories.pages.domain.bo.StoryBubbleBo
import com.evrilin.ui.stories.pages.domain.bo.StoryPageLayerBo
import com.evrilin.ui.stories.pages.presentation.page.StoryPageFragment
import com.evrilin.ui.stories.pages.presentation.page.StoryPageStartParams
import com.evrilin.ui.stories.pages.presentation.page.decoration.BubbleBottomDecoration
import com.evrilin.ui.stories.pages.presentation.page.decoration.BubbleMiddleDecoration
import com.evrilin.ui.stories.pages.presentation.page.decoration.BubbleTopDecoration
import com.mobile.analytics.event.Event
import com.mobile.analytics.generated.App
import com.mobile.analytics.generated.IpAddressParam
import app.messaging.ContentBase
import content.Error
import app.messaging.Message2
import content.Payload
import content.Success
import conversation.MessageRepository
import conversation.MessageSendRepository
import app.conversation4.MessageDaoImpl
import dao.MessageSendDataDaoImpl
import dao.StatementBlock
import valsatec.StoryBubbleDecoration
import delegates.ItemDelegateStub
import app.emptystate.EmptyStateModel
import app.emptystate.EmptyViewState
import app.util5.ErrorMessages
import feed.FeedCommentsHolder
import filtering.DateConditionType
import app.filter2.DateTimeValue
import app.filter2.DateValue
import filtering.FilterChange
import app.filter2.FilterConditionField
import app.filter2.FilterSection
import filtering.FilterValue
import app.filter.condition.MediaPickerState
import filters.PickerVisibility
import app.location2.GeocodingAddress
import app.image2.GlideImageTransform
import input.Dispatcher
import jobs.LaunchBlock
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import lists.DelegatesAdapter
import logging.AppLog
import app.download.MediaCache
import app.parsing.AuthEvent
import app.parsing.AuthEventStatus
import app.parsing.AuthEventTracker
import app.parsing.AuthProvider
import monitoring.EventSendFailure
import navhost.NavControllers
import navigation.FragmentNavigation
import network.ResponseResults
import outgoing.File
import outgoing.Flow
import outgoing.Image
import outgoing.Location
import outgoing.MessageAction
import outgoing.Text
import paging.PageHolder
import app.ui.result2.Data
import pagestate.ResultError
import persistence.DatabaseBlock
import app.location.PlaceSearchRepository
import app.player.PlaybackState
import prompts.ActionRequest
import purchases.BillingFlowBody
import purchases.BillingRef
import queries.QueryBlock
import app.cache2.RatingPromptManager
import results.ResultsViewModel
import app.fieldselect.SearchActions
import app.fieldselect.SearchStateHolder
import sinks.EventSinkHolder
import app.decor.SpaceOffsetDecoration
import app.screens.AppLaunchViewModel
import app.message.flow.AppInitializer
import state.ChannelAction
import state.FeedCommentsFlowBody
import app.flow.ops.Idle
import app.flow.ops.PageRef
import app.flow.ops.UpdateAvailable
import state.Welcome
import stories.pages.bubble.BubbleBackgroundDecoration
import storymappers.StoryButtonMapper
import storymodels.BackgroundLayerModel
import storymodels.ChartBubbleModel
import storymodels.CommonBubbleModel
import storymodels.HeaderBubbleModel
import storymodels.StatisticsItemModel
import storymodels.StoryBubblesLayer
import com.evrilin.ui.stories.pages.presentation.page.StoryPageViewModel
import analytics.ScopedEventTracker
import app.channels.events.DeeplinkAction
import app.channels.events.SnackbarAction
import app.channels.events.UiAction
import utils.SqlUtils
import utils.ViewUtils

/**
 * Runs the suspend body selected by [actionId] with the values held in [firstArg] and [secondArg].
 */
class MultiActionSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch of `invokeSuspend`; `create` passes it on to each copy, except that any
     * id outside 0..28 becomes 29 there.
     */
    val actionId: Int
    /**
     * Mutable because `create` builds some copies with it null and only then stores the emitted
     * value here through `also`.
     */
    var firstArg: Any?
    val secondArg: Any?

    constructor(
        actionId: Int,
        firstArg: Any?,
        secondArg: Any?,
        continuation: Continuation<Any?>?
    ) : super(2, continuation) {
        // All three values are stored as given, so a copy made from this constructor keeps both
        // captured values and ignores the emitted one.
        this.actionId = actionId
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Leaves `firstArg` null; `create` uses this form for the branches whose first value arrives
     * at call time, and fills it in afterwards.
     */
    constructor(actionId: Int, secondArg: Any?, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.actionId = actionId
        this.firstArg = null
        this.secondArg = secondArg
    }

    /**
     * Fixes `actionId` to 3 and stores the fragment as `secondArg`, where branch 3 reads it as a
     * `ContextMenuPreviewDialogFragment`.
     */
    constructor(continuation: Continuation<Any?>?, fragment: ContextMenuPreviewDialogFragment) : super(2, continuation) {
        this.actionId = 3
        this.firstArg = null
        this.secondArg = fragment
    }

    /**
     * Makes the instance that actually runs, so one configured lambda can be invoked many times
     * without its stored values being overwritten.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The unchecked cast lets the new instance be built with the caller's continuation as its
        // completion.
        val continuation = completion as Continuation<Any?>
        // Bodies with both values captured are copied as they are; the others take the emitted value
        return when (actionId) {
            // For these ids, `value` is dropped; for example id 12 keeps its captured message list
            // in `firstArg` whatever is emitted.
            1, 12, 13, 14, 15, 16, 19, 20, 22, 24, 27, 28 ->
                MultiActionSuspendLambda(actionId, firstArg, secondArg, continuation)
            // Id 3 rebuilds with the fragment constructor and then takes `value` as its
            // `UiAction`; other ids in 0..28 take `value` as `firstArg`; any other id becomes 29,
            // which `invokeSuspend` handles in its `else` branch as the story page start.
            3 -> MultiActionSuspendLambda(continuation, secondArg as ContextMenuPreviewDialogFragment)
                .also { it.firstArg = value }
            in 0..28 -> MultiActionSuspendLambda(actionId, secondArg, continuation).also { it.firstArg = value }
            else -> MultiActionSuspendLambda(29, secondArg, continuation).also { it.firstArg = value }
        } as Continuation<Unit>
    }

    /**
     * `p1` is the emitted value and `p2` must be a `Continuation`, or the cast on the next line
     * throws `ClassCastException`.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The cast always holds because every branch of `create` builds a
        // `MultiActionSuspendLambda`.
        val lambda = create(p1, p2 as Continuation<*>) as MultiActionSuspendLambda
        // The choice uses this instance's `actionId`, which equals the copy's id except for ids
        // outside 0..28, which the copy holds as 29 and which fall to the `else` branch here.
        return when (actionId) {
            // These ids return the body's result to the caller: a `Flow` for 9 and 10, a lookup
            // result for 13, 15 and 19, a `Boolean` for 18, and a section list for 25.
            9, 10, 13, 15, 18, 19, 25 -> lambda.invokeSuspend(Result.success(Unit))
            else -> {
                // The body runs for its side effects; anything it returns is dropped and the
                // caller gets `Unit`.
                lambda.invokeSuspend(Result.success(Unit))
                Unit
            }
        }
    }

    /**
     * Each branch runs straight through with no suspension point, so one call finishes the body.
     * Each branch calls `result.throwOnFailure()`, so a failed `result` is thrown again and its
     * branch does no work.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (actionId) {
            // Branches 0, 4 and 6 share a shape: they clear the loading flag first and then post
            // the error as snackbar text made by `ErrorMessages.toText`.
            0 -> {
                val error = firstArg as Throwable
                result.throwOnFailure()
                val viewModel = secondArg as SelectSnippetViewModel
                viewModel.isLoading.value = false
                viewModel.events.post(SnackbarAction(ErrorMessages.toText(error)))
                return Unit
            }
            // Builds an `EventDto` from an analytics event and sends it; a send failure is logged
            // and reported but not thrown.
            1 -> {
                // Bounds the loop below, so the instance id is requested at most twice.
                var attempts = 2
                val tracker = secondArg as ScopedEventTracker
                result.throwOnFailure()
                val event = firstArg as Event
                // The account id travels as its own `EventDto` field and is null when the event
                // has no such param.
                val accountId = event.params[ScopedEventTracker.ACCOUNT_ID_PARAM]?.toString()
                // Every remaining value is turned into a `String`, so the DTO carries a string map
                // whatever the param types were.
                val params = event.params
                    .filterKeys { it != ScopedEventTracker.ACCOUNT_ID_PARAM }
                    .mapValues { it.value.toString() }
                val eventId = event.id.id
                val firebase = tracker.firebase
                var firebaseId: String? = null
                // Up to two attempts to read the Firebase instance id
                while (attempts > 0) {
                    // Any throwable from the provider counts as a missing id. For example, a throw
                    // on the first try and `"abc"` on the second gives `"abc"`, and two failures
                    // leave the id null.
                    firebaseId = try {
                        firebase.provider.getFirebaseInstanceId()
                    } catch (e: Throwable) {
                        null
                    }
                    if (firebaseId != null) {
                        break
                    }
                    attempts--
                }
                // A null id after both attempts is sent as the literal `"unknown"`.
                val eventDto = EventDto(eventId, accountId, firebaseId ?: "unknown", params)
                // `exceptionOrNull` turns the response into a nullable failure, so success and
                // failure are told apart without a try block.
                val failure = ResponseResults.from(tracker.api.sendEvent(eventDto)).exceptionOrNull()
                if (failure != null) {
                    AppLog.tree.error(failure, "Failed to track event", "eventId" to event.id.id)
                    AuthEventTracker.report(
                        EventSendFailure(failure),
                        "Failure to send an event: $eventDto",
                        AuthEventStatus.ERROR
                    )
                }
                return Unit
            }
            2 -> {
                // Passes the emitted content on to the holder's sink with `tryEmit`, which does
                // not suspend and returns false without raising an error when the item cannot be
                // taken.
                val content = firstArg as ContentBase
                result.throwOnFailure()
                (secondArg as EventSinkHolder).sink.tryEmit(content)
                return Unit
            }
            3 -> {
                val action = firstArg as UiAction
                result.throwOnFailure()
                val fragment = secondArg as ContextMenuPreviewDialogFragment
                // The action is always passed to `handleBackPress` first; the navigation below
                // only runs when the action is not a `DeeplinkAction`.
                FragmentNavigation.handleBackPress(fragment, action)
                if (action !is DeeplinkAction) {
                    FragmentNavigation.navigateToDestination(fragment, NavControllers.findNavController(fragment))
                }
                return Unit
            }
            4 -> {
                val error = firstArg as Throwable
                result.throwOnFailure()
                val viewModel = secondArg as SnippetEditViewModel
                viewModel.isLoading.value = false
                viewModel.events.post(SnackbarAction(ErrorMessages.toText(error)))
                return Unit
            }
            5 -> {
                // Maps a Facebook sign-in result onto the sign-in screen: success sets the welcome
                // state, an error shows a snackbar and is logged and reported, and a cancel does
                // nothing.
                val loginResult = firstArg as LoginResult
                result.throwOnFailure()
                val fragment = secondArg as SignInFragment
                when (loginResult) {
                    is LoginSuccess -> {
                        val viewModel = fragment.viewModel
                        val accessToken = loginResult.accessToken
                        // The third `Welcome` value is null here, while branch 23 fills it from
                        // the view model's `authState`.
                        viewModel.state.value = Welcome(accessToken.userId, accessToken.token, null)
                    }
                    is LoginError -> {
                        val viewModel = fragment.viewModel
                        val error = loginResult.error
                        val message = error.message
                        // The error's own message is shown when it has one; otherwise the fallback
                        // string resource `sign_in_error` is used.
                        val text: TextValue = if (message != null) {
                            TextValue.Chars(message, null)
                        } else {
                            TextValues.resource(R.string.sign_in_error)
                        }
                        viewModel.events.post(SnackbarAction(text))
                        AppLog.tree.error(error, "Sign in: Failed to sign in with Facebook")
                        // A null message is reported as an empty string.
                        AuthEventTracker.report(
                            AuthEvent(AuthProvider.FACEBOOK, error),
                            error.message ?: "",
                            AuthEventStatus.ERROR
                        )
                    }
                    is LoginCancelled -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            6 -> {
                val error = firstArg as Throwable
                result.throwOnFailure()
                val viewModel = secondArg as AiEnableBannerViewModel
                viewModel.ui.isLoading.value = false
                viewModel.events.post(SnackbarAction(ErrorMessages.toText(error)))
                return Unit
            }
            7 -> {
                // Copies the emitted string into the launch view model's state unchanged.
                val value = firstArg as String
                result.throwOnFailure()
                (secondArg as AppLaunchViewModel).state.value = value
                return Unit
            }
            8 -> {
                val ipAddress = firstArg as String?
                result.throwOnFailure()
                val tracker = secondArg as AnalyticsTracker
                // A null IP address is tracked as an empty string, so the install event is sent
                // either way.
                tracker.track(App.InstalledEvent(IpAddressParam(ipAddress ?: "")))
                return Unit
            }
            9 -> {
                // Returns a cold flow built from `FeedCommentsFlowBody`; nothing in that body runs
                // until the caller collects the flow.
                val page = firstArg as PageRef
                result.throwOnFailure()
                val holder = secondArg as FeedCommentsHolder
                return flow<Any?>(FeedCommentsFlowBody(page, holder, null) as suspend FlowCollector<Any?>.() -> Unit)
            }
            10 -> {
                // Like branch 9, this returns an uncollected flow, here built from
                // `BillingFlowBody` with the repository and billing ref.
                val ref = firstArg as BillingRef
                result.throwOnFailure()
                val repository = secondArg as BillingRepository
                return flow<Any?>(BillingFlowBody(repository, ref, null) as suspend FlowCollector<Any?>.() -> Unit)
            }
            11 -> {
                // Opens the update screen as a new activity when an update is available; `Idle`
                // does nothing, and any other state throws `NoWhenBranchMatchedException`.
                val updateState = firstArg as ChannelAction
                result.throwOnFailure()
                val initializer = secondArg as AppInitializer
                if (updateState == Idle) {
                    return Unit
                }
                if (updateState !is UpdateAvailable) {
                    throw NoWhenBranchMatchedException()
                }
                val updateInfo = updateState.info
                // The new activity is started from the initializer's context rather than an
                // activity, which is why both branches below add `FLAG_ACTIVITY_NEW_TASK`.
                val context = initializer.context as Context
                val intent = Intent(context, NeedUpdateActivity::class.java)
                // The update info travels under the extra key `"updateScreen"`.
                intent.putExtra("updateScreen", updateInfo)
                // The flags already on the intent are kept, and the new ones are OR-ed onto them.
                val flags = intent.flags
                // The enum ordinal chooses the flag set, so reordering the update type enum
                // changes which branch runs; a third ordinal throws.
                when (updateInfo.type.ordinal) {
                    0 -> {
                        // FLAG_ACTIVITY_NEW_TASK
                        intent.flags = 268435456 or flags
                        context.startActivity(intent)
                    }
                    1 -> {
                        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                        intent.flags = 268468224 or flags
                        context.startActivity(intent)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            12 -> {
                // Saves the emitted messages through the message DAO and skips the database call
                // when none are left after filtering.
                result.throwOnFailure()
                // A message is dropped only when it has a client id and its sort id extracts to 0;
                // a message without a client id is kept whatever its sort id.
                val messages = (firstArg as List<Message2>).filterNot {
                    it.clientId != null && it.sortId.extract() == 0L
                }
                if (messages.isNotEmpty()) {
                    val dao = (secondArg as MessageRepository).database.messageDao() as MessageDaoImpl
                    // Runs the insert block through Room's `performBlocking`, with the read-only
                    // flag false and the transaction flag true.
                    performBlocking(dao.database, false, true, DatabaseBlock(21, dao, messages))
                }
                return Unit
            }
            13 -> {
                result.throwOnFailure()
                // Both values come from the captured `firstArg` and `secondArg`, because `create`
                // keeps both for id 13, and the emitted value is not used.
                val dao = (firstArg as MessageRepository).database.messageDao()
                val clientId = secondArg as String
                return ub0.e_2.v0(
                    performBlocking((dao as MessageDaoImpl).database, true, false, QueryBlock(clientId, 21)) as List<*>
                )
            }
            14 -> {
                result.throwOnFailure()
                // Stores an outgoing message's send data keyed by its creation time and key, so it
                // can be read back by client id in branch 15.
                val dao = (firstArg as MessageSendRepository).sendDataDao
                val message = secondArg as MessageAction
                // Each message subtype keeps its own fields, and channels are stored by their
                // `name`; an unknown subtype throws `NoWhenBranchMatchedException`.
                val additionalData: MessageSendDataDto.AdditionalData = when (message) {
                    is Text -> MessageSendDataDto.AdditionalData.Text(
                        message.text,
                        message.channel.name,
                        message.sentAt,
                        message.replyToId,
                        message.replyText,
                        message.source
                    )
                    is Image -> MessageSendDataDto.AdditionalData.Image(message.channel.name, message.uri.toString())
                    is Flow -> {
                        // A flow message stores only the flow's `ns`, `name` and `type` and its
                        // channel names.
                        val flowShort = message.flow
                        MessageSendDataDto.AdditionalData.Flow(
                            FlowShortDto(
                                flowShort.ns,
                                flowShort.name,
                                flowShort.type,
                                flowShort.channels.map { it.name }
                            )
                        )
                    }
                    is File -> MessageSendDataDto.AdditionalData.File(
                        message.channel.name,
                        message.uri.toString(),
                        message.fileName
                    )
                    is Location -> MessageSendDataDto.AdditionalData.Location(
                        message.channel.name,
                        message.timestamp,
                        message.latitude,
                        message.longitude,
                        message.title,
                        message.address
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
                val item = MessageSendDataDto(message.createdAt, message.key, additionalData)
                val daoImpl = dao as MessageSendDataDaoImpl
                // Writes the item through Room's `performBlocking`, with the read-only flag false
                // and the transaction flag true, like branch 12.
                performBlocking(daoImpl.database, false, true, DatabaseBlock(20, daoImpl, item))
                return Unit
            }
            15 -> {
                result.throwOnFailure()
                val dao = (firstArg as MessageSendRepository).sendDataDao
                val clientId = secondArg as String
                // The `get` call here is direct, with no `performBlocking` wrapper.
                val dto = (dao as MessageSendDataDaoImpl).get(clientId)
                // A missing row returns null to the caller of `invoke` rather than throwing.
                return if (dto != null) MessageSendDataMapper.toMessageSendBo(dto) else null
            }
            16 -> {
                result.throwOnFailure()
                val dao = (firstArg as MessageSendRepository).sendDataDao
                val clientIds = secondArg as List<*>
                val daoImpl = dao as MessageSendDataDaoImpl
                // The SQL has one placeholder for each client id. For three ids, three
                // placeholders go between the parentheses, and `StatementBlock` gets the list to
                // bind to them.
                val builder = StringBuilder()
                builder.append("DELETE FROM messageSendData WHERE client_id IN (")
                SqlUtils.appendPlaceholders(clientIds.size, builder)
                val sql = builder.append(")").toString()
                performBlocking(daoImpl.database, false, true, StatementBlock(0, clientIds, sql))
                return Unit
            }
            17 -> {
                // Hands the request to the rating prompt manager's events with a non-suspending
                // `tryEmit`.
                val request = firstArg as ActionRequest
                result.throwOnFailure()
                (secondArg as RatingPromptManager).events.tryEmit(request)
                return Unit
            }
            18 -> {
                result.throwOnFailure()
                val scope = firstArg as CoroutineScope
                val holder = secondArg as PageHolder
                // The old job is taken out and the slot cleared in one atomic step, and that old
                // job is then handed to `LaunchBlock`.
                val previousJob = holder.currentJob.getAndSet(null) as Job?
                val currentJob = holder.currentJob
                // The new job is launched before the slot is claimed, so it already runs even when
                // this call later returns false.
                val job = scope.launch(
                    block = LaunchBlock(26, previousJob, holder, null) as suspend CoroutineScope.() -> Unit
                )
                // The loop ends with true when the new job is stored into an empty slot, and with
                // false when another job already holds the slot; it retries only when the slot is
                // seen empty again after a failed swap.
                while (true) {
                    if (currentJob.compareAndSet(null, job)) {
                        return true
                    }
                    if (currentJob.get() != null) {
                        return false
                    }
                }
            }
            19 -> {
                // Reverse-geocodes the coordinates to at most one address; a null result, an empty
                // result or an exception all return null.
                val coordinates = secondArg as LatitudeLongitude
                result.throwOnFailure()
                try {
                    val addresses: List<Address>? = (firstArg as PlaceSearchRepository).geocoder
                        .getFromLocation(coordinates.latitude, coordinates.longitude, 1)
                    // A null list and an empty list are treated alike, so only a found address
                    // yields a `GeocodingAddress`.
                    if (addresses != null && !addresses.isEmpty()) {
                        val address = addresses[0]
                        return GeocodingAddress(
                            coordinates,
                            address.getAddressLine(0),
                            address.getAddressLine(0)
                        )
                    }
                } catch (e: Exception) {
                    // The geocoder error is logged and not thrown, and control goes on to the null
                    // return below.
                    AppLog.tree.error(e, "Geocoder error")
                }
                return null
            }
            20 -> {
                result.throwOnFailure()
                (firstArg as MediaCache).contexts.put(secondArg as String, context)
                return Unit
            }
            21 -> {
                // Applies a filter field with a default value and then closes the picker.
                val field = firstArg as FilterConditionField
                result.throwOnFailure()
                val viewModel = secondArg as MediaPickerState
                val controller = viewModel.controller
                val operator = field.operator
                val type = field.condition.type
                // Date conditions default to now: date and time when the type has `withTime`,
                // otherwise only today's date in the system zone. Every other condition type gets
                // no default value.
                val value: FilterValue? = if (type is DateConditionType) {
                    if (type.withTime) {
                        val now = Clock.System.now()
                        val unit = DateTimeUnit.a
                        val timeZone = TimeZone.currentSystemDefault()
                        val dateTime = now.toLocalDateTime(timeZone)
                        // The time is taken as nanoseconds since midnight in the system default
                        // zone, so the rounding below works on a plain number.
                        val nanoOfDay = dateTime.time.toNanosecondOfDay()
                        // The time of day is cut down to a whole number of units
                        val time = LocalTime.fromNanosecondOfDay(nanoOfDay - nanoOfDay % unit.nanoseconds)
                        // The rounded local date-time is changed back to an instant in the same
                        // zone it came from.
                        DateTimeValue(LocalDateTime(dateTime.date, time).toInstant(timeZone))
                    } else {
                        val now = Clock.System.now()
                        val timeZone = TimeZone.currentSystemDefault()
                        DateValue(now.toLocalDateTime(timeZone).date)
                    }
                } else {
                    null
                }
                // The change goes to the controller before the picker is hidden, and uses the
                // field's current operator.
                controller.apply(FilterChange(field, operator, value))
                viewModel.state.value = PickerVisibility(false)
                return Unit
            }
            22 -> {
                result.throwOnFailure()
                // Marks the chat input as done with the given payload, and only when an input
                // state is present.
                val viewModel = firstArg as ChatInputViewModel
                val state = com.bumptech.glide.e_2.p(viewModel.inputState) as InputState?
                if (state != null) {
                    val payload = secondArg as Payload
                    // The new value is built from the existing state through
                    // `InputState.withResult`, so the rest of that state stays as it was.
                    viewModel.inputState.value = InputState.withResult(state, Success(payload))
                }
                return Unit
            }
            23 -> {
                // Same shape as branch 5, but for the connect-channel screen, which keeps its own
                // `authState` and does no logging or reporting.
                val loginResult = firstArg as LoginResult
                result.throwOnFailure()
                val fragment = secondArg as ConnectChannelFragment
                when (loginResult) {
                    is LoginSuccess -> {
                        val viewModel = fragment.viewModel
                        val accessToken = loginResult.accessToken
                        viewModel.credentials.value = Welcome(
                            accessToken.userId,
                            accessToken.token,
                            viewModel.params.authState
                        )
                    }
                    is LoginError -> {
                        val viewModel = fragment.viewModel
                        // The snackbar shows the error's `toString()`, with no fallback resource.
                        val text = TextValue.Chars(loginResult.error.toString(), null)
                        viewModel.events.post(SnackbarAction(text))
                    }
                    is LoginCancelled -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            24 -> {
                result.throwOnFailure()
                (firstArg as SearchActions).submit((secondArg as Dispatcher).current())
                return Unit
            }
            25 -> {
                // Keeps only the fields whose condition type class is allowed, and drops a section
                // when none of its fields are left.
                val sections = firstArg as List<FilterSection>
                result.throwOnFailure()
                val allowedTypes = (secondArg as SearchStateHolder).allowedTypes
                // An empty allow-list means no restriction, so the list is returned unchanged.
                if (allowedTypes.isEmpty()) {
                    return sections
                }
                // For example, allowed `{date}` with section A holding date and text fields and
                // section B holding only text returns A with its date field alone, and drops B.
                return sections.mapNotNull { section ->
                    val fields = section.fields
                        .filter { allowedTypes.contains(it.condition.type::class) }
                        .ifEmpty { null }
                    // A kept section is rebuilt with its header and the filtered fields.
                    if (fields != null) FilterSection(section.header, fields) else null
                }
            }
            26 -> {
                val error = firstArg as Throwable
                result.throwOnFailure()
                (secondArg as ResultsViewModel).state.value = Error(error)
                return Unit
            }
            27 -> {
                result.throwOnFailure()
                val state = firstArg as PlaybackState
                // Only the `PLAYING` state counts as playing; every other state counts as not
                // playing.
                val isPlaying = state == PlaybackState.PLAYING
                val player = secondArg as f0_2
                // Nothing is called when this playing flag already equals `player.t()`.
                if (isPlaying != player.t()) {
                    // For `PLAYING`, the call made depends on whether `player.o()` returns 1,
                    // returns 4, or returns any other value; the other states only call
                    // `J(false)`.
                    if (state == PlaybackState.PLAYING) {
                        if (player.o() == 1) {
                            player.y()
                            player.J(true)
                        } else if (player.o() == 4) {
                            player.C(player.g(), 0L, false)
                        } else {
                            player.J(true)
                        }
                    } else {
                        player.J(false)
                    }
                }
                return Unit
            }
            28 -> {
                // Builds one bubble view for each bubbles layer of the page and then shows the
                // content in place of the loading view.
                val fragment = secondArg as StoryPageFragment
                result.throwOnFailure()
                // Layers of any other type, such as background layers, are skipped here.
                val bubbleLayers = (firstArg as List<*>).filterIsInstance<StoryBubblesLayer>()
                for (layer in bubbleLayers) {
                    val containerView: ViewGroup = fragment.contentView
                    val view = ViewUtils.inflate(fragment, R.layout.layout_story_bubbles) as ViewGroup
                    // Each inflated view gets the `content_width` dimension as its width.
                    val width = view.context.resources.getDimensionPixelSize(R.dimen.content_width)
                    val layoutParams = FrameLayout.LayoutParams(width, -1)
                    layoutParams.gravity = 1
                    view.layoutParams = layoutParams
                    val iconView = view.findViewById<View>(R.id.icon_view) as ImageView
                    val bubblesView = view.findViewById<View>(R.id.bubbles_view) as RecyclerView
                    val adapter = DelegatesAdapter(
                        ItemDelegateStub(9),
                        ItemTypeDelegate(fragment.viewModel::onButtonClick, 21),
                        ItemDelegateStub(10),
                        ItemTypeDelegate(fragment.viewModel::onButtonClick, 20)
                    )
                    // The adapter's list is cleared and filled before `notifyDataSetChanged`, so
                    // the new adapter starts with only this layer's items.
                    val items = adapter.items
                    items.clear()
                    items.addAll(layer.items)
                    adapter.notifyDataSetChanged()
                    // Loads the layer icon into the icon view through `ImageValues.load` with a
                    // `GlideImageTransform`.
                    ImageValues.load(iconView, layer.icon, true, GlideImageTransform(iconView, 1))
                    bubblesView.layoutManager = LinearLayoutManager(bubblesView.context)
                    // The decorations are added in this order, so each one draws in that order.
                    bubblesView.addItemDecoration(SpaceOffsetDecoration())
                    bubblesView.addItemDecoration(StoryBubbleDecoration(bubblesView.context, 2))
                    bubblesView.addItemDecoration(BubbleBackgroundDecoration())
                    bubblesView.addItemDecoration(StoryBubbleDecoration(bubblesView.context, 1))
                    bubblesView.adapter = adapter
                    containerView.addView(view)
                }
                // Switches from loading to content only after every layer view is added to
                // `contentView`.
                ViewAnimations.hide(fragment.loadingView, 8, false)
                ViewAnimations.show(fragment.contentView, false)
                return Unit
            }
            else -> {
                // Maps a story page's layers to UI models and publishes them as `Data`; a page
                // that is not supported publishes the empty state instead.
                val startParams = firstArg as StoryPageStartParams
                result.throwOnFailure()
                val viewModel = secondArg as StoryPageViewModel
                val page = startParams.page
                val pageState = viewModel.pageState
                // The check uses only `page.isSupported`; an unsupported page skips the layer
                // mapping.
                if (page.isSupported) {
                    // Null layers are dropped; a layer that is neither a background nor bubbles
                    // throws `NoWhenBranchMatchedException`.
                    val layerModels = page.layers.mapNotNull { layer ->
                        when (layer) {
                            null -> null
                            is StoryPageLayerBo.Background -> {
                                // Colour and image are each optional and stay null when missing.
                                val color = layer.color?.let { ColorValue.Hex(it) }
                                val image = layer.image?.let { ImageValue.Url(it) }
                                BackgroundLayerModel(color, image)
                            }
                            is StoryPageLayerBo.Bubbles -> {
                                val icon = layer.icon?.let { ImageValue.Url(it) }
                                val bubbles = layer.items.filterNotNull()
                                // Each bubble maps to one model, except a statistics bubble, which
                                // maps to one model per non-null value; `flatMapIndexed` joins
                                // these into one list.
                                val bubbleModels = bubbles.flatMapIndexed { index, bubble ->
                                    // Every bubble but the last one gets a gap below it
                                    val decoration = if (index != bubbles.lastIndex) {
                                        // Positions count from the list with nulls removed, so
                                        // with three non-null bubbles the first two get this
                                        // decoration and the third gets null.
                                        SpaceDecoration(topDp = 8)
                                    } else {
                                        null
                                    }
                                    when (bubble) {
                                        is StoryBubbleBo.Header -> listOf(
                                            HeaderBubbleModel(decoration, TextValues.of(bubble.title))
                                        )
                                        is StoryBubbleBo.Common -> {
                                            val title = TextValues.of(bubble.title)
                                            val description = bubble.description?.let { TextValue.Chars(it, null) }
                                            val image = bubble.image?.let { ImageValue.Url(it) }
                                            val button = bubble.button?.let { StoryButtonMapper.map(it) }
                                            listOf(CommonBubbleModel(decoration, title, description, image, button))
                                        }
                                        is StoryBubbleBo.Statistics -> bubble.values.mapIndexed { valueIndex, value ->
                                            val valueDecoration: Decoration = when (valueIndex) {
                                                // Index 0 is checked first, so one value gets the
                                                // top decoration. Two values get top and bottom, and
                                                // three get top, middle and bottom.
                                                0 -> BubbleTopDecoration()
                                                bubble.values.lastIndex -> BubbleBottomDecoration()
                                                else -> BubbleMiddleDecoration()
                                            }
                                            when (value) {
                                                // Null values are removed after the decorations are
                                                // chosen, so a null value still takes a position.
                                                // With values (a, null, b), b gets the bottom
                                                // decoration and no middle one is shown.
                                                null -> null
                                                is StatisticsValueBo.Text -> StatisticsItemModel(
                                                    valueDecoration,
                                                    TextValues.of(value.value),
                                                    TextValues.of(value.title)
                                                )
                                                else -> throw NoWhenBranchMatchedException()
                                            }
                                        }.filterNotNull()
                                        is StoryBubbleBo.Chart -> {
                                            val button = bubble.button?.let { StoryButtonMapper.map(it) }
                                            val chartItems = bubble.items.map { ChartItemMapper.map(it) }
                                            listOf(ChartBubbleModel(decoration, chartItems, button))
                                        }
                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                }
                                // The layer icon is optional and is passed on even when null.
                                StoryBubblesLayer(icon, bubbleModels)
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    // Publishes the mapped layers as one `Data` value through `pageState.k`.
                    pageState.k(Data(layerModels))
                } else {
                    // An unsupported page shows the no-results image with the unsupported-story
                    // title, subtitle and action texts.
                    val emptyState = EmptyViewState(
                        EmptyStateModel.NO_RESULTS,
                        ImageValues.resource(R.drawable.img_search_no_results),
                        TextValues.resource(R.string.empty_view_unsupported_story_title),
                        TextValues.resource(R.string.empty_view_unsupported_story_subtitle),
                        TextValues.resource(R.string.empty_view_unsupported_story_action)
                    )
                    // Published as `ResultError` through the same `pageState.k` call as the
                    // success path.
                    pageState.k(ResultError(emptyState))
                }
                return Unit
            }
        }
    }
}
