/*
 * Routes each user action on the automation host screen to the fragment's view model, using the
 * fixed caseId given at construction to pick the handler. The actions covered are trigger rows,
 * trigger switches, message blocks, block context menus, add-block choices, and the image and
 * delay menus. Each branch casts the incoming object to the type its case expects, usually records
 * an analytics event keyed by the page id, and then does one of three things: navigates, posts to
 * the view model's eventSink, or sends a request into one of the view model's flows. Trigger
 * switches and the add-user-input choice can be turned into a pro-status event instead of acting.
 * Cases 0 to 14 return Unit, while any other caseId treats its argument as an adapter position and
 * returns that item's group, or null.
 */
package app.automation

import analytics.keywords.SendMessageAnalytics
import app.automation.flow.FlowMessageBlockInfo
import app.automation.flow.PageTimestampRequest
import app.automation.image.AutomationImageBlockVs
import app.automation.image.ConfigFlagOne
import app.automation.image.ConfigFlagTwo
import app.automation.image.ImageUrlSizeVs
import evrolin.EvroLin
import app.channels.events.CustomTabAction
import app.channels.events.DeeplinkAction
import app.channels.events.NavigateAction
import app.channels.events.NavigationAction
import app.channels.events.OpenGalleryAction
import app.channels.systemfield.DeeplinkStrings
import app.common.SetDefaultReplyEnabled
import app.common.TryAgain
import app.contextmenu2.ContextMenuItem
import app.emptystate.EmptyStarterState
import app.emptystate.ErrorStarterState
import app.emptystate2.Event2
import app.flows.channel
import app.ids.generateId
import app.keyword2.PageRef
import app.list.item.ListItemVs
import app.navigation.navigate
import app.ui.result.DecoratedItem
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toChannelParam
import com.evrilin.analytics.toCountParam
import com.evrilin.analytics.toIndexParam
import com.evrilin.analytics.toTypeParam
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs
import com.evrilin.design.base.decoration.ComplexDecoration
import com.evrilin.design.base.decoration.line.LineDecoration
import com.evrilin.design.base.decoration.space.SpaceDecoration
import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.textResource
import com.evrilin.design.value.tintedImage
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValue
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.common.domain.TriggerBo
import com.evrilin.ui.automations.defaultreply.trigger.presentation.DefaultReplySettingsParams
import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerParams
import com.evrilin.ui.automations.host.base.domain.DelayOperation
import com.evrilin.ui.automations.host.base.domain.FlowBlockContext
import com.evrilin.ui.automations.host.base.domain.FlowTextBlockBo
import com.evrilin.ui.automations.host.base.domain.FlowValidator.ValidationResult.Fail.ProStatusNeeded.Reason
import com.evrilin.ui.automations.host.base.domain.FlowValidator.ValidationResult.Fail.ProStatusNeeded.Reason.FennoZa.AllPosts
import com.evrilin.ui.automations.host.base.domain.FlowValidator.ValidationResult.Fail.ProStatusNeeded.Reason.FennoZa.NextPost
import com.evrilin.ui.automations.host.base.domain.ImageOperation
import com.evrilin.ui.automations.host.base.presentation.AutomationFlowItemsMapper
import com.evrilin.ui.automations.host.base.presentation.AutomationHostFragment
import com.evrilin.ui.automations.host.base.presentation.FlowDelayMessagePayload
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.AutomationBlockButtonPayloadAction
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.image.AutomationImageBlockPayloadAction
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.image.AutomationPendingImageBlockPayloadAction
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.userinput.AutomationUserInputBlockPayloadAction
import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsParams
import com.evrilin.ui.automations.host.blocks.text.presentation.EditFlowTextBlockArgs
import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputParams
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordArgs
import com.evrilin.ui.automations.starters.edit.presentation.EditConversationStarterArgs
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyTriggerSpec
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyParams
import com.evrilin.ui.menu.CustomMenuArgs
import com.mobile.analytics.generated.HostScreen
import com.mobile.analytics.generated.NodeBlockTypeParam
import kotlin.jvm.functions.Function1

