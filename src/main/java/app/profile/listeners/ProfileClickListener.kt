/*
 * Routes a click to one of thirteen handlers picked by caseId, casting target and payload to the
 * types that handler expects. The creator must pair caseId with matching objects, since a wrong
 * pairing only throws ClassCastException when the click arrives. The handlers remove sequences and
 * tags through profile dialogs, delete a keyword, close a warning screen, pause playback before a
 * menu, open web links and forward item, icon or menu clicks. The remove handlers send their
 * navigation event before tracking analytics.
 */
package app.profile.listeners

import android.view.View
import androidx.fragment.app.Fragment
import evrolin.ItemBinder
import app.design.icon.IconVs
import app.items.Channel
import app.keywords.state.KeywordCondition
import app.keywords.state.KeywordErrors
import app.menu3.MenuItemViewHolder
import app.menu.listeners.ContextMenuItemListener
import app.player.PlaybackPlayer
import app.profile2.NavigateToRemoveSequenceDialog
import app.profile2.NavigateToRemoveTagDialog
import app.profile2.SequenceWithState
import app.profile2.TagWithState
import app.ui.actions.Listener
import app.ui.activity.handleEffect
import app.ui.callbacks2.ChannelIdCompanion
import app.ui.clicks.ClickDelegate
import app.ui.effects.sendEvent
import app.ui.event.Event
import app.channels.events.ClosePanelAction
import app.ui.web.openWebUrl
import app.list.item.ItemViewHolder
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.material.timepicker.MaterialTimePicker
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toHasFacebookAppParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.common.domain.GooglePlayServicesStatus
import com.evrilin.data.api.dto.ShopifyCustomerDto
import com.evrilin.data.api.dto.ShopifyLastCheckoutDto
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordAction
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordFragment
import com.evrilin.ui.profile.sequences.SequencesFragment
import com.evrilin.ui.profile.shopify.ShopifyFragment
import com.evrilin.ui.profile.tags.TagsFragment
import com.evrilin.ui.warning.PlayServicesWarningActivity
import com.mobile.analytics.generated.EditKeywords
import com.mobile.analytics.generated.GooglePlayServicesWarning
import com.mobile.analytics.generated.SubInfo
import com.mobile.analytics.generated.TypeParam
import java.util.concurrent.TimeUnit

