/*
 * Implements one View.OnClickListener whose behaviour is picked by the integer kind fixed at
 * construction, so a single class serves many screens, view holders and pickers. Each branch casts
 * target with an unchecked as, so a target of the wrong type throws ClassCastException only when
 * the click arrives. Kinds 0 to 14 each have their own branch, and every other value falls through
 * to the EditFieldView branch. Many branches forward to a callback held by the target, send a
 * navigation event through a view model, or log an analytics event before closing or clearing
 * something.
 */
package app.channels.actions

import android.view.View
import app.audience.DefaultSmartSegmentsConfig
import app.audience.MoreViewHolder
import app.channels.events.DatePickRequest
import app.channels.events.NavigationAction
import app.fields.edit.DateCufView
import app.fields.edit.EditFieldView
import app.menu2.TextWithIconViewHolder
import app.navigation.handleNavEvent
import app.routing.router
import app.selection.isSelectionActive
import app.stories.presentation.StoryPage
import app.tasks.CoroutineTask
import app.time.DateTimeUtils
import app.ui.banner.InfoBanner
import app.ui.callbacks.Callback
import app.ui.collapse.CollapsedBanner
import app.ui.collapse.TextCollapseViewHolder
import app.ui.event.OneTimeEvent
import app.util.itemOf
import com.bumptech.glide.e_2
import com.google.android.material.datepicker.MaterialDatePicker
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toChannelParam
import com.evrilin.analytics.toStoryIdParam
import com.evrilin.common.presentation.selection.MultipleSelectionBo
import com.evrilin.ui.audience.base.presentation.AudienceFragment
import com.evrilin.ui.audience.base.presentation.HowToUseSmartSegmentsFragment
import com.evrilin.ui.audience.base.presentation.SelectSmartSegmentFragment
import com.evrilin.ui.profile.channels.base.presentation.OptInInfoFragment
import com.evrilin.ui.profile.channels.edit.systemfield.presentation.PrineNexFragment
import com.evrilin.ui.stories.pages.presentation.sheet.StoryFragment
import com.mobile.analytics.generated.EditChannel
import com.mobile.analytics.generated.SmartSegmentsList
import com.mobile.analytics.generated.Story

/**
 * Click listener shared by several screens; [kind] selects which behaviour runs on [target].
 */
class DispatchingClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as OptInInfoFragment).handleNavEvent(NavigationAction.DEFAULT)
            // The click is ignored while the holder has no bound item; otherwise the item goes to
            // the holder's own onClick.
            1 -> { val h = target as TextWithIconViewHolder; h.item?.let { h.onClick(it) } }
            2 -> {
                target as MaterialDatePicker<*>
                target.k0.isEnabled = target.q().isSelectionComplete
                target.Y.toggle()
                // Flips between the two input-mode constants; any value other than text input
                // becomes text input.
                target.C = if (target.C == MaterialDatePicker.INPUT_MODE_TEXT) MaterialDatePicker.INPUT_MODE_CALENDAR else MaterialDatePicker.INPUT_MODE_TEXT
                val mode = target.C
                // Names the opposite mode, so after switching to text input the toggle is
                // described as switching to calendar input, and the reverse.
                target.Y.contentDescription = if (mode == MaterialDatePicker.INPUT_MODE_TEXT) target.Y.context.getString(R.string.mtrl_picker_toggle_to_calendar_input_mode) else target.Y.context.getString(R.string.mtrl_picker_toggle_to_text_input_mode)
                target.t()
            }
            3 -> {
                target as PrineNexFragment
                // The clear event is logged with the page and channel values before the input text
                // is emptied.
                target.viewModel.run { analytics.track(EditChannel.ClearInputEvent(this.pageId.toAccountIdParam(), this.value.toChannelParam())) }
                target.inputField.text.clear()
            }
            // Nothing happens when the banner has no bound value or its action has no callback.
            4 -> { val h = target as InfoBanner; h.infoBannerVs?.let { h.action.callback?.invoke(it) } }
            5 -> { target as CollapsedBanner; target.text?.let { target.callback?.invoke(it) } }
            6 -> { val h = target as TextCollapseViewHolder; h.text?.let { h.callback(it) } }
            // The event's payload must be a Callback; any other payload throws on the cast.
            7 -> ((target as OneTimeEvent<*>).payload as Callback).invoke()
            8 -> (target as CoroutineTask).cancel()
            9 -> {
                target as StoryFragment
                target.viewModel.run {
                    // The navigation event is sent first, so it has already gone out even if
                    // reading the page values below throws.
                    navigation.send(NavigationAction.DEFAULT)
                    val pageId = (e_2.o(pageRef) as StoryPage).pageId
                    val index = (itemOf(pageRef.snapshot()) as StoryPage).index
                    analytics.track(Story.CloseClickEvent(pageId.toAccountIdParam(), index.toStoryIdParam()))
                }
            }
            10 -> (target as AudienceFragment).viewModel.run {
                // While a selection is active the button clears it and records the change source;
                // otherwise it navigates to the default smart-segments configuration.
                if ((e_2.o(selectionStore.state) as MultipleSelectionBo).isSelectionActive((e_2.o(count) as Number).toInt())) {
                    lastChangeSource = "button_click"
                    selectionStore.clear()
                } else {
                    navigation.send(DefaultSmartSegmentsConfig)
                }
            }
            11 -> { val fragment = target as HowToUseSmartSegmentsFragment; fragment.router().close() }
            12 -> (target as MoreViewHolder).callback()
            13 -> {
                target as SelectSmartSegmentFragment
                target.analytics.track(SmartSegmentsList.CloseEvent(target.pageId.toAccountIdParam()))
                target.router().close()
            }
            // Requests a date pick seeded with the edited value in milliseconds, computed in the
            // GMT zone, with the other two request arguments passed as null.
            14 -> { target as DateCufView; target.viewModel.run { navigation.send(DatePickRequest(localEdited.getMillis(DateTimeUtils.getGmtTimeZone()), null, null)) } }
            else -> {
                // Any kind outside 0 to 14 lands here and empties the field's input text.
                val view = target as EditFieldView
                view.viewModel
                view.inputField.text.clear()
            }
        }
    }
}
