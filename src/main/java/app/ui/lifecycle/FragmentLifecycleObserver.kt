/*
 * Implements one lifecycle observer whose behavior is picked by the integer kind, with target cast
 * to the type that branch expects. Most kinds tie a fragment to its entry in the map from
 * MiscUtils.parcelableStore, and remove that entry and the observer when the fragment's lifecycle
 * reaches ON_DESTROY. Kind 0 recreates registered AutoRecreated classes from saved state on
 * ON_CREATE. Kind 7 keeps a DialogStore's back stack and transitions in step with a
 * DialogFragment's events. Kind 9 calls ensureViewModelStore on an activity once, and kind 22
 * disables a SettingsBuilder. The caller must pair each kind with the right target type, because
 * every cast happens before any event check.
 */
package app.ui.lifecycle

import android.os.Parcelable
import android.util.Log

import androidx.activity.ComponentActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.x0_2
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

import events.ChatEvent

import com.braze.j2_2
import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerFragment
import com.evrilin.ui.automations.flowrename.FlowRenameFragment
import com.evrilin.ui.automations.host.base.presentation.AutomationHostFragment
import com.evrilin.ui.automations.newautomation.presentation.NewAutomationFragment
import com.evrilin.ui.automations.storyreplies.choosecampaign.presentation.InstagramStoryReplyChooseCampaignFragment
import com.evrilin.ui.automations.storyreplies.selectstory.presentation.SelectStoryFragment
import com.evrilin.ui.conversation.flow.SelectFlowFragment
import com.evrilin.ui.imagepreview.ImagePreviewFragment
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantFragment
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageFragment
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListFragment
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetFragment
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsFragment
import com.evrilin.ui.profile.sequences.edit.presentation.EditSequencesFragment
import com.evrilin.ui.settings.base2.presentation.SettingsFragment
import com.evrilin.ui.settings.livechat.presentation.LiveChatSettingsFragment
import com.evrilin.ui.settings.notification.presentation.NotificationsSettingsFragment
import com.evrilin.ui.settings.purchases.presentation.BillingWebViewFragment
import com.evrilin.ui.settings.purchases.presentation.SubscriptionsFragment
import com.evrilin.ui.signin.connect.instagram.presentation.ConnectInstagramFragment
import com.evrilin.ui.signin.connect.instagram.presentation.multiAccount.ConnectInstagramMultiAccountFragment
import com.evrilin.ui.signin.connect.tiktok.presentation.ConnectTikTokFragment
import com.evrilin.ui.signin.connectionsuccess.ConnectionSuccessFragment
import com.evrilin.ui.signin.existingprofile.ExistingProfileFoundWarningFragment
import com.evrilin.ui.signin.permissions.update.instagram.UpdateIgPermissionsFragment
import com.evrilin.ui.video.VideoPlayerFragment

import init.InitTask

import dialogs.DialogStore

import settings.SettingsBuilder

import app.util3.MiscUtils

import errors.IllegalStateThrower

import checks.Preconditions

import app.text.AuthHeaders

import compose.ComposeSetterHelper

import lists.ListUtils

/**
 * One instance pairs a target with a kind. The kind decides both the branch onStateChanged takes
 * and the type target is cast to, so a mismatched pair fails with ClassCastException on the first
 * event delivered.
 */
