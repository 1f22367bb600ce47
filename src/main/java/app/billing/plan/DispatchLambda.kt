/*
 * Runs one of thirty behaviors on a single argument, chosen by the integer kind fixed at
 * construction, with receiver as the object that behavior works on. The fragment branches drive
 * navigation and analytics. The automation branches return updated copies of flow messages and
 * triggers. Other branches bind SQL arguments, write socket command JSON, or open a websocket
 * connection when kind matches no listed case. Both receiver and p1 are cast without checks, so
 * pairing a kind with the wrong receiver or argument type throws at invoke time. Branches that
 * fail a precondition return null instead of a value or Unit.
 */
package app.billing.plan

import android.content.Context
import android.widget.TextView
import androidx.core.app.i_2
import app.automation.state.AutomationListState
import callbacklambdas.CallbackLambda
import callbacks.TextActionHandler
import collectionkit.TrackedValues
import collectionutils.CollectionAdditions
import collectionutils.ListLookups
import com.braze.managers.BrazeGeofenceManager
import com.braze.managers.p_2
import com.braze.models.IBrazeLocation
import com.bumptech.glide.m_2
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.evrilin.analytics.AnalyticsParams
import com.evrilin.design.value.TextValue
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.User
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.domain.entity.automation.StoryType
import com.evrilin.ui.action.Action
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.common.domain.TriggerBo
import com.evrilin.ui.automations.host.base.domain.DelayOperation
import com.evrilin.ui.automations.host.base.domain.FlowTextBlockBo
import com.evrilin.ui.automations.host.blocks.button.domain.ButtonSettingsResult
import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputResult
import com.evrilin.ui.automations.list.base.presentation.AutomationListAction
import com.evrilin.ui.automations.storyreplies.choosecampaign.presentation.InstagramStoryReplyChooseCampaignFragment
import com.evrilin.ui.automations.storyreplies.selectstory.presentation.SelectStoryParams
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyConditionBo
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyTriggerSpec
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyParams
import com.evrilin.ui.profile.sequences.select.presentation.SelectUserSequenceFragment
import com.evrilin.ui.settings.purchases.presentation.SubscriptionsFragment
import com.mobile.analytics.generated.InstagramStoryReplyChooseCampaign
import com.squareup.moshi.JsonWriter
import ix.ComposeItemsAdapter
import app.coroutines3.BindArgs
import database.StatementBinding
import app.ui.result.DecoratedItem
import destinations.Destinations
import app.saveable.FlowTransform
import errors.Unreachable
import factorylambdas.FactoryLambda
import app.messaging.AutomationFolder
import fragmentactions.FragmentAction
import http.HttpClient
import http.HttpClientBuilder
import http.HttpProtocol
import app.network.okhttp.HttpRequest
import httpcall.HttpCall
import httpinternal.HttpDefaults
import imageloading.ImageRequests
import app.db.ActionCallbacks
import keyboards.FlowEntityUpdates
import listeners.ServiceListener
import listevents.ListEvent
import androidx.navigation.fragment.NavHostFragment as AppHelpers
import navigation.DeeplinkCommand
import navigation.NavigationCommand
import app.util3.AppUtils
import observation.ObserverRegistry
import preconditions.Preconditions
import prefs.SequencePrefsImpl
import requests.RequestBuilder
import app.sequences2.SequenceAnalytics
import signals.ConnectSignal
import app.socket.command.Connect
import app.socket.command.Subscribe
import app.socket.command.Unsubscribe
import socketconfig.SocketConfig
import app.socket.EventDispatcher
import files.sort.SortField
import files.sort.SortOption
import files.sort.SortOptionUtils
import androidx.sqlite.db.SupportSQLiteProgram as SqlStatement
import storyreplynav.EditStoryReplyDirection
import text.TextConcat
import valuebinding.ValueChangeListener
import app.charts.ValueViewHolder
import websocket.WebSocketSession
import java.net.ProtocolException
import java.util.Collections
import java.util.Random

