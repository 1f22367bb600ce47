/*
 * Turns a View click into one of several actions through a single View.OnClickListener class whose
 * behavior is picked by the caseId given at construction. onClick switches on caseId and casts
 * target to the type that branch expects. It then navigates up or back, changes player track and
 * settings controls, forwards the click to a view holder's callback, edits or toggles a text
 * field, or posts a navigation event and analytics. The class keeps no state beyond target and
 * caseId, so each target/caseId pair must be chosen together when the listener is created.
 */
package app.flow

import android.text.method.PasswordTransformationMethod
import android.view.View
import app.automation.views.AutomationItemViewHolder
import app.bundles.KotlinUtils
import app.channels.events.NavigationAction
import app.edittextitem.EditTextItemViewHolder
import app.inputicons.ClearTextIconHelper
import app.inputicons.IconToggleHelper
import app.inputicons.PasswordToggleIconHelper
import app.loadmore.LoadMoreViewHolder
import app.options.OptionViewHolder
import app.player.PlaybackEngine
import app.playerui.ControlsLayoutManager
import app.playerui.PlayerPlaybackHelper
import app.playerui.SettingViewHolder
import app.retry.ActionButtonViewHolder
import app.tracks.TrackParameters
import app.tracks.TrackParametersBuilder
import app.util.helpers.AppHelpers
import app.util3.AppUtils
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory
import com.braze.ui.inappmessage.views.InAppMessageModalView
import com.facebook.login.DeviceAuthDialog
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.evrilin.R
import com.evrilin.design.value.TextValue
import com.evrilin.ui.automations.host.base.presentation.AutomationHostFragment
import com.evrilin.ui.automations.starters.edit.presentation.EditConversationStarterFragment
import com.evrilin.ui.conversation.flow.SelectFlowFragment
import com.evrilin.ui.dashboard.presentation.ChartFragment
import com.evrilin.ui.dev.presentation.DevSettingsFragment
import com.evrilin.ui.launch.NeedUpdateActivity
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsFragment
import com.evrilin.ui.page.search.audience.SearchAudienceFragment
import com.evrilin.ui.page.search.messages.SearchMessagesFragment
import com.evrilin.ui.profile.shopify.ShopifyAccountStateInfoFragment
import com.evrilin.ui.profile.shopify.ShopifyFragment
import com.evrilin.ui.signin.base.presentation.FbPermissionsNotGrantedFragment
import com.mobile.analytics.generated.PermissionNotGranted
import com.mobile.analytics.generated.ScreenNameParam

/**
 * target is typed Any? and every branch casts it with a non-null as, so a target of the wrong
 * type, or null, throws when the view is clicked rather than when the listener is made; a caseId
 * outside 0..28 reaches the else branch, which expects a NeedUpdateActivity.
 */
