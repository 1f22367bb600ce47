/*
 * Gathers many unrelated one-argument callbacks into one Function1: each instance holds a captured
 * target and a fixed case number, and invoke casts the target and the argument to the types that
 * case expects before running its body. Callers pick behaviour at construction, as in
 * DispatchingFunction(event, 0), which the labels adapter uses as its writer callback. The cases
 * cover JSON output for messaging events, screen link and navigation handlers with analytics,
 * sort-state updates, string forms for collections and maps, and work-spec database lookups. If a
 * target or argument has the wrong type for its case, the cast throws ClassCastException.
 */
package app.json.adapters

import android.app.Dialog
import android.widget.ImageView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.work.impl.WorkDatabase
import app.coroutines3.BindingStatement
import buttons.ButtonStyle
import app.livechat.conversation.ChannelColors
import app.ui.callbacks2.CleanupRunnable
import collectionutils.ListUtils
import com.braze.j2_2
import com.braze.storage.u3_2
import com.bumptech.glide.m_2
import com.google.firebase.messaging.v_2
import com.evrilin.R
import com.evrilin.analytics.AccountIdMapper
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.setImage
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.action.DiscardChangesAction
import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsFragment
import com.evrilin.ui.automations.host.blocks.text.presentation.EditFlowTextBlockFragment
import com.evrilin.ui.main.MainFragment
import com.evrilin.ui.profile.tags.select.presentation.SelectUserTagFragment
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectEmailFragment
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectSmsFragment
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectTelegramFragment
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectWhatsAppFragment
import com.evrilin.ui.stories.pages.presentation.page.StoryPageFragment
import com.mobile.analytics.generated.AccountIdParam
import com.mobile.analytics.generated.ActionParam
import com.mobile.analytics.generated.HowToConnectTelegram
import com.mobile.analytics.generated.HowToConnectWhatsApp
import com.squareup.moshi.JsonWriter
import app.callbacks.ActionEvent
import composestate.FloatStateHolder
import app.connect.howto.HowToConnectTelegramArgs
import app.connect.howto.HowToConnectWhatsAppArgs
import dbutil.DbHelper
import app.util7.ProtoUtils
import effects.FrostedGlass
import app.messaging.SubscriberLabelsUpdated
import app.messaging.SubscriberRemoveLabelledByAi
import feedback.FeedbackStatus
import app.conversation.filter.ConversationFilterBo
import app.conversation.filter.ThreadFilter
import gestures.FloatSample
import imagebinding.BindingHolder
import imagestate.ImageLoadState
import app.ui.compose5.ComposeItemView
import java.util.ArrayList
import java.util.TreeMap
import java.util.UUID
import keys.KeyBuilder
import labels.DrawConstants
import labels.LabelTarget
import launching.CoroutineLauncher
import app.drawing.FloatSink
import listeners.ListenerEntry
import listeners.ListenerHolder
import app.main.navigation.MainViewModel
import app.channels.events.BrowserAction
import app.channels.events.NavigationAction
import app.flow.ops.SaveLastActivePage
import queryfns.QueryFunction
import records.DispatchingRecord
import session.SessionStore
import files.sort.SortField
import files.sort.SortOption
import files.sort.SortOptionUtils
import app.coroutines3.BindArgs
import sqlquery.BindingStatementRecord
import sqlutil.QueryStrings
import stateflow.ObservableState
import glide.util.GlideNames
import app.suggest.Item
import table.ColumnTitleClicked
import app.fieldselect.SearchActions
import app.fieldselect.Tab
import app.fieldselect.Tabs
import app.tags.AutomationTagEvents
import textinput.ConversationChannelUnknownCreator
import textinput.FloatPipe
import textinput.PopupDialog
import app.ui.lambdas.TextFieldState
import app.ui.attachments.ComposeUtils
import app.emptystate.EmptyViewState
import app.emptystate.StarterState
import units.UnsignedValue
import usertags.SelectUserTagViewModel
import app.util3.AppUtils
import workqueries.ReadWorkSpecs
import app.workdb.JobSpec
import workrecords.WorkRecordQuery
import workrecords.WorkSpecRecord
import workstate.JobState

/**
 * caseIndex selects the branch in invoke, and it never changes after construction; any value
 * without its own branch falls to the final one, which expects a PopupDialog target and an
 * ActionEvent argument.
 */