// One click listener shared by several screens; caseId selects the handler.
class ProfileClickListener(
    private val caseId: Int,
    private val target: Any,
    private val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseId) {
            // Sends the remove-sequence dialog request to the profile view model, then tracks the
            // removal with the account and subscriber ids from the sequences view model.
            0 -> {
                val fragment = target as SequencesFragment
                val spec = (payload as SequenceWithState).spec
                fragment.profileViewModel.sendEvent(NavigateToRemoveSequenceDialog(spec))
                val viewModel = fragment.sequencesViewModel
                fragment.analytics.track(SubInfo.RemoveSequenceEvent(viewModel.pageId.toAccountIdParam(), viewModel.userId.toSubIdParam()))
            }
            1 -> {
                // Converts the picked time to milliseconds since midnight, e.g. 9:30 gives 9 ×
                // 3,600,000 + 30 × 60,000 = 34,200,000. A payload that is a Fragment but not a
                // ChannelIdCompanion receives nothing, while a payload that is not a Fragment
                // throws.
                val picker = target as MaterialTimePicker
                (payload as Fragment as? ChannelIdCompanion)?.onTimePicked(
                    TimeUnit.HOURS.toMillis(picker.hour.toLong()) + TimeUnit.MINUTES.toMillis(
                        picker.minute.toLong()
                    )
                )
            }
            // Hands the message view, the payload view and the clicked view to the static helper
            // on the message view.
            2 -> InAppMessageFullView.j(target as InAppMessageFullView, payload as View, view)
            3 -> {
                val fragment = target as EditKeywordFragment
                val value = payload as String
                val viewModel = fragment.viewModel
                viewModel.analytics.track(
                    EditKeywords.KeywordDelete.ClickedEvent(
                        viewModel.pageId.toAccountIdParam(),
                        viewModel.isEditMode().toHasFacebookAppParam()
                    )
                )
                // The list size is read before removal, so the limit check below sees the count
                // the user had when clicking.
                val keywords = viewModel.keywords
                val max = 10
                val size = keywords.size
                // indexOf finds only the first match, so a duplicated keyword loses a single copy
                // per click.
                val index = keywords.indexOf(value)
                // A value not in the list causes no removal and no Remove action, but the empty
                // and limit checks below still run.
                if (index >= 0) {
                    keywords.removeAt(index)
                    viewModel.actionsLive.value = Event(EditKeywordAction.Remove(index))
                }
                // Once the last keyword is gone, the condition keeps its isAllowAdd flag but gets
                // false as its first field; a null condition stays null.
                if (keywords.isEmpty()) {
                    val condition = viewModel.conditionLive.value
                    viewModel.conditionLive.value =
                        if (condition != null) KeywordCondition(false, condition.isAllowAdd) else null
                }
                // Resets the keyword error state when the list was at the limit, e.g. 10 keywords
                // before the click and 9 after.
                if (size == max) {
                    viewModel.keywordErrors.value = KeywordErrors(null, false)
                }
            }
            4 -> {
                val activity = target as PlayServicesWarningActivity
                val status = payload as GooglePlayServicesStatus
                // The status name goes into the close event before the panel effect is handled and
                // the activity finishes.
                activity.analytics.track(
                    GooglePlayServicesWarning.Close.ClickedEvent(
                        TypeParam(status.name)
                    )
                )
                activity.handleEffect(ClosePanelAction)
                activity.finish()
            }
            5 -> {
                val listener = target as Listener
                val delegate = payload as ClickDelegate
                // The wrapped click runs first, then the listener is dispatched with 1.
                delegate.onClick(view)
                listener.dispatch(1)
            }
            6 -> {
                val view = target as StyledPlayerControlView
                val menuListener = payload as () -> Unit
                (view.player as PlaybackPlayer?)?.setPlayWhenReady(false)
                menuListener.invoke()
            }
            7 -> {
                val fragment = target as ShopifyFragment
                val dto = payload as ShopifyLastCheckoutDto
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the click arrives.
                val context = fragment.requireContext()
                context.openWebUrl(dto.url, null)
            }
            8 -> {
                val fragment = target as ShopifyFragment
                val dto = payload as ShopifyCustomerDto
                // Same as the checkout handler, but opens the customer link instead of the
                // checkout url.
                fragment.requireContext().openWebUrl(dto.link, null)
            }
            9 -> {
                val fragment = target as TagsFragment
                val dto = (payload as TagWithState).tag
                // Mirrors the sequence handler: the dialog request goes out first, then the
                // removal is tracked.
                fragment.profileViewModel.sendEvent(NavigateToRemoveTagDialog(dto))
                val viewModel = fragment.tagsViewModel
                fragment.analytics.track(SubInfo.RemoveTagEvent(viewModel.pageId.toAccountIdParam(), viewModel.userId.toSubIdParam()))
            }
            10 -> {
                val holder = target as ItemViewHolder
                val channel = payload as Channel
                val channelHost = holder.item
                // A click on a holder with no bound item is dropped.
                if (channelHost != null) {
                    channel.onItemClick(channelHost)
                }
            }
            11 -> {
                val binder = target as ItemBinder
                val iconVs = payload as IconVs
                val callback = binder.onCheckedChange
                // Nothing happens when no checked-change callback is set.
                callback?.invoke(iconVs)
            }
            else -> {
                // Every caseId not matched above, including negatives and values over 11, lands
                // here; the click is forwarded only when the holder has a listener item bound.
                val holder = target as MenuItemViewHolder
                val listener = payload as ContextMenuItemListener
                val contextMenuItem = holder.listener
                if (contextMenuItem != null) {
                    listener.invoke(contextMenuItem)
                }
            }
        }
    }
}
