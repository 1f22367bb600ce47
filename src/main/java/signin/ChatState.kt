/*
 * Packs many zero-argument actions into one Function0 class: the kind fixed at construction picks
 * a branch in invoke, and arg is cast to the type that branch needs. Branches either build and
 * return an object, such as a view model, a drawable callback or a directory, or run a side effect
 * and return Unit or true. The class keeps no state beyond its two constructor values, so every
 * invoke runs its branch again. Callers must pair each kind with an arg of the matching type; a
 * mismatch fails with a ClassCastException only when invoke runs.
 */
package signin

import app.account.ui.AccountAppBarVs
import actions.ActionHandler
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.LifecycleOwner
import app.flow.ops.ServiceProvider
import app.inbox.LocalPreferences
import app.profile.ui.CallbackDispatcher
import cancellation.CancellationToken
import com.braze.enums.CardKey
import com.braze.enums.DelayedInitializationAnalyticsBehavior
import com.braze.storage.EventDuplicationValidatorDataStoreProvider
import com.braze.storage.i3_2
import com.braze.storage.t0_2
import com.braze.storage.t1_2
import com.google.android.gms.maps.GoogleMapOptions
import com.evrilin.R
import com.evrilin.ui.launch.LaunchActivity
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel
import com.evrilin.ui.signin.base.presentation.FbPermissionsNotGrantedFragment
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectEmailFragment
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectSmsFragment
import com.mobile.analytics.event.EventParam
import app.livechat.conversation.ConversationActions
import datastore.PreferencesKey
import delegates.LaunchDelegates
import di.CachingProvider
import di.InstanceFactory
import drawable.wrapper.DrawableCallback
import app.filters.conditions.FiltersActions
import images.Target
import app.screens.FirstLaunchViewModel
import launch.LaunchDependencies
import logging.LogForest
import mediapicker.MediaPicker
import app.filter.condition.MediaPickerState
import mediapicker.MediaPickerStatus
import app.channels.events.NavigationAction
import app.ui.lifecycle.FragmentLifecycleObserver
import observers.LifecycleHost
import providers.SingletonProvider
import app.core2.PreferenceStore
import app.fieldselect.Tabs
import tracking.AnalyticsTracker
import app.util3.AppUtils
import java.io.File

// Runs one of several deferred actions, selected by kind, against arg.
class ChatState(
    val arg: Any?,
    val kind: Int,
) : Function0<Any?> {

    /**
     * The return type is the non-null Any, so each branch must yield a value, and because the when
     * has an else, every Int, including negatives and values above 28, selects some branch.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> FeedCommentParams(arg as FbPermissionsNotGrantedFragment)
            // requireContext throws IllegalStateException if the fragment is not attached when
            // this runs.
            1 -> CancellationToken((arg as FbGuestChatChannelIdCreator).fragment.requireContext())
            2 -> {
                val activity = arg as LaunchActivity
                val factory = activity.viewModelFactory
                // The value is true until the app's first update: installed at 1000 and never
                // updated gives 1000 == 1000 and true, while an update at 5000 makes the times
                // differ and gives false.
                val isFirstLaunch = try {
                    val packageInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
                    packageInfo.firstInstallTime == packageInfo.lastUpdateTime
                } catch (e: PackageManager.NameNotFoundException) {
                    // If the app's own package cannot be looked up, the failure is logged and the
                    // view model is built as if this were the first launch.
                    LogForest.forest.logException(e, "Name or package not found")
                    true
                }
                // Each provider slot is cast to its concrete provider type, and the value it
                // yields is cast to the matching constructor parameter type; any mismatch throws
                // ClassCastException while the view model is being built.
                val providers = factory.providers
                FirstLaunchViewModel(
                    isFirstLaunch,
                    (providers.a as InstanceFactory).instance as LaunchDependencies,
                    (providers.b as CachingProvider).get() as LocalPreferences,
                    (providers.c as SingletonProvider).get() as AnalyticsTracker,
                    (providers.d as ServiceProvider).get() as LaunchDelegates,
                )
            }
            3 -> com.braze.requests.i_2.a(arg as com.braze.requests.o_2)
            4 -> {
                ActionHandler.dispatch(arg as ActionHandler)
                true
            }
            5 -> {
                (arg as CallbackDispatcher).invoke()
                Unit
            }
            6 -> com.braze.requests.framework.b_2.a(arg as com.braze.requests.framework.h_2)
            7 -> com.braze.requests.framework.e_2.a(arg as com.braze.requests.framework.g_2)
            8 -> com.braze.requests.framework.f_2.b(arg as com.braze.models.response.a_2)
            9 -> EventParam.logMessage(arg as EventParam)
            // A null avatar falls back to the round 40dp avatar drawable resource id.
            10 -> (arg as AccountAppBarVs).avatar ?: R.drawable.ic_avatar_round_40dp
            11 -> {
                (arg as FiltersActions).onBack()
                Unit
            }
            // Returns arg itself; the cast only checks its type, and a null arg fails because the
            // target type is non-null.
            12 -> arg as GoogleMapOptions
            13 -> com.braze.requests.framework.queue.d_2.a(arg as com.braze.requests.n_2)
            14 -> DrawableCallback(arg as Target, 2)
            15 -> {
                val context = (arg as PreferenceStore).context as Context
                // The leading slash does not make the child absolute: File(parent, child) resolves
                // it under the app's private files directory. mkdirs also creates any missing
                // parents.
                File(context.filesDir, "/downloads").apply {
                    if (!exists()) {
                        mkdirs()
                    }
                }
            }
            16 -> {
                (arg as MediaPicker as MediaPickerState).state.value = MediaPickerStatus.INITIAL
                Unit
            }
            17 -> {
                (arg as ConversationActions as ConversationViewModel).onPrimaryAction()
                Unit
            }
            18 -> {
                (arg as ConversationViewModel).onSecondaryAction()
                Unit
            }
            19 -> {
                // Each invoke registers a new observer instance, so invoking twice leaves two
                // observers on the same lifecycle.
                val owner: LifecycleOwner = arg as LifecycleHost
                owner.lifecycle.addObserver(
                    FragmentLifecycleObserver(owner, 0)
                )
                Unit
            }
            20 -> {
                AppUtils.handleNavEvent(
                    arg as HowToConnectEmailFragment,
                    NavigationAction.DEFAULT
                )
                Unit
            }
            21 -> {
                AppUtils.handleNavEvent(
                    arg as HowToConnectSmsFragment,
                    NavigationAction.DEFAULT
                )
                Unit
            }
            22 -> com.braze.requests.util.b_2.a(arg as com.braze.requests.util.b_2)
            23 -> (arg as Tabs).items.size
            24 -> EventDuplicationValidatorDataStoreProvider.c(arg as PreferencesKey)
            25 -> i3_2.a(arg as i3_2)
            26 -> com.braze.storage.p_2.a(
                true,
                arg as CardKey
            )
            27 -> t0_2.a(arg as DelayedInitializationAnalyticsBehavior)
            28 -> t0_2.a(arg as t0_2)
            else -> t1_2.a(arg as Map.Entry<*, *>)
        }
    }
}