/**
 * Callback of the automation host screen; [caseId] selects which screen event it handles.
 */
class AutomationHostCallback(
    val fragment: AutomationHostFragment,
    val caseId: Int,
) : Function1<Any?, Any?> {

    /**
     * The when over caseId is the only dispatch. An argument of the wrong type fails at its case's
     * cast with a ClassCastException. A null passes only in the cases that cast to a nullable type
     * (7, 8, 11, 12 and 13). Every numbered case returns Unit, so a caller that needs a value must
     * use the default branch, which is reached by any caseId outside 0 to 14, negatives included.
     */
    override fun invoke(obj: Any?): Any? {
        val fragment = fragment
        when (caseId) {
            // Case 0 acts on the view model directly. Both the empty and the error starter state
            // reload the flow source, and TryAgain posts the unpublished-changes dialog rather
            // than reloading. Event2 values not named here leave the screen unchanged.
            0 -> {
                val it = obj as Event2
                with(fragment.viewModel) {
                    when (it) {
                        EmptyStarterState, ErrorStarterState -> flowSource.refresh()
                        TryAgain -> post(unpublishedChangesDialog)
                    }
                }
                return Unit
            }
            // Case 1 reads the same Event2 values as case 0 but answers through the eventSink. The
            // error state opens the support link in a custom tab, and TryAgain posts the default
            // navigation action. EmptyStarterState, which case 0 reloads on, causes nothing here.
            1 -> {
                val it = obj as Event2
                with(fragment.viewModel.eventSink) {
                    when (it) {
                        ErrorStarterState -> {
                            post(CustomTabAction(textResource(com.evrilin.R.string.href_evrilin_support)))
                        }
                        TryAgain -> post(NavigationAction.DEFAULT)
                    }
                }
                return Unit
            }
            // Case 2 handles a click on a list row, and what happens depends only on the row's
            // payload type. A payload that is neither a FlowTrigger nor a FlowDelayMessagePayload
            // is ignored, and the case still returns Unit.
            2 -> {
                val it = obj as ListItemVs
                val viewModel = fragment.viewModel
                val analytics = viewModel.analytics
                val pageId = viewModel.pageId
                val payload = it.payload
                // For a trigger row, each branch first tracks its own clicked event with the page
                // id as the account parameter. It then opens that trigger's editor, passing along
                // the trigger's channel id.
                if (payload is FlowTrigger) {
                    if (payload is FlowTrigger.DefaultReply) {
                        val accountId = pageId.toAccountIdParam()
                        analytics.track(HostScreen.Triggers.DefaultReplyClickedEvent(accountId))
                        // The default-reply editor opens only once proStatus is non-null; while it
                        // is null the click is still tracked but nothing opens. The third
                        // TriggerBo argument is true only when sources exist and their story flag
                        // is false. For example, sources with story=false gives true, while null
                        // sources gives false.
                        if (viewModel.proStatus != null) {
                            viewModel.navigate(
                                FbGuestChatChannelIdCreator(
                                    DefaultReplySettingsParams(
                                        TriggerBo.DefaultReply(
                                            payload.isEnabled,
                                            payload.type,
                                            payload.sources?.story == false
                                        ),
                                        pageId,
                                        null,
                                        payload.channelId,
                                    )
                                )
                            )
                        }
                    } else if (payload is FlowTrigger.Keyword) {
                        val accountId2 = pageId.toAccountIdParam()
                        analytics.track(HostScreen.Triggers.Keywords.ClickedEvent(accountId2))
                        // Keyword triggers are addressed by their ruleId rather than a trigger id,
                        // so the editor is given the rule behind this trigger.
                        viewModel.navigate(
                            EmptyResult(
                                EditKeywordArgs(
                                    pageId,
                                    payload.ruleId,
                                    payload.channelId,
                                )
                            )
                        )
                    } else if (payload is FlowTrigger.ConversationStarter) {
                        val accountId3 = pageId.toAccountIdParam()
                        analytics.track(HostScreen.Triggers.ConversationStarterClickedEvent(accountId3))
                        // The conversation-starter editor receives the starter's id and caption
                        // plus the view model's flowNamespace, and from this row its last argument
                        // is always false.
                        viewModel.navigate(
                            SystemChannelIdCreator(
                                EditConversationStarterArgs(
                                    viewModel.pageId,
                                    payload.id,
                                    payload.caption,
                                    viewModel.flowNamespace,
                                    payload.channelId,
                                    false,
                                )
                            )
                        )
                    } else if (payload is FlowTrigger.StoryReply) {
                        val accountId4 = pageId.toAccountIdParam()
                        analytics.track(HostScreen.Triggers.StoryReplyClickedEvent(accountId4))
                        // Covered area: 0 = all stories, 1 = a specific story
                        val spec = when (payload.coveredArea.ordinal) {
                            // The spec is chosen by the covered-area ordinal, so it follows that
                            // enum's declaration order; reordering the enum changes which spec a
                            // trigger gets. Any ordinal other than 0 or 1 throws
                            // NoWhenBranchMatchedException.
                            0 -> StoryReplyTriggerSpec.AllStories
                            // A specific-story trigger without a storyId falls back to AllStories,
                            // so SpecificStory is never built without an id. For example, ordinal
                            // 1 with storyId null gives AllStories.
                            1 -> payload.storyId?.let {
                                StoryReplyTriggerSpec.SpecificStory(it)
                            } ?: StoryReplyTriggerSpec.AllStories
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // The story-reply editor opens in EDIT mode and carries the trigger's
                        // condition and keyword list along with its id and channel.
                        viewModel.navigate(
                            ConnectStateWithError(
                                EditStoryReplyParams(
                                    viewModel.pageId,
                                    payload.id,
                                    payload.condition,
                                    payload.keywords,
                                    payload.channelId,
                                    EditMode.EDIT,
                                    triggerSpec = spec,
                                )
                            )
                        )
                    } else if (payload is FlowTrigger.FeedComment) {
                        val accountId5 = pageId.toAccountIdParam()
                        analytics.track(HostScreen.Triggers.FeedComment.ClickedEvent(accountId5))
                        // Feed-comment triggers do not go through viewModel.navigate. Instead they
                        // post a DeeplinkAction to the eventSink, carrying the whole trigger
                        // payload and the flow namespace inside CommentsTriggerParams.Edit.
                        viewModel.eventSink.post(
                            DeeplinkAction(
                                DeeplinkStrings.automationsIgTriggerComments,
                                CommentsTriggerParams.Edit(
                                    pageId,
                                    payload,
                                    viewModel.flowNamespace,
                                )
                            )
                        )
                    } else {
                        // A FlowTrigger subtype not matched above throws
                        // NoWhenBranchMatchedException here, so a new trigger type needs its own
                        // branch in this chain.
                        throw NoWhenBranchMatchedException()
                    }
                } else if (payload is FlowDelayMessagePayload) {
                    // A delay row tracks its click with both the account and the channel parameter
                    // before the delay menu is built.
                    val accountId6 = pageId.toAccountIdParam()
                    analytics.track(
                        HostScreen.SendMessageNode.Delay.ClickedEvent(
                            accountId6,
                            payload.channelId.toChannelParam()
                        )
                    )
                    // These payload values are copied into every menu operation so that each row
                    // names the content, data block, channel and delay object (delay.oid) it acts
                    // on.
                    val delay = payload.delay
                    val contentId = payload.contentId
                    val dataId = payload.dataId
                    val channelId = payload.channelId
                    val presets = AutomationFlowItemsMapper.delayPresets
                    // Each preset becomes a row whose id is the seconds value as text and whose
                    // payload edits the existing delay to that value. The label is a plural
                    // resource that uses the seconds count as both quantity and argument, and the
                    // value is narrowed to Int for the quantity. Only the last preset gets a
                    // LineDecoration, which separates the presets from the delete row added after
                    // them; with four presets, only index 3 is decorated.
                    val presetItems = presets.mapIndexed { index, seconds ->
                        TextWithIconItemVs(
                            seconds.toString(),
                            DelayOperation.Edit(contentId, dataId, channelId, delay.oid, seconds),
                            if (index == presets.size - 1) LineDecoration() else null,
                            text = TextValue.Plural(
                                com.evrilin.R.plurals.seconds,
                                seconds.toInt(),
                                *arrayOf<TextValue>(seconds.toString().toTextValue()),
                                style = null,
                            ),
                            // The currently selected delay is marked with a tick
                            startIcon = if (delay.time == seconds) {
                                // The tick is chosen by equality between delay.time and the
                                // preset, so a current delay that matches no preset leaves every
                                // row without a tick.
                                tintedImage(com.evrilin.R.color.branded_blue_300, com.evrilin.R.drawable.ic_tick)
                            } else {
                                ImageValue.NoImage
                            },
                        )
                    }
                    // The delete row gets a freshly generated id because no seconds value names
                    // it, and both its text and its icon are tinted branded red.
                    val deleteItem = TextWithIconItemVs(
                        generateId(),
                        DelayOperation.Delete(contentId, dataId, channelId, delay.oid),
                        text = textResource(com.evrilin.R.string.automation_host_delay_delete),
                        textColor = com.evrilin.R.color.branded_red_300,
                        startIcon = com.evrilin.R.drawable.ic_delete.toImageValue(
                            ColorValue.Resource(com.evrilin.R.color.branded_red_300)
                        ),
                    )
                    // presetItems + deleteItem builds a new list with the delete row last, which
                    // is shown as the "menu_delay" custom menu.
                    viewModel.navigate(
                        ComposableAction(
                            CustomMenuArgs(
                                "menu_delay",
                                items = presetItems + deleteItem,
                            )
                        )
                    )
                }
                return Unit
            }
            3 -> {
                // Cases 3, 5, 10 and 14 all forward a context-menu choice to onBlockMenuAction and
                // differ only in the block type they pass: image, user input, text and delay
                // respectively.
                val menuItem = obj as ContextMenuItem
                fragment.viewModel.onBlockMenuAction(menuItem, NodeBlockTypeParam.Image)
                return Unit
            }
            4 -> {
                // Case 4 opens the user-input editor for an existing block in EDIT mode, passing
                // the block's bo and blockContext. Unlike adding a user-input block in case 11,
                // this path has no pro-status check.
                val it = obj as AutomationUserInputBlockPayloadAction
                val viewModel = fragment.viewModel
                val analytics2 = viewModel.analytics
                val pageId = viewModel.pageId
                val accountId7 = pageId.toAccountIdParam()
                analytics2.track(HostScreen.SendMessageNode.UserInput.ClickedEvent(accountId7))
                viewModel.navigate(
                    ConfirmChannelReplaceAction(
                        EditFlowUserInputParams(
                            pageId,
                            it.bo,
                            EditMode.EDIT,
                            it.blockContext,
                        )
                    )
                )
                return Unit
            }
            5 -> {
                val menuItem = obj as ContextMenuItem
                fragment.viewModel.onBlockMenuAction(menuItem, NodeBlockTypeParam.User_input)
                return Unit
            }
            6 -> {
                // Case 6 handles a trigger's enable switch, where isChecked is the new state and a
                // null payload does nothing. For each trigger type the enabled or disabled event
                // is tracked first, and then the new state is sent into that type's flow together
                // with the page id. Conversation starters, and any payload not matched below, are
                // neither tracked nor sent.
                val it = obj as EvroLin
                val viewModel = fragment.viewModel
                val analytics3 = viewModel.analytics
                val pageId = viewModel.pageId
                val isChecked = it.isChecked
                val payload2 = it.payload
                if (payload2 != null) {
                    if (payload2 is FlowTrigger.DefaultReply) {
                        if (isChecked) {
                            val accountId8 = pageId.toAccountIdParam()
                            analytics3.track(HostScreen.Triggers.DefaultReply.SwitchEnabledEvent(accountId8))
                        } else {
                            val accountId9 = pageId.toAccountIdParam()
                            analytics3.track(HostScreen.Triggers.DefaultReply.SwitchDisabledEvent(accountId9))
                        }
                        // The default-reply state is keyed by the trigger's channel id, not by a
                        // trigger id.
                        viewModel.sendMessageFlow.send(
                            SetDefaultReplyEnabled(
                                pageId,
                                payload2.channelId,
                                isChecked,
                            )
                        )
                    } else if (payload2 is FlowTrigger.Keyword) {
                        if (isChecked) {
                            val accountId10 = pageId.toAccountIdParam()
                            analytics3.track(HostScreen.Triggers.Keywords.SwitchEnabledEvent(accountId10))
                        } else {
                            val accountId11 = pageId.toAccountIdParam()
                            analytics3.track(HostScreen.Triggers.Keywords.SwitchDisabledEvent(accountId11))
                        }
                        // The keyword state is keyed by the rule id, matching how case 2 opens the
                        // keyword editor.
                        viewModel.keywordsFlow.send(
                            PageRef(
                                pageId,
                                payload2.ruleId,
                                isChecked,
                            )
                        )
                    } else if (payload2 is FlowTrigger.StoryReply) {
                        if (isChecked) {
                            val accountId12 = pageId.toAccountIdParam()
                            analytics3.track(HostScreen.Triggers.StoryReply.SwitchEnabledEvent(accountId12))
                        } else {
                            val accountId13 = pageId.toAccountIdParam()
                            analytics3.track(HostScreen.Triggers.StoryReply.SwitchDisabledEvent(accountId13))
                        }
                        // The story-reply state is keyed by the trigger id and goes to
                        // storyRepliesFlow.
                        viewModel.storyRepliesFlow.send(
                            PageTimestampRequest(
                                pageId,
                                payload2.id,
                                isChecked,
                            )
                        )
                    } else if (payload2 is FlowTrigger.FeedComment) {
                        if (isChecked) {
                            val accountId14 = pageId.toAccountIdParam()
                            analytics3.track(HostScreen.Triggers.FeedComment.SwitchEnabledEvent(accountId14))
                        } else {
                            val accountId15 = pageId.toAccountIdParam()
                            analytics3.track(HostScreen.Triggers.FeedComment.SwitchDisabledEvent(accountId15))
                        }
                        var reason: Reason? = null
                        // On a Pro page, reason stays null and the toggle always goes through. On
                        // any other page, including one where proStatus is null, the reason comes
                        // from the covered area. This gate applies to switching off as well as on.
                        if (viewModel.proStatus != Page.ProStatus.Pro) {
                            // Covered area: 0 = all posts, 1 = a specific post, 2 = the next post
                            reason = when (payload2.coveredArea.ordinal) {
                                // Worked cases for a non-Pro page: ordinal 0 gives AllPosts, and
                                // ordinal 2 gives NextPost, so both post the mapped pro-status
                                // event. Ordinal 1, a specific post, gives null and is sent to
                                // fennoZaFlow without Pro.
                                0 -> AllPosts
                                1 -> null
                                2 -> NextPost
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                        if (reason != null) {
                            // When a reason is found, only the mapped pro-status event is posted
                            // and fennoZaFlow gets nothing for this toggle.
                            viewModel.eventSink.post(viewModel.mapProStatusReason(reason))
                        } else {
                            // This is reached only on Pro pages or for specific-post triggers, and
                            // it uses the same PageTimestampRequest shape as story replies.
                            viewModel.fennoZaFlow.send(
                                PageTimestampRequest(
                                    pageId,
                                    payload2.id,
                                    isChecked,
                                )
                            )
                        }
                    }
                }
                return Unit
            }
            7 -> {
                // Case 7 opens the text-block editor for an existing block; a null block skips
                // both tracking and navigation. The last argument is true unless the current
                // flow's channel is TikTok. With no current flow the comparison is null != TikTok,
                // which gives true.
                val it = obj as FlowTextBlockBo?
                val viewModel = fragment.viewModel
                val pageId = viewModel.pageId
                if (it != null) {
                    val analytics4 = viewModel.analytics
                    val accountId16 = pageId.toAccountIdParam()
                    analytics4.track(HostScreen.SendMessageNode.ClickedEvent(accountId16))
                    viewModel.navigate(
                        NavigateToEditFlowTextNode(
                            EditFlowTextBlockArgs(
                                pageId,
                                it,
                                EditMode.EDIT,
                                viewModel.currentFlow?.channel() != ChannelId.TikTok
                            )
                        )
                    )
                }
                return Unit
            }
            8 -> {
                // The cast only checks the argument's type and accepts null. Tracking uses just
                // the page id and the Text block type.
                obj as FlowTextBlockBo?
                val viewModel = fragment.viewModel
                SendMessageAnalytics.trackBlockMenuClicked(
                    viewModel.analytics,
                    viewModel.pageId,
                    NodeBlockTypeParam.Text,
                )
                return Unit
            }
            9 -> {
                // Case 9 handles a click on a message button: it tracks the button's keyboard
                // type, channel, position and list size, then opens the button settings.
                val it = obj as AutomationBlockButtonPayloadAction
                val viewModel = fragment.viewModel
                val analytics5 = viewModel.analytics
                val pageId = viewModel.pageId
                val keyboardType = it.bo.type
                val channelId = it.channelId
                // The analytics index is one-based, so a button at index 0 is reported as 1. For
                // example, clicking the last of three buttons reports index 3 with count 3.
                val position = it.index + 1
                val listSize = it.listSize
                val accountId17 = pageId.toAccountIdParam()
                val type = keyboardType.type.toTypeParam()
                val channel = channelId.toChannelParam()
                val index = position.toIndexParam()
                val count = listSize.toCountParam()
                analytics5.track(
                    HostScreen.SendMessageNode.Button.ClickedEvent(
                        accountId17,
                        type,
                        channel,
                        index,
                        count,
                    )
                )
                // The settings screen gets the oid, contentId, dataId and bo that address the
                // button, with AutomationHost as the source screen name.
                viewModel.navigate(
                    ButtonItemComponent(
                        ButtonSettingsParams(
                            viewModel.pageId,
                            it.oid,
                            it.contentId,
                            it.dataId,
                            it.bo,
                            ScreenName.AutomationHost,
                            it.channelId,
                        )
                    )
                )
                return Unit
            }
            10 -> {
                val menuItem = obj as ContextMenuItem
                fragment.viewModel.onBlockMenuAction(menuItem, NodeBlockTypeParam.Text)
                return Unit
            }
            11 -> {
                // Case 11 handles the choice of a block type to add to a message node, and a null
                // choice does nothing. Each type tracks its click first and then calls
                // checkMaxMessages with its message class; a true result stops the addition, so
                // clicks are counted even when the limit blocks them.
                val blockInfo = obj as FlowMessageBlockInfo?
                val viewModel = fragment.viewModel
                val eventSink = viewModel.eventSink
                val pageId = viewModel.pageId
                val analytics6 = viewModel.analytics
                if (blockInfo != null) {
                    val contentId = blockInfo.contentId
                    val channelId2 = blockInfo.channelId
                    val dataId = blockInfo.dataId
                    // Block type: 0 = text, 1 = image, 2 = user input, 3 = delay
                    when (blockInfo.type.ordinal) {
                        // The dispatch goes by ordinal, so it follows the declaration order of the
                        // block-type enum. Any ordinal other than 0 to 3 throws
                        // NoWhenBranchMatchedException.
                        0 -> {
                            val accountId18 = pageId.toAccountIdParam()
                            analytics6.track(HostScreen.SendMessageNodeAddText.ClickedEvent(accountId18))
                            if (!viewModel.checkMaxMessages(FlowEntity.Message.Text::class.java)) {
                                // The new text block gets a freshly generated id, a null field and
                                // an empty list, and opens in CREATION mode. It uses the same
                                // TikTok rule for the last argument as case 7.
                                viewModel.navigate(
                                    NavigateToEditFlowTextNode(
                                        EditFlowTextBlockArgs(
                                            pageId,
                                            FlowTextBlockBo(
                                                contentId,
                                                dataId,
                                                generateId(),
                                                null,
                                                emptyList(),
                                                channelId2,
                                            ),
                                            EditMode.CREATION,
                                            viewModel.currentFlow?.channel() != ChannelId.TikTok
                                        )
                                    )
                                )
                            }
                        }
                        1 -> {
                            val accountId19 = pageId.toAccountIdParam()
                            analytics6.track(HostScreen.SendMessageNode.AddImage.ClickedEvent(accountId19))
                            if (!viewModel.checkMaxMessages(FlowEntity.Message.Image::class.java)) {
                                // OpenGalleryAction carries no block data. The target block's
                                // position is instead kept in viewModel.blockContext, which is
                                // assigned before the post, so it is already set when the gallery
                                // event goes out.
                                viewModel.blockContext = FlowBlockContext(
                                    null,
                                    contentId,
                                    dataId,
                                    channelId2,
                                )
                                eventSink.post(OpenGalleryAction())
                            }
                        }
                        2 -> {
                            val accountId20 = pageId.toAccountIdParam()
                            analytics6.track(HostScreen.SendMessageNode.AddUserInput.ClickedEvent(accountId20))
                            if (!viewModel.checkMaxMessages(FlowEntity.Message.UserInput::class.java)) {
                                // On a non-Pro page, including a null status, this posts the
                                // pro-status event for Reason.UserInput. On a Pro page it posts a
                                // NavigateAction through the eventSink instead of calling
                                // viewModel.navigate, which opens the editor in CREATION mode with
                                // no existing block.
                                eventSink.post(
                                    if (viewModel.proStatus != Page.ProStatus.Pro) viewModel.mapProStatusReason(
                                        Reason.UserInput
                                    ) else NavigateAction(
                                        ConfirmChannelReplaceAction(
                                            EditFlowUserInputParams(
                                                pageId,
                                                null,
                                                EditMode.CREATION,
                                                FlowBlockContext(
                                                    null,
                                                    contentId,
                                                    dataId,
                                                    channelId2,
                                                ),
                                            )
                                        )
                                    )
                                )
                            }
                        }
                        3 -> {
                            val accountId21 = pageId.toAccountIdParam()
                            analytics6.track(HostScreen.SendMessageNode.AddDelay.ClickedEvent(accountId21))
                            if (!viewModel.checkMaxMessages(FlowEntity.Message.Delay::class.java)) {
                                // Unlike the edit menu in case 2, these rows carry Create
                                // operations and show no tick, no line decoration and no delete
                                // row.
                                val items = AutomationFlowItemsMapper.delayPresets.map { seconds ->
                                    TextWithIconItemVs(
                                        seconds.toString(),
                                        DelayOperation.Create(contentId, dataId, channelId2, seconds),
                                        text = TextValue.Plural(
                                            com.evrilin.R.plurals.seconds,
                                            seconds.toInt(),
                                            *arrayOf<TextValue>(seconds.toString().toTextValue()),
                                            style = null,
                                        ),
                                        startIcon = ImageValue.NoImage,
                                    )
                                }
                                // This uses the same "menu_delay" menu id as the edit menu, so
                                // both are shown through the same custom menu.
                                viewModel.navigate(
                                    ComposableAction(
                                        CustomMenuArgs(
                                            "menu_delay",
                                            items = items,
                                        )
                                    )
                                )
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
            12 -> {
                // Case 12 builds the image block menu from the pair of content and payload, and
                // only three pairings produce a menu. A null block, or any other pairing, leaves
                // nothing shown, although a non-null block is still tracked.
                val it = obj as AutomationImageBlockVs?
                val viewModel = fragment.viewModel
                if (it != null) {
                    val analytics8 = viewModel.analytics
                    val accountId22 = viewModel.pageId.toAccountIdParam()
                    analytics8.track(HostScreen.SendMessageNode.Image.ClickedEvent(accountId22))
                    val content = it.content
                    val action = it.payload
                    var menuArgs: CustomMenuArgs? = null
                    // A loaded image (ImageUrlSizeVs with an image-block payload) gets a Replace
                    // row followed by the shared delete row. The Replace row uses the empty line
                    // decoration plus 8 dp of top space.
                    if (content is ImageUrlSizeVs && action is AutomationImageBlockPayloadAction) {
                        val replaceItem = TextWithIconItemVs(
                            payload = ImageOperation.Replace(action.blockContext),
                            decoration = ComplexDecoration(
                                AutomationFlowItemsMapper.emptyLineDecoration,
                                SpaceDecoration(topDp = 8),
                            ),
                            text = textResource(com.evrilin.R.string.automation_host_image_menu_replace),
                            startIcon = com.evrilin.R.drawable.ic_image.toImageValue(),
                        )
                        menuArgs = CustomMenuArgs(
                            "menu_image",
                            items = listOf(
                                replaceItem,
                                AutomationFlowItemsMapper.createDeleteImageItem(action.blockContext),
                            ),
                        )
                    } else if (content == ConfigFlagTwo && action is AutomationPendingImageBlockPayloadAction) {
                        // ConfigFlagTwo with a pending payload offers only the delete row. It is
                        // compared by equality, so it must be that exact value.
                        menuArgs = CustomMenuArgs(
                            "menu_image",
                            items = listOf(AutomationFlowItemsMapper.createDeleteImageItem(action.blockContext)),
                        )
                    } else if (content == ConfigFlagOne && action is AutomationPendingImageBlockPayloadAction) {
                        // ConfigFlagOne with a pending payload offers a retry row carrying the
                        // pending uri, followed by the delete row, and is decorated the same way
                        // as Replace.
                        val retryItem = TextWithIconItemVs(
                            payload = ImageOperation.RetryUpload(action.blockContext, action.uri),
                            decoration = ComplexDecoration(
                                AutomationFlowItemsMapper.emptyLineDecoration,
                                SpaceDecoration(topDp = 8),
                            ),
                            text = textResource(com.evrilin.R.string.automation_host_image_menu_retry_upload),
                            startIcon = com.evrilin.R.drawable.ic_cloud_upload.toImageValue(),
                        )
                        menuArgs = CustomMenuArgs(
                            "menu_image",
                            items = listOf(
                                retryItem,
                                AutomationFlowItemsMapper.createDeleteImageItem(action.blockContext),
                            ),
                        )
                    }
                    // Navigation happens only when one of the three pairings matched; otherwise
                    // the click ends after tracking.
                    if (menuArgs != null) {
                        viewModel.navigate(ComposableAction(menuArgs))
                    }
                }
                return Unit
            }
            13 -> {
                // Case 13 mirrors case 8 for image blocks: the cast only checks the type and
                // accepts null, and only the block-menu click is tracked.
                obj as AutomationImageBlockVs?
                val viewModel = fragment.viewModel
                SendMessageAnalytics.trackBlockMenuClicked(
                    viewModel.analytics,
                    viewModel.pageId,
                    NodeBlockTypeParam.Image,
                )
                return Unit
            }
            14 -> {
                val menuItem = obj as ContextMenuItem
                fragment.viewModel.onBlockMenuAction(menuItem, NodeBlockTypeParam.Delay)
                return Unit
            }
            else -> {
                // Any caseId outside 0 to 14 treats its argument as an adapter position, and a
                // non-Int argument fails at this cast.
                val position = obj as Int
                // Reading adapterLazy.value initializes the lazy adapter on first use. getOrNull
                // gives null for an out-of-range position, such as -1 or the list size, and the
                // result is then null. An item that is not a DecoratedItem fails the cast instead.
                val item = fragment.adapterLazy.value.items.getOrNull(position) as DecoratedItem<*>?
                return item?.group
            }
        }
    }
}
