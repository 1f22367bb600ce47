/*
 * Runs one of many screen, view model, database and view actions as a no-argument call, choosing
 * the branch by actionIndex and acting on the receiver bound through FunctionReferenceImpl. Each
 * branch casts the receiver to the type it expects, so the index must match the receiver's real
 * type or invoke throws ClassCastException. Several branches record an analytics event and also
 * post navigation, result or request events, and three branches ignore the receiver and only
 * inspect the current thread. Most branches return Unit. The thread checks return a Boolean, and
 * the content capture branch returns a MultiHandler or null.
 */
package app.dispatch3

import android.os.Looper
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.compose.ui.platform.AndroidComposeView
import app.automation.storyreply.StoryReplySaveParams
import app.automation2.QuickActionCallbacks
import app.automations.storyreplies.NavigateToEditStoryReplyDestination
import com.evrilin.ui.automations.storyreplies.selectstory.presentation.SelectStoryViewModel
import app.billing.MultiHandler
import app.channels.events.BackWithResultAction
import app.channels.events.NavigateAction
import app.channels.events.NavigationAction
import app.content.ContentUtils
import androidx.room.RoomDatabase
import app.database.TransactionRunner
import app.inbox.SessionPrefs
import app.livedata.sendEvent
import app.permissions.instagram.InstagramPermissionsViewModel
import app.profile.ui.ScreenCallbacks
import app.ui.actions.NavigateToCustomMenu
import app.ui.actions.StoryReplyConditionTitles
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toCampaignIdParam
import com.evrilin.analytics.toIsEditParam
import com.evrilin.analytics.toSourceParamFromScreen
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.ImageValues
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.promo.presentation.AutomationPromoParams
import com.evrilin.ui.automations.promo.presentation.AutomationPromoViewModel
import com.evrilin.ui.automations.storyreplies.selectstory.domain.IgStoryBo
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyConditionBo
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyTriggerSpec
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyParams
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyViewModel
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListViewModel
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetViewModel
import com.evrilin.ui.menu.CustomMenuArgs
import com.mobile.analytics.generated.AutomationsPromo
import com.mobile.analytics.generated.EditStoryReply
import com.mobile.analytics.generated.InstagramSelectStory
import com.mobile.analytics.generated.QuickCampaignPromo
import com.mobile.analytics.generated.UpdateIgPermissions
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.cancel

