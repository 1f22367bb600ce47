/*
 * Packs many unrelated zero-argument actions into one Function0: kind picks the branch, and target
 * and argument are cast to whatever that branch needs. Some branches update the views of the
 * search and sequence fragments. Others forward a pair to a static helper and return its result,
 * call a stored callback with a derived value, or build a JSON alternative-name index for a serial
 * descriptor. Side-effect branches return Unit, while forwarding and building branches return the
 * produced value. Any kind outside 0 to 28 falls through to rendering a file row's upload state.
 */
package home.items

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.j0_2
import androidx.recyclerview.widget.DiffUtil

import com.braze.events.internal.t_2
import com.braze.images.DefaultBrazeImageLoader
import com.braze.managers.d1_2
import com.braze.managers.g0_2
import com.braze.managers.h1_2
import com.braze.managers.y0_2
import com.braze.models.Banner
import com.braze.ui.support.ViewUtils
import com.evrilin.data.api.dto.AttachmentDto
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.entity.automation.StoryType
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantFragment
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantResultAction
import com.evrilin.ui.livechat.conversation.menu.attachments.RecentVs
import com.evrilin.ui.page.search.audience.SearchAudienceFragment
import com.evrilin.ui.page.search.messages.SearchMessagesFragment
import com.evrilin.ui.profile.sequences.edit.presentation.EditSequencesFragment

import debug.FragmentDebug

import java.io.IOException

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonException

import app.adapter.AdapterBinder
import app.delegate.ButtonItemComponent
import app.delegate.DelegateHolder
import app.emptystate.EmptyViewStates
import app.emptystate.EmptyViewAdapter
import app.files.FileVs
import app.files.SuggestionView
import app.flow5.SearchAudienceFragmentAction
import app.labels.menu.LabelsMenuItem
import app.lists.ListDiffCallback
import app.search.SearchMessagesActions
import app.channels.events.SnackbarWithAction
import app.transfer.DownloadingWithProgress
import app.transfer.Idle
import app.transfer.Loaded
import app.transfer.TabsContainer
import app.transfer.Uploading
import app.ui.lambdas.DragState
import app.ui.lambdas.TimestampHolder
import app.ui.result2.Error as ResultError
import app.ui.util2.UiUtils
import app.bundle.util.LinearBarcodeWriter
import flowbuilder.FlowListItem
import app.templates.TemplateCard

/**
 * kind selects the branch in invoke; target and argument have no fixed type and only mean
 * something for that branch.
 */