/**
 * receiver and kind are set once and never change; kind picks the branch in invoke and receiver is
 * cast to that branch's type, so receiver may be null only for kind 13, whose cast is nullable.
 */
class DispatchLambda(@JvmField val receiver: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * p1 is the single argument; each branch casts it to the type it expects and returns either a
     * new value or Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = receiver as SubscriptionsFragment
                val command = p1 as NavigationCommand
                // FragmentAction commands run themselves against the fragment and its
                // NavController; every other command goes through the shared navigation handler.
                if (command is FragmentAction) {
                    command.perform(fragment, AppHelpers.findNavController(fragment))
                } else {
                    AppUtils.handleNavEvent(fragment, command)
                }
                return Unit
            }
            // Kinds 1 and 2 hand the location and receiver to a static helper and return whatever
            // it yields, unchanged.
            1 -> return BrazeGeofenceManager.h(receiver as BrazeGeofenceManager, p1 as IBrazeLocation)
            2 -> return p_2.a(receiver as p_2, p1 as IBrazeLocation)
            3 -> {
                (receiver as ValueChangeListener).onValueChange.invoke(p1)
                return Unit
            }
            4 -> {
                val buttonSettingsResult = receiver as ButtonSettingsResult
                val text = p1 as FlowEntity.Message.Text
                // Only the keyboard changes; it is rebuilt from the existing keyboard plus the
                // button and operation carried by the result, and every other field of the message
                // carries over.
                return text.copy(
                    keyboard = FlowEntityUpdates.updateKeyboard(
                        text.keyboard,
                        buttonSettingsResult.button,
                        buttonSettingsResult.operation
                    )
                )
            }
            5 -> {
                val storyReply = receiver as TriggerBo.StoryReply
                val reply = p1 as FlowTrigger.StoryReply
                val condition = storyReply.condition
                // Each field of the edited trigger overrides the stored one only when it is
                // non-null; for example, keywords null and condition set keeps reply.keywords but
                // takes the new condition.
                val resolvedCondition = if (condition == null) reply.condition else condition
                val keywords = storyReply.keywords
                val resolvedKeywords = if (keywords == null) reply.keywords else keywords
                val storyId = storyReply.storyId
                return reply.copy(
                    keywords = resolvedKeywords,
                    condition = resolvedCondition,
                    storyId = if (storyId == null) reply.storyId else storyId
                )
            }
            6 -> {
                val keywordBo = receiver as TriggerBo.Keyword
                val keyword = p1 as FlowTrigger.Keyword
                // Keyword rules are replaced as a whole, so an empty list from the edit clears the
                // stored rules.
                return keyword.copy(keywordRules = keywordBo.keywordRules)
            }
            7 -> {
                val result = receiver as EditFlowUserInputResult
                p1 as FlowEntity.Message.UserInput
                // The edited payload becomes the new message; p1 is only cast to check its type
                // and is otherwise discarded.
                return result.payload
            }
            8 -> {
                val block = receiver as FlowTextBlockBo
                val text = p1 as FlowEntity.Message.Text
                // Both text and keyboard come from the block, so the block must hold the full
                // keyboard, not just changes.
                return text.copy(text = block.value, keyboard = block.keyboard)
            }
            9 -> {
                val operation = receiver as DelayOperation
                val delay = p1 as FlowEntity.Message.Delay
                // The operation must be an Edit; any other DelayOperation subtype makes this cast
                // throw.
                return delay.copy(time = (operation as DelayOperation.Edit).time)
            }
            10 -> {
                val defaultReply = receiver as TriggerBo.DefaultReply
                val reply = p1 as FlowTrigger.DefaultReply
                val type = defaultReply.type
                val currentSources = reply.sources
                // Sources stay null when the stored trigger has none; otherwise the story flag is
                // the inverse of skipStoryReplies, so skipStoryReplies true gives story = false.
                var sources: FlowTrigger.DefaultReply.Sources? = null
                if (currentSources != null) {
                    sources = currentSources.copy(story = !defaultReply.skipStoryReplies)
                }
                return reply.copy(type = type, sources = sources)
            }
            11 -> {
                val adapter = receiver as ComposeItemsAdapter
                // Looks up the item at the given position, which may be null; when the lookup
                // yields null, the safe call returns null instead of a group.
                val decoratedItem = ListLookups.elementOrNull(p1 as Int?, adapter.items) as DecoratedItem?
                return decoratedItem?.group
            }
            12 -> {
                val action = receiver as Action
                val entity = p1 as FlowEntity
                // Matches the entity whose namespace equals the dialog's flowNs; the cast throws
                // if the action is any other AutomationListAction.
                return entity.namespace == (action as AutomationListAction.ShowDeleteConfirmDialog).flowNs
            }
            13 -> {
                val folder = receiver as AutomationFolder?
                val currentFolder = (p1 as AutomationListState).folder
                // The id comparison is null-safe on both sides; a null receiver folder and a null
                // state folder compare null == null and return true.
                return currentFolder?.id == folder?.id
            }
            14 -> {
                val textValue = receiver as TextValue
                val view = p1 as TextView
                val context = view.context
                // Text is resolved with the view's own context, so resources follow that view's
                // configuration.
                view.text = textValue.getText(context)
                return Unit
            }
            15 -> {
                val callbacks = receiver as ActionCallbacks
                val text = p1 as String
                // Typed text goes straight to the callbacks with no trimming or filtering.
                callbacks.onInput(text)
                return Unit
            }
            16 -> {
                val fragment = receiver as InstagramStoryReplyChooseCampaignFragment
                val storyType = p1 as StoryType
                // The branch depends on the enum's declaration order: ordinal 0 opens the
                // all-stories editor and ordinal 1 opens story selection, so reordering StoryType
                // constants changes which path runs.
                when (storyType.ordinal) {
                    0 -> {
                        // The click is tracked with the current page id before navigating.
                        val analytics = fragment.analytics
                        val pageId = fragment.currentPageId()
                        analytics.track(
                            InstagramStoryReplyChooseCampaign.AllStories.ClickedEvent(
                                AnalyticsParams.toAccountIdParam(pageId)
                            )
                        )
                        // Builds creation-mode parameters for a new trigger covering all stories,
                        // with a CONTAINS condition, an empty keyword list and the Instagram
                        // channel.
                        val params = EditStoryReplyParams(
                            fragment.currentPageId(), null,
                            StoryReplyConditionBo.CONTAINS, emptyList(), ChannelId.Instagram,
                            EditMode.CREATION, true, false, StoryReplyTriggerSpec.AllStories
                        )
                        AppUtils.navigateToDestination(
                            fragment,
                            EditStoryReplyDirection(params),
                            AppHelpers.findNavController(fragment)
                        )
                    }
                    1 -> {
                        val analytics = fragment.analytics
                        val pageId = fragment.currentPageId()
                        analytics.track(
                            InstagramStoryReplyChooseCampaign.SpecificStory.ClickedEvent(
                                AnalyticsParams.toAccountIdParam(pageId)
                            )
                        )
                        // Choosing a specific story goes through a deeplink to the story picker,
                        // carrying only the page id.
                        AppUtils.handleNavEvent(
                            fragment,
                            DeeplinkCommand(
                                Destinations.SELECT_STORY,
                                SelectStoryParams(pageId = fragment.currentPageId())
                            )
                        )
                    }
                    else -> {
                        // Any other ordinal fails, and this branch then returns null instead of
                        // Unit.
                        Unreachable.fail()
                        return null
                    }
                }
                return Unit
            }
            17 -> {
                val fragment = receiver as SelectUserSequenceFragment
                val event = p1 as ListEvent
                // The view model supplies the sort state, the prefs, the page id and analytics
                // that the steps below use.
                val viewModel = fragment.obtainViewModel()
                val payload = event.payload
                // Only list events whose payload is a SortField change sorting; any other payload
                // falls through and just returns Unit.
                val sortField = payload as? SortField
                val sortOptionState = viewModel.sortOption
                if (sortField != null) {
                    val current = sortOptionState.value as SortOption?
                    // Selecting the active field again flips its direction
                    val newSortOption = if (current != null && current.sortField === sortField) {
                        current.reversed()
                    } else {
                        SortOptionUtils.defaultFor(sortField)
                    }
                    // The new option is applied first, then saved and tracked, so the UI state
                    // never lags behind what is saved.
                    sortOptionState.replaceValue(null, newSortOption)
                    val prefs = viewModel.prefs
                    // The prefs key is the page's string id followed by ":seq:sortBy", so each
                    // page keeps its own sort choice.
                    val key = TextConcat.join(viewModel.pageId.asStringId(), ":seq:sortBy")
                    val serialized = SortOptionUtils.serialize(newSortOption)
                    (prefs as SequencePrefsImpl).storage.putString(key, serialized)
                    val analytics = viewModel.analytics
                    // The sort is tracked with the field and the resulting direction, after any
                    // flip, using User.Id.ZERO as the user.
                    SequenceAnalytics.trackSort(
                        analytics,
                        viewModel.pageId,
                        User.Id.ZERO,
                        sortField,
                        newSortOption.direction
                    )
                }
                return Unit
            }
            18 -> {
                val holder = receiver as ValueViewHolder
                val request = p1 as m_2
                val context = holder.itemView.context
                // Returns the request after it has been configured with the holder's item view
                // context.
                return ImageRequests.configure(request, context)
            }
            19 -> {
                val handler = receiver as TextActionHandler
                p1 as String
                // The string argument is ignored; only the handler's parameterless action fires.
                handler.onAction.invoke()
                return Unit
            }
            20 -> {
                val effectCheck = (receiver as FlowTransform).effect
                // With no effect set, every value passes; otherwise the effect's test decides.
                return if (effectCheck != null) effectCheck.test(p1) else true
            }
            21 -> {
                val registry = receiver as ObserverRegistry
                // All reads and writes of the active scope happen under the registry lock, and
                // both activeScope and currentKey must be set, or the !! operators throw
                // NullPointerException.
                synchronized(registry.lock) {
                    val scope = registry.activeScope!!
                    val key = scope.currentKey!!
                    val token = scope.currentToken
                    var values = scope.currentValues
                    // The value set is created lazily on the first record for a key and stored
                    // both as current and under that key, so later records reuse the same set.
                    if (values == null) {
                        values = TrackedValues()
                        scope.currentValues = values
                        scope.valuesByKey.put(key, values)
                    }
                    scope.record(p1, token, key, values)
                }
                return Unit
            }
            22 -> {
                val view = receiver as StyledPlayerControlView
                p1 as Context
                // Returns the receiver view itself; the context argument is only cast.
                return view
            }
            23 -> {
                val target = receiver as i_2
                target.g = p1 as ServiceListener
                return Unit
            }
            24 -> {
                val inner = receiver as DispatchLambda
                val statement = p1 as SqlStatement
                // The statement is wrapped and passed to the inner lambda, whose own return value
                // is discarded.
                inner.invoke(StatementBinding(statement))
                return Unit
            }
            25 -> {
                val args = receiver as BindArgs
                val statement = p1 as SqlStatement
                // The type and value arrays are indexed by bind position starting at 1, so a count
                // of 3 binds positions 1, 2 and 3; a type code outside 1 to 5 leaves that position
                // unbound.
                val count = args.argCount
                // Bind each recorded argument by its stored type code
                for (index in 1..count) {
                    when (args.types[index]) {
                        1 -> statement.bindNull(index)
                        2 -> statement.bindLong(index, args.longArgs[index])
                        3 -> statement.bindDouble(index, args.doubleArgs[index])
                        4 -> {
                            val value = args.stringArgs[index]
                            if (value == null) {
                                // A missing string or blob stops binding at that position and
                                // returns null, leaving later positions unbound.
                                Preconditions.fail("Required value was null.")
                                return null
                            }
                            statement.bindString(index, value)
                        }
                        5 -> {
                            val bytes = args.blobArgs[index]
                            if (bytes == null) {
                                Preconditions.fail("Required value was null.")
                                return null
                            }
                            statement.bindBlob(index, bytes)
                        }
                    }
                }
                return Unit
            }
            26 -> {
                val connect = receiver as Connect
                val writer = p1 as JsonWriter
                // Writes fields into an object the caller has already opened, producing uid,
                // method "connect" and a nested params object with user, timestamp and token.
                writer.name("uid").value(connect.uid)
                writer.name("method").value("connect")
                val params = writer.name("params")
                params.beginObject()
                params.name("user").value(connect.userId)
                params.name("timestamp").value(connect.timestamp)
                params.name("token").value(connect.token)
                params.endObject()
                return Unit
            }
            27 -> {
                val subscribe = receiver as Subscribe
                val writer = p1 as JsonWriter
                writer.name("uid").value(subscribe.uid)
                // Same shape as connect, but method is "subscribe" and params holds only the
                // channel.
                writer.name("method").value("subscribe")
                val params = writer.name("params")
                params.beginObject()
                params.name("channel").value(subscribe.channel)
                params.endObject()
                return Unit
            }
            28 -> {
                val unsubscribe = receiver as Unsubscribe
                val writer = p1 as JsonWriter
                // Same shape again with method "unsubscribe"; the caller must close the outer
                // object after this returns.
                writer.name("uid").value(unsubscribe.uid)
                writer.name("method").value("unsubscribe")
                val params = writer.name("params")
                params.beginObject()
                params.name("channel").value(unsubscribe.channel)
                params.endObject()
                return Unit
            }
            else -> {
                // Any kind not listed above lands here, so the receiver must be an EventDispatcher
                // and p1 a ConnectSignal.
                val eventDispatcher = receiver as EventDispatcher
                p1 as ConnectSignal
                val connector = eventDispatcher.connector
                val listener = eventDispatcher.listener
                val config = connector.config as SocketConfig
                val requestBuilder = RequestBuilder(6)
                // The request targets the URL from the connector's socket config.
                requestBuilder.url(config.url)
                val request = HttpRequest(requestBuilder)
                val client = connector.client as HttpClient
                // The session gets a fresh Random and the client's ping interval.
                val webSocket = WebSocketSession(client.taskRunner, request, listener, Random(), 0, client.pingInterval)
                // This header is set later by the upgrade itself, so a caller-supplied one fails
                // the session and no call is made.
                if (request.headers.get("Sec-WebSocket-Extensions") != null) {
                    webSocket.fail(ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"))
                } else {
                    // Copy the client's settings into a new builder for the upgrade connection
                    val builder = HttpClientBuilder()
                    builder.dispatcher = client.dispatcher
                    builder.connectionPool = client.connectionPool
                    CollectionAdditions.addAll(client.interceptors, builder.interceptors)
                    CollectionAdditions.addAll(client.networkInterceptors, builder.networkInterceptors)
                    builder.eventListenerFactory = client.eventListenerFactory
                    builder.retryOnConnectionFailure = client.retryOnConnectionFailure
                    builder.authenticator = client.authenticator
                    builder.followRedirects = client.followRedirects
                    builder.followSslRedirects = client.followSslRedirects
                    builder.cookieJar = client.cookieJar
                    builder.cache = client.cache
                    builder.dns = client.dns
                    builder.proxy = client.proxy
                    builder.proxySelector = client.proxySelector
                    builder.proxyAuthenticator = client.proxyAuthenticator
                    builder.socketFactory = client.socketFactory
                    builder.connectionSpecs = client.connectionSpecs
                    builder.protocols = client.protocols
                    builder.hostnameVerifier = client.hostnameVerifier
                    builder.certificatePinner = client.certificatePinner
                    builder.callTimeout = client.callTimeout
                    builder.connectTimeout = client.connectTimeout
                    builder.readTimeout = client.readTimeout
                    builder.writeTimeout = client.writeTimeout
                    builder.pingInterval = client.pingInterval
                    builder.routeDatabase = client.routeDatabase
                    builder.taskRunner = client.taskRunner
                    val noopListener = HttpDefaults.noopListener
                    // The event listener factory copied from the client just above is replaced
                    // here.
                    builder.eventListenerFactory = FactoryLambda(3)
                    val supportedProtocols = WebSocketSession.DEFAULT_PROTOCOLS
                    val protocols = ArrayList(supportedProtocols)
                    val priorKnowledge = HttpProtocol.H2_PRIOR_KNOWLEDGE
                    // The protocol list must offer HTTP/2 prior knowledge or HTTP/1.1; each failed
                    // check in this sequence returns null without opening a connection.
                    if (!protocols.contains(priorKnowledge) && !protocols.contains(HttpProtocol.HTTP_1_1)) {
                        Preconditions.failWith(protocols, "protocols must contain h2_prior_knowledge or http/1.1: ")
                        return null
                    }
                    // Prior knowledge must be the only protocol; for example, a list of prior
                    // knowledge plus HTTP/1.1 is rejected.
                    if (protocols.contains(priorKnowledge) && protocols.size > 1) {
                        Preconditions.failWith(protocols, "protocols containing h2_prior_knowledge cannot use other protocols: ")
                        return null
                    }
                    if (protocols.contains(HttpProtocol.HTTP_1_0)) {
                        Preconditions.failWith(protocols, "protocols must not contain http/1.0: ")
                        return null
                    }
                    // The list is viewed as nullable so that a null entry can be detected.
                    if ((protocols as List<HttpProtocol?>).contains(null)) {
                        Preconditions.fail("protocols must not contain null")
                        return null
                    }
                    // SPDY_3 is dropped even if the defaults contain it.
                    protocols.remove(HttpProtocol.SPDY_3)
                    // When the final protocol list differs from the copied client's, the route
                    // database is cleared, so the new client does not start from route data
                    // recorded for a different protocol set.
                    if (protocols != builder.protocols) {
                        builder.routeDatabase = null
                    }
                    // The stored list is wrapped as unmodifiable, so later edits through the
                    // builder's reference fail.
                    val unmodifiableProtocols = Collections.unmodifiableList(protocols)
                    builder.protocols = unmodifiableProtocols
                    val upgradeClient = HttpClient(builder)
                    val upgradeBuilder = request.newBuilder()
                    // These are the RFC 6455 handshake headers; the key comes from the session,
                    // version 13 is the standard version, and permessage-deflate requests
                    // compression.
                    upgradeBuilder.header("Upgrade", "websocket")
                    upgradeBuilder.header("Connection", "Upgrade")
                    upgradeBuilder.header("Sec-WebSocket-Key", webSocket.key)
                    upgradeBuilder.header("Sec-WebSocket-Version", "13")
                    upgradeBuilder.header("Sec-WebSocket-Extensions", "permessage-deflate")
                    val upgradeRequest = HttpRequest(upgradeBuilder)
                    val call = HttpCall(upgradeClient, upgradeRequest, true)
                    // The session holds the call before it is enqueued, so the call is already set
                    // when the response callback runs.
                    webSocket.call = call
                    // The upgrade runs asynchronously, and the callback receives both the session
                    // and the upgrade request to finish the handshake.
                    call.enqueue(CallbackLambda(10, webSocket, upgradeRequest))
                }
                return Unit
            }
        }
    }
}
