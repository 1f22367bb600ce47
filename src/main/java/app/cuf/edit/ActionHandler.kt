/*
 * Routes UI callbacks to screen logic through one function object whose integer id picks a branch.
 * Each instance carries a bound receiver, such as a view model, a fragment or a handler. invoke
 * casts both that receiver and its argument to the types the chosen branch expects, so a
 * mismatched id, receiver or input fails with a ClassCastException. Some branches forward straight
 * to a handler method. Others change view-model state, or track an analytics event and then send
 * an Action2 through the receiver's actions channel. Fragment branches act on some Action2 kinds
 * themselves and pass the rest to handleAction.
 */
package app.cuf.edit

import android.content.Intent
import app.audience.AudienceBanner
import app.audience.AudienceViewModel
import app.audience.ReloadAction
import app.audience.prefs.bannerSeenKey
import app.automations2.ContactsActions
import app.obravio.ShortcutHandler
import app.channels.events.Action2
import app.channels.events.BackWithResultAction
import app.channels.events.BrowserAction
import app.channels.events.CustomTabAction
import app.channels.events.DestinationAction
import app.channels.events.NavigateAction
import app.contact.item.ContactItemVs
import app.conversation.thread.ConversationViewModel
import app.emptystate.EmptyStarterState
import app.emptystate.ErrorStarterState
import app.emptystate.StarterState
import app.inbox.SessionStore
import app.livechat.conversation.ConversationActions
import app.navigation.Routes
import app.pagelist.PageListItem
import app.search.SearchState
import app.search.listTabOf
import app.selection.isSelecting
import app.selectpage.GoFurther
import app.selectpage.SelectAccountViewModel
import app.selectpost.SelectPostViewModel
import app.stories.StoryNavigation
import app.stories.presentation.StoryPagerViewModel
import app.welterex.ShortcutHandlerV2
import app.ui.action.handleAction
import app.ui.banner.InfoBannerVs
import app.ui.finishScreen
import app.users.UserItemVs
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toCufTypeParam
import com.evrilin.analytics.toFieldIdParam
import com.evrilin.analytics.toIsEditParam
import com.evrilin.analytics.toSourceParamFromListTab
import com.evrilin.analytics.toSubIdParam
import com.evrilin.common.presentation.selection.MultipleSelectionBo
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.textResource
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.RecentItem
import com.evrilin.domain.entity.SimpleUser
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.ui.audience.base.presentation.AudienceFragment
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.state.PostSelectionVs
import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputViewModel
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationParams
import com.evrilin.ui.main.MainActivity
import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.evrilin.ui.profile.base.presentation.UserProfileParams
import com.evrilin.ui.profile.fields.edit.presentation.EditCufArgs
import com.evrilin.ui.profile.fields.edit.presentation.EditCufCause
import com.evrilin.ui.profile.fields.edit.presentation.EditCufViewModel
import com.evrilin.ui.profile.fields.edit.presentation.toUserId
import com.evrilin.ui.selectpage.presentation.SelectPageFragment
import com.evrilin.ui.stories.pages.presentation.sheet.StoryFragment
import com.mobile.analytics.generated.Audience
import com.mobile.analytics.generated.Automation
import com.mobile.analytics.generated.InstagramSelectPost
import com.mobile.analytics.generated.SelectAccount
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import roles.SearchMode

/**
 * A function reference that carries a bound receiver plus an id. Every constructor argument except
 * id goes unchanged to FunctionReferenceImpl, and id alone decides what invoke does. Ids 0 to 24
 * have their own branches, and any other id is treated as a contact click.
 */
class ActionHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val id: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Dispatches on id, using receiver, the bound receiver given at construction. Several ids have
     * identical bodies (9 and 10, 15 and 16, 17 to 21), so they differ only in the receiver
     * instance they are bound to.
     */
    override fun invoke(input: Any?): Any? {
        when (id) {
            0 -> {
                val field = input as CufBo
                val viewModel = receiver as EditCufViewModel
                val searchState = viewModel.searchState
                // A null search state counts the same as an inactive search, so no recent item is
                // recorded.
                val state = searchState.value as SearchState?
                // Remember the picked field as a recent item while a search is active
                if (state != null && state.mode != SearchMode.INACTIVE) {
                    val recentItems = viewModel.recentItems
                    val pageId = viewModel.pageId
                    val fieldId = field.id
                    val currentTimeMillis = System.currentTimeMillis()
                    // Each recent entry pairs the page and the field id with the kind tag "cuf"
                    // and the pick time in epoch milliseconds.
                    recentItems.tryEmit(RecentItem(pageId, fieldId, "cuf", currentTimeMillis))
                }
                val cause = viewModel.cause
                val analytics = viewModel.analytics
                val pageId = viewModel.pageId
                val userId = cause.toUserId()
                // The search state is read again here instead of reusing state. A null state
                // reaches listTabOf as a null mode.
                val currentState = searchState.value as SearchState?
                val listTab = listTabOf(currentState?.mode)
                // The edit event is tracked for every picked field, before the branch chooses
                // between returning a result and opening the editor.
                analytics.track(
                    Automation.EditFieldEvent(
                        pageId.toAccountIdParam(),
                        userId.toSubIdParam(),
                        field.toFieldIdParam(),
                        field.toCufTypeParam(),
                        listTab.toSourceParamFromListTab(),
                    )
                )
                // Only a bulk clear skips the editor and hands the chosen field straight back
                // under resultKey. Every other cause, bulk or single, opens the edit destination
                // with the same page and cause.
                val action: Action2 = if (cause is EditCufCause.Bulk && cause.op == CufBulkOperation.CLEAR) {
                    BackWithResultAction(viewModel.resultKey, field, null, false, 28)
                } else {
                    val args = EditCufArgs(field, viewModel.pageId, cause, "edit_cuf_from_cufs")
                    DestinationAction(EditCufDestination(args))
                }
                // Exactly one action is sent for each pick.
                viewModel.actions.send(action)
            }
            1 -> {
                val action = input as Action2
                val fragment = receiver as SelectPageFragment
                // GoFurther is the action type that case 2 sends after an account is picked. Here
                // it opens MainActivity with the page id as the "pageId" extra, then finishes this
                // screen.
                if (action is GoFurther) {
                    val context = fragment.context
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("pageId", action.pageId)
                    fragment.startActivity(intent, null)
                    finishScreen(fragment)
                } else {
                    handleAction(fragment, action)
                }
            }
            2 -> {
                val item = input as PageListItem
                val viewModel = receiver as SelectAccountViewModel
                val page = item.page
                val analytics = viewModel.analytics
                analytics.track(SelectAccount.Account.ClickedEvent(page.id.toAccountIdParam()))
                val saver = viewModel.lastActivePageSaver
                val pageId = page.id
                // The save runs in the saver's own scope, so GoFurther is sent at once without
                // waiting for the write to finish.
                saver.scope.launch {
                    saver.saveLastActivePage(pageId)
                }
                viewModel.actions.send(GoFurther(page.id))
            }
            3 -> {
                val text = input as String
                val viewModel = receiver as EditFlowUserInputViewModel
                val userInput = viewModel.userInput
                // Compare-and-set retry: if userInput changes between the read and the write, the
                // loop reads again and reapplies the text, so a concurrent update is not
                // overwritten by a stale copy. A null value stays null, so text typed before the
                // input exists changes nothing.
                do {
                    val current = userInput.value
                    val updated = (current as FlowEntity.Message.UserInput?)?.copy(text = text)
                } while (!userInput.compareAndSet(current, updated))
            }
            4 -> {
                val shortcut = input as Shortcut
                (receiver as ConversationActions).onShortcutClick(shortcut)
            }
            5 -> {
                // The empty and error states both request a reload, and any other state is
                // ignored.
                val state = input as StarterState
                val reloads = (receiver as StoryPagerViewModel).reloads
                // Re-emit the current value to trigger another load
                if (state == EmptyStarterState) {
                    reloads.tryEmit(com.bumptech.glide.e_2.o(reloads))
                } else if (state == ErrorStarterState) {
                    reloads.tryEmit(com.bumptech.glide.e_2.o(reloads))
                }
            }
            6 -> {
                val state = input as StarterState
                val viewModel = receiver as StoryPagerViewModel
                // Only the error state opens the support link in the browser, and this branch
                // ignores the empty state.
                if (state == ErrorStarterState) {
                    val resource = textResource(com.evrilin.R.string.href_evrilin_support)
                    viewModel.actions.send(BrowserAction(resource))
                }
            }
            7 -> {
                val action = input as Action2
                val fragment = receiver as StoryFragment
                // Page moves shift the content view's current item by one without going through
                // the view model. For example, item 3 becomes 2 for PREVIOUS_PAGE and 4 for
                // NEXT_PAGE.
                if (action == StoryNavigation.PREVIOUS_PAGE) {
                    val contentView = fragment.contentView
                    contentView.setCurrentItem(contentView.currentItem - 1, false)
                } else if (action == StoryNavigation.NEXT_PAGE) {
                    val contentView = fragment.contentView
                    contentView.setCurrentItem(contentView.currentItem + 1, false)
                } else {
                    // Actions other than the four story navigation values go to the shared
                    // handleAction.
                    if (action != StoryNavigation.NEXT_STORY && action != StoryNavigation.PREVIOUS_STORY) {
                        handleAction(fragment, action)
                    } else {
                        val viewModel = fragment.viewModel
                        // Story moves ask the view model to select the neighbouring story and pass
                        // the action along. For example, a currentIndex of 2 becomes 3 for
                        // NEXT_STORY and 1 for PREVIOUS_STORY.
                        if (action == StoryNavigation.NEXT_STORY) {
                            viewModel.selectStory(action, viewModel.currentIndex + 1)
                        } else if (action == StoryNavigation.PREVIOUS_STORY) {
                            viewModel.selectStory(action, viewModel.currentIndex - 1)
                        } else {
                            viewModel.actions.send(action)
                        }
                    }
                }
            }
            8 -> {
                val action = input as Action2
                val fragment = receiver as AudienceFragment
                // A reload runs on the fragment's content view model, and every other action goes
                // to handleAction.
                if (action is ReloadAction) {
                    fragment.contentViewModel.reload()
                } else {
                    handleAction(fragment, action)
                }
            }
            // Ids 9 and 10 both forward banner clicks, while id 11 stores a seen time instead.
            9 -> {
                val banner = input as InfoBannerVs
                (receiver as AudienceViewModel).onBannerClick(banner)
            }
            10 -> {
                val banner = input as InfoBannerVs
                (receiver as AudienceViewModel).onBannerClick(banner)
            }
            11 -> {
                val banner = input as InfoBannerVs
                val viewModel = receiver as AudienceViewModel
                val prefs = viewModel.prefs
                // A banner whose payload is not an AudienceBanner is ignored.
                val type = banner.payload as? AudienceBanner
                if (type != null) {
                    // Ordinal 0 is the smart segments info banner, ordinal 1 a per-page banner
                    val ordinal = type.ordinal
                    // Only ordinals 0 and 1 store a seen time, and other ordinals do nothing.
                    // Ordinal 1 keys the timestamp by page, so each page records it separately.
                    // Ordinal 0 uses one fixed key and also tracks a dismiss event.
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            val key = bannerSeenKey(viewModel.pageId)
                            val currentTimeMillis = System.currentTimeMillis()
                            (prefs as SessionStore).storage.putTimestamp(currentTimeMillis, key)
                        }
                    } else {
                        val analytics = viewModel.analytics
                        val pageId = viewModel.pageId
                        analytics.track(Audience.SmartSegmentsInfoBanner.DismissEvent(pageId.toAccountIdParam()))
                        val currentTimeMillis = System.currentTimeMillis()
                        (prefs as SessionStore).storage.putTimestamp(currentTimeMillis, "smart_segments_info_seen")
                    }
                }
            }
            12 -> {
                val user = input as UserItemVs
                val viewModel = receiver as AudienceViewModel
                val userId = user.userId
                // While selecting, a click toggles the user instead of opening the profile
                if (isSelecting(
                        com.bumptech.glide.e_2.o(viewModel.selection().state) as MultipleSelectionBo,
                        viewModel.selectionMode(),
                    )
                ) {
                    // The trigger is recorded before toggling, and cases 13 and 14 set
                    // "avatar_click" and "long_click" the same way.
                    viewModel.selectionSource = "click"
                    viewModel.selection().toggle(userId)
                } else {
                    val analytics = viewModel.analytics
                    val pageId = viewModel.pageId
                    analytics.track(Audience.User.SelectedEvent(pageId.toAccountIdParam(), userId.toSubIdParam()))
                    // The profile opens with the name, avatar and status that the list item
                    // already holds.
                    val simpleUser = SimpleUser(name = user.name, avatarUrl = user.avatarUrl, status = user.status)
                    val params = UserProfileParams(viewModel.pageId, userId, simpleUser)
                    viewModel.actions.send(NavigateAction(Routes.USER_PROFILE, params, 4))
                }
            }
            13 -> {
                val user = input as UserItemVs
                val viewModel = receiver as AudienceViewModel
                // An avatar click toggles the user whether or not selection is already active,
                // unlike a plain click in case 12.
                viewModel.selectionSource = "avatar_click"
                viewModel.selection().toggle(user.userId)
            }
            14 -> {
                val user = input as UserItemVs
                val viewModel = receiver as AudienceViewModel
                // A long click likewise always toggles, without checking the selection state.
                viewModel.selectionSource = "long_click"
                viewModel.selection().toggle(user.userId)
            }
            // Ids 15 and 16 forward to ShortcutHandler, and ids 17 to 21 forward to
            // ShortcutHandlerV2.
            15 -> {
                val shortcut = input as Shortcut
                (receiver as ShortcutHandler).onShortcutClick(shortcut)
            }
            16 -> {
                val shortcut = input as Shortcut
                (receiver as ShortcutHandler).onShortcutClick(shortcut)
            }
            17 -> {
                val shortcut = input as Shortcut
                (receiver as ShortcutHandlerV2).onShortcutClick(shortcut)
            }
            18 -> {
                val shortcut = input as Shortcut
                (receiver as ShortcutHandlerV2).onShortcutClick(shortcut)
            }
            19 -> {
                val shortcut = input as Shortcut
                (receiver as ShortcutHandlerV2).onShortcutClick(shortcut)
            }
            20 -> {
                val shortcut = input as Shortcut
                (receiver as ShortcutHandlerV2).onShortcutClick(shortcut)
            }
            21 -> {
                val shortcut = input as Shortcut
                (receiver as ShortcutHandlerV2).onShortcutClick(shortcut)
            }
            22 -> {
                // The id may arrive as any Number and is converted to Long, so Int and Long inputs
                // behave alike.
                val messageId = (input as Number).toLong()
                val viewModel = receiver as ConversationViewModel
                val navigation = viewModel.navigationEvents
                // Navigation keeps the current conversation and channel and targets only the given
                // message id.
                val params = ConversationParams(viewModel.conversationId, viewModel.channelId, Message.Id(messageId))
                navigation.tryEmit(NavigateAction(Routes.CONVERSATION, params, true))
            }
            23 -> {
                val vs = input as PostSelectionVs
                val viewModel = receiver as SelectPostViewModel
                // The incoming view state replaces the selection state whole.
                viewModel.selectionState.value = vs
            }
            24 -> {
                val url = input as String?
                val viewModel = receiver as SelectPostViewModel
                val analytics = viewModel.analytics
                val pageId = viewModel.args.pageId
                val isEdit = viewModel.isEdit
                // The click is tracked even when url is null, and only a non-null url opens a
                // custom tab.
                analytics.track(
                    InstagramSelectPost.ViewOnInstagram.ClickedEvent(pageId.toAccountIdParam(), isEdit.toIsEditParam())
                )
                if (url != null) {
                    viewModel.actions.send(CustomTabAction(TextValue.Chars(url, null)))
                }
            }
            else -> {
                // Any id outside 0 to 24 lands here.
                val item = input as ContactItemVs
                (receiver as ContactsActions).onContactClick(item)
            }
        }
        // Every branch returns Unit, which satisfies the Function1<Any?, Any?> result type.
        return Unit
    }
}
