/*
 * Routes a single-argument callback to one of many behaviours, chosen by the integer passed at
 * construction. One class therefore serves Compose write and shutdown hooks, Room statement
 * blocks, navigation option builders, list and view setup, analytics-tracked clicks and Braze user
 * actions. Each branch casts the two captured constructor values and the call argument to the
 * types that branch expects, so a mismatched value throws ClassCastException. Branches share no
 * state with each other; any state lives in the captured objects, such as a Ref.BooleanRef or a
 * MutableState. The numbers 0 through 28 each have their own branch, and any other number falls to
 * the last branch.
 */
package app.callbacks

import android.view.View
import android.widget.TextView
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import com.braze.BrazeUser
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.actions.brazeactions.steps.SetCustomUserAttributeStep
import com.braze.ui.actions.brazeactions.steps.StepData
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.android.material.snackbar.Snackbar
import com.evrilin.analytics.AnalyticsParamMappers
import com.evrilin.common.domain.GooglePlayServicesStatus
import com.evrilin.data.db.AppRoomDatabase
import com.evrilin.design.value.TextValue
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ChannelIdResources
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SimpleUser
import com.evrilin.ui.page.search.audience.SearchAudienceFragment
import com.evrilin.ui.profile.base.presentation.UserProfileParams
import com.evrilin.ui.warning.PlayServicesWarningActivity
import com.mobile.analytics.generated.Audience
import com.mobile.analytics.generated.GooglePlayServicesWarning
import com.mobile.analytics.generated.TypeParam
import app.messaging.SubscriptionStatus
import app.messaging.StringIdentifiable
import app.messaging.SearchMessageChunk
import app.messaging.SearchUser
import app.messaging.SearchUserChunk
import app.conversation.ConversationListAliasWriter
import app.conversation.ConversationListAliasRepository
import app.conversation.ConversationLabelDbo
import app.conversation.ConversationLabelSyncServiceImpl
import app.conversation.LabelRef
import app.conversation.PageQuery
import pagejson.PageAbilityCodec
import app.dispatch.TrackingAction
import app.storage.SubscriptionToken
import app.search.SearchIdleState
import app.search.SearchResultsData
import app.pagination.Function0ClickListener
import app.pagination.PaginationLambda
import app.lazy.ItemsLambda
import chat.render.ListGetLambda
import app.templates.TemplateListContent
import app.labels.menu.LabelsMenuItem
import app.labels.menu.LabelIdHolder
import app.automations.model.AutomationStarterBo
import app.automations.model.AutomationSource
import app.automation.segment.FlowMapper
import app.automation.segment.ChannelFilter
import app.automation.segment.ChannelFilterItem
import app.automation.segment.ChannelSelectionState
import app.automation.segment.ChannelSelectionCallbacks
import app.automation.segment.ChannelSelectionViewModel
import app.channels.systemfield.DeeplinkStrings
import app.channels.events.DeeplinkAction
import app.util3.AppUtils
import app.util.TrackedArrayList
import app.ui.util2.UiUtils
import app.icons.IconMappers
import app.emptystate.PlayServicesError
import app.emptystate.StarterState
import app.conversation4.PageDaoImpl
import app.ui.callbacks.ItemListContent
import app.playback.DatabaseWriteTask
import app.fennoza.trigger.TriggerCallbacks
import app.fennoza.trigger.TriggerBodyContent
import app.fennoza.trigger.ChatScreenState
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Single-argument callback whose behaviour is picked by [switch];
 * [value] and [value1] hold the values captured for that behaviour.
 */
@Suppress("UNCHECKED_CAST")
class SwitchLambda(val `switch`: Int, val value: Any?, val value1: Any?) : Function1<Any?, Any?> {