// Bound function reference; actionIndex selects which member of the bound receiver is invoked.
class PresentationActionReference(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        val actionIndex: Int,
    ) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function0<Any?> {
    /**
     * Only actionIndex picks the branch; the name, signature and flags handed to the superclass
     * play no part. A negative index, or one above 28, falls through to the final else branch.
     */
    override fun invoke(): Any? =
        when (actionIndex) {
            0 -> {
                (receiver as ScheduledMessagesListViewModel).openCreateScreen()
                Unit
            }
            1 -> {
                // Records that the placeholder was closed by writing true under a fixed key. The
                // settings object must be a SessionPrefs, or the cast throws.
                val settings = (receiver as ScheduledMessagesListViewModel).settings
                (settings as SessionPrefs).storage.putBoolean("scheduled_messages_placeholder_closed", true)
                Unit
            }
            2 -> {
                (receiver as ScheduledMessagesListViewModel).eventSink.post(NavigationAction.DEFAULT)
                Unit
            }
            3 -> {
                val viewModel = receiver as InstagramPermissionsViewModel
                // The update click is tracked with the page id from the view model's params before
                // Unit is sent on the events channel.
                viewModel.analytics.track(UpdateIgPermissions.Update.ClickedEvent(toAccountIdParam(viewModel.params.pageId)))
                viewModel.events.send(Unit)
                Unit
            }
            4 -> {
                (receiver as QuickActionCallbacks).resumeAutomation()
                Unit
            }
            5 -> {
                // Returns true only when the current thread's name starts with this prefix,
                // matched case-sensitively. For example, "Firebase Background Thread #3" gives
                // true and "firebase background thread #3" gives false.
                Thread.currentThread().name.startsWith("Firebase Background Thread #", false)
            }
            6 -> {
                // Uses the same case-sensitive prefix test as index 5, here for the blocking
                // thread naming.
                Thread.currentThread().name.startsWith("Firebase Blocking Thread #", false)
            }
            7 -> {
                // Returns true on any thread other than the main looper's thread and false on the
                // main thread.
                !Looper.getMainLooper().isCurrentThread
            }
            8 -> {
                (receiver as SelectStoryViewModel).eventSink.post(NavigationAction.DEFAULT)
                Unit
            }
            9 -> {
                val viewModel = receiver as SelectStoryViewModel
                val eventSink = viewModel.eventSink
                val selectedStoryId = viewModel.selectedStoryId
                val params = viewModel.params
                // The Next click is tracked before any navigation, and hasSelection supplies the
                // is-edit flag.
                viewModel.analytics.track(InstagramSelectStory.Next.ClickedEvent(toAccountIdParam(params.pageId), toIsEditParam(viewModel.hasSelection)))
                val resultKey: String? = params.resultKey
                // When a result key is present, the selected story id is returned through
                // BackWithResultAction and the creation path below is skipped.
                if (resultKey != null) {
                    eventSink.post(BackWithResultAction(resultKey, selectedStoryId.value))
                } else {
                    // With no result key, the story list comes from the search query's loaded
                    // data. If dataOrNull yields null, nothing is posted.
                    val stories = ContentUtils.dataOrNull(viewModel.searchQuery.value) as List<*>?
                    if (stories != null) {
                        var story: IgStoryBo? = null
                        // A linear scan keeps the first story whose id equals the selected id. For
                        // example, ids a, b, b with b selected stop at the first b. If nothing
                        // matches, story stays null and no navigation follows.
                        for (item in stories) {
                            if ((item as IgStoryBo).id == selectedStoryId.value) {
                                story = item
                                break
                            }
                        }
                        if (story != null) {
                            // Opens the story reply editor for Instagram in creation mode. It
                            // starts from the CONTAINS condition with an empty list, and its
                            // trigger is tied to the chosen story's id.
                            eventSink.post(NavigateAction(NavigateToEditStoryReplyDestination(EditStoryReplyParams(params.pageId, null, StoryReplyConditionBo.CONTAINS, emptyList(), ChannelId.Instagram, EditMode.CREATION, true, false, StoryReplyTriggerSpec.SpecificStory(story.id)))))
                        }
                    }
                }
                Unit
            }
            // Indices 10 through 18 each forward directly to one ScreenCallbacks method and add no
            // other logic.
            10 -> {
                (receiver as ScreenCallbacks).onResume()
                Unit
            }
            11 -> {
                (receiver as ScreenCallbacks).onBack()
                Unit
            }
            12 -> {
                (receiver as ScreenCallbacks).onRetry()
                Unit
            }
            13 -> {
                (receiver as ScreenCallbacks).onSave()
                Unit
            }
            14 -> {
                (receiver as ScreenCallbacks).onDismiss()
                Unit
            }
            15 -> {
                (receiver as ScreenCallbacks).onClose()
                Unit
            }
            16 -> {
                (receiver as ScreenCallbacks).onStop()
                Unit
            }
            17 -> {
                (receiver as ScreenCallbacks).onRefresh2()
                Unit
            }
            18 -> {
                (receiver as ScreenCallbacks).onStart2()
                Unit
            }
            19 -> {
                (receiver as SelectSnippetViewModel).openCreateSnippet()
                Unit
            }
            20 -> {
                // The database is shut down in a fixed order. Its coroutine scope is cancelled
                // first, then cancelPending runs, and last the connection manager's value, cast to
                // TransactionRunner, is closed.
                val queue = receiver as RoomDatabase
                queue.coroutineScope.cancel(null)
                queue.cancelPending()
                (queue.connectionManager.f as TransactionRunner).close()
                Unit
            }
            21 -> {
                val view = receiver as View
                // The value 1 is View.IMPORTANT_FOR_CONTENT_CAPTURE_YES, and it is set before the
                // session is read.
                view.importantForContentCapture = 1
                val contentCaptureSession: ContentCaptureSession? = view.contentCaptureSession
                // Returns null when the view has no content capture session. Otherwise it returns
                // a MultiHandler built from 15, the session and the view.
                if (contentCaptureSession != null) MultiHandler(15, contentCaptureSession, view) else null
            }
            22 -> {
                val v: AndroidComposeView = receiver as AndroidComposeView
                // Focus is cleared on the compose view when the view is focused itself or contains
                // the focused view. If neither is true, nothing changes.
                if (v.isFocused || v.hasFocus()) {
                    v.clearFocus()
                } else if (v.hasFocus()) {
                    val focused: View? = v.findFocus()
                    if (focused != null) {
                        focused.clearFocus()
                    }
                    v.clearFocus()
                }
                Unit
            }
            23 -> {
                (receiver as AndroidComposeView).w()
            }
            24 -> {
                val viewModel = receiver as AutomationPromoViewModel
                val pageId = viewModel.pageId
                val analytics = viewModel.analytics
                val params: AutomationPromoParams = viewModel.params
                // The sealed params decide which opened event is tracked. A quick campaign also
                // sends its campaign id, while a trigger promo sends only the page and the source
                // screen.
                when (params) {
                    is AutomationPromoParams.QuickCampaign -> {
                        analytics.track(QuickCampaignPromo.OpenedEvent(toAccountIdParam(pageId), toSourceParamFromScreen(params.sourceScreenName), toCampaignIdParam(params.campaignId)))
                        Unit
                    }
                    is AutomationPromoParams.Trigger -> {
                        analytics.track(AutomationsPromo.OpenedEvent(toAccountIdParam(pageId), toSourceParamFromScreen(params.sourceScreenName)))
                        Unit
                    }
                }
            }
            25 -> {
                val viewModel = receiver as AutomationPromoViewModel
                // Tracks the promo closed event for the view model's page id.
                viewModel.analytics.track(AutomationsPromo.ClosedEvent(toAccountIdParam(viewModel.pageId)))
                Unit
            }
            26 -> {
                val viewModel = receiver as EditStoryReplyViewModel
                val selectedCondition = viewModel.state.value.condition
                // One menu item is built for each condition, in enum declaration order, so every
                // condition always appears as a row.
                val conditions: Array<StoryReplyConditionBo> = StoryReplyConditionBo.values()
                val items = ArrayList<TextWithIconItemVs>(conditions.size)
                for (condition in conditions) {
                    val title = StoryReplyConditionTitles.conditionTitle(condition)
                    // Only the condition held in state gets the blue tick icon. For example, with
                    // CONTAINS selected, every other row uses ImageValue.NoImage.
                    val icon: ImageValue = if (condition == selectedCondition) ImageValues.iconValue(R.color.branded_blue_300, R.drawable.ic_tick) else ImageValue.NoImage
                    items.add(TextWithIconItemVs(null, condition, null, null, title, null, icon, null, false))
                }
                // The custom menu opens under the key "condition" before the click is tracked.
                sendEvent(viewModel, NavigateToCustomMenu(CustomMenuArgs("condition", null, null, items)))
                viewModel.analytics.track(EditStoryReply.Condition.ClickedEvent(toAccountIdParam(viewModel.params.pageId), toIsEditParam(viewModel.isEditMode)))
                Unit
            }
            27 -> {
                val viewModel = receiver as EditStoryReplyViewModel
                viewModel.analytics.track(EditStoryReply.ClosedEvent(toAccountIdParam(viewModel.params.pageId), toIsEditParam(viewModel.isEditMode)))
                Unit
            }
            28 -> {
                val viewModel = receiver as EditStoryReplyViewModel
                val params: EditStoryReplyParams = viewModel.params
                viewModel.analytics.track(EditStoryReply.Apply.ClickedEvent(toAccountIdParam(params.pageId), toIsEditParam(viewModel.isEditMode)))
                val state = viewModel.state.value
                val requests = viewModel.requests
                val pageId = params.pageId
                val widgetId: Long? = params.widgetId
                val condition: StoryReplyConditionBo = state.condition
                val keywords = state.keywords
                val areaName: String = viewModel.state.value.triggerSpec.coveredArea.areaName
                val triggerSpec: StoryReplyTriggerSpec = viewModel.state.value.triggerSpec
                // A story id exists only for a SpecificStory trigger spec; any other spec is saved
                // with a null storyId.
                val storyId: String? = (triggerSpec as? StoryReplyTriggerSpec.SpecificStory)?.id
                // The save is requested on the requests channel only after the apply click has
                // been tracked.
                requests.send(StoryReplySaveParams(pageId, widgetId, condition, keywords, areaName, storyId))
                Unit
            }
            else -> {
                (receiver as EditStoryReplyViewModel).onSelectStoryClick()
                Unit
            }
        }
}
