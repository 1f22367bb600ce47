/*
 * Turns a flow entity into the flat list of row view states that the automation host screen shows,
 * wrapped in Data(Items(...)). mapFlowToItems builds the rows in a fixed order: a starting-step
 * section for the triggers, then one section for each content step, then a final
 * OpenInFlowBuilderItem. Inside a step, each message becomes one or more block rows. Text, image
 * and user-input blocks get a lambda that calls buildContextMenuItems, so their menu entries are
 * built only when the row invokes it. The style and decoration fields at the bottom are shared by
 * every menu item this object builds.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.automations.host.base.presentation

import app.automation.flow.BlockType
import automationflow.ContextMenuOperation
import app.automation.flow.DelayIsLast
import app.automation.flow.FlowMessageBlockInfo
import app.automation.flow.ValidationResult
import app.renvaren.StartingStepHintVs
import app.automations.KeywordOptionPair
import blockbutton.BlockButtonVs
import button.PrimaryVariantColors
import button.SecondaryVariantColors
import button.TextButtonVs
import app.automation.buttons2.ButtonsBlockVs
import com.evrilin.R
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs
import com.evrilin.design.base.decoration.arrow.ArrowDecoration
import com.evrilin.design.base.decoration.line.LineDecoration
import com.evrilin.design.base.decoration.space.SpaceDecoration
import com.evrilin.design.base.group.card.CardGroup
import com.evrilin.design.base.group.card.NestedCardGroup
import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.ImageValues
import com.evrilin.design.value.TextStyle
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.TextViewBinder
import com.evrilin.domain.entity.ChannelIdResources
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.domain.entity.automation.KeyboardTypeBo
import com.evrilin.domain.entity.automation.KeywordConditionBo
import com.evrilin.domain.entity.automation.PendingStatus
import com.evrilin.domain.entity.automation.isEmpty
import com.evrilin.ui.automations.host.base.domain.FlowBlockContext
import com.evrilin.ui.automations.host.base.domain.FlowBlockContextOperation
import com.evrilin.ui.automations.host.base.domain.FlowTextBlockBo
import com.evrilin.ui.automations.host.base.domain.ImageOperation
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.AutomationBlockButtonPayloadAction
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.image.AutomationImageBlockPayloadAction
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.image.AutomationPendingImageBlockPayloadAction
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.userinput.AutomationUserInputBlockPayloadAction
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyConditionBo
import app.contextmenu2.ContextMenuItem
import app.emptystate2.EmptyVs2
import automation.OpenInFlowBuilderItem
import app.automations.flow.Items
import app.design.icon.IconVs
import ids.IdUtils
import app.automation.image.AutomationImageBlockVs
import app.automation.image.ConfigFlagOne
import app.automation.image.ConfigFlagTwo
import app.automation.image.ImageUrlSizeVs
import java.util.EnumSet
import app.automation.button.AutomationBlockButtonVs
import app.list.item.ListItemVs
import placeholder.MessagePlaceholderItem
import publish.FlowPublishHelper
import app.ui.result.Data
import app.ui.sizing.SizeMode
import app.automation.stepheader.AutomationStepHeaderVs
import evrolin.EvroLin
import app.automation.ui2.AutomationTextBlockViewState
import app.ui.textitem.TextItemViewState
import textview.TextValueViewState
import app.automation.userinput.AutomationUserInputBlockVs
import app.automation.userinput.ReplyVsHeader

object AutomationFlowItemsMapper {
  /**
   * The rows come out in this order: the trigger section (only if the flow has triggers), then
   * each content step in the order of entity.contents, then OpenInFlowBuilderItem. That last item
   * is appended even when the flow has no triggers and no contents. validation and hasDelayError
   * only change how delay blocks look. When showLongTapHint is true, a hint row goes before the
   * first block of every non-empty step. When blockTypes is null, no row of add-block buttons is
   * made.
   */
  @JvmStatic
  fun mapFlowToItems(entity: FlowEntity, validation: ValidationResult?, hasDelayError: Boolean, showLongTapHint: Boolean, blockTypes: List<BlockType>?): Data {
    val triggers = entity.triggers
    // Flows started by feed comments only allow deleting blocks
    val contextMenuOperations = if (triggers?.feedComment != null) {
      setOf(ContextMenuOperation.Delete)
    } else {
      ContextMenuOperation.values().toSet()
    }
    // Accumulates the trigger rows, then the content rows, then the closing item, in that order.
    val items: MutableList<Any> = ArrayList()
    val flowTriggers = entity.triggers
    // A flow with no triggers gets no starting-step header, no trigger rows and no starting-step
    // hint at all.
    val triggerItems: List<Any> = if (flowTriggers.isEmpty()) {
      emptyList()
    } else {
      val items2: MutableList<Any> = ArrayList()
      val color = ColorValue.Resource(R.color.neutral)
      // This card group is the outer group for the whole trigger section. Each trigger row nests
      // its own card inside it, so every row shares the "starting_step" outer id.
      val cardGroup = CardGroup("starting_step", color, 0, 0, 0, 0, 0)
      val cardGroup2 = NestedCardGroup("starting_step", cardGroup)
      val icon = ImageValues.drawableResource(R.drawable.ic_start_flow)
      val text = TextViewBinder.formatResource(R.string.automation_host_starting_step_title)
      items2.add(AutomationStepHeaderVs("starting_step", null, cardGroup2, icon, text))
      // The list obtained by invoking the triggers object is walked in order. Only the first
      // trigger row gets 16 as the sixth CardGroup argument; every later row gets 8.
      flowTriggers!!.invoke().forEachIndexed { idx, trigger ->
        val isFirst = idx == 0
        val element = when (trigger) {
          is FlowTrigger.DefaultReply -> {
            val borderColor = ColorValue.Resource(R.color.neutral_100)
            val card = CardGroup("default_reply", borderColor, 0, 0, 0, if (isFirst) 16 else 8, 8)
            val cardGroup1 = NestedCardGroup("default_reply", listOf(cardGroup, card))
            val icon2 = ChannelIdResources.getChannelIcon(trigger.channelId, ColorValue.NoColor)
            val iconVs = IconVs(null, icon2)
            val text3 = TextViewBinder.formatResource(R.string.automation_host_default_reply)
            // Repeat mode, in declaration order of the reply type
            val argRes = when (trigger.type.ordinal) {
              // With this branch a reply type with a third constant would throw
              // NoWhenBranchMatchedException, so a new constant needs its own string here.
              0 -> R.string.default_reply_settings_repeat_every_time
              1 -> R.string.default_reply_settings_repeat_once_per_24h
              else -> throw NoWhenBranchMatchedException()
            }
            // The second line is "<repeat mode>, <sources>". Both story and direct give the
            // all-messages text, story alone gives the stories-included text, and direct alone or
            // neither gives the skip-story-replies text. Without sources only the repeat mode is
            // shown.
            val text5 = if (trigger.sources != null) {
              val messagesFrom = if (trigger.sources.story && trigger.sources.direct) {
                R.string.automation_host_default_reply_all_messages_included
              } else if (trigger.sources.story) {
                R.string.automation_host_default_reply_stories_included
              } else {
                R.string.default_reply_settings_skip_story_replies_title
              }
              TextViewBinder.formatResource(argRes).plus(TextValue.Chars(", ", null)).plus(TextViewBinder.formatResource(messagesFrom))
            } else {
              TextViewBinder.formatResource(argRes)
            }
            // The row carries the trigger together with its enabled flag.
            val evroLin = EvroLin(trigger, trigger.isEnabled)
            ListItemVs("default_reply", trigger, null, cardGroup1, iconVs, text3, text5, evroLin)
          }
          is FlowTrigger.Keyword -> {
            // Each keyword row is keyed by its rule id, so two keyword triggers with the same rule
            // id would share a row id.
            val id = trigger.ruleId.toString()
            val borderColor = ColorValue.Resource(R.color.neutral_100)
            val card = CardGroup(id, borderColor, 0, 0, 0, if (isFirst) 16 else 8, 8)
            // Only the first keyword rule is summarised, and first() throws NoSuchElementException
            // if the trigger has no rules.
            val keywordRuleBo = trigger.keywordRules.first()
            val list = listOf(cardGroup, card)
            val cardGroup1 = NestedCardGroup(id, list)
            val icon2 = ChannelIdResources.getChannelIcon(trigger.channelId, ColorValue.NoColor)
            val iconVs = IconVs(null, icon2)
            val text3 = TextViewBinder.formatResource(R.string.automation_host_send_keyword, ChannelIdResources.getChannelText(trigger.channelId))
            val argRes = when (keywordRuleBo.condition) {
              KeywordConditionBo.Equals -> R.string.keyword_condition_equals
              KeywordConditionBo.Contains -> R.string.keyword_condition_contains
              KeywordConditionBo.WordMatch -> R.string.keyword_condition_word_match
              KeywordConditionBo.Starts -> R.string.keyword_condition_starts
            }
            // For example, a Contains rule with keywords ["price", "info"] fills the message with
            // the contains-condition text and "price, info".
            val text5 = TextViewBinder.formatResource(R.string.automation_host_send_keyword_instagram_message, TextViewBinder.formatResource(argRes), keywordRuleBo.keywords.joinToString(", "))
            val evroLin = EvroLin(trigger, trigger.isEnabled)
            ListItemVs(id, trigger, null, cardGroup1, iconVs, text3, text5, evroLin)
          }
          is FlowTrigger.ConversationStarter -> {
            val color3 = ColorValue.Resource(R.color.neutral_100)
            val cardGroup4 = CardGroup("conversation_starter", color3, 0, 0, 0, if (isFirst) 16 else 8, 8)
            val nestedCardGroup = NestedCardGroup("conversation_starter", listOf(cardGroup, cardGroup4))
            val icon2 = ChannelIdResources.getChannelIcon(trigger.channelId, ColorValue.NoColor)
            val iconVs = IconVs(null, icon2)
            val text3 = TextViewBinder.formatResource(R.string.automation_host_conversation_starter)
            // The caption text is shown as is, with no resource formatting.
            val text5 = TextViewBinder.charsFromText(trigger.caption)
            // Conversation starters are the only trigger row built without a EvroLin.
            ListItemVs("conversation_starter", trigger, null, nestedCardGroup, iconVs, text3, text5)
          }
          is FlowTrigger.StoryReply -> {
            val id = trigger.id.toString()
            val color3 = ColorValue.Resource(R.color.neutral_100)
            val item = CardGroup(id, color3, 0, 0, 0, if (isFirst) 16 else 8, 8)
            val icon2 = ChannelIdResources.getChannelIcon(trigger.channelId, ColorValue.NoColor)
            val text3 = TextViewBinder.formatResource(R.string.automations_ig_story_reply_card_title)
            val text5 = when (trigger.condition) {
              StoryReplyConditionBo.AnyMessage -> TextViewBinder.formatResource(R.string.automation_host_story_reply_any_message)
              StoryReplyConditionBo.Equals -> formatKeywordsMessage(trigger.keywords, TextViewBinder.formatResource(R.string.keyword_condition_equals))
              StoryReplyConditionBo.Contains -> formatKeywordsMessage(trigger.keywords, TextViewBinder.formatResource(R.string.keyword_condition_contains))
              StoryReplyConditionBo.WordMatch -> formatKeywordsMessage(trigger.keywords, TextViewBinder.formatResource(R.string.keyword_condition_word_match))
              StoryReplyConditionBo.Starts -> formatKeywordsMessage(trigger.keywords, TextViewBinder.formatResource(R.string.keyword_condition_starts))
            }
            // Covered area, in declaration order: any story, specific story
            val text6 = TextViewBinder.formatResource(when (trigger.coveredArea.ordinal) {
              0 -> R.string.automation_host_story_reply_any_story
              1 -> R.string.automation_host_story_reply_specific_story
              else -> throw NoWhenBranchMatchedException()
            }).plus(TextValue.Chars(", ")).plus(text5)
            // The row is keyed by the trigger id and nested in the shared starting-step card
            // group.
            ListItemVs(id, trigger, null, NestedCardGroup(id, listOf(cardGroup, item)), IconVs(null, icon2), text3, text6, EvroLin(trigger, trigger.isEnabled))
          }
          is FlowTrigger.FeedComment -> {
            val id = trigger.id.toString()
            val borderColor = ColorValue.Resource(R.color.neutral_100)
            val item = CardGroup(id, borderColor, 0, 0, 0, if (isFirst) 16 else 8, 8)
            // Keyword summary examples: none gives the any-word text; ["a", "b"] gives "\"a\",
            // \"b\""; ["a", "b", "c", "d"] fills the more-words pattern with "\"a\", \"b\"" and
            // "2", the count left over beyond the first two.
            val message = if (trigger.includedKeywords.isEmpty()) {
              TextViewBinder.formatResource(R.string.instagram_comments_trigger_summary_any_word)
            } else if (trigger.includedKeywords.size <= 2) {
              TextValue.Chars(trigger.includedKeywords.joinToString(", ") { "\"$it\"" }, null)
            } else {
              // Because this branch runs only when there are more than two keywords, the
              // coerceAtMost(2) bound always resolves to 2 here.
              TextViewBinder.formatResource(R.string.instagram_comments_trigger_summary_specific_words_more, trigger.includedKeywords.subList(0, trigger.includedKeywords.size.coerceAtMost(2)).joinToString(", ") { "\"$it\"" }, (trigger.includedKeywords.size - 2).toString())
            }
            // Covered area, in declaration order: all posts, specific post, next post
            val text5 = TextViewBinder.formatResource(when (trigger.coveredArea.ordinal) {
              0 -> R.string.instagram_comments_trigger_summary_all_posts_pattern
              1 -> R.string.instagram_comments_trigger_summary_specific_post_pattern
              2 -> R.string.instagram_comments_trigger_summary_next_post_pattern
              else -> throw NoWhenBranchMatchedException()
            }, message)
            val nestedCardGroup2 = NestedCardGroup(id, listOf(cardGroup, item))
            val icon2 = ChannelIdResources.getChannelIcon(trigger.channelId, ColorValue.NoColor)
            val text3 = TextViewBinder.formatResource(R.string.automation_host_ig_feed_comments_title)
            val evroLin = EvroLin(trigger, trigger.isEnabled)
            ListItemVs(id, trigger, null, nestedCardGroup2, IconVs(null, icon2), text3, text5, evroLin)
          }
        }
        items2.add(element)
      }
      // The trigger section is closed by a hint row. Unlike the hint that closes each content
      // step, it carries the arrow decoration.
      val arrowDecoration = ArrowDecoration
      items2.add(StartingStepHintVs(arrowDecoration, NestedCardGroup("starting_step", cardGroup), TextViewBinder.formatResource(R.string.automation_host_starting_step_hint)))
      items2
    }
    items.addAll(triggerItems)
    val contents = entity.contents
    // One channel id is derived from the whole flow and used for every step header icon.
    // Individual blocks use each content's own channelId instead.
    val flowChannelId = FlowPublishHelper.channelIdOf(entity)
    val contentItems: List<Any> = if (contents.isEmpty()) {
      emptyList()
    } else {
      // Each content step gets the same layout: a header, then a placeholder or its block rows,
      // then an optional row of add-block buttons, then a hint.
      val allContentItems = ArrayList<Any>()
      for (content in contents) {
        val stepItems = ArrayList<Any>()
        val contentId = content.contentId
        // The step's outer card group is keyed by contentId. Each block nests its own card inside
        // it, so a block row inherits the step's grouping.
        val contentCardGroup = CardGroup(contentId, ColorValue.Resource(R.color.neutral), 0, 0, 0, 0, 0)
        val nestedCardGroup = NestedCardGroup(contentId, contentCardGroup)
        val icon = ChannelIdResources.getChannelIcon(flowChannelId, null)
        val titleText = TextViewBinder.formatResource(R.string.automation_host_send_message_step_title)
        stepItems.add(AutomationStepHeaderVs(contentId, content, nestedCardGroup, icon, titleText))
        val valuesBlue = R.color.branded_blue_300
        val valuesNeutral = R.color.neutral_300
        val blockItems = ArrayList<Any>()
        val dataId = content.data.oid
        // A step with no messages shows only a tappable placeholder row. The long-tap hint is
        // skipped and no message blocks are built for it.
        if (content.data.messages.isEmpty()) {
          val icon2 = ImageValues.tintedDrawableResource(valuesNeutral, R.drawable.ic_plus)
          val groups = listOf(contentCardGroup)
          val spaceDecoration = NestedCardGroup(dataId, groups)
          val title = TextViewBinder.formatResource(R.string.automation_message_placeholder_title)
          val vs = MessagePlaceholderItem(spaceDecoration, icon2, title)
          blockItems.add(vs)
        } else {
          // The long-tap hint row is keyed by the step's data oid. It is followed by the usual
          // message blocks.
          if (showLongTapHint) {
            val card = CardGroup(dataId, ColorValue.NoColor, 0, 0, 0, 8, 0)
            val icon2 = ImageValues.tintedDrawableResource(valuesNeutral, R.drawable.ic_tap)
            val nestedCardGroup1 = NestedCardGroup(dataId, listOf(contentCardGroup, card))
            val title = TextViewBinder.formatResource(R.string.btn_got_it)
            val text = TextViewBinder.formatResource(R.string.automations_onboard_context_menu_long_tap)
            val vs = MessagePlaceholderItem(nestedCardGroup1, icon2, text, title)
            blockItems.add(vs)
          }
          content.data.messages.forEachIndexed { idx, message ->
            val contentId2 = content.contentId
            val dataId2 = content.data.oid
            val messageId = message.oid
            val channelId = content.channelId
            // When the long-tap hint row sits above the blocks, the first message is not treated
            // as first, so it gets 8 rather than 16 as its sixth CardGroup argument.
            val isFirst = idx == 0 && !showLongTapHint
            // isLast only affects image blocks, which add a bottom space decoration after the
            // step's final message.
            val isLast = idx == content.data.messages.lastIndex
            val messageItems: List<Any> = when (message) {
              is FlowEntity.Message.Text -> {
                val messageCardGroup = CardGroup(message.oid, ColorValue.NoColor, 0, 0, 0, if (isFirst) 16 else 8, 8)
                val textBlock = FlowTextBlockBo(contentId2, dataId2, messageId, message.text, message.keyboard, channelId)
                val cardGroup1 = NestedCardGroup(message.oid, listOf(contentCardGroup, messageCardGroup))
                // Empty or null text shows the placeholder string. Note that text5 below uses
                // isNullOrBlank, so whitespace-only text is displayed as is but still flagged as
                // blank.
                val text = if (!message.text.isNullOrEmpty()) {
                  TextViewBinder.charsFromText(message.text)
                } else {
                  TextViewBinder.formatResource(R.string.automation_host_text_message_placeholder)
                }
                val text5 = message.text.isNullOrBlank()
                // Each keyboard button's action carries its index and the total button count,
                // along with the ids that locate the message.
                val arrayList3 = message.keyboard.mapIndexed { idx2, button ->
                  val action = AutomationBlockButtonPayloadAction(message.oid, contentId2, dataId2, button, idx2, message.keyboard.size, channelId)
                  val text2 = TextViewBinder.charsFromText(button.caption)
                  if (button.type is KeyboardTypeBo.Url) {
                    AutomationBlockButtonVs(action, text2, ImageValues.tintedDrawableResource(valuesBlue, R.drawable.ic_link))
                  } else {
                    throw IllegalArgumentException("null")
                  }
                }
                ArrayList<Any>().apply {
                  // The menu is passed as a lambda, so its items, and their random ids, are built
                  // anew each time the view state invokes it. The lambda uses the
                  // feed-comment-restricted set chosen at the top.
                  add(AutomationTextBlockViewState(messageId, textBlock, cardGroup1, text, text5, arrayList3) { buildContextMenuItems(contentId2, dataId2, messageId, contextMenuOperations) })
                }
              }
              is FlowEntity.Message.Delay -> {
                // Only the delay the validation points at gets the error state
                val validation2 = if (validation.let { (it as? DelayIsLast)?.delayId } == message.oid) {
                  validation as? DelayIsLast
                } else {
                  null
                }
                // The red border needs both a matching validation and hasDelayError. A match
                // without the error flag leaves the border at its default.
                val messageCardGroup = CardGroup(message.oid, ColorValue.Resource(R.color.branded_purple_100), 0, 0, 0, if (isFirst) 16 else 8, 0, if (validation2 != null && hasDelayError) ColorValue.Resource(R.color.branded_red_300) else null)
                val cardGroup1 = NestedCardGroup(message.oid, listOf(contentCardGroup, messageCardGroup))
                val icon3 = ImageValues.drawableResource(R.drawable.ic_time, ColorValue.Resource(R.color.branded_purple_300))
                val iconVs = IconVs(null, icon3)
                val text5 = TextViewBinder.formatResource(R.string.automation_host_delay_title)
                // The plural quantity and the shown number both come from message.time. A time of
                // 5, for example, picks the quantity-5 form and fills it with "5".
                val text6 = TextValue.Plural(R.plurals.seconds, message.time.toInt(), *arrayOf<TextValue>(TextViewBinder.charsFromText(message.time.toString())), textStyle = TextStyle(R.style.TextAppearance_EvriLinTheme_Body2, color = ColorValue.Resource(R.color.neutral_400)))
                ArrayList<Any>().apply {
                  add(ListItemVs(message.oid, FlowDelayMessagePayload(contentId2, dataId2, channelId, message), null, cardGroup1, iconVs, text5, null, TextValueViewState(text6)))
                  // The error caption row is added whenever the validation matches. Its text is
                  // red only when hasDelayError is set and neutral_400 otherwise, so a matching
                  // delay without the flag still shows a grey caption.
                  if (validation2 != null) {
                    val id = "error ${message.oid}"
                    val vs = TextItemViewState(id, SpaceDecoration(0, 24, 32, 32), NestedCardGroup(id, contentCardGroup), TextViewBinder.formatResource(R.string.automation_host_delay_last_error, textStyle = TextStyle(R.style.TextAppearance_EvriLinTheme_Caption, color = if (hasDelayError) ColorValue.Resource(R.color.branded_red_300) else ColorValue.Resource(R.color.neutral_400))))
                    this.add(vs)
                  }
                }
              }
              is FlowEntity.Message.Image -> {
                val blockContext2 = FlowBlockContext(message.oid, contentId2, dataId2, channelId)
                // Only the step's last message gets the extra space decoration after the image.
                val spaceDecoration2 = when {
                  isLast -> SpaceDecoration(0, 8, 0, 0)
                  else -> null
                }
                val cardGroup1 = NestedCardGroup(message.oid, contentCardGroup)
                // The big URL is preferred, then the original, then the small one. If all three
                // are null, checkNotNull throws IllegalStateException and the mapping fails.
                val url = checkNotNull(message.bigUrl ?: message.originalUrl ?: message.smallUrl)
                val vs = AutomationImageBlockVs(message.oid, AutomationImageBlockPayloadAction(blockContext2), spaceDecoration2, cardGroup1, ImageUrlSizeVs(url, message.imageSize)) {
                  buildAllContextMenuItems(contentId2, dataId2, message.oid)
                }
                listOf(vs)
              }
              is FlowEntity.Message.PendingImage -> {
                // A pending image cannot be duplicated
                val pendingContextMenuOperations = ContextMenuOperation.values().toMutableSet().apply {
                  remove(ContextMenuOperation.Duplicate)
                }
                val blockContext3 = FlowBlockContext(message.oid, contentId2, dataId2, channelId)
                val spaceDecoration3 = when {
                  isLast -> SpaceDecoration(0, 8, 0, 0)
                  else -> null
                }
                val cardGroup1 = NestedCardGroup(message.oid, contentCardGroup)
                // The second configuration value is chosen from the upload status: Loading and
                // Error each map to one of the two imported flags.
                val contextMenuOperations2 = when (message.status) {
                  PendingStatus.Loading -> ConfigFlagTwo
                  is PendingStatus.Error -> ConfigFlagOne
                }
                val vs2 = AutomationImageBlockVs(message.oid, AutomationPendingImageBlockPayloadAction(blockContext3, message.uri), spaceDecoration3, cardGroup1, contextMenuOperations2) {
                  buildContextMenuItems(contentId2, dataId2, message.oid, pendingContextMenuOperations)
                }
                listOf(vs2)
              }
              is FlowEntity.Message.UserInput -> {
                val userInputCardGroup = CardGroup(message.oid, ColorValue.NoColor, 0, 0, 0, if (isFirst) 16 else 8, 8)
                val title3 = TextViewBinder.formatResource(R.string.automation_host_user_input_node_title)
                val subtitle = TextViewBinder.formatResource(R.string.automation_host_user_input_node_subtitle)
                val text8 = ImageValues.tintedDrawableResource(R.color.branded_purple_300, R.drawable.ic_live_chat)
                val header = ReplyVsHeader(title3, subtitle, IconVs(null, text8))
                val oid = message.oid
                val nestedCardGroup2 = NestedCardGroup(message.oid, listOf(contentCardGroup, userInputCardGroup))
                // The action carries both the block's location and the whole message.
                val action2 = AutomationUserInputBlockPayloadAction(FlowBlockContext(message.oid, contentId2, dataId2, channelId), message)
                val text7 = TextViewBinder.charsFromText(message.content)
                val vs3 = AutomationUserInputBlockVs(oid, action2, nestedCardGroup2, text7, header) {
                  buildAllContextMenuItems(contentId2, dataId2, message.oid)
                }
                listOf(vs3)
              }
              is FlowEntity.Message.Unknown -> emptyList()
            }
            blockItems.addAll(messageItems)
          }
        }
        // When blockTypes is an empty list, a buttons row with no buttons is still added.
        if (blockTypes != null) {
          // The key is derived from the data oid, which keeps it distinct from the block rows that
          // use message oids.
          val key = "${dataId}_block_buttons"
          val buttons = blockTypes.map { blockType ->
            val info = FlowMessageBlockInfo(content.contentId, content.data.oid, content.channelId, blockType)
            // Icon and label follow the declaration order of the block types
            val icon2 = ImageValues.tintedDrawableResource(valuesBlue, when (blockType.ordinal) {
              // Ordinals 0 to 3 map to text, image, user input and delay, both for the icon and
              // the label. A fifth block type constant would throw NoWhenBranchMatchedException.
              0 -> R.drawable.ic_builder_text
              1 -> R.drawable.ic_image
              2 -> R.drawable.ic_builder_input
              3 -> R.drawable.ic_time
              else -> throw NoWhenBranchMatchedException()
            })
            BlockButtonVs(info, icon2, TextViewBinder.formatResource(when (blockType.ordinal) {
              0 -> R.string.automation_message_type_text
              1 -> R.string.automation_message_type_image
              2 -> R.string.automation_message_type_user_input
              3 -> R.string.automation_message_type_delay
              else -> throw NoWhenBranchMatchedException()
            }))
          }
          // The buttons card nests inside the step's outer card, like the other block rows.
          val vs4 = ButtonsBlockVs(key, NestedCardGroup(dataId, listOf(contentCardGroup, CardGroup(dataId, ColorValue.NoColor, 0, 0, 0, 0, 0))), buttons)
          blockItems.add(vs4)
        }
        stepItems.addAll(blockItems)
        val nestedCardGroup3 = NestedCardGroup(contentId, contentCardGroup)
        val text5 = TextViewBinder.formatResource(R.string.automation_host_send_message_step_hint)
        // Every step ends with a hint row that has no arrow decoration.
        stepItems.add(StartingStepHintVs(null, nestedCardGroup3, text5))
        allContentItems.addAll(stepItems)
      }
      allContentItems
    }
    items.addAll(contentItems)
    // The same OpenInFlowBuilderItem instance is appended at the very end of every list.
    items.add(OpenInFlowBuilderItem)
    return Data(Items(items))
  }

  /**
   * Fills the story-reply message pattern with the condition text and the keywords joined by ", ".
   * An empty list gives an empty keywords part.
   */
  @JvmStatic
  fun formatKeywordsMessage(strings: List<String>, textValue: TextValue.Resource): TextValue.Resource {
    return TextViewBinder.formatResource(R.string.automation_host_story_reply_message, textValue, strings.joinToString(", "))
  }

  @JvmStatic
  fun buildAllContextMenuItems(flowId: String, contentId: String, blockId: String): List<ContextMenuItem> {
    return buildContextMenuItems(flowId, contentId, blockId, EnumSet.allOf(ContextMenuOperation::class.java))
  }

  @JvmStatic
  fun buildContextMenuItems(flowId: String, contentId: String, blockId: String, operations: Set<ContextMenuOperation>): List<ContextMenuItem> {
    val dp = R.color.neutral_400
    // The three upward and downward moves before MoveToBottom use the thin top line decoration.
    val item = if (operations.contains(ContextMenuOperation.MoveToTop)) {
      ContextMenuItem(IdUtils.randomUuid(), topLineDecoration, FlowBlockContextOperation(flowId, contentId, blockId, ContextMenuOperation.MoveToTop), TextViewBinder.formatResource(R.string.automation_message_context_item_move_to_top, textStyle = subtitleTextStyle), ImageValues.tintedDrawableResource(dp, R.drawable.ic_double_chevrot_collapse))
    } else {
      null
    }
    val item2 = if (operations.contains(ContextMenuOperation.MoveUp)) {
      ContextMenuItem(IdUtils.randomUuid(), topLineDecoration, FlowBlockContextOperation(flowId, contentId, blockId, ContextMenuOperation.MoveUp), TextViewBinder.formatResource(R.string.automation_message_context_item_move_up, textStyle = subtitleTextStyle), ImageValues.tintedDrawableResource(dp, R.drawable.ic_chevron_up))
    } else {
      null
    }
    val item3 = if (operations.contains(ContextMenuOperation.MoveDown)) {
      ContextMenuItem(IdUtils.randomUuid(), topLineDecoration, FlowBlockContextOperation(flowId, contentId, blockId, ContextMenuOperation.MoveDown), TextViewBinder.formatResource(R.string.automation_message_context_item_move_down, textStyle = subtitleTextStyle), ImageValues.tintedDrawableResource(dp, R.drawable.ic_chevron_down))
    } else {
      null
    }
    val item4 = if (operations.contains(ContextMenuOperation.MoveToBottom)) {
      // MoveToBottom and Duplicate both use the thicker bottom line decoration.
      ContextMenuItem(IdUtils.randomUuid(), bottomLineDecoration, FlowBlockContextOperation(flowId, contentId, blockId, ContextMenuOperation.MoveToBottom), TextViewBinder.formatResource(R.string.automation_message_context_item_move_to_bottom, textStyle = subtitleTextStyle), ImageValues.tintedDrawableResource(dp, R.drawable.ic_double_chevrot_expand))
    } else {
      null
    }
    val item5 = if (operations.contains(ContextMenuOperation.Duplicate)) {
      ContextMenuItem(IdUtils.randomUuid(), bottomLineDecoration, FlowBlockContextOperation(flowId, contentId, blockId, ContextMenuOperation.Duplicate), TextViewBinder.formatResource(R.string.automation_message_context_item_duplicate, textStyle = subtitleTextStyle), ImageValues.tintedDrawableResource(dp, R.drawable.ic_copy))
    } else {
      null
    }
    val item6 = if (operations.contains(ContextMenuOperation.Delete)) {
      // Delete has no decoration, and its text and icon are both red.
      ContextMenuItem(IdUtils.randomUuid(), null, FlowBlockContextOperation(flowId, contentId, blockId, ContextMenuOperation.Delete), TextViewBinder.formatResource(R.string.automation_message_context_item_delete, textStyle = subtitleTextStyle.copy(color = ColorValue.Resource(R.color.branded_red_300))), ImageValues.drawableResource(R.drawable.ic_delete, ColorValue.Resource(R.color.branded_red_300)))
    } else {
      null
    }
    // listOfNotNull drops the operations that were not requested. An empty set gives an empty
    // list.
    return listOfNotNull(item, item2, item3, item4, item5, item6)
  }

  @JvmStatic
  fun createDeleteImageMenuItem(context: FlowBlockContext): TextWithIconItemVs {
    val action = ImageOperation.Delete(context)
    val icon = ImageValues.drawableResource(R.drawable.ic_delete, ColorValue.Resource(R.color.branded_red_300))
    return TextWithIconItemVs(null, action, SpaceDecoration(8, 0, 0, 0), null, TextViewBinder.formatResource(R.string.automation_host_image_menu_delete), Integer.valueOf(R.color.branded_red_300), icon, null, false)
  }

  @JvmField
  val delayPresets = listOf(2L, 3L, 5L, 10L, 15L, 20L, 30L)

  @JvmField
  val unpublishedChangesVs: EmptyVs2 = run {
    EmptyVs2(KeywordOptionPair.empty, ImageValues.drawableResource(R.drawable.img_unpublished_changes), TextViewBinder.formatResource(R.string.edit_flow_unpublished_changes_title), TextViewBinder.formatResource(R.string.edit_flow_unpublished_changes_subtitle), TextButtonVs(value = TextViewBinder.formatResource(R.string.edit_flow_unpublished_changes_button_action), style = PrimaryVariantColors.Default), SizeMode.FILL, TextButtonVs(text = TextViewBinder.formatResource(R.string.edit_flow_unpublished_changes_second_button_action), style = SecondaryVariantColors.Default))
  }

  @JvmField
  val emptyLineDecoration = LineDecoration()

  @JvmField
  val subtitleTextStyle = TextStyle(R.style.TextAppearance_EvriLinTheme_Body2, color = ColorValue.Resource(R.color.neutral_500))

  @JvmField
  val topLineDecoration = LineDecoration(R.color.neutral_200, 1)

  @JvmField
  val bottomLineDecoration = LineDecoration(R.color.neutral_100, 6)
}