    /**
     * Dispatches on switch and returns the branch's result: Unit for side-effect branches, null
     * for branch 7, and a built object for the label query, navigation, channel-selection and
     * search branches.
     */
    override fun invoke(o: Any?): Any? {
        return when (this.`switch`) {
            0 -> {
                // Records o as written in the composition and, if a set was captured, also adds o
                // to it; a null set just skips the second step.
                val composition = value as ControlledComposition
                val modifiedValues = value1 as MutableScatterSet<Any>?
                composition.recordWriteOf(o as Any)
                modifiedValues?.add(o)
                Unit
            }

            // Combines the captured cause with the argument throwable while holding a lock on the
            // captured object's b field, then stores the result in d and passes the ShutDown
            // constant to t.k. Example: a captured IOException plus an argument
            // IllegalStateException stores the IOException, with the IllegalStateException
            // attached as suppressed. An argument CancellationException is never attached. With no
            // captured cause, null is stored even when the argument is non-null.
            1 -> {
                val recomposer = value as a1.l2_2
                val cause = value1 as Throwable?
                val throwable = o as Throwable?
                synchronized(recomposer.b) {
                    val closeCause: Throwable?
                    if (cause != null) {
                        if (throwable != null) {
                            val suppressed = if (throwable is CancellationException) null else throwable
                            if (suppressed != null) {
                                cause.addSuppressed(suppressed)
                            }
                        }
                        closeCause = cause
                    } else {
                        closeCause = null
                    }
                    recomposer.d = closeCause
                    recomposer.t.k(null, a1.g2_2.ShutDown)
                }
                Unit
            }

            // Hands the captured list and the connection to the entityAdapter's B method.
            2 -> {
                val skeletonLoader = value as ConversationListAliasWriter
                val skeleton = value1 as ArrayList<*>
                val connection = o as SQLiteConnection
                skeletonLoader.entityAdapter.B(connection, skeleton)
                Unit
            }

            // Uses the same adapter call as branch 2, but reaches it through the label sync
            // service's entityAdapter.
            3 -> {
                val dao = value as ConversationLabelSyncServiceImpl
                val rows = value1 as List<*>
                val connection = o as SQLiteConnection
                dao.entityAdapter.B(connection, rows)
                Unit
            }

            // Loads, for one page, the labels that have an order_index, as ConversationLabelDbo
            // objects in ascending order_index order.
            4 -> {
                val pageId = value as Page.Id
                val dao = value1 as ConversationLabelSyncServiceImpl
                val connection = o as SQLiteConnection
                // The only placeholder is the page id. The IS NOT NULL filter keeps unordered
                // labels out of the result.
                val stmt = connection.prepare("\n        SELECT * FROM conversation_labels\n        WHERE order_index IS NOT NULL\n            AND page_id = ?\n        ORDER BY order_index\n    ")
                val labels = try {
                    // Page.Id is turned into its stored text form by PageAbilityCodec before
                    // binding, and each page_id read back is converted the other way.
                    stmt.bindText(1, PageAbilityCodec.fromPageId(pageId))
                    // getColumnIndexOrThrow throws if a column is absent, so a result missing any
                    // of these eight columns fails before any row is read.
                    val pageIdIndex = getColumnIndexOrThrow(stmt, "page_id")
                    val idIndex = getColumnIndexOrThrow(stmt, "id")
                    val nameIndex = getColumnIndexOrThrow(stmt, "name")
                    val emojiIndex = getColumnIndexOrThrow(stmt, "emoji")
                    val isAvailableIndex = getColumnIndexOrThrow(stmt, "is_available")
                    val orderIndexIndex = getColumnIndexOrThrow(stmt, "order_index")
                    val isEnabledIndex = getColumnIndexOrThrow(stmt, "is_enabled")
                    val aiIntentIndex = getColumnIndexOrThrow(stmt, "ai_intent")
                    val arrayList = ArrayList<ConversationLabelDbo>()
                    while (stmt.step()) {
                        val labelPageId = PageAbilityCodec.toPageId(stmt.getText(pageIdIndex))
                        val id = stmt.getLong(idIndex)
                        val name = stmt.getText(nameIndex)
                        val emoji = stmt.getText(emojiIndex)
                        // Booleans are stored as integers, and any nonzero value reads as true, so
                        // 2 reads the same as 1.
                        val isAvailable = stmt.getLong(isAvailableIndex).toInt() != 0
                        // A NULL order_index maps to null instead of 0; under the query's filter,
                        // every row returned here has a value.
                        val orderIndex = if (stmt.isNull(orderIndexIndex)) null else stmt.getLong(orderIndexIndex).toInt()
                        val isEnabled = stmt.getLong(isEnabledIndex).toInt() != 0
                        // A NULL ai_intent stays null, and any other text goes through the
                        // service's toAiIntent.
                        val aiIntent = if (stmt.isNull(aiIntentIndex)) {
                            null
                        } else {
                            dao.toAiIntent(stmt.getText(aiIntentIndex))
                        }
                        arrayList.add(ConversationLabelDbo(labelPageId, id, name, emoji, isAvailable, orderIndex, isEnabled, aiIntent))
                    }
                    arrayList
                } finally {
                    stmt.close()
                }
                labels
            }

            // Deletes the cross-reference rows that match both the page id and the alias string
            // id; having zero matching rows is not an error.
            5 -> {
                val pageId = value as Page.Id
                val alias: StringIdentifiable = value1 as LabelRef
                val connection = o as SQLiteConnection
                val statement = connection.prepare("\n        DELETE FROM conversation_list_alias_cross_ref\n        WHERE page_id = ? AND alias = ?\n    ")
                try {
                    statement.bindText(1, PageAbilityCodec.fromPageId(pageId))
                    statement.bindText(2, alias.asStringId())
                    // A single step runs the DELETE, which returns no rows to iterate.
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            6 -> {
                // Uses the same adapter call as branches 2 and 3, here through the alias
                // repository's entityAdapter.
                val dao = value as ConversationListAliasRepository
                val aliases = value1 as List<*>
                val rawDb = o as SQLiteConnection
                dao.entityAdapter.B(rawDb, aliases)
                Unit
            }

            // Writes the event name into the token under TrackingAction.KEY before handing the
            // token to store, then returns null rather than Unit.
            7 -> {
                val action = value as TrackingAction
                val eventName = value1 as String
                val token = o as SubscriptionToken
                token.put(TrackingAction.KEY, eventName)
                action.store(token, eventName)
                null
            }

            // Forwards o to the mediator only when it differs from the current value, except that
            // the first call always forwards. Example: with a current value of null, a first call
            // with null sets null and clears the flag. A later null is then skipped, "a" is set,
            // and a second "a" is skipped because equals matches.
            8 -> {
                val liveData = value as MediatorLiveData<Any?>
                val firstTime = value1 as Ref.BooleanRef
                val oldValue = liveData.value
                if (firstTime.element || oldValue == null && o != null || oldValue != null && oldValue != o) {
                    firstTime.element = false
                    liveData.value = o
                }
                Unit
            }

            // Resets the options' f and g to 0. Then, only when the destination is a c0_2, walks
            // the chain that a00.f_2(21) produces from it, looking for a node equal to c of the
            // controller's f() result.
            9 -> {
                val destination = value as b6.a0_2
                val controller = (value1 as b6.p_2).b
                val builder = o as b6.i0_2
                val options = builder.a
                options.f = 0
                options.g = 0
                if (destination is b6.c0_2) {
                    var matched = false
                    for (node in generateSequence<Any>(destination, a00.f_2(21))) {
                        val current = controller.f()
                        if (node == current?.c) {
                            matched = true
                            break
                        }
                    }
                    // Only when no node matched is builder.b set, from the last element of the
                    // chain that starts at controller.g() and follows a00.f_2(22), along with c as
                    // false and d as true. A match leaves those builder fields untouched.
                    if (!matched) {
                        val startDestination = generateSequence<Any>(controller.g(), a00.f_2(22)).last() as b6.a0_2
                        builder.b = startDestination.b.b
                        builder.c = false
                        builder.d = true
                    }
                }
                Unit
            }

            // Returns null when the entry has no destination or navigator.c returns null. Returns
            // the same entry when c hands back the entry's own destination. Otherwise returns the
            // result of navigator.b().b, built from the returned destination and the arguments
            // passed through its j method.
            10 -> {
                val navigator = value as b6.q0_2
                val navOptions = value1 as b6.h0_2?
                val entry = o as b6.k_2
                val arguments = entry.h
                val destination = entry.b
                var result: Any? = null
                if (destination != null) {
                    val navigated = navigator.c(destination, arguments.e(), navOptions)
                    if (navigated != null) {
                        result = if (navigated == destination) {
                            entry
                        } else {
                            navigator.b().b(navigated, navigated.j(arguments.e()))
                        }
                    }
                }
                result
            }

            // Adds two composable content blocks to the scope, built from TriggerBodyContent
            // variants 1 and 2 over the same screen state and callbacks. Their fixed integer keys
            // differ, so Compose keeps the two lambda instances apart.
            11 -> {
                val screenState = value as ChatScreenState
                val callbacks = value1 as TriggerCallbacks
                val scope = o as i0.f_2
                i0.f_2.f(scope, null, composableLambdaInstance(957322308, true, TriggerBodyContent(screenState, callbacks, 1)), 3)
                i0.f_2.f(scope, null, composableLambdaInstance(986069293, true, TriggerBodyContent(screenState, callbacks, 2)), 3)
                Unit
            }

            // Branches 12 to 15 delegate straight to Braze helpers and return whatever those
            // helpers return.
            12 -> UserJavascriptInterfaceBase.F(value as String, value1 as Int?, o as BrazeUser)

            13 -> UserJavascriptInterfaceBase.v(value as String, value1 as Array<String>, o as BrazeUser)

            14 -> SetCustomUserAttributeStep.a(value as StepData, value1, o as BrazeUser)

            15 -> BrazeInAppMessageManager.s(value as BrazeInAppMessageManager, value1 as String, o as IInAppMessage)

            // Reads the page with a read-only blocking Room call, then rebuilds the channels by
            // passing true as the first copy argument of the entry that matches the channel id.
            // Finally it writes the channels back with a blocking call inside a transaction. A
            // missing page writes nothing. A null or unmatched channel id writes the channels back
            // unchanged.
            16 -> {
                val pageId = value as Page.Id
                val channelId = value1 as ChannelId?
                val dao = (o as AppRoomDatabase).pageDao() as PageDaoImpl
                val database = dao.database
                val page = performBlocking(database, true, false, PageQuery(pageId, 3)) as Page?
                if (page != null) {
                    val channels = if (channelId is ChannelId.Facebook) {
                        page.channels.copy(fb = page.channels.fb.copy(true))
                    } else if (channelId is ChannelId.Instagram) {
                        page.channels.copy(instagram = page.channels.instagram.copy(true))
                    } else if (channelId is ChannelId.Whatsapp) {
                        page.channels.copy(whatsApp = page.channels.whatsApp.copy(true))
                    } else if (channelId is ChannelId.Sms) {
                        page.channels.copy(sms = page.channels.sms.copy(true))
                    } else if (channelId is ChannelId.TikTok) {
                        page.channels.copy(tiktok = page.channels.tiktok.copy(true))
                    } else {
                        page.channels
                    }
                    performBlocking(database, false, true, DatabaseWriteTask(27, channels, pageId))
                }
                Unit
            }

            // Tracks the selection event on every click, then either warns or opens the profile,
            // depending on the user's subscription status.
            17 -> {
                val fragment = value as SearchAudienceFragment
                val recyclerView = value1 as RecyclerView
                val clickedUser = o as SearchUser
                val status = clickedUser.status
                val analytics = fragment.analytics
                val pageId = fragment.pageId
                val userId = clickedUser.id
                analytics.track(
                    Audience.User.SelectedFromSearchEvent(
                        AnalyticsParamMappers.toAccountIdParam(pageId),
                        AnalyticsParamMappers.toSubIdParam(userId)
                    )
                )
                // A deleted user gets a short snackbar (-1 is Snackbar.LENGTH_SHORT) instead of
                // navigation, so no profile screen opens for that user.
                if (status == SubscriptionStatus.Deleted) {
                    val snackbar = Snackbar.make(
                        recyclerView,
                        UiUtils.getString(recyclerView, com.evrilin.R.string.user_has_been_deleted),
                        -1
                    )
                    // Raising the snackbar text's max lines to 5 is best-effort: a failure is
                    // printed, and the snackbar is still shown.
                    try {
                        val textView = snackbar.view.findViewById<TextView>(com.evrilin.R.id.snackbar_text)
                        textView?.setMaxLines(5)
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                    snackbar.show()
                } else {
                    val destination = DeeplinkStrings.USER_PROFILE
                    // The profile screen receives a SimpleUser built from the search result's
                    // avatar URL, name and status, together with the fragment's page id.
                    val user = SimpleUser(clickedUser.avatar.url, name = clickedUser.name, status = status)
                    val params = UserProfileParams(fragment.pageId, userId, user)
                    AppUtils.navigate(fragment, DeeplinkAction(destination, params, 4))
                }
                Unit
            }

            // Records the click with the status name as the type parameter. Only a
            // PlayServicesError action then opens its target; other StarterState values are
            // tracked and nothing more.
            18 -> {
                val activity = value as PlayServicesWarningActivity
                val status = value1 as GooglePlayServicesStatus
                val action = o as StarterState
                val analytics = activity.analytics
                val statusName = status.name
                analytics.track(GooglePlayServicesWarning.Action.ClickedEvent(TypeParam(statusName)))
                if (action is PlayServicesError) {
                    AppUtils.open(activity, action.target)
                }
                Unit
            }

            // Calls removeCallbacks with the captured runnable on the captured object's b field;
            // the call argument is ignored.
            19 -> {
                val handlerContext = value as fe0.c_2
                val taskRunnable = value1 as bd.u_2
                handlerContext.b.removeCallbacks(taskRunnable)
                Unit
            }

            // An index outside the channel list makes getOrNull return null and leaves the
            // selection unchanged. Otherwise the view model's selectedChannel takes that item's
            // channel id.
            20 -> {
                val state = value as ChannelSelectionState
                val callbacks = value1 as ChannelSelectionCallbacks
                val item = state.channels.getOrNull(o as Int)
                if (item != null) {
                    val channelId = item.channelId
                    (callbacks as ChannelSelectionViewModel).selectedChannel.value = channelId
                }
                Unit
            }

            // Builds a ChannelSelectionState from the loaded starters. It holds the channel chips,
            // the popular, always-on and template cards for the chosen channel, and the index of
            // the chip to highlight.
            21 -> {
                val alwaysOnSource = AutomationSource.AlwaysOn
                val popularSource = AutomationSource.Popular
                val filter = value as ChannelFilter
                var channelId = value1 as ChannelId?
                var starters = o as List<AutomationStarterBo>

                val mappedRaw = ArrayList<ChannelFilterItem>()
                // Channels without an icon resource are dropped, so they never appear as chips and
                // cannot become the default channel chosen below.
                for (id in FlowMapper.collectChannels(starters)) {
                    val iconRes = ChannelIdResources.iconRes(id)
                    val converted = if (iconRes != null) {
                        ChannelFilterItem(id, IconMappers.toIcon(iconRes), ChannelIdResources.titleRes(id))
                    } else {
                        null
                    }
                    if (converted != null) {
                        mappedRaw.add(converted)
                    }
                }
                val channelItems = TrackedArrayList(mappedRaw)

                // Without an explicit channel, the first available one is used
                if (channelId == null) {
                    channelId = channelItems.map { it.channelId }.firstOrNull()
                }

                // When a channel is known, only starters that list that channel remain. With no
                // chips and no explicit channel, every starter is kept.
                if (channelId != null) {
                    val selected = channelId
                    starters = starters.filter { automation ->
                        automation.channels.any { it == selected }
                    }
                }

                // A starter whose categories include several sources appears in each matching
                // list. A null from toFlowCard drops that starter from the list.
                val popularCards = starters
                    .filter { (it.categories as List<*>).contains(popularSource) }
                    .mapNotNullTo(ArrayList()) { FlowMapper.toFlowCard(it, popularSource, channelId) }
                val popular = TrackedArrayList(popularCards)

                val alwaysOnCards = starters
                    .filter { (it.categories as List<*>).contains(alwaysOnSource) }
                    .mapNotNullTo(ArrayList()) { FlowMapper.toFlowCard(it, alwaysOnSource, channelId) }
                val alwaysOn = TrackedArrayList(alwaysOnCards)

                val templateCards = starters
                    .filter { (it.categories as List<*>).contains(AutomationSource.Template) }
                    .mapNotNullTo(ArrayList()) { FlowMapper.toTemplateCard(it) }
                val templates = TrackedArrayList(templateCards)

                // Example: chips [Facebook, Instagram] with channelId Instagram give index 1. An
                // explicit channel that has no chip gives -1, which then falls back to 0.
                var selectedIndex = -1
                for ((i, item) in channelItems.withIndex()) {
                    if (item.channelId == channelId) {
                        selectedIndex = i
                        break
                    }
                }
                if (selectedIndex < 0) {
                    selectedIndex = 0
                }

                ChannelSelectionState(
                    filter,
                    selectedIndex,
                    channelItems,
                    popular,
                    alwaysOn,
                    templates
                )
            }

            // Returns SearchIdleState only when both chunks equal their EMPTY values; that return
            // exits invoke directly.
            22 -> {
                val usersChunk = value as SearchUserChunk
                val messageChunk = value1 as SearchMessageChunk
                if (usersChunk == SearchUserChunk.EMPTY) {
                    if (messageChunk == SearchMessageChunk.EMPTY) {
                        return SearchIdleState
                    }
                }
                val users = usersChunk.items as List<*>
                val messages = messageChunk.items as List<*>
                // The expand flag is set only for more than three users: 4 users give true, while
                // exactly 3 give false.
                val showExpand = users.size > 3
                SearchResultsData(showExpand, users, messages)
            }

            // Copies the argument's a() into the backing state on every call. The listener is
            // invoked only when a() is true, so a false value updates the state without calling
            // it.
            23 -> {
                val checkedChangeListener = value as Function0<*>
                val backingState = value1 as MutableState<Boolean>
                val focusState = o as s1.u_2
                backingState.value = focusState.a()
                if (focusState.a()) {
                    checkedChangeListener.invoke()
                }
                Unit
            }

            // Passes the item held by the captured content to the click callback; the call
            // argument is ignored.
            24 -> {
                val onItemClick = value as Function1<Any?, *>
                val itemContent = value1 as ItemListContent
                onItemClick.invoke(itemContent.item)
                Unit
            }

            // Feeds the list's size, a key lambda, an item getter and a composable content block
            // into the scope's g method. The size is read once, at this call.
            25 -> {
                val items = value as TrackedArrayList<*>
                val callbacks = value1 as ChannelSelectionCallbacks
                val scope = o as i0.f_2
                // PaginationLambda(10) is the key selector that ItemsLambda applies to the items
                // of this list.
                val keySelector = PaginationLambda(10)
                val listSize = items.size
                val lambdaKeys = ItemsLambda(19, keySelector, items)
                val lambdaItems = ListGetLambda(items, 3)
                val lambdaContent = TemplateListContent(items, callbacks, 0)
                scope.g(listSize, lambdaKeys, lambdaItems, composableLambdaInstance(-632812321, true, lambdaContent))
                Unit
            }

            // Converts the layout's pixel width to Dp with the captured density, for example 300
            // px at density 2.0 stores 150.dp.
            26 -> {
                val density = value as Density
                val size = value1 as MutableState<Dp>
                val bounds = o as LayoutCoordinates
                val widthDp = with(density) { bounds.size.width.toDp() }
                size.value = widthDp
                Unit
            }

            // The collapsed check's result is cast to Boolean. When it is true, the view is shown
            // and the rotation callback runs on it; otherwise the view is hidden and the callback
            // is skipped.
            27 -> {
                val openRowButtonCollapsed = value as Function0<*>
                val openRowToggleIconRotation = value1 as Function1<View, *>
                val view = o as View
                if (openRowButtonCollapsed.invoke() as Boolean) {
                    UiUtils.show(view, false)
                    openRowToggleIconRotation.invoke(view)
                } else {
                    UiUtils.hide(view, 8, false)
                }
                Unit
            }

            // Sets the text resolved from the TextValue using the view's own context. It then
            // attaches a click listener wrapping the function, or marks the view not clickable
            // when no function was captured.
            28 -> {
                val badgeState = value as TextValue
                val interactionSource = value1 as Function0<*>?
                val response = o as TextView

                val context = response.getContext()
                response.setText(badgeState.getText(context))

                if (interactionSource != null) {
                    response.setOnClickListener(Function0ClickListener(0, interactionSource))
                } else {
                    response.setClickable(false)
                }
                Unit
            }

            else -> {
                // Any switch value outside 0 to 28 lands here: the menu item's label id is wrapped
                // in a LabelIdHolder and passed, with the checked flag, to the two-argument
                // callback.
                val scope = value as Function2<Any?, Any?, *>
                val rememberId = value1 as LabelsMenuItem
                val checked = o as Boolean
                val labelId = rememberId.labelId
                scope.invoke(LabelIdHolder(labelId), checked)
                Unit
            }
        }
    }
}
