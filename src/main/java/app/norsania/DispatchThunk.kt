/*
 * Bundles one of thirty small actions with two captured values into a no-argument function. The
 * kind, fixed at construction, picks the branch, and each branch casts selfObj and arg to the
 * types it expects, so a mismatched pair throws ClassCastException only when invoked. The branches
 * cover image, intent and web helpers, work cancellation, selection sheet and event handling,
 * preference and accessibility cleanup, an error screen, and serializer descriptors. Branches run
 * only for their effects return Unit, except 12 and 21, which return true.
 */
package app.norsania

import accessibility.AccessibilityApi33
import accessibility.AccessibilityStateListener
import accessibility.PendingLaunchBlock
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.work.impl.WorkDatabase
import bindings.Qualifier
import chips.ChipVs
import closing.CloseRequest
import com.braze.support.BrazeImageUtils
import com.braze.support.IntentUtils
import com.braze.support.WebContentUtils
import com.bumptech.glide.f_2
import com.google.android.gms.internal.measurement.h5_2
import com.evrilin.ui.livechat.addresssearch.base.domain.LocationSuggestionBo
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsFragment
import compat.ServicesListenerCompat
import conversation.ConversationViewModel
import descriptors.Descriptor
import descriptors.DescriptorKinds
import emptystate.EmptyStateBinding
import java.io.File
import java.util.LinkedHashMap
import java.util.UUID
import keys.KeyFactory
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listitems.ListItemVs
import lists.ItemList
import loadstate.ErrorState
import menus.MenuAction
import menus.MenuActionListener
import messageevents.ValueMessageEvent
import optionui.OptionVs
import pageitems.ItemAction
import pageitems.PageItemsViewModel
import parsing.DigitsConsumer
import pickers.PickerItem
import preferences.PreferenceListener
import registry.EntryRegistry
import screenstate.ContentState
import selection.SelectionContent
import selection.SelectionViewModel
import selectiondata.SelectionData
import selectionmodels.OptionsCleared
import selectionmodels.SelectionMode
import selectionmodels.SelectionReset
import serializers.DescriptorBuilderBlock
import serializers.TypedSerializer
import sheet.SheetAnchor
import sheet.SheetLaunchBlock
import sheet.SheetPosition
import sheet.SheetStateHolder
import uievents.UiEvent
import viewutils.ViewVisibility
import workimpl.WorkManagerHandle
import workimpl.WorkSchedulers
import workutils.WorkCancellation

