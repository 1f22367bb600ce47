/*
 * Packs many small callbacks into one Function0: the constructor stores three untyped values and a
 * kind, and invoke casts the values back and runs the branch for that kind. The branches run
 * movable content with the composer's state swapped out and restored, refresh a flow list through
 * DiffUtil, build slot traces, parse JSON page fields, form automation node ids, handle
 * permission, selection and sheet events, and write worker progress inside a database transaction.
 * Each branch relies on the caller passing values of the types it casts to; a mismatch throws when
 * invoke runs, not at construction.
 */
package app.callbacks

import android.content.Context
import android.text.style.URLSpan
import android.view.View
import android.webkit.WebResourceRequest
import androidx.recyclerview.widget.DiffUtil
import androidx.work.impl.WorkDatabase
import changes.ChangeList
import changes.TraceContext
import choices.Choice
import com.braze.Braze
import com.braze.configuration.CachedConfigurationProvider
import com.braze.enums.GeofenceTransitionType
import com.braze.events.IValueCallback
import com.braze.models.inappmessage.IInAppMessage
import com.evrilin.common.presentation.webview.WebViewFragment
import com.evrilin.data.api.adapter.PageJsonReader
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.ui.automations.host.base.presentation.AutomationNodeIds
import com.evrilin.ui.conversation.flow.SelectFlowFragment
import com.squareup.moshi.JsonReader
import descriptors.FieldDescriptor
import entities.FlowGroup
import app.flow.FlowItem
import flows.FooterItem
import flows.GroupItem
import flows.ItemDiffCallback
import geometry.SizeMapper
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lambdas.SwitchFunction1
import mapping.FieldMapping
import options.OptionItem
import org.json.JSONObject
import paging.IdleFooterState
import permissions.Permission
import permissions.PermissionRepository
import app.livechat.ui.PermissionStatus
import roomhelpers.DbCalls
import selection.SelectionState
import sheets.DraggableSheetState
import sheets.SheetJobs
import sheets.SheetPosition
import sheets.SizeSource
import sheets.VisibilityState
import sheets.measuredSize
import tasks.SwitchSuspendLambda
import text.appendAndBuild
import traces.TraceFrame
import traces.buildTrace
import units.ScreenDensity
import views.changeVisibility
import com.evrilin.android.ex.visible as show
import workcore.ProgressData
import workcore.WorkLogger
import workcore.WorkState
import workmodel.ProgressEntry
import workprogress.ProgressUpdater