class ClickHandler(val target: Any?, val caseId: Int): View.OnClickListener {
    /**
     * Only cases 5, 8, 9 and 16 read the clicked view; all other branches ignore it. The explicit
     * returns in some branches end the call the same way falling out of the when does.
     */
    override fun onClick(view: View) {
        when(caseId) {
            0 -> {
                val fragment = this.target as SelectFlowFragment
                // Cases 15 and 26 repeat this navigate-up step for their own fragment types.
                AppHelpers.findNavController(fragment).navigateUp()
            }
            1 -> {
                StyledPlayerControlView.a(this.target as StyledPlayerControlView)
            }
            2 -> {
                // If the player read from the control view is null or lacks the checked command,
                // this branch does nothing at all, including leaving the settings popup open.
                val controlView = (this.target as PlayerPlaybackHelper).controlView
                val player = controlView.C0
                // command 29 has to be available before track parameters are changed
                if (player != null && (player as PlaybackEngine).hasCommand(29)) {
                    val params = (controlView.C0 as PlaybackEngine).currentTrackParameters()
                    val player2 = controlView.C0
                    // The builder starts from the player's current parameters, so the applied
                    // result differs from them only in the changes made for track type 1.
                    val builder = TrackParametersBuilder(params)
                    builder.resetTrackType(1)
                    builder.enableTrackType(1)
                    val updated = TrackParameters(builder)
                    (player2 as PlaybackEngine).applyTrackParameters(updated)
                    // After the new parameters are applied, entry 1 of the adapter's subtitles is
                    // set to the auto track-selection string so the settings list shows that
                    // label.
                    val settingsAdapter = controlView.f
                    val text = controlView.resources.getString(R.string.exo_track_selection_auto)
                    settingsAdapter.subtitles[1] = text
                    controlView.k.dismiss()
                }
            }
            3 -> {
                val vh = (this.target) as SettingViewHolder
                val controlView = vh.controlView
                // getAdapterPosition returns -1 when the holder is not bound to a row, so that
                // case falls into the final dismiss branch. Positions 0 and 1 pass the anchor with
                // !!, which throws if the anchor is null.
                val pos = vh.getAdapterPosition()
                val anchor = controlView.z
                if (pos == 0) {
                    controlView.e(controlView.g, anchor!!)
                } else if (pos == 1) {
                    controlView.e(controlView.i, anchor!!)
                } else {
                    controlView.k.dismiss()
                }
            }
            4 -> {
                val controlView = (this.target as PlayerPlaybackHelper).controlView
                val player = controlView.C0
                if (player != null && (player as PlaybackEngine).hasCommand(29)) {
                    val params = (controlView.C0 as PlaybackEngine).currentTrackParameters()
                    val player2 = controlView.C0
                    val builder = TrackParametersBuilder(params)
                    // Same guard and builder pattern as case 2, but for track type 3 with
                    // textFlags set as well; this branch leaves the adapter's subtitles unchanged
                    // before dismissing.
                    builder.resetTrackType(3)
                    builder.textFlags = -3
                    val updated = TrackParameters(builder)
                    (player2 as PlaybackEngine).applyTrackParameters(updated)
                    controlView.k.dismiss()
                }
            }
            5 -> {
                val bpv = (this.target) as ControlsLayoutManager
                // One listener serves both overflow buttons: every click first resets the timeout,
                // then the view id picks which animator starts, and a click from any other id only
                // resets the timeout.
                bpv.resetTimeout()
                if (view.id == R.id.exo_overflow_show) {
                    bpv.overflowShowAnimator.start()
                } else if (view.id == R.id.exo_overflow_hide) {
                    bpv.overflowHideAnimator.start()
                }
            }
            6 -> {
                val holder = (this.target) as OptionViewHolder
                val item = holder.item
                // The item is null while the holder has no bound data; such clicks are dropped
                // rather than passed to the callback.
                if (item != null) {
                    holder.onClick.invoke(item)
                }
            }
            7 -> {
                val fragment0 = this.target as ConnectedChannelsFragment
                fragment0.getViewModel().onActionClicked()
                return
            }
            8 -> {
                DefaultInAppMessageViewWrapper.s(this.target as DefaultInAppMessageViewWrapper, view)
            }
            9 -> {
                InAppMessageModalView.k(this.target as InAppMessageModalView, view)
            }
            10 -> {
                val fragment = (this.target) as ChartFragment
                val activity = fragment.activity
                if (activity != null) {
                    // activity is null once the fragment is detached, in which case the click is
                    // ignored.
                    activity.onBackPressed()
                }
            }
            11 -> {
                (this.target as () -> Unit).invoke()
            }
            12 -> {
                val it = this.target as LoadMoreViewHolder
                it.listener.invoke()
            }
            13 -> {
                val holder = (this.target) as AutomationItemViewHolder
                val model = holder.item
                // A holder without a bound model ignores the click, as in case 6.
                if (model != null) {
                    holder.clickListener.onItemClick.invoke(model)
                }
            }
            14 -> {
                val fragment = this.target as DevSettingsFragment
                val viewModel = fragment.viewModel
                // When toggled is set, every item in components is closed in iteration order, and
                // a close that throws stops the rest; otherwise only a DEFAULT navigation event is
                // posted.
                if (viewModel.toggled) {
                    for (closeable in viewModel.components.items) {
                        closeable.close()
                    }
                } else {
                    viewModel.navigationEvents.post(NavigationAction.DEFAULT)
                }
            }
            15 -> {
                val fragment0 = this.target as SearchAudienceFragment
                AppHelpers.findNavController(fragment0).navigateUp()
            }
            16 -> {
                DefaultInAppMessageModalViewFactory.b(this.target as DefaultInAppMessageModalViewFactory, view)
            }
            17 -> {
                (this.target as DeviceAuthDialog).s()
            }
            18 -> {
                val dialog = (this.target) as EditTextItemViewHolder
                val listener = dialog.listener
                // Both the listener and the bound item must be present. The listener receives a
                // copy of the item whose text is the field's current content, e.g. input "abc"
                // gives item.copy(text = TextValue.Chars("abc", null)), and the bound item itself
                // is not changed.
                if (listener != null) {
                    val value = dialog.item
                    if (value != null) {
                        listener.invoke(value.copy(text = TextValue.Chars(dialog.input.text.toString(), null)))
                    }
                }
            }
            19 -> {
                val fMsgs = this.target as SearchMessagesFragment
                fMsgs.closeSearch()
                return
            }
            20 -> {
                val fragment = this.target as AutomationHostFragment
                fragment.getViewModel().onNavigationClicked()
            }
            21 -> {
                val inputField = (this.target as EditConversationStarterFragment).inputField
                inputField.text.clear()
            }
            22 -> {
                (this.target as ActionButtonViewHolder).listener.invoke()
            }
            23 -> {
                val pickerView = (this.target) as ClearTextIconHelper
                val input = pickerView.editText
                // With no edit text attached neither the clear nor the icon refresh runs; the
                // refresh comes after the clear so the icon reflects the emptied field.
                if (input != null) {
                    val editText = input.text
                    editText?.clear()
                    pickerView.refreshIconState()
                }
            }
            24 -> {
                val pickerView = (this.target) as IconToggleHelper
                pickerView.toggle()
            }
            25 -> {
                val pickerView = (this.target) as PasswordToggleIconHelper
                val editText = pickerView.editText
                if (editText != null) {
                    // The cursor end is read before the transformation changes and set back
                    // afterwards, e.g. an end of 4 is restored with setSelection(4); a negative
                    // value means no selection and is not restored.
                    val selectionEnd: Int = editText.getSelectionEnd()
                    val current = pickerView.editText
                    val transformationMethod: Boolean = current != null && current.getTransformationMethod() is PasswordTransformationMethod
                    val method = pickerView.editText
                    // a hidden password becomes visible and the other way round
                    if (transformationMethod) {
                        method.setTransformationMethod(null)
                    } else {
                        method.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    }
                    if (selectionEnd >= 0) {
                        pickerView.editText.setSelection(selectionEnd)
                    }
                    // Refreshing last lets the icon match the transformation just applied.
                    pickerView.refreshIconState()
                }
            }
            26 -> {
                val fragment0 = this.target as ShopifyAccountStateInfoFragment
                AppHelpers.findNavController(fragment0).navigateUp()
                return
            }
            27 -> {
                val fragment0 = this.target as ShopifyFragment
                val args = KotlinUtils.bundleOf()
                val controller = AppHelpers.findNavController(fragment0)
                // navigates only when the current destination offers the action
                val destination = controller.state.currentDestination()
                if (destination != null && destination.findAction(R.id.navigate_to_shopify_account_state_info) != null) {
                    controller.navigate(R.id.navigate_to_shopify_account_state_info, args, null)
                }
                return
            }
            28 -> {
                val fragment = this.target as FbPermissionsNotGrantedFragment
                // The navigation event is handled before the analytics event is built; the event's
                // screen name comes from the view model's current value.
                AppUtils.handleNavEvent(fragment, NavigationAction.DEFAULT)
                val analytics = fragment.analytics
                val name = fragment.viewModel.value.screenName.name
                val event = PermissionNotGranted.Close.ClickedEvent(ScreenNameParam(name))
                analytics.track(event)
            }
            else -> {
                val activity = this.target as NeedUpdateActivity
                // Default branch for every caseId above 28.
                activity.onBackPressed()
                return
            }
        }
    }
}
