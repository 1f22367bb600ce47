/*
 * Routes a single-argument call to one of many receiver-specific handlers, chosen by the integer
 * a, and casts both the argument and the bound receiver to the types that branch expects. Branches
 * cover focus changes on an i_2 node, UI events for several fragments and state-view actions for
 * several view models. They also handle shortcut, text and page callbacks, a retrying update of an
 * he0 value and three lookups whose results are returned. Any a not listed falls through to the
 * DevSettingsFragment handler, and a mismatch between a and the receiver's type fails with a
 * ClassCastException.
 */
package a0

import android.content.Intent
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.value.textResource
import com.evrilin.tinder.scarlet.Event
import com.evrilin.ui.automations.common.domain.BuilderType
import com.evrilin.ui.automations.fennoza.trigger.presentation.TriggerViewModel
import com.evrilin.ui.automations.keywords.edit.presentation.KeywordEditViewModel
import com.evrilin.ui.automations.results.base.presentation.AutomationResultsParams
import com.evrilin.ui.dev.presentation.DevSettingsFragment
import com.evrilin.ui.home.presentation.HomeFragment
import com.evrilin.ui.main.MainNavigationFragment
import com.evrilin.ui.main.MainScreenTab
import com.evrilin.ui.selectpage.presentation.SelectPageActivity
import com.evrilin.ui.signin.connect.instagram.presentation.ConnectInstagramFragment
import com.mobile.analytics.generated.LanviNiaList
import destination.Destinations
import devsettings.OpenLocaleSettings
import eventhandling.handleUiEvent
import facebookconnect.ConnectFacebook
import fbauth.defaultPermissions
import fragmentutils.findParent
import fragmentutils.finishHostActivity
import home.HomePagerViewModel
import app.ui.screens.HomeViewModel
import home.OpenAutomations
import input.InputViewModel
import instagramconnect.instagramPermissions
import itemaction.ItemAction
import itemlist.ItemListViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.name.Name
import menuaction.MenuAction
import navigationaction.FragmentNavigation
import pageselection.OpenPageSelection
import pagestate.PageStateViewModel
import screenstate.ScreenStateAction
import settings.SettingsViewModel
import shortcuts.ShortcutReceiver
import lanvinia.LanviNiaViewModel
import starters.StarterItem
import stateview.ContactSupport
import stateview.CreateNew
import stateview.Retry
import stateview.StateAction
import textinput.TextInputListener
import uievent.Navigate
import uievent.OpenUrl
import uievent.UiEvent

/**
 * The FunctionReferenceImpl arguments describe the bound reference, but only a picks the branch,
 * so each instance must be built with the a that matches its receiver.
 */