class SwitchFunction0(val first: Any?, val second: Any?, val third: Any?, val kind: Int) :
    Function0<Any?> {

    /**
     * Always builds the kind 0 callback, passing the composer, change list and reader into first,
     * second and third, and keeping the reference whose content kind 0 runs.
     */
    constructor(
        composer: Composer?,
        changeList: ChangeList?,
        reader: SlotReader?,
        reference: MovableContentReference?,
    ) : this(composer, changeList, reader, 0) {
        this.reference = reference
    }

    /**
     * Only the four-argument constructor sets this. Kind 0 dereferences it with !!, so a kind 0
     * instance built through the primary constructor throws when invoked.
     */
    private var reference: MovableContentReference? = null

    override fun invoke(): Any? = when (kind) {
        0 -> run {
            val composer = first as Composer
            val changeList = second as ChangeList?
            val reader = third as SlotReader?

            val writer = composer.changeListWriter
            // Each piece of writer and composer state is saved before it is replaced and restored
            // in a finally block, innermost first, so the composer gets back its earlier state
            // even if the content lambda throws.
            val savedChangeList = writer.changeList
            try {
                writer.changeList = changeList
                val savedReader = composer.reader
                val savedNodeCountOverrides = composer.nodeCountOverrides
                val savedProviderUpdates = composer.providerUpdates
                // Cleared while the content runs; they are put back together with the saved
                // reader.
                composer.nodeCountOverrides = null
                composer.providerUpdates = null
                try {
                    composer.reader = reader
                    val savedImplicitRootStart = writer.implicitRootStart
                    try {
                        writer.implicitRootStart = false
                        val to = reference!!
                        composer.invokeMovableContentLambda(to.content, to.locals, to.parameter, true)
                    } finally {
                        writer.implicitRootStart = savedImplicitRootStart
                    }
                } finally {
                    composer.reader = savedReader
                    composer.nodeCountOverrides = savedNodeCountOverrides
                    composer.providerUpdates = savedProviderUpdates
                }
            } finally {
                writer.changeList = savedChangeList
            }
        }
        1 -> run {
            val fragment = first as SelectFlowFragment
            val groups = second as List<FlowGroup>
            val flows = third as ArrayList<FlowEntity>

                // Hides the loading and empty views and shows the list before the new items are
                // swapped in.
                fragment.loadingView.changeVisibility(View.GONE, false)
                fragment.emptyView.changeVisibility(View.GONE, false)
                fragment.recyclerView.show(false)

                val flowAdapter = fragment.flowAdapter
                val groupItems = groups.map { GroupItem(it) }
                val flowItems = flows.map { FlowItem(it) }
                // Flow items come first and group items after them, each in the order given.
                val items = flowItems + groupItems
                val footer = IdleFooterState
                val oldItems = flowAdapter.items
                val newItems = items.toCollection(ArrayList())
                if (footer != IdleFooterState) {
                    newItems.add(FooterItem(footer))
                }
                // The diff must be computed before oldItems is cleared, because oldItems is the
                // adapter's own list. The list is then refilled in place and the recorded changes
                // are dispatched against the old contents.
                val diff = DiffUtil.calculateDiff(ItemDiffCallback(oldItems, newItems, 0))
                oldItems.clear()
                newItems.toCollection(oldItems)
                diff.dispatchUpdatesTo(flowAdapter)
                flowAdapter.footerState = footer
                // Resets the listener's isLoading flag once the new items are in place.
                fragment.loadMoreListener.isLoading = false
            Unit
        }
        2 -> run {
            val anchor = first as Anchor?
            val writer = second as SlotWriter
            val traceContext = third as TraceContext

            // With an anchor, the writer first moves by the distance from its current group to the
            // anchor's index; anchor index 12 from group 9 advances 3.
            if (anchor != null) {
                writer.advanceBy(writer.anchorIndex(anchor) - writer.currentGroup)
            }
            val currentGroup = writer.currentGroup
            val writerTrace = writer.buildTrace(null, currentGroup, null)
            val groupOffset = writerTrace.lastOrNull()?.groupOffset
            var parentTrace = traceContext.parentTrace(groupOffset)

            // When both a group offset and a parent trace exist, the parent's first frame is
            // dropped and a frame for groupOffset is appended: parent [A, B, C] with offset 4
            // becomes [B, C, (null, 4)], and the writer trace follows it.
            if (groupOffset != null && parentTrace.isNotEmpty()) {
                parentTrace.first()
                val framesAfterEntry = parentTrace.drop(1)
                val entryFrame = TraceFrame(null, groupOffset)
                parentTrace = framesAfterEntry + listOf(entryFrame)
            }

            parentTrace + writerTrace
        }
        // Kinds 3, 4, 5, 10, 11, 14 and 21, and the final else branch, only cast the three values
        // and hand them to the named helper, returning whatever it returns.
        3 -> com.braze.events.d_2.a(first as com.braze.events.d_2, second as Class<*>, third)
        4 -> Braze.q1(first as String, second as GeofenceTransitionType, third as Braze)
        5 -> Braze.K0(first as List<*>, second as Braze, third as IValueCallback<*>)
        6 -> run {
            val jsonReader = first as JsonReader
            val objectRef = second as Ref.ObjectRef<*>
            val ref = third as Ref.ObjectRef<*>

            // Fills the two refs from the JSON reader and returns the result of readPageFields.
            PageJsonReader.readPageFields(jsonReader, objectRef, ref)
        }
        7 -> run {
            val pageId = first as String
            val flowOid = second as String
            val automationOid = (third as FlowEntity.Message.UserInput).oid

            // Kinds 7 and 8 differ only in the message subtype whose oid completes the id.
            AutomationNodeIds.create(pageId, flowOid, automationOid)
        }
        8 -> run {
            val pageId = first as String
            val flowOid = second as String
            val automationOid = (third as FlowEntity.Message.Image).oid

            AutomationNodeIds.create(pageId, flowOid, automationOid)
        }
        9 -> run {
            val onUrl = first as (url: String) -> Unit
            val urlSpan = second as URLSpan
            val afterUrl = third as (url: String) -> Unit

            // Both callbacks receive the same URL, onUrl first and then afterUrl.
            onUrl(urlSpan.url)
            afterUrl(urlSpan.url)
        }
        10 -> com.braze.requests.e_2.a(first as com.braze.requests.e_2, second as IInAppMessage, third as String)
        11 -> com.braze.requests.e_2.a(
            first as com.braze.requests.e_2,
            second as com.braze.models.response.c_2,
            third as String
        )
        12 -> run {
            val repository = first as PermissionRepository
            val permission = second as Permission
            val onResult = third as (pendingCall: Boolean) -> Unit

            // The status is stored as Granted before the callback runs, and the callback always
            // receives false.
            repository.setStatus(permission, PermissionStatus.Granted)
            onResult(false)
        }
        13 -> run {
            val selectionState = first as SelectionState
            val onSelected = second as (value: Any?) -> Unit
            val option = third as OptionItem

            // Selection always moves to index 0 whatever option was picked; the option's value
            // then goes to the callback.
            selectionState.select(0)
            onSelected(option.value)
        }
        14 -> com.braze.storage.o1_2.a(first as Context, second as String, third as String)
        15 -> run {
            val onChoice = first as (choice: Choice?) -> Unit
            val choice = second as Choice?
            val onResult = third as (done: Boolean) -> Unit

            // The choice, which may be null, is delivered first; onResult then always receives
            // false.
            onChoice(choice)
            onResult(false)
        }
        16 -> run {
            val updater = first as ProgressUpdater
            val uuid = second as UUID
            val progress = third as ProgressData

            // Progress is written inside one transaction. A missing WorkSpec throws through error,
            // which is logged and rethrown, so setTransactionSuccessful is skipped and
            // endTransaction rolls the transaction back.
            val workSpecId = uuid.toString()
            WorkLogger.get().debug(ProgressUpdater.TAG, "Updating progress for $uuid ($progress)")
            val workDatabase: WorkDatabase = updater.workDatabase
                workDatabase.beginTransaction()
                try {
                    val workSpec = workDatabase.workSpecDao().getWorkSpec(workSpecId)
                        ?: error("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    // Only a RUNNING spec has its progress stored; any other state logs a warning,
                    // and the transaction is still marked successful.
                    if (workSpec.state == WorkState.RUNNING) {
                        val workProgress = ProgressEntry(workSpecId, progress)
                        val progressDao = workDatabase.workProgressDao()
                        DbCalls.performBlocking(progressDao.db, false, true, SwitchFunction1(9, progressDao, workProgress))
                    } else {
                        WorkLogger.get()
                            .warning(ProgressUpdater.TAG, "Ignoring setProgressAsync(...). WorkSpec ($workSpecId) is not in a RUNNING state.")
                    }
                    workDatabase.setTransactionSuccessful()
                } catch (throwable: Throwable) {
                    WorkLogger.get().error(ProgressUpdater.TAG, "Error updating Worker progress", throwable)
                    throw throwable
                } finally {
                    workDatabase.endTransaction()
                }
            // Returns null on success; failures leave through the rethrow.
            null
        }
        17 -> run {
            val field = third as FieldMapping

            // Produces a message of the form Attempting to assign conflicting values 'a' and 'b'
            // to field 'name'; the descriptor's name and a closing quote are passed to
            // appendAndBuild.
            appendAndBuild(
                StringBuilder("Attempting to assign conflicting values '").append(first)
                    .append("' and '").append(second).append("' to field '"),
                (field.descriptor as FieldDescriptor).name,
                '\''
            )
        }
        18 -> run {
            val webViewFragment = first as WebViewFragment
            val req = second as WebResourceRequest?
            val it = third as List<*>

                // A null request becomes the string "null", because in Kotlin toString on a null
                // Uri? returns that text.
                WebViewFragment.handleUrl(webViewFragment, req?.url.toString(), it)
        }
        19 -> run {
            val sheetState = first as DraggableSheetState
            val coroutineScope = second as CoroutineScope
            val scaffoldState = third as DraggableSheetState

            // Asks the sheet's confirmChange whether moving to Expanded is allowed, and launches a
            // SheetJobs coroutine on scaffoldState only if it is. The branch returns true either
            // way.
            val isExpanded =
                (sheetState.dragState.confirmChange as (SheetPosition) -> Boolean).invoke(SheetPosition.Expanded)
            if (isExpanded) {
                coroutineScope.launch(block = SheetJobs(scaffoldState, null, 6))
            }
            true
        }
        20 -> run {
            val source = first as SizeSource
            val density = second as ScreenDensity
            val sizeState: ValueState = third as MutableValueState

            // The measured size is a Long holding the width's float bits in the high 32 bits and
            // the height's in the low 32. Each half is converted with density.toDp and packed back
            // the same way before the SizeMapper held in sizeState maps it.
            val lastSize = measuredSize(source)
            val width = density.toDp(Float.fromBits((lastSize shr 32).toInt()))
            val height = density.toDp(Float.fromBits((lastSize and 0xFFFF_FFFFL).toInt()))
            val packedSize =
                (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFF_FFFFL)

            val transformedSize = (sizeState.value as SizeMapper).map(packedSize)
            transformedSize
        }
        21 -> com.braze.communication.e_2.a(
            first as com.braze.requests.util.d_2,
            second as Map<*, *>,
            third as JSONObject
        )
        22 -> run {
            val loadState = first as VisibilityState
            val coroutineScope = second as CoroutineScope
            val running = third as MutableValueState

            // While the state is visible, launches a coroutine for it and sets running to false;
            // otherwise nothing changes.
            val isLoading = loadState.isVisible()
            if (isLoading) {
                coroutineScope.launch(block = SwitchSuspendLambda(19, loadState, null))
                running.value =
                    false
            }
            Unit
        }
        else -> CachedConfigurationProvider.c(first as com.braze.configuration.d_2, second as String, third)
    }
}