internal class FragmentLifecycleObserver(
    private val target: Any,
    internal val kind: Int
) : LifecycleEventObserver {
    /**
     * Called for each lifecycle event of the owner this instance is added to. Source is the owner
     * whose lifecycle produced the event, and target is fixed at construction. Most branches
     * unregister through source.lifecycle; kind 9 uses the activity's own lifecycle and kind 7
     * uses the fragment's.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                // Recreates the classes registered for restoration and reattaches view model saved state.
                val contract = target as SavedStateRegistryOwner
                // Only ON_CREATE is accepted. The observer removes itself before anything else, so
                // this instance restores at most once, even when a class fails and the method
                // returns early.
                if (event == Lifecycle.Event.ON_CREATE) {
                    source.lifecycle.removeObserver(this)
                    // Consuming the bundle takes it out of the registry, so a later call for the
                    // same key gets null. Null also means nothing was saved under this key, and
                    // then there is nothing to restore.
                    val bundle = contract.savedStateRegistry.consumeRestoredStateForKey("androidx.savedstate.Restarter")
                    if (bundle == null) {
                        return
                    }
                    // The bundle must carry the class names under classes_to_restore. Without that
                    // list the message is handed to j2_2.b and no class is processed.
                    val classNames = bundle.getStringArrayList("classes_to_restore")
                    if (classNames == null) {
                        j2_2.b("SavedState with restored state for the component \"androidx.savedstate.Restarter\" must contain list of strings by the key \"classes_to_restore\"")
                        return
                    }
                    // Names are handled in list order, and the first failing name ends the whole
                    // method, so names after it are never processed.
                    for (className in classNames) {
                        val recreatedClass = try {
                            // Passing false for initialize loads the class without running its
                            // static initializers. asSubclass throws ClassCastException for any
                            // class that does not implement SavedStateRegistry.AutoRecreated.
                            Class.forName(
                                className,
                                false,
                                FragmentLifecycleObserver::class.java.classLoader
                            ).asSubclass(SavedStateRegistry.AutoRecreated::class.java)
                        } catch (e: ClassNotFoundException) {
                            // A missing class is reported through IllegalStateThrower with the
                            // ClassNotFoundException as cause. The message is joined by
                            // AuthHeaders.concat from "Class ", the name and " wasn't found".
                            IllegalStateThrower.throwWithCause(AuthHeaders.concat("Class ", className, " wasn't found"), e)
                            return
                        }
                        // Only a no-argument constructor is accepted. For example, a class whose
                        // sole constructor takes a Bundle ends here with an IllegalStateException
                        // that names its simple name.
                        val declaredConstructor = try {
                            recreatedClass.getDeclaredConstructor()
                        } catch (e3: NoSuchMethodException) {
                            throw IllegalStateException(
                                "Class " + recreatedClass.getSimpleName() + " must have default constructor in order to be automatically recreated",
                                e3
                            )
                        }
                        // Allows a private or package-private no-argument constructor to be
                        // invoked from this class.
                        declaredConstructor.setAccessible(true)
                        // Any exception from the constructor is caught here, as is a
                        // ClassCastException from a result that is not AutoRecreated, and reported
                        // with the message "Failed to instantiate " followed by the class name.
                        try {
                            declaredConstructor.newInstance() as SavedStateRegistry.AutoRecreated
                        } catch (e2: Exception) {
                            IllegalStateThrower.throwWithCause(
                                ComposeSetterHelper.concat(
                                    "Failed to instantiate ",
                                    className
                                ), e2
                            )
                            return
                        }
                        // Recreation is supported only for owners that also hold a ViewModelStore.
                        // For those, every stored view model is passed together with the registry
                        // and the owner's lifecycle to x0_2.a.
                        if (contract is ViewModelStoreOwner) {
                            val viewModelStore = contract.viewModelStore
                            val savedStateRegistry = contract.savedStateRegistry
                            for (key in viewModelStore.keys()) {
                                // A key whose lookup yields null is skipped rather than passed on.
                                val viewModel = viewModelStore.get(key) ?: continue
                                x0_2.a(viewModel, savedStateRegistry, contract.lifecycle)
                            }
                            // d is called on the registry once after the loop, not once per view
                            // model, and is skipped entirely for an empty store.
                            if (!viewModelStore.keys().isEmpty()) {
                                savedStateRegistry.d()
                            }
                        } else {
                            // Owners without a ViewModelStore are passed with the message to
                            // InitTask.throwIllegalStateWithValue, and then the method returns.
                            InitTask.throwIllegalStateWithValue(
                                contract,
                                "Internal error: OnRecreation should be registered only on components that implement ViewModelStoreOwner. Received owner: "
                            )
                            return
                        }
                    }
                    return
                } else {
                    // Any event other than ON_CREATE is passed to Preconditions.fail. On this path
                    // the observer stays registered, because removal happens only in the ON_CREATE
                    // branch.
                    Preconditions.fail("Next event must be ON_CREATE")
                    return
                }
            }
            1 -> {
                // Kind 1 expects a ConnectInstagramFragment. On ON_DESTROY it removes the
                // fragment's entry, keyed by MiscUtils.storeKey, from the map
                // MiscUtils.parcelableStore returns, and then unregisters. Every other event
                // leaves both untouched. Kinds 2 to 6, 8, 10 to 21, 23 to 28 and the default
                // branch repeat this for other fragment types.
                val fragment = target as ConnectInstagramFragment
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val map = MiscUtils.parcelableStore(fragment)
                    // A null map means there is no entry to drop, but the observer still
                    // unregisters below.
                    if (map != null) {
                        (map as MutableMap<String, Parcelable>).remove(MiscUtils.storeKey(fragment))
                    }
                    // Unregistering after the removal means no later event reaches this branch for
                    // this fragment.
                    source.lifecycle.removeObserver(this)
                    return
                }
            }
            2 -> {
                // Kind 2 expects a SelectFlowFragment. The cast runs before the event check, so a
                // wrong target throws on any event, not just on ON_DESTROY.
                val fragment = target as SelectFlowFragment
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val map = MiscUtils.parcelableStore(fragment)
                    if (map != null) {
                        (map as MutableMap<String, Parcelable>).remove(MiscUtils.storeKey(fragment))
                    }
                    source.lifecycle.removeObserver(this)
                    return
                }
            }
            3 -> {
                // Kind 3 expects a SettingsFragment and does the same ON_DESTROY cleanup as kind
                // 1.
                val fragment = target as SettingsFragment
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val map = MiscUtils.parcelableStore(fragment)
                    if (map != null) {
                        (map as MutableMap<String, Parcelable>).remove(MiscUtils.storeKey(fragment))
                    }
                    source.lifecycle.removeObserver(this)
                    return
                }
            }
            4 -> {
                // Kind 4 expects a ConnectInstagramMultiAccountFragment, which has its own store
                // entry, separate from kind 1's.
                val fragment = target as ConnectInstagramMultiAccountFragment
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val map = MiscUtils.parcelableStore(fragment)
                    if (map != null) {
                        (map as MutableMap<String, Parcelable>).remove(MiscUtils.storeKey(fragment))
                    }
                    source.lifecycle.removeObserver(this)
                    return
                }
            }
            5 -> {
                // Kind 5 expects a CommentsTriggerFragment. Events before ON_DESTROY fall through
                // the when and return with no effect.
                val fragment = target as CommentsTriggerFragment
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val map = MiscUtils.parcelableStore(fragment)
                    if (map != null) {
                        (map as MutableMap<String, Parcelable>).remove(MiscUtils.storeKey(fragment))
                    }
                    source.lifecycle.removeObserver(this)
                    return
                }
            }
            6 -> {
                // Kind 6 expects a ConnectedChannelsFragment and removes its store entry only at
                // destruction.
                val fragment = target as ConnectedChannelsFragment
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val map = MiscUtils.parcelableStore(fragment)
                    if (map != null) {
                        (map as MutableMap<String, Parcelable>).remove(MiscUtils.storeKey(fragment))
                    }
                    source.lifecycle.removeObserver(this)
                    return
                }
            }
            7 -> {
                // Kind 7 uses two objects: target is the DialogStore whose state is read and
                // changed, and source is the DialogFragment sending the events. Entries are
                // matched to the dialog by comparing each entry's id with the fragment's tag.
                val dialogStore = target as DialogStore
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        // Dismisses a dialog that has no matching entry on the back stack.
                        val dialogFragment = source as DialogFragment
                        // For a back stack with ids a and b and a tag of c, no match is found and
                        // k is called on the fragment. With tag b, the loop stops at b and nothing
                        // else happens.
                        val entries = dialogStore.state.backStack.value as Iterable<ChatEvent>
                        var found = false
                        // An empty collection skips the scan. found stays false, so the outcome
                        // equals a scan that finds nothing.
                        if (entries !is Collection<*> || !entries.isEmpty()) {
                            val it = entries.iterator()
                            while (it.hasNext()) {
                                if (it.next().id == dialogFragment.tag) {
                                    found = true
                                    break
                                }
                            }
                        }
                        if (!found) {
                            dialogFragment.k()
                            return
                        }
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        val fragment = source as DialogFragment
                        // lastOrNull picks the newest matching in-progress transition, so when two
                        // entries share the tag, only the later one is completed here.
                        val entry = (dialogStore.state.transitionsInProgress.value as Iterable<ChatEvent>)
                            .lastOrNull { it.id == fragment.tag }
                        if (entry != null) {
                            dialogStore.state.markTransitionComplete(entry)
                            return
                        }
                    }
                    Lifecycle.Event.ON_STOP -> {
                        val dialogFragment = source as DialogFragment
                        // Runs only when n().isShowing() is false; otherwise ON_STOP changes
                        // nothing in the store.
                        if (!dialogFragment.n().isShowing()) {
                            val entries = dialogStore.state.backStack.value as List<ChatEvent>
                            // Scans down from the top of the back stack for the last entry whose
                            // id equals the tag. lastIndex is left at -1 when none matches or the
                            // list is empty. For ids a, b, c and tag b, the scan checks index 2
                            // and stops at 1.
                            var lastIndex: Int = entries.lastIndex
                            while (true) {
                                if (-1 >= lastIndex) {
                                    lastIndex = -1
                                    break
                                } else if (entries[lastIndex].id == dialogFragment.tag) {
                                    break
                                } else {
                                    lastIndex--
                                }
                            }
                            val entry = ListUtils.getOrNull(lastIndex, entries)
                            // A match below the top means the entries above it are popped too, and
                            // this is logged. For ids a, b, c and tag b, the top c differs from b,
                            // so the message is written and popWithTransition receives index 1,
                            // entry b and false.
                            if (ListUtils.lastOrNull(entries) != entry) {
                                Log.i(
                                    "DialogFragmentNavigator",
                                    "Dialog " + dialogFragment + " was dismissed while it was not the top of the back stack, popping all dialogs above this dismissed dialog"
                                )
                            }
                            // The pop happens only when an entry was found for lastIndex.
                            if (entry != null) {
                                dialogStore.popWithTransition(lastIndex, entry, false)
                                return
                            }
                        }
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        val fragment = source as DialogFragment
                        // Completes any pending transition for this dialog, as ON_RESUME does. The
                        // observer then unregisters from the fragment's lifecycle even when no
                        // transition matches.
                        val entry = (dialogStore.state.transitionsInProgress.value as Iterable<ChatEvent>)
                            .lastOrNull { it.id == fragment.tag }
                        if (entry != null) {
                            dialogStore.state.markTransitionComplete(entry)
                        }
                        fragment.lifecycle.removeObserver(this)
                        return
                    }
                    else -> return
                }
            }
            8 -> {
                // Kind 8 expects a LiveChatSettingsFragment, with the same destroy-time cleanup.
                val fragment = target as LiveChatSettingsFragment
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val map = MiscUtils.parcelableStore(fragment)
                    if (map != null) {
                        (map as MutableMap<String, Parcelable>).remove(MiscUtils.storeKey(fragment))
                    }
                    source.lifecycle.removeObserver(this)
                    return
                }
            }
            9 -> {
                // Kind 9 ignores the event type. On the first event delivered it calls
                // ensureViewModelStore on the activity and unregisters from the activity's
                // lifecycle, so it runs once.
                val activity = target as ComponentActivity
                activity.ensureViewModelStore()
                activity.lifecycle.removeObserver(this)
                return
            }
            10 -> {
                // Kind 10 expects a ConnectTikTokFragment.
                val fragment = target as ConnectTikTokFragment
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val map = MiscUtils.parcelableStore(fragment)
                    if (map != null) {
                        (map as MutableMap<String, Parcelable>).remove(MiscUtils.storeKey(fragment))
                    }
                    source.lifecycle.removeObserver(this)
                    return
                }
            }
            11 -> {
                // Kind 11 expects a VideoPlayerFragment; its store entry lives until ON_DESTROY.
                val fragment = target as VideoPlayerFragment
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val map = MiscUtils.parcelableStore(fragment)
                    if (map != null) {
                        (map as MutableMap<String, Parcelable>).remove(MiscUtils.storeKey(fragment))
                    }
                    source.lifecycle.removeObserver(this)
                    return
                }
            }
            12 -> {
                // Kind 12 expects a FlowRenameFragment and follows the same remove-then-unregister
                // order.
                val flowRenameFragment = target as FlowRenameFragment
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val map = MiscUtils.parcelableStore(flowRenameFragment)
                    if (map != null) {
                        (map as MutableMap<String, Parcelable>).remove(MiscUtils.storeKey(flowRenameFragment))
                    }
                    source.lifecycle.removeObserver(this)
                    return
                }
            }
            13 -> {
                // Kind 13 expects a ConnectionSuccessFragment.
                val fragment = target as ConnectionSuccessFragment
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val map = MiscUtils.parcelableStore(fragment)
                    if (map != null) {
                        (map as MutableMap<String, Parcelable>).remove(MiscUtils.storeKey(fragment))
                    }
                    source.lifecycle.removeObserver(this)
                    return
                }
            }
            14 -> {
                // Kind 14 expects an EditSequencesFragment.
                val fragment = target as EditSequencesFragment
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val map = MiscUtils.parcelableStore(fragment)
                    if (map != null) {
                        (map as MutableMap<String, Parcelable>).remove(MiscUtils.storeKey(fragment))
                    }
                    source.lifecycle.removeObserver(this)
                    return
                }
            }
            15 -> {
                // Kind 15 expects a NotificationsSettingsFragment.
                val fragment = target as NotificationsSettingsFragment
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val map = MiscUtils.parcelableStore(fragment)
                    if (map != null) {
                        (map as MutableMap<String, Parcelable>).remove(MiscUtils.storeKey(fragment))
                    }
                    source.lifecycle.removeObserver(this)
                    return
                }
            }
            16 -> {
                // Kind 16 expects an ExistingProfileFoundWarningFragment.
                val fragment = target as ExistingProfileFoundWarningFragment
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val map = MiscUtils.parcelableStore(fragment)
                    if (map != null) {
                        (map as MutableMap<String, Parcelable>).remove(MiscUtils.storeKey(fragment))
                    }
                    source.lifecycle.removeObserver(this)
                    return
                }
            }
            17 -> {
                // Kind 17 expects a NewAutomationFragment.
                val fragment = target as NewAutomationFragment
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val map = MiscUtils.parcelableStore(fragment)
                    if (map != null) {
                        (map as MutableMap<String, Parcelable>).remove(MiscUtils.storeKey(fragment))
                    }
                    source.lifecycle.removeObserver(this)
                    return
                }
            }
            18 -> {
                // Kind 18 expects an EditScheduledMessageFragment.
                val fragment = target as EditScheduledMessageFragment
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val map = MiscUtils.parcelableStore(fragment)
                    if (map != null) {
                        (map as MutableMap<String, Parcelable>).remove(MiscUtils.storeKey(fragment))
                    }
                    source.lifecycle.removeObserver(this)
                    return
                }
            }
            19 -> {
                // Kind 19 expects a BillingWebViewFragment.
                val fragment = target as BillingWebViewFragment
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val map = MiscUtils.parcelableStore(fragment)
                    if (map != null) {
                        (map as MutableMap<String, Parcelable>).remove(MiscUtils.storeKey(fragment))
                    }
                    source.lifecycle.removeObserver(this)
                    return
                }
            }
            20 -> {
                // Kind 20 expects a SubscriptionsFragment.
                val fragment = target as SubscriptionsFragment
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val map = MiscUtils.parcelableStore(fragment)
                    if (map != null) {
                        (map as MutableMap<String, Parcelable>).remove(MiscUtils.storeKey(fragment))
                    }
                    source.lifecycle.removeObserver(this)
                    return
                }
            }
            21 -> {
                // Kind 21 expects an AutomationHostFragment.
                val fragment = target as AutomationHostFragment
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val map = MiscUtils.parcelableStore(fragment)
                    if (map != null) {
                        (map as MutableMap<String, Parcelable>).remove(MiscUtils.storeKey(fragment))
                    }
                    source.lifecycle.removeObserver(this)
                    return
                }
            }
            // Kind 22 ignores the event type and never unregisters, so setEnabled(false) is called
            // again on every event this observer receives.
            22 -> {
                (target as SettingsBuilder).setEnabled(false)
                return
            }
            23 -> {
                // Kind 23 expects an InstagramStoryReplyChooseCampaignFragment.
                val fragment = target as InstagramStoryReplyChooseCampaignFragment
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val map = MiscUtils.parcelableStore(fragment)
                    if (map != null) {
                        (map as MutableMap<String, Parcelable>).remove(MiscUtils.storeKey(fragment))
                    }
                    source.lifecycle.removeObserver(this)
                    return
                }
            }
            24 -> {
                // Kind 24 expects a LivechatAiAssistantFragment.
                val fragment = target as LivechatAiAssistantFragment
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val map = MiscUtils.parcelableStore(fragment)
                    if (map != null) {
                        (map as MutableMap<String, Parcelable>).remove(MiscUtils.storeKey(fragment))
                    }
                    source.lifecycle.removeObserver(this)
                    return
                }
            }
            25 -> {
                // Kind 25 expects a ScheduledMessagesListFragment.
                val fragment = target as ScheduledMessagesListFragment
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val map = MiscUtils.parcelableStore(fragment)
                    if (map != null) {
                        (map as MutableMap<String, Parcelable>).remove(MiscUtils.storeKey(fragment))
                    }
                    source.lifecycle.removeObserver(this)
                    return
                }
            }
            26 -> {
                // Kind 26 expects an UpdateIgPermissionsFragment.
                val fragment = target as UpdateIgPermissionsFragment
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val map = MiscUtils.parcelableStore(fragment)
                    if (map != null) {
                        (map as MutableMap<String, Parcelable>).remove(MiscUtils.storeKey(fragment))
                    }
                    source.lifecycle.removeObserver(this)
                    return
                }
            }
            27 -> {
                // Kind 27 expects a SelectStoryFragment.
                val fragment = target as SelectStoryFragment
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val map = MiscUtils.parcelableStore(fragment)
                    if (map != null) {
                        (map as MutableMap<String, Parcelable>).remove(MiscUtils.storeKey(fragment))
                    }
                    source.lifecycle.removeObserver(this)
                    return
                }
            }
            28 -> {
                // Kind 28 expects an ImagePreviewFragment, the highest kind with its own branch.
                val fragment = target as ImagePreviewFragment
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val map = MiscUtils.parcelableStore(fragment)
                    if (map != null) {
                        (map as MutableMap<String, Parcelable>).remove(MiscUtils.storeKey(fragment))
                    }
                    source.lifecycle.removeObserver(this)
                    return
                }
            }
            else -> {
                // Any kind not matched above, including negative values and values over 28, lands
                // here and expects a SelectSnippetFragment.
                val fragment = target as SelectSnippetFragment
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val map = MiscUtils.parcelableStore(fragment)
                    if (map != null) {
                        (map as MutableMap<String, Parcelable>).remove(MiscUtils.storeKey(fragment))
                    }
                    source.lifecycle.removeObserver(this)
                    return
                }
            }
        }
    }
}