class DispatchThunk(val kind: Int, val selfObj: Any?, val arg: Any?) : () -> Any? {
    /**
     * Kinds 0 to 28 have their own branches. Any other value, negatives included, falls through to
     * the final else branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val uri = selfObj as Uri
            val options = arg as BitmapFactory.Options
            BrazeImageUtils.b(uri, options)
        }
        1 -> {
            val a = selfObj
            val b = arg
            a as ComponentName
            b as Intent
            IntentUtils.b(a, b)
        }
        2 -> WebContentUtils.j(selfObj as File, arg as String)
        // Hands the callback the item's payload, not the item. Unit.also makes the branch return
        // Unit whatever the callback returns.
        3 -> Unit.also { (selfObj as Function1<Any?, Any?>).invoke((arg as ListItemVs).payload) }
        4 -> {
            // The listener may be null, in which case the safe call skips the dispatch and the
            // branch still returns Unit.
            val listener = selfObj as MenuActionListener?
            val action = arg as MenuAction
            listener?.onMenuAction(action.first, action.second, action.third)
            Unit
        }
        5 -> {
            val workManager = selfObj as WorkManagerHandle
            val id = arg as UUID
            val db = workManager.workDatabase
            // Wrapping the cancellation in a transaction commits its writes together. If cancel
            // throws, endTransaction runs without setTransactionSuccessful, so the writes are
            // rolled back.
            db.beginTransaction()
            try {
                WorkCancellation.cancel(workManager, id.toString())
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
            // Rescheduling runs only after the transaction has ended, so the schedulers see
            // committed state. It is skipped entirely when cancellation throws.
            WorkSchedulers.schedule(workManager.configuration, db, workManager.schedulers)
            Unit
        }
        6 -> (selfObj as (Any?) -> Any?).invoke(arg as WorkDatabase)
        7 -> com.braze.support.delegates.a_2.a(selfObj, arg as KProperty<*>)
        // Builds an error message. For example, element 3 gives "Only found 3 digits in a row, but
        // need to parse " followed by the consumer's description.
        8 -> "Only found ${(selfObj as Ref.IntRef).element} digits in a row, but need to parse ${(arg as DigitsConsumer).describe()}"
        9 -> {
            val a = selfObj as SheetStateHolder
            val b = arg as SelectionViewModel
            // Closes the selection only while the sheet reports itself visible. Otherwise it does
            // nothing.
            if (a.isVisible()) b.close()
            Unit
        }
        10 -> {
            val a = selfObj as UiEvent
            val b = arg as SelectionViewModel
            // A close request closes the view model, and both reset events clear the pending
            // selection to null. Any other event type is ignored.
            when (a) {
                is CloseRequest -> b.close()
                is OptionsCleared, is SelectionReset -> b.store.pending.set(null)
            }
            Unit
        }
        11 -> {
            val data = selfObj as SelectionData?
            val mode = arg as SelectionMode
            // Null data yields empty section and option lists rather than failing. Each option's
            // name fills both the second and the third OptionVs argument.
            val sections = ItemList(data?.sections?.map { f_2.C(it) } ?: emptyList())
            val options = ItemList(
                data?.options?.map { OptionVs(it.id, it.name, it.name, it.caption) } ?: emptyList(),
            )
            ContentState(SelectionContent(mode, options, sections, null))
        }
        12 -> {
            val a = selfObj as SheetStateHolder
            val b = arg as CoroutineScope
            // The sheet's confirmValueChange check is consulted first, and the launch happens only
            // if it allows PartiallyExpanded. The branch returns true in both cases.
            if (a.draggable.confirmValueChange.invoke(SheetPosition.PartiallyExpanded) as Boolean) {
                b.launch(block = SheetLaunchBlock(a, null, 7))
            }
            true
        }
        13 -> {
            val context = selfObj as Context
            val callback = arg as (Activity) -> Unit
            var activity: Activity? = null
            var currentContext = context
            // Walk the wrapper chain until an Activity is found
            while (currentContext is ContextWrapper) {
                if (currentContext is Activity) {
                    activity = currentContext
                    break
                }
                // Unwrapping stops at the first context that is not a ContextWrapper. If the chain
                // holds no Activity, activity stays null and the callback is never called.
                currentContext = currentContext.baseContext
            }
            activity?.let { callback(it) }
            Unit
        }
        // As with branches 3 and 15, only the item's value reaches the callback, not the item
        // itself.
        14 -> Unit.also { (selfObj as Function1<Any?, Any?>).invoke((arg as PickerItem).value) }
        15 -> Unit.also { (selfObj as Function1<Any?, Any?>).invoke((arg as ChipVs).value) }
        16 -> {
            val a = selfObj as PageItemsViewModel
            val args = arg as ItemAction
            a.onItemAction(args.first, args.second, args.third)
            Unit
        }
        17 -> com.braze.triggers.actions.g_2.a(
            selfObj as com.braze.triggers.actions.g_2,
            arg as com.braze.triggers.events.b_2,
        )
        // Mode 0 is Context.MODE_PRIVATE, and the lookup goes through the application context
        // rather than the given one.
        18 -> (selfObj as Context).applicationContext.getSharedPreferences(arg as String, 0)
        19 -> {
            (selfObj as SharedPreferences).unregisterOnSharedPreferenceChangeListener(arg as PreferenceListener)
            Unit
        }
        20 -> {
            val listener = selfObj as AccessibilityStateListener
            val manager = arg as AccessibilityManager
            // The state listener is always removed. The touch exploration listener is removed only
            // when set, and the services listener only when set and on API 33 or later, where that
            // platform call exists.
            manager.removeAccessibilityStateChangeListener(listener)
            listener.touchExplorationListener?.let { manager.removeTouchExplorationStateChangeListener(it) }
            if (Build.VERSION.SDK_INT >= 33) {
                listener.servicesStateListener?.let {
                    AccessibilityApi33.removeServicesStateListener(manager, ServicesListenerCompat.toPlatform(it))
                }
            }
            Unit
        }
        21 -> {
            val a = selfObj as CoroutineScope
            val b = arg as SheetAnchor
            // Launches with no check and returns true at once, before the launched coroutine has
            // run.
            a.launch(block = PendingLaunchBlock(b, null, 0))
            true
        }
        22 -> {
            val a = selfObj as EditCufsFragment
            val state = arg as ErrorState
            // Switches the screen to its error state by binding the error into the empty view. It
            // then hides the loading and list views (8 is View.GONE) and empties the adapter, so
            // no old rows remain.
            EmptyStateBinding.bind(a.emptyView, state.error, a.errorMapper)
            ViewVisibility.setVisibility(a.loadingView, 8, false)
            ViewVisibility.setVisibility(a.recyclerView, 8, false)
            val adapter = a.cufsAdapter
            adapter.items.clear()
            adapter.notifyDataSetChanged()
            Unit
        }
        23 -> com.braze.communication.dust.i_2.a(selfObj as Ref.ObjectRef<*>, arg as Ref.ObjectRef<*>)
        24 -> h5_2.p(
            selfObj as String,
            DescriptorKinds.STRUCTURE,
            arrayOf<Descriptor>(),
            DescriptorBuilderBlock(arg as TypedSerializer, 0),
        )
        // Unlike branches 3, 14 and 15, this passes the whole suggestion to the callback rather
        // than a field of it.
        25 -> Unit.also { (selfObj as Function1<Any?, Any?>).invoke(arg as LocationSuggestionBo) }
        26 -> {
            val a = selfObj as EntryRegistry
            val b = arg as String
            (a.primaryEntries as LinkedHashMap<String, *>).remove(b)
            (a.secondaryEntries as LinkedHashMap<String, *>).remove(b)
            Unit
        }
        27 -> Unit.also { (selfObj as ConversationViewModel).handle((arg as ValueMessageEvent).value) }
        28 -> KeyFactory.create(Pair(selfObj as Qualifier<*>, arg as KClass<*>))
        else -> com.braze.triggers.managers.a_2.a(selfObj as com.braze.triggers.actions.a_2, arg as String)
    }
}