class DispatchingFunction(val target: Any?, val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        // Cases that only have side effects return Unit; the others return what they compute, such
        // as a string, a copied filter, an item, a query result or null.
        when (caseIndex) {
            0 -> {
                val event = target as SubscriberLabelsUpdated
                val writer: JsonWriter = p as JsonWriter
                // Writes members into an object that is already open: there is no beginObject or
                // endObject here, so whoever invokes this case must open and close the surrounding
                // object.
                writer.name("user_name").value(event.userName)
                // Each label becomes an object holding only a name member, the same shape
                // SubscriberLabelsUpdatedAdapter.readBody expects for added_labels and
                // removed_labels; an empty list writes an empty array.
                writer.name("added_labels").beginArray()
                for (s in event.added) {
                    writer.beginObject()
                    writer.name("name").value(s)
                    writer.endObject()
                }
                writer.endArray()
                writer.name("removed_labels").beginArray()
                for (s in event.removed) {
                    writer.beginObject()
                    writer.name("name").value(s)
                    writer.endObject()
                }
                writer.endArray()
                return Unit
            }
            1 -> {
                val event = target as SubscriberRemoveLabelledByAi
                val writer: JsonWriter = p as JsonWriter
                // Uses short keys: li, ln, ui, un and fmi come from the label id, label name, user
                // id, user name and feedback message id, and fs comes from the feedback status id.
                writer.name("li").value(event.labelId)
                writer.name("ln").value(event.labelName)
                writer.name("ui").value(event.userId)
                writer.name("un").value(event.userName)
                writer.name("fmi").value(event.feedbackMessageId)
                val statusWriter: JsonWriter = writer.name("fs")
                val status: FeedbackStatus? = event.feedbackStatus
                // With no feedbackStatus, status?.id is null, and the writer's own null handling
                // decides what appears for fs.
                statusWriter.value(status?.id)
                return Unit
            }
            // Example: packed 0x0000000700000003 keeps only 3, so the float becomes 3.0f; the low
            // half is read as a signed Int, so 0xFFFFFFFF gives -1.0f.
            2 -> {
                // The low 32 bits of the packed value are applied as the float value.
                (target as FloatStateHolder).setFloatValue(((p as UnsignedValue).packed and 0xffffffffL).toInt().toFloat())
                return Unit
            }
            3 -> {
                val channelId = target as ChannelId
                val item: Item?
                if ((p as Int) > 6) {
                    // A fresh random id is made on each call, so repeated calls give distinct
                    // items.
                    val id: String = AppUtils.randomUuid()
                    val style: ButtonStyle = ButtonStyle.LINK
                    val title = ComposeUtils.createEmptySpan(R.string.live_chat_suggest_more_flows)
                    val color100: Int = ChannelColors.getBrandedColor100(channelId)
                    val color200: Int = ChannelColors.getBrandedColor200(channelId)
                    item = Item(id, title, style, R.color.neutral_500, color100, color200, null, null)
                } else {
                    item = null
                }
                return item
            }
            4 -> {
                val status = target as ThreadFilter
                val filter: ConversationFilterBo = p as ConversationFilterBo
                // Returns a copy with only status replaced; the filter passed in is left as it
                // was.
                return filter.copy(status = status)
            }
            5 -> {
                val fragment = target as HowToConnectEmailFragment
                val s: String = p as String
                // Wraps the link text in a TextValue and sends it to the fragment's navigation
                // handler as a BrowserAction.
                val chars: TextValue = TextValue.Chars(s, null)
                AppUtils.handleNavEvent(fragment, BrowserAction(chars))
                return Unit
            }
            6 -> {
                val fragment = target as HowToConnectSmsFragment
                val s: String = p as String
                val chars: TextValue = TextValue.Chars(s, null)
                AppUtils.handleNavEvent(fragment, BrowserAction(chars))
                return Unit
            }
            7 -> {
                val fragment = target as HowToConnectTelegramFragment
                val s: String = p as String
                // Before opening the link, tracks the Telegram link click for the account mapped
                // from the page id; the cast requires the view model value to be
                // HowToConnectTelegramArgs.
                val analytics = fragment.analytics
                val pageId: Page.Id = (fragment.viewModel.value as HowToConnectTelegramArgs).args.pageId
                val param: AccountIdParam = AccountIdMapper.toAccountIdParam(pageId)
                analytics.track(HowToConnectTelegram.TelegramLink.ClickedEvent(param))
                val chars: TextValue = TextValue.Chars(s, null)
                AppUtils.handleNavEvent(fragment, BrowserAction(chars))
                return Unit
            }
            8 -> {
                val fragment = target as HowToConnectWhatsAppFragment
                val s: String = p as String
                val analytics = fragment.analytics
                // Works like the Telegram case, but tracks the WhatsApp link click event.
                val pageId: Page.Id = (fragment.viewModel.value as HowToConnectWhatsAppArgs).args.pageId
                val param: AccountIdParam = AccountIdMapper.toAccountIdParam(pageId)
                analytics.track(HowToConnectWhatsApp.WhatsAppLink.ClickedEvent(param))
                val chars: TextValue = TextValue.Chars(s, null)
                AppUtils.handleNavEvent(fragment, BrowserAction(chars))
                return Unit
            }
            9 -> {
                val state = target as EmptyViewState
                val view: ImageView = p as ImageView
                view.setImage(state.icon)
                return Unit
            }
            10 -> {
                (target as SearchActions).dispose()
                return Unit
            }
            11 -> {
                val tabs = target as Tabs
                val intValue: Int = p as Int
                // Returns a key for the tab at the given index: the tab's own id when there is a
                // tab with a non-null id, otherwise a key built by GlideNames.concatInt from the
                // index and the "tab-" prefix.
                val tab: Tab? = ListUtils.getOrNull(intValue, tabs.tabs) as Tab?
                var key: String? = null
                if (tab != null) {
                    key = tab.id
                    if (key != null) {
                        return key
                    }
                }
                key = GlideNames.concatInt(intValue, "tab-")
                return key
            }
            12 -> {
                val fragment = target as SelectUserTagFragment
                val event: ColumnTitleClicked = p as ColumnTitleClicked
                val vm: SelectUserTagViewModel = fragment.viewModel
                val payload: Any? = event.key
                // A click on a column whose key is not a SortField changes nothing, and the case
                // still returns Unit.
                val sortField: SortField? = payload as? SortField
                val sortState: ObservableState = vm.sortOption
                if (sortField != null) {
                    val value: SortOption? = sortState.value as SortOption?
                    // Clicking the current sort column reverses it; any other column starts with its default order.
                    val option: SortOption = if (value != null && value.field === sortField) value.reversed() else SortOptionUtils.defaultOption(sortField)
                    // Updates the observable sort state first, then stores the serialized option
                    // under a per-page key ending in ":tag:sortBy", then reports the field and
                    // direction to analytics with User.Id.ZERO as the user.
                    sortState.replaceValue(null, option)
                    val store = vm.prefs as SessionStore
                    val pageId: Page.Id = vm.pageId
                    val key: String = KeyBuilder.build(pageId.asStringId(), ":tag:sortBy")
                    val serialized: String = SortOptionUtils.serialize(option)
                    store.storage.put(key, serialized)
                    val analytics = vm.analytics
                    val pageId2: Page.Id = vm.pageId
                    AutomationTagEvents.sendSortTagsEvent(analytics, pageId2, User.Id.ZERO, sortField, option.direction)
                }
                return Unit
            }
            13 -> return u3_2.a(target as u3_2, p as String)
            14 -> {
                // Calls every registered handler in list order with the same argument plus that
                // entry's key; the cast requires the entries to be an ArrayList.
                for (entry in (target as ListenerHolder).entries as ArrayList<ListenerEntry>) {
                    entry.handler.handle(p, entry.key)
                }
                return Unit
            }
            15 -> {
                val fragment = target as ButtonSettingsFragment
                val action: DiscardChangesAction = p as DiscardChangesAction
                val vm = fragment.viewModel
                // Only Accept dispatches NavigationAction; any other action dispatches nothing.
                if (action == DiscardChangesAction.Accept) {
                    vm.actions.dispatch(NavigationAction)
                }
                return Unit
            }
            16 -> {
                val fragment = target as MainFragment
                val id: Page.Id = p as Page.Id
                val vm: MainViewModel = fragment.mainViewModel
                // Publishes the chosen page id paired with null, launches a coroutine on the
                // saver's scope to save it as the last active page, tracks a sidebar "close"
                // event, then closes the drawer if it is open.
                vm.eventChannel.setValue(Pair(id, null))
                val saver = vm.pageSaver
                CoroutineLauncher.launch(saver.scope, null, null, SaveLastActivePage(saver, id, null), 3)
                val analytics = fragment.analytics
                val param = ActionParam("close")
                val generatedViewEvent: com.mobile.analytics.generated.Page.SidebarEvent = com.mobile.analytics.generated.Page.SidebarEvent(param)
                analytics.track(generatedViewEvent)
                val drawer: DrawerLayout = fragment.drawerLayout
                ProtoUtils.closeDrawerIfOpen(drawer)
                return Unit
            }
            17 -> {
                val fragment = target as StoryPageFragment
                (p as StarterState) as Any
                fragment.viewModel
                return Unit
            }
            18 -> {
                (target as ImageLoadState).error = p as Throwable?
                return Unit
            }
            19 -> {
                // Gives the string form of one element; an element that is the collection itself
                // prints as "(this Collection)" rather than calling its own toString again, which
                // would recurse without end.
                val s: String = if (p === target as AbstractCollection<*>) "(this Collection)" else p.toString()
                return s
            }
            20 -> {
                val map = target as AbstractMap<*, *>
                val entry: Map.Entry<*, *> = p as Map.Entry<*, *>
                val builder: StringBuilder = StringBuilder()
                val key: Any? = entry.key
                // Formats one entry as key=value, where a key or value that is the map itself
                // prints as "(this Map)"; for example, entry ("a", 1) gives "a=1", and a null key
                // prints as null.
                val prefix: StringBuilder = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value: Any? = entry.value
                return prefix.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            21 -> {
                val fragment = target as EditFlowTextBlockFragment
                val action: DiscardChangesAction = p as DiscardChangesAction
                val vm = fragment.viewModel
                // Same rule as case 15: only Accept dispatches NavigationAction.
                if (action == DiscardChangesAction.Accept) {
                    vm.actions.dispatch(NavigationAction)
                }
                return Unit
            }
            22 -> {
                val workId = target as UUID
                val database: WorkDatabase = p as WorkDatabase
                // Looks up the work spec whose id equals workId's string form and converts it to
                // work info; if the query yields null, the result is null.
                val dao = database.z()
                val s: String = workId.toString()
                val record = DbHelper.runQuery(dao.db, true, true, WorkRecordQuery(s, dao, 1)) as WorkSpecRecord?
                return record?.toWorkInfo()
            }
            23 -> {
                val request = target as v_2
                val database: WorkDatabase = p as WorkDatabase
                val mapper = JobSpec.infoMapper
                val dao = database.v()
                val names: List<String> = request.b as List<String>
                val tags: List<String> = request.c as List<String>
                val ids: List<UUID> = request.a as List<UUID>
                val list: ArrayList<Any> = ArrayList<Any>()
                // Builds a SELECT over workspec that ANDs one IN filter for each non-empty list in
                // the order states, ids, tags, names, and adds bind values to list in that same
                // order so they line up with the placeholders. For example, two states and one tag
                // give "WHERE state IN (...) AND id IN (SELECT work_spec_id FROM worktag WHERE tag
                // IN (...))" with the two state ints and then the tag; if every list is empty,
                // there is no WHERE clause.
                val builder: StringBuilder = StringBuilder("SELECT * FROM workspec")
                val states: List<JobState> = request.d as List<JobState>
                // connector holds the word that joins the next filter: WHERE before the first
                // filter, AND after it.
                var connector: String
                if (!states.isEmpty()) {
                    val stateValues: ArrayList<Int> = ArrayList<Int>(states.size)
                    for (state in states) {
                        // States are bound as the ints that DbHelper.stateToInt gives, not as the
                        // enum objects.
                        stateValues.add(DbHelper.stateToInt(state))
                    }
                    builder.append(" WHERE state IN (")
                    QueryStrings.appendPlaceholders(stateValues.size, builder)
                    builder.append(")")
                    list.addAll(stateValues)
                    connector = " AND"
                } else {
                    connector = " WHERE"
                }
                if (!ids.isEmpty()) {
                    val idValues: ArrayList<String> = ArrayList<String>(ids.size)
                    for (uuid: UUID in ids) {
                        idValues.add(uuid.toString())
                    }
                    builder.append(connector + " id IN (")
                    QueryStrings.appendPlaceholders(ids.size, builder)
                    builder.append(")")
                    list.addAll(idValues)
                    connector = " AND"
                }
                if (!tags.isEmpty()) {
                    builder.append(connector + " id IN (SELECT work_spec_id FROM worktag WHERE tag IN (")
                    QueryStrings.appendPlaceholders(tags.size, builder)
                    builder.append("))")
                    list.addAll(tags)
                    connector = " AND"
                }
                if (!names.isEmpty()) {
                    builder.append(connector + " id IN (SELECT work_spec_id FROM workname WHERE name IN (")
                    QueryStrings.appendPlaceholders(names.size, builder)
                    builder.append("))")
                    list.addAll(names)
                }
                val sql: String = builder.append(";").toString()
                val args: Array<Any> = list.toTypedArray()
                val length: Int = args.size
                val pool: TreeMap<Int, BindArgs> = BindArgs.pool
                var value: BindArgs
                // Reuse a pooled query holder with enough argument slots, else create a new one.
                synchronized(pool) {
                    // ceilingEntry takes the smallest pooled holder with at least length slots, so
                    // a holder for 5 can serve 3 arguments; removing it from the pool inside the
                    // lock keeps other threads from taking it at the same time.
                    val entry = pool.ceilingEntry(length)
                    if (entry != null) {
                        pool.remove(entry.key)
                        value = entry.value
                        value.sql = sql
                        value.argCount = length
                        return@synchronized
                    }
                    val bindArgs2: BindArgs = BindArgs(length)
                    bindArgs2.sql = sql
                    bindArgs2.argCount = length
                    value = bindArgs2
                }
                // Arguments are bound after the lock is released, when only this caller holds
                // value.
                BindingStatement.bind(BindingStatementRecord(value), args)
                val query: String? = value.sql ?: run {
                    j2_2.b("Required value was null.")
                    value.sql
                }
                val binder = QueryFunction(value, 25)
                val record = DispatchingRecord(query, binder)
                // Runs the read through DbHelper on the DAO's database and converts the returned
                // rows with JobSpec.infoMapper.
                val result = mapper.apply(DbHelper.runQuery(dao.db, true, false, ReadWorkSpecs(query, record, dao, 27)) as List<*>)
                return result as List<*>
            }
            24 -> {
                val holder = target as BindingHolder
                val request: m_2 = p as m_2
                val updated: Any = request.w(holder.requestOption, true)
                return updated as m_2
            }
            25 -> {
                val view = target as ComposeItemView
                p as String
                view.state as Any
                return Unit
            }
            26 -> {
                val creator = target as ConversationChannelUnknownCreator
                val sample: FloatSample = p as FloatSample
                // Passes the sample to a FloatPipe coroutine launched in the creator's scope.
                CoroutineLauncher.launch(creator.launchScope(), null, null, FloatPipe(creator, sample, null, 1), 3)
                return Unit
            }
            27 -> {
                val pair = target as Pair<*, *>
                // Uses only the pair's first element, which must be a String, as the label; the
                // second element is ignored.
                DrawConstants.setLabel(p as LabelTarget, pair.first as String)
                return Unit
            }
            28 -> {
                val glass = target as FrostedGlass
                val sink: FloatSink = p as FloatSink
                // Sets the sink's ratio to scaled divided by base for the glass's current value,
                // falling back to 1 when base is zero so the ratio never becomes infinite or NaN;
                // for example, scaled 24 and base 16 give 1.5.
                val floatValue: Float = (glass.currentValue() as Number).toFloat()
                val scaled: Float = TextFieldState.scaledSize(sink, floatValue)
                val base: Float = TextFieldState.baseSize(sink, floatValue)
                if (base != 0.0f) {
                    sink.setRatio(scaled / base)
                } else {
                    sink.setRatio(1.0f)
                }
                sink.setPivot(TextFieldState.DEFAULT_PIVOT)
                return Unit
            }
            else -> {
                // Any unlisted case number lands here: it shows the dialog and returns a
                // CleanupRunnable built around it for the caller to keep.
                val dialog: Dialog = target as PopupDialog
                p as ActionEvent
                dialog.show()
                return CleanupRunnable(dialog, 11)
            }
        }
    }
}