class TaskRunnable(
    private val kind : Int,
    private val target : Any?,
    private val argument : Any?,
) : Function0<Any?> {
    /**
     * Builds kind 1 with state as the target and fragment as the argument; entry and debug are
     * accepted but not stored.
     */
    constructor(entry: DelegateHolder, state : ButtonItemComponent, debug: FragmentDebug, fragment: j0_2) : this(1, state, fragment)

    override fun invoke(): Any? {
        when(kind){
            1->{
                (target as ButtonItemComponent)
                (target.transitions.flow.value as Iterable<DelegateHolder>).forEach {
                    // Logging is checked once per entry, so when it is enabled the verbose line,
                    // which names the argument fragment, is written once for each entry.
                    if (FragmentDebug.isLoggingEnabled()) {
                        Log.v(
                            "FragmentNavigator",
                            "Marking transition complete for entry $it due to fragment $argument viewmodel being cleared"
                        )
                    }
                    // Runs for every entry whether or not logging is on.
                    target.markTransitionComplete(it)
                }
                return Unit
            }
            // Maps each alternative JSON name to the index of the element that declares it.
            2->{
                val mutableMap: MutableMap<String, Int>
                val serialDescriptor_ : SerialDescriptor = target as SerialDescriptor
                val json = argument as cf0.b_2
                mutableMap = LinkedHashMap()
                // Called with json and the descriptor before any names are collected.
                df0.j_2.l(
                    json,
                    serialDescriptor_
                )
                val size = serialDescriptor_.elementsCount
                for (i_ in 0..<size) {
                    val annotations_ = serialDescriptor_.getElementAnnotations(i_)
                    val destination = ArrayList<Annotation>()
                    // Keeps only the JsonNames annotations from the element's annotation list.
                    for (element in annotations_) {
                        if (element is JsonNames) {
                            destination.add(element)
                        }
                    }
                    // singleOrNull yields null both when the element has no JsonNames and when it
                    // has more than one, so such elements add no names.
                    val serialNames = destination.singleOrNull() as JsonNames?
                    if (serialNames != null) {
                        for (name in serialNames.names) {
                            // Sets the wording of the error message: enum descriptors report "enum
                            // value" and all others "property".
                            val entityName_ = if (serialDescriptor_.kind == SerialKind.ENUM) {
                                "enum value"
                            } else {
                                "property"
                            }
                            // Example: element 0 declares names a and b, and element 1 declares b.
                            // Names a and b first map to 0, then b for element 1 is found, and the
                            // exception names element 1 and element 0. A name repeated within one
                            // element also throws, naming that element twice.
                            if (mutableMap.containsKey(name)) {
                                throw JsonException(
                                    "The suggested name '$name' for $entityName_ ${serialDescriptor_.getElementName(i_)} is already one of the names for $entityName_ ${
                                        serialDescriptor_.getElementName(
                                            (mutableMap.getValue(
                                                name
                                            ) as Int)
                                        )
                                    } in $serialDescriptor_"
                                )
                            }
                            // A clash never overwrites an entry, because it throws before reaching
                            // this line.
                            mutableMap[name] = i_
                        }
                    }
                }
                // Returns the shared empty map when no element declared names; otherwise returns
                // the LinkedHashMap in declaration order.
                return if (mutableMap.isEmpty()) emptyMap<String, Int>() else mutableMap
            }
            // Hands the argument, cast to TemplateCard, to HomeActions.onSelectTemplate.
            0->{
                val homeActionsInstance = target as HomeActions
                val cardT = argument
                homeActionsInstance.onSelectTemplate(cardT as TemplateCard)
                return Unit
            }
            // Success path for the audience search: the loading and empty views are set to GONE,
            // the results list is shown, then the result list goes to the adapter.
            3->{
                val searchAudienceFragmentInstance = target as SearchAudienceFragment
                val config = argument as List<*>
                UiUtils.setVisibilityAnimated(
                    searchAudienceFragmentInstance.loadingView,
                    View.GONE,
                    false
                )
                UiUtils.setVisibilityAnimated(
                    searchAudienceFragmentInstance.emptyView,
                    View.GONE,
                    false
                )
                UiUtils.setVisibleAnimated(searchAudienceFragmentInstance.recyclerView, false)
                AdapterBinder.setItems(
                    searchAudienceFragmentInstance.resultsAdapter,
                    config
                )
                return Unit
            }
            // Failure path for the audience search: the list and loading views are hidden before
            // the empty view shows an error state.
            4->{
                val searchAudienceFragmentInstance = target as SearchAudienceFragment
                val t = argument as Throwable
                UiUtils.setVisibilityAnimated(
                    searchAudienceFragmentInstance.recyclerView,
                    View.GONE,
                    false
                )
                UiUtils.setVisibilityAnimated(
                    searchAudienceFragmentInstance.loadingView,
                    View.GONE,
                    false
                )
                // IOException, including its subclasses, picks the no-connection state with action
                // code 5; any other throwable gets the generic error with code 1.
                if (t is IOException) {
                    EmptyViewStates.showNoConnection(
                        searchAudienceFragmentInstance.emptyView,
                        SearchAudienceFragmentAction(
                            searchAudienceFragmentInstance,
                            5
                        )
                    )
                } else {
                    EmptyViewStates.showUnknownError(
                        searchAudienceFragmentInstance.emptyView,
                        SearchAudienceFragmentAction(
                            searchAudienceFragmentInstance,
                            1
                        )
                    )
                }
                return Unit
            }
            // Kinds 5 and 6 forward their pair to DefaultBrazeImageLoader helpers and return the
            // helpers' results.
            5->{
                val imgFileListener = target  as String
                val imageLoader_ = argument as DefaultBrazeImageLoader
                return DefaultBrazeImageLoader.b(imgFileListener, imageLoader_)
            }
            6->{
                val pairEntry = target as Map.Entry<*, *>
                val uri = argument as Uri
                return DefaultBrazeImageLoader.d(pairEntry, uri)
            }
            // Updates the sequences list: hides the loading and empty views, shows the list, then
            // swaps the adapter content using a diff.
            7->{
                val edtFlowListFragmentInstance = target  as EditSequencesFragment
                val config = argument as List<Any?>
                UiUtils.setVisibilityAnimated(
                    edtFlowListFragmentInstance.loadingView,
                    View.GONE,
                    false
                )
                UiUtils.setVisibleAnimated(edtFlowListFragmentInstance.recyclerView, false)
                UiUtils.setVisibilityAnimated(
                    edtFlowListFragmentInstance.emptyView,
                    View.GONE,
                    false
                )
                // Saves the layout manager state before the update and restores it afterwards;
                // with no layout manager, the safe calls skip both steps and parcelable stays
                // null.
                val parcelable = edtFlowListFragmentInstance.recyclerView.layoutManager?.onSaveInstanceState()
                val adapter = edtFlowListFragmentInstance.sequencesAdapter
                val items = adapter.items
                // The diff is computed while items still holds the old entries; clearing first
                // would compare the new list against an empty one.
                val diffResult = DiffUtil.calculateDiff(ListDiffCallback(items, config, 1))
                // Items is replaced in place, so the adapter keeps the same list object that the
                // diff is dispatched to.
                items.clear()
                config.toCollection(items)
                diffResult.dispatchUpdatesTo(adapter)
                edtFlowListFragmentInstance.recyclerView.layoutManager?.onRestoreInstanceState(parcelable)
                return Unit
            }
            // Sequences failure: the empty view shows config.error using the adapter held by
            // lazyDependency, the loading and list views are hidden, and the adapter is emptied.
            8->{
                val edtFlowListFragmentInstance = target  as EditSequencesFragment
                val config = argument as ResultError
                EmptyViewStates.showError(
                    edtFlowListFragmentInstance.emptyView,
                    config.error,
                    edtFlowListFragmentInstance.lazyDependency.value as EmptyViewAdapter
                )
                UiUtils.setVisibilityAnimated(
                    edtFlowListFragmentInstance.loadingView,
                    View.GONE,
                    false
                )
                UiUtils.setVisibilityAnimated(
                    edtFlowListFragmentInstance.recyclerView,
                    View.GONE,
                    false
                )
                val adapter = edtFlowListFragmentInstance.sequencesAdapter
                adapter.items.clear()
                // Uses a full refresh, since there is no new list to diff against.
                adapter.notifyDataSetChanged()
                return Unit
            }
            // Forwards the view and its parent group to ViewUtils.f and returns its result.
            9->{
                val anim =  target as View
                val p =  argument as ViewGroup
                return ViewUtils.f(anim,p)
            }
            10->{
                val holder = target as TimestampHolder
                val callback = argument as Function1<Any?, Unit>
                val timestamp = holder.timestamp
                // The callback is skipped entirely when the holder has no timestamp.
                if (timestamp != null) {
                    callback(timestamp)
                }
                return Unit
            }
            11->{
                val handler = target as Function2<Any?, Any?, Unit>
                val stateHolder = argument as DragState
                // Passes the drag state's start and end values to the two-argument handler, in
                // that order.
                handler(stateHolder.startValue, stateHolder.endValue)
                return Unit
            }
            12->{
                val context = target as Context
                val callback = argument as Function0<Unit>
                // initialize is called with the context before the callback runs, in that order.
                LinearBarcodeWriter.initialize(context)
                callback()
                return Unit
            }
            // Same error handling as kind 4, for the message search, with SearchMessagesActions
            // code 0 for no connection and 1 otherwise.
            13->{
                val searchMessagesFragmentInstance = target as SearchMessagesFragment
                val t = argument as Throwable
                UiUtils.setVisibilityAnimated(
                    searchMessagesFragmentInstance.recyclerView,
                    View.GONE,
                    false
                )
                UiUtils.setVisibilityAnimated(
                    searchMessagesFragmentInstance.loadingView,
                    View.GONE,
                    false
                )
                if (t is IOException) {
                    EmptyViewStates.showNoConnection(
                        searchMessagesFragmentInstance.emptyView,
                        SearchMessagesActions(searchMessagesFragmentInstance, 0)
                    )
                } else {
                    EmptyViewStates.showUnknownError(
                        searchMessagesFragmentInstance.emptyView,
                        SearchMessagesActions(searchMessagesFragmentInstance, 1)
                    )
                }
                return Unit
            }
            // Kinds 14 to 22 each cast target and argument to the types their helper takes, call
            // that static helper and return its result unchanged.
            14->{
                val targetIntent = target as String
                val view = argument as View
                return com.braze.managers.g_2.a(targetIntent,view)
            }
            15->{
                val callback_ = target as com.braze.managers.d_2
                val model_ = argument as String
                return com.braze.managers.g_2.a(callback_,model_)
            }
            16->{
                val manager = target as g0_2
                val stat_ = argument as Int
                return g0_2.a(manager,stat_)
            }
            17->{
                val config = target as t_2
                val manager = argument as d1_2
                return h1_2.a(config,manager)
            }
            18->{
                val config = target as com.braze.managers.j_2
                val list = argument as List<*>
                return com.braze.managers.j_2.a(config,list)
            }
            19->{
                val service = target as String
                val model = argument as Banner
                return com.braze.managers.j_2.a(service,model)
            }
            20->{
                val manager = target as com.braze.managers.n_2
                val stat = argument as String
                return com.braze.managers.n_2.a(manager,stat)
            }
            21->{
                val config = target as com.braze.managers.r_2
                val eventId = argument as com.braze.models.k_2
                return com.braze.managers.r_2.a(config,eventId)
            }
            22->{
                val list = target as List<*>
                val destination = argument as ArrayList<*>
                return y0_2.a(list, destination)
            }
            // Builds an image message with the argument string first, followed by the attachment's
            // caid, big, small and original URLs, title, size and sign, in that order.
            23->{
                val att = target as AttachmentDto.Image
                val dialog = argument as String
                return FlowEntity.Message.Image(dialog,
                    att.caid,
                    att.bigUrl,
                    att.smallUrl,
                    att.originalUrl,
                    att.title,
                    att.size,
                    att.sign)
            }
            // Kinds 24 and 25 cast the argument before calling the stored callback, so an argument
            // of another type throws ClassCastException before the callback runs.
            24->{
                val tabsContainer_ = target as Function1<Any?, Unit>
                tabsContainer_(argument as RecentVs)
                return Unit
            }
            25->{
                val mode = target as Function1<Any?, Unit>
                mode(argument as StoryType)
                return Unit
            }
            // Only a snackbar action equal to REPLACE triggers onReplaceClicked(true); as? turns
            // any other action type into null, which never matches.
            26->{
                val binding = target as LivechatAiAssistantFragment
                val obj = argument as SnackbarWithAction
                val viewModel = binding.viewModel
                if ((obj.action as? LivechatAiAssistantResultAction) == LivechatAiAssistantResultAction.REPLACE) {
                    viewModel.onReplaceClicked(true)
                }
                return Unit
            }
            27->{
                val result_ = target as Function1<Any?, Unit>
                // Sends the negated selection, so a selected item yields false and an unselected
                // one yields true.
                result_(!(argument as LabelsMenuItem).isSelected)
                return Unit
            }
            28->{
                val callback = target as Function1<Any?, Unit>
                // Passes the list item's value rather than the item itself.
                callback((argument as FlowListItem).value)
                return Unit
            }
        }

        // Reached for any kind not handled above, including values past 28; target must be a
        // FileVs and argument a SuggestionView.
        val fileVs = target as FileVs
        val imageView = argument  as SuggestionView
        val uploadState_ : TabsContainer = fileVs.state

        // Each upload state calls a different view method: Idle passes its payload with the title,
        // Uploading the file source, DownloadingWithProgress the progress with the title, and
        // Loaded the result. No other state type triggers a call.
        when (uploadState_) {
            is Idle -> {
                imageView.showIdle(uploadState_.payload, fileVs.title)
            }

            is Uploading -> {
                imageView.showUploading(fileVs.source)
            }

            is DownloadingWithProgress -> {
                imageView.showDownloading(uploadState_.progress, fileVs.title)
            }

            is Loaded -> {
                imageView.showLoaded(uploadState_.result)
            }
        }
        return Unit
    }
}