class c_2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val a: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val self = this
        val value = p1
        when (self.a) {
            0 -> {
                val focused = value as Boolean
                val node = self.receiver as i_2
                val pressInteractions = node.B
                // Gaining focus hands off to S0. Losing focus first passes on stored presses when
                // q is set, then clears the collection and calls T0.
                if (focused) {
                    node.S0()
                } else {
                    if (node.q != null) {
                        // Walk the occupied slots of the map and release every pending press
                        val values = pressInteractions.c
                        // Each metadata word covers a group of eight slots, one byte per slot. The
                        // scan visits words 0 through size - 2, so the final word is never read.
                        val metadata = pressInteractions.a
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            while (true) {
                                var slot = metadata[i]
                                // Only words that pass this mask test are inspected byte by byte;
                                // the others are skipped whole.
                                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                    // count is 8 for every word before lastIndex and 7 for the
                                    // word at lastIndex. For i = 2 and lastIndex = 5, (2 -
                                    // 5).inv() is 2, which shifts to 0. For i = lastIndex, 0.inv()
                                    // is -1, which shifts to 1.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        // The low byte is tested for each slot, and shifting right
                                        // by 8 moves the next slot's byte into place. A byte under
                                        // 128 means values[i * 8 + j] holds a press.
                                        if ((0xffL and slot) < 128L) {
                                            val press = values[(i shl 3) + j] as e0.k_2
                                            // Each stored press is wrapped in a new f_2 bound to
                                            // this node and handed to ee0.f0_2.q together with
                                            // A0().
                                            ee0.f0_2.q(node.A0(), null, null, f_2(node, press, null, 0), 3)
                                        }
                                        slot = slot shr 8
                                    }
                                    // A partial count only happens at lastIndex, so this break and
                                    // the index check below end the scan at the same word.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                    }
                    // The collection is cleared whether or not q was null, so with no q the stored
                    // presses are dropped without being passed on.
                    pressInteractions.c()
                    node.T0()
                }
            }
            1 -> {
                val event = value as UiEvent
                val fragment = self.receiver as ConnectInstagramFragment
                if (event == ConnectFacebook) {
                    // Both permission lists are joined for the login. The results are routed
                    // through a50.j0_2 to the view model's onFacebookSdkResult, using a value
                    // derived from the fragment's lifecycle.
                    val results = fragment.fbAuthManager.logIn(fragment, instagramPermissions + defaultPermissions)
                    he0.a2_2.z(
                        a50.j0_2(results, fragment.viewModel::onFacebookSdkResult, 17),
                        androidx.lifecycle.x0_2.h(fragment.lifecycle),
                    )
                } else if (event is OpenPageSelection) {
                    fragment.startActivity(Intent(fragment.context, SelectPageActivity::class.java), null)
                    finishHostActivity(fragment)
                } else {
                    handleUiEvent(fragment, event)
                }
            }
            2 -> {
                val event = value as UiEvent
                val fragment = self.receiver as HomeFragment
                if (event is OpenAutomations) {
                    // If no MainNavigationFragment ancestor is found, the safe cast yields null
                    // and the event is dropped without reaching handleUiEvent.
                    val parent = findParent(fragment.parentFragment) { it is MainNavigationFragment }
                    (parent as? MainNavigationFragment)?.selectTab(MainScreenTab.AUTOMATIONS)
                } else if (event is FragmentNavigation) {
                    event.navigate(fragment, mj.t1_2.s(fragment))
                } else {
                    handleUiEvent(fragment, event)
                }
            }
            3 -> {
                val action = value as ScreenStateAction
                val viewModel = self.receiver as HomeViewModel
                // Retry and ContactSupport both reload here; branch 4 handles ContactSupport
                // separately by opening the support link.
                if (action == Retry || action == ContactSupport) {
                    viewModel.reload()
                }
            }
            4 -> {
                val action = value as ScreenStateAction
                val viewModel = self.receiver as HomeViewModel
                if (action == ContactSupport) {
                    viewModel.eventSink.M(OpenUrl(textResource(R.string.href_evrilin_support)))
                }
            }
            5 -> {
                // Any Number is accepted and truncated by toInt, so 2.9 selects page 2.
                val counter = ((value as Number)).toInt()
                (self.receiver as HomePagerViewModel).onPageSelected(counter)
            }
            6, 12, 13 -> {
                // Ids 6, 12 and 13 behave identically: the Shortcut is passed on unchanged.
                val screen = value as Shortcut
                (self.receiver as ShortcutReceiver).onCoordinatesPicked(screen)
            }
            7 -> {
                val partActivity = value as String
                (self.receiver as TextInputListener).onTextChanged(partActivity)
            }
            8, 9 -> {
                // The transform runs once per pass, so each failed h call invokes it again with
                // the freshly read value, and any side effect it has repeats.
                val function = value as Function1<Any?, Any?>
                val flow = self.receiver as he0.g1_2
                // Retry until the new value is set without a concurrent change
                var state: he0.z1_2
                var current: Any?
                do {
                    // The receiver is cast again on every pass, and current is re-read before each
                    // new attempt.
                    state = flow as he0.z1_2
                    current = state.value
                } while (!state.h(current, function.invoke(current)))
            }
            10, 11 -> {
                val event = value as UiEvent
                (self.receiver as TriggerViewModel).eventSink.M(event)
            }
            14 -> {
                val action = value as StateAction
                val viewModel = self.receiver as PageStateViewModel
                if (action == Retry || action == ContactSupport) {
                    // pageIds receives the page id from args first, then reloads receives Unit;
                    // Retry and ContactSupport both take this path.
                    viewModel.pageIds.l(viewModel.args.pageId)
                    viewModel.reloads.l(Unit)
                }
            }
            15 -> {
                val action = value as StateAction
                val viewModel = self.receiver as PageStateViewModel
                if (action == ContactSupport) {
                    viewModel.eventSink.M(OpenUrl(textResource(R.string.href_evrilin_support)))
                }
            }
            16 -> {
                // The action is only cast, so every StateAction, ContactSupport included, leads to
                // the same call on retries.
                value as StateAction
                val viewModel = self.receiver as KeywordEditViewModel
                com.bumptech.glide.e_2.z(viewModel.retries)
            }
            17 -> {
                val action = value as ItemAction
                (self.receiver as ItemListViewModel).onItemAction(action)
            }
            18 -> {
                val action = value as MenuAction
                (self.receiver as ItemListViewModel).onMenuAction(action)
            }
            19 -> {
                val name = value as Name
                // Branches 19 to 21 return the receiver's result; every other branch ends with
                // Unit.
                return (self.receiver as LazyJavaClassMemberScope).N(name)
            }
            20 -> {
                val name = value as Name
                return (self.receiver as LazyJavaClassMemberScope).O(name)
            }
            21 -> {
                val event = value as Event
                return (self.receiver as du.d_2).a(event)
            }
            22 -> {
                val item = value as StarterItem
                val viewModel = self.receiver as LanviNiaViewModel
                // The click is tracked before the null check, so items without a starter are still
                // counted but cause no navigation.
                viewModel.analytics.track(LanviNiaList.Starter.ClickedEvent(toAccountIdParam(viewModel.pageId)))
                val starter = item.starter
                if (starter != null) {
                    val title = starter.title
                    val flowNs = starter.flowNs
                    // The params carry a fixed host-flow key, the starter's flowNs and title, the
                    // view model's pageId and the basic builder type.
                    val params = AutomationResultsParams(
                        "edit_starter_host_flow",
                        flowNs,
                        viewModel.pageId,
                        title,
                        BuilderType.BasicBuilder,
                    )
                    viewModel.eventSink.M(Navigate(Destinations.AUTOMATION_RESULTS, params, 4))
                }
            }
            23 -> {
                val action = value as StateAction
                val viewModel = self.receiver as LanviNiaViewModel
                // CreateNew is tracked and creates a starter; every other StateAction,
                // ContactSupport included, goes to retries.
                if (action is CreateNew) {
                    viewModel.analytics.track(
                        LanviNiaList.EmptyView.New.ClickedEvent(toAccountIdParam(viewModel.pageId)),
                    )
                    viewModel.createStarter()
                } else {
                    com.bumptech.glide.e_2.z(viewModel.retries)
                }
            }
            24 -> {
                val action = value as StateAction
                val viewModel = self.receiver as LanviNiaViewModel
                if (action == ContactSupport) {
                    viewModel.eventSink.M(OpenUrl(textResource(R.string.href_evrilin_support)))
                }
            }
            25 -> {
                val action = value as StateAction
                val reloads = (self.receiver as SettingsViewModel).reloads
                // Retry and ContactSupport both emit Unit into reloads; any other StateAction is
                // ignored.
                if (action is Retry) {
                    reloads.l(Unit)
                } else if (action is ContactSupport) {
                    reloads.l(Unit)
                }
            }
            26 -> {
                val action = value as StateAction
                val viewModel = self.receiver as SettingsViewModel
                if (action == ContactSupport) {
                    viewModel.eventSink.M(OpenUrl(textResource(R.string.href_evrilin_support)))
                }
            }
            27 -> {
                val error = value as Throwable
                (self.receiver as ee0.m1_2).l(error)
            }
            28 -> {
                val text = value as String
                (self.receiver as InputViewModel).text.k(text)
            }
            else -> {
                // Reached for every a not matched above, so an unexpected a still casts its
                // receiver to DevSettingsFragment.
                val event = value as UiEvent
                val context = self.receiver as DevSettingsFragment
                if (event == OpenLocaleSettings) {
                    val activity = context.activity
                    // When the fragment has no activity, the locale request is silently dropped.
                    if (activity != null) {
                        val intent = Intent("android.settings.LOCALE_SETTINGS")
                        intent.addFlags(268435456)
                        activity.startActivity(intent)
                    }
                } else {
                    handleUiEvent(context, event)
                }
            }
        }
        return Unit
    }
}
