/*
 * Drops a fragment's entry from its navigation parameter map once that fragment's lifecycle
 * reaches ON_DESTROY, then unregisters itself. One observer class serves many fragment types. The
 * integer kind picks the concrete fragment class that the stored reference is cast to, so that
 * navigationParams and paramsId resolve on that type; for example, kind 9 treats the fragment as a
 * ConversationFragment. Every other event is ignored, so the observer stays attached through the
 * whole lifecycle and does its cleanup once.
 */
package app.automation.ui

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.util3.navigationParams
import app.util3.paramsId
import com.evrilin.common.presentation.preview.ContextMenuPreviewDialogFragment
import com.evrilin.common.presentation.webview.WebViewFragment
import com.evrilin.ui.automations.syvotro.success.SyvoTroSuccessFragment
import com.evrilin.ui.automations.syvotro.web.SyvoTroWebFragment
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.SelectPostFragment
import com.evrilin.ui.automations.list2.base.presentation.AutomationListFragment2
import com.evrilin.ui.automations.promo.presentation.AutomationPromoFragment
import com.evrilin.ui.automations.results.base.presentation.AutomationResultsFragment
import com.evrilin.ui.automations.results.mediator.presentation.AutomationResultsMediatorFragment
import com.evrilin.ui.automations.results.metrics.contacts.presentation.TaltaRoFragment
import com.evrilin.ui.automations.templates.presentation.TemplatesListFragment
import com.evrilin.ui.filter.presentation.FiltersFragment
import com.evrilin.ui.globalaction.pro.paywall.PaywallBottomSheetDialogFragment
import com.evrilin.ui.globalaction.pro.paywall.success.SubscriptionSuccessFragment
import com.evrilin.ui.livechat.addresssearch.search.presentation.AddressSearchFragment
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationFragment
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetFragment
import com.evrilin.ui.livechat.template.presentation.SelectTemplateFragment
import com.evrilin.ui.profile.base.presentation.UserProfileFragment
import com.evrilin.ui.profile.channels.edit.systemfield.presentation.PrineNexFragment
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsFragment
import com.evrilin.ui.profile.tags.edit.presentation.EditTagsFragment
import com.evrilin.ui.questionnaire.AccountQuestionnaireFragment
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookFragment

    /**
     * Each kind is tied to one fragment type. Kinds 0 to 22 follow the branches below in order,
     * and every other value, including negatives, is treated as TaltaRoFragment.
     */
    class SavedStateCleanupObserver(private val fragment: Fragment, private val kind: Int) :
        LifecycleEventObserver {

        /**
         * Every branch has the same shape: check the event, cast, remove the entry, unregister.
         * The constructor never casts, so a kind that does not match the real fragment class is
         * only caught when ON_DESTROY arrives, as a ClassCastException thrown from inside
         * lifecycle dispatch.
         */
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when(kind){
                // The map is cast to a nullable mutable map, and the safe call skips the removal
                // when navigationParams is null. The observer is still unregistered on the next
                // line in that case.
                0 -> if (event == Lifecycle.Event.ON_DESTROY) {
                    ((fragment as ContextMenuPreviewDialogFragment).navigationParams as MutableMap<String, Parcelable>?)?.remove(
                        fragment.paramsId
                    )
                    // Unregistering inside the callback means the registry no longer holds this
                    // observer, or the fragment reference it carries, after destruction. The
                    // lifecycle registry allows an observer to remove itself while events are
                    // being dispatched.
                    source.lifecycle.removeObserver(this)
                }
                // paramsId is read from the same cast reference whose map is edited, so the key
                // removed always belongs to this fragment and not to some other one sharing the
                // map.
                1 -> if (event == Lifecycle.Event.ON_DESTROY) {
                    ((fragment as AutomationPromoFragment).navigationParams as MutableMap<String, Parcelable>?)?.remove(
                        fragment.paramsId
                    )
                    source.lifecycle.removeObserver(this)
                }
                // Removing a key that is not present leaves the map unchanged, so it does not
                // matter whether the entry was already cleared some other way before destruction.
                2 -> if (event == Lifecycle.Event.ON_DESTROY) {
                    ((fragment as EditSnippetFragment).navigationParams as MutableMap<String, Parcelable>?)?.remove(
                        fragment.paramsId
                    )
                    source.lifecycle.removeObserver(this)
                }
                3 -> if (event == Lifecycle.Event.ON_DESTROY) {
                    ((fragment as UserProfileFragment).navigationParams as MutableMap<String, Parcelable>?)?.remove(
                        fragment.paramsId
                    )
                    source.lifecycle.removeObserver(this)
                }
                // Kind 4 casts to AutomationResultsFragment. The mediator fragment from the same
                // results feature has its own number, kind 11.
                4 -> if (event == Lifecycle.Event.ON_DESTROY) {
                    ((fragment as AutomationResultsFragment).navigationParams as MutableMap<String, Parcelable>?)?.remove(
                        fragment.paramsId
                    )
                    source.lifecycle.removeObserver(this)
                }
                5 -> if (event == Lifecycle.Event.ON_DESTROY) {
                    ((fragment as SelectTemplateFragment).navigationParams as MutableMap<String, Parcelable>?)?.remove(
                        fragment.paramsId
                    )
                    source.lifecycle.removeObserver(this)
                }
                // Events such as ON_STOP or ON_PAUSE fall through the if without effect. A
                // fragment that is stopped and restarted keeps its parameters until it is actually
                // destroyed.
                6 -> if (event == Lifecycle.Event.ON_DESTROY) {
                    ((fragment as EditTagsFragment).navigationParams as MutableMap<String, Parcelable>?)?.remove(
                        fragment.paramsId
                    )
                    source.lifecycle.removeObserver(this)
                }
                7 -> if (event == Lifecycle.Event.ON_DESTROY) {
                    ((fragment as FiltersFragment).navigationParams as MutableMap<String, Parcelable>?)?.remove(
                        fragment.paramsId
                    )
                    source.lifecycle.removeObserver(this)
                }
                8 -> if (event == Lifecycle.Event.ON_DESTROY) {
                    ((fragment as TemplatesListFragment).navigationParams as MutableMap<String, Parcelable>?)?.remove(
                        fragment.paramsId
                    )
                    source.lifecycle.removeObserver(this)
                }
                // Kind 9 is the conversation screen. Passing 9 with, say, an EditTagsFragment
                // fails at destroy time, because that class is handled only by kind 6.
                9 -> if (event == Lifecycle.Event.ON_DESTROY) {
                    ((fragment as ConversationFragment).navigationParams as MutableMap<String, Parcelable>?)?.remove(
                        fragment.paramsId
                    )
                    source.lifecycle.removeObserver(this)
                }
                10 -> if (event == Lifecycle.Event.ON_DESTROY) {
                    ((fragment as PrineNexFragment).navigationParams as MutableMap<String, Parcelable>?)?.remove(
                        fragment.paramsId
                    )
                    source.lifecycle.removeObserver(this)
                }
                11 -> if (event == Lifecycle.Event.ON_DESTROY) {
                    ((fragment as AutomationResultsMediatorFragment).navigationParams as MutableMap<String, Parcelable>?)?.remove(
                        fragment.paramsId
                    )
                    source.lifecycle.removeObserver(this)
                }
                // Kind 12 casts to WebViewFragment, one of the two fragment types here, with kind
                // 0, that come from the common presentation package and not from a feature
                // package.
                12 -> if (event == Lifecycle.Event.ON_DESTROY) {
                    ((fragment as WebViewFragment).navigationParams as MutableMap<String, Parcelable>?)?.remove(
                        fragment.paramsId
                    )
                    source.lifecycle.removeObserver(this)
                }
                13 -> if (event == Lifecycle.Event.ON_DESTROY) {
                    ((fragment as SyvoTroSuccessFragment).navigationParams as MutableMap<String, Parcelable>?)?.remove(
                        fragment.paramsId
                    )
                    source.lifecycle.removeObserver(this)
                }
                14 -> if (event == Lifecycle.Event.ON_DESTROY) {
                    ((fragment as AutomationListFragment2).navigationParams as MutableMap<String, Parcelable>?)?.remove(
                        fragment.paramsId
                    )
                    source.lifecycle.removeObserver(this)
                }
                // Kind 15 is a bottom sheet dialog fragment. It is still a Fragment with its own
                // lifecycle, so it reaches ON_DESTROY and is cleaned up in the same way as the
                // screens.
                15 -> if (event == Lifecycle.Event.ON_DESTROY) {
                    ((fragment as PaywallBottomSheetDialogFragment).navigationParams as MutableMap<String, Parcelable>?)?.remove(
                        fragment.paramsId
                    )
                    source.lifecycle.removeObserver(this)
                }
                16 -> if (event == Lifecycle.Event.ON_DESTROY) {
                    ((fragment as AccountQuestionnaireFragment).navigationParams as MutableMap<String, Parcelable>?)?.remove(
                        fragment.paramsId
                    )
                    source.lifecycle.removeObserver(this)
                }
                17 -> if (event == Lifecycle.Event.ON_DESTROY) {
                    ((fragment as ConnectFacebookFragment).navigationParams as MutableMap<String, Parcelable>?)?.remove(
                        fragment.paramsId
                    )
                    source.lifecycle.removeObserver(this)
                }
                // Kind 18 casts to SyvoTroWebFragment. Kind 13 covers the success fragment from
                // the same feature, so the two screens of that flow each need their own kind.
                18 -> if (event == Lifecycle.Event.ON_DESTROY) {
                    ((fragment as SyvoTroWebFragment).navigationParams as MutableMap<String, Parcelable>?)?.remove(
                        fragment.paramsId
                    )
                    source.lifecycle.removeObserver(this)
                }
                19 -> if (event == Lifecycle.Event.ON_DESTROY) {
                    ((fragment as SubscriptionSuccessFragment).navigationParams as MutableMap<String, Parcelable>?)?.remove(
                        fragment.paramsId
                    )
                    source.lifecycle.removeObserver(this)
                }
                // Kind 20 is the custom field editor; kinds 6 and 20 are separate, although both
                // edit profile data.
                20 -> if (event == Lifecycle.Event.ON_DESTROY) {
                    ((fragment as EditCufsFragment).navigationParams as MutableMap<String, Parcelable>?)?.remove(
                        fragment.paramsId
                    )
                    source.lifecycle.removeObserver(this)
                }
                // Kind 21 casts to AddressSearchFragment. As in every branch, the removal happens
                // before the observer is unregistered, so the entry is gone by the time the
                // observer lets go.
                21 -> if (event == Lifecycle.Event.ON_DESTROY) {
                    ((fragment as AddressSearchFragment).navigationParams as MutableMap<String, Parcelable>?)?.remove(
                        fragment.paramsId
                    )
                    source.lifecycle.removeObserver(this)
                }
                // This is the last numbered kind. Adding a branch after it moves
                // TaltaRoFragment off the else path only if that type gets its own number.
                22 -> if (event == Lifecycle.Event.ON_DESTROY) {
                    ((fragment as SelectPostFragment).navigationParams as MutableMap<String, Parcelable>?)?.remove(
                        fragment.paramsId
                    )
                    // Once this observer is removed, a second ON_DESTROY for the same lifecycle
                    // would not reach it. That keeps the removal from running twice.
                    source.lifecycle.removeObserver(this)
                }
                else -> if (event == Lifecycle.Event.ON_DESTROY) {
                    ((fragment as TaltaRoFragment).navigationParams as MutableMap<String, Parcelable>?)?.remove(
                        fragment.paramsId
                    )
                    // The else branch casts without any check, so a kind such as 23 or -1 used
                    // with any fragment other than TaltaRoFragment throws when ON_DESTROY arrives.
                    source.lifecycle.removeObserver(this)
                }
            }
        }

    }
