/*
 * Turns an AutomationListState into the automation list screen's content: an optional
 * basic-automations section with per-channel default-reply cards and an Instagram
 * conversation-starter card, then a flows section of folder cards and flow rows, then a loading or
 * retry row chosen by status. buildItems drives this, calling createChannelSection for each
 * channel card and getFlowNamespace to find the flow behind a default reply. Shared view states
 * (the empty state and section titles) are built once in the static initializer. The result is
 * Data wrapping the items, Error with the empty state when nothing was added, or null for an
 * unrecognised status.
 */
package com.evrilin.ui.automations.list.base.presentation;

import com.evrilin.R;
import com.evrilin.data.api.dto.starters.LanviNiaDto;
import com.evrilin.design.base.group.card.CardGroup;
import com.evrilin.design.base.group.card.NestedCardGroup;
import com.evrilin.design.value.ColorValue;
import com.evrilin.design.value.ImageValue;
import com.evrilin.design.value.ImageValues;
import com.evrilin.design.value.TextStyle;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.ChannelIdResources;
import com.evrilin.domain.entity.automation.FlowEntity;

import app.automations.BasicAutomationsBo;
import app.automations.KeywordOptionPair;
import button.ButtonTextVs;
import collections.CollectionUtils;
import collections.CollectionUtils2;
import app.connection.ComposeSupport;
import app.emptystate2.EmptyVs2;
import errors.ErrorReporter2;
import flowbuilder.FlowListItem;
import com.evrilin.domain.entity.FlowFolder;
import app.messaging.FlowChunk;
import app.design.icon.IconVs;
import ids.IdUtils;
import itemlist.ItemListContent;
import app.list.item.ListItemVs;
import app.ui.result.AutomationListResult;
import app.ui.result.Data;
import app.ui.result.DecoratedItem;
import app.ui.result.Error;
import app.automation.state.AutomationListState;
import app.progress.ProgressItem;
import app.automation.state2.ChannelNotConnected;
import app.automation.state2.TriggerableFlowData;
import textview.TextValueViewState;
import app.title.TitleVs;
import tracked.Macroable;
import app.compose2.TryAgainItem;
import app.ui.attachments.ComposeUtils;
import util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class AutomationListMapper {
    /**
     * Generated once at class initialisation and used as the id of the progress row, so every
     * loading row in this process shares the same id.
     */
    public static final String ROOT_FOLDER_ID = IdUtils.randomUuid();
    /**
     * Shared empty-screen view state returned inside Error whenever buildItems collects no items.
     */
    public static final EmptyVs2 emptyState;
    /**
     * Header placed first in the basic-automations section, above the channel cards.
     */
    public static final TitleVs basicAutomationsTitle;
    /**
     * Header placed before folders and flows, only when viewing the root with no current folder.
     */
    public static final TitleVs flowsTitle;

    static {
        // Built once per class load; every buildItems call reuses these same objects rather than
        // creating new ones.
        ImageValue.Resource icon = ImageValues.fromDrawable(R.drawable.img_no_flows, null, 3);
        TextValue.Resource title = TextViewBinder.formatResource(R.string.automation_list_no_flows_title, new Object[0], null, 6);
        TextValue.Resource subtitle = TextViewBinder.formatResource(R.string.automation_list_no_flows_subtitle, new Object[0], null, 6);
        int i = 484;
        KeywordOptionPair ctaState = KeywordOptionPair.first;
        emptyState = new EmptyVs2(ctaState, icon, title, subtitle, null, null, null, i);
        basicAutomationsTitle = new TitleVs("my_auto_title", TextViewBinder.formatResource(R.string.automation_list_basic_automations_title, new Object[0], null, 6), 14);
        flowsTitle = new TitleVs("flows_title", TextViewBinder.formatResource(R.string.automation_list_flows_title, new Object[0], null, 6), 14);
        new TitleVs("finish_eb", TextViewBinder.formatResource(R.string.automation_list_easy_builder_finish_title, new Object[0], null, 6), 14);
    }

    /**
     * Builds the card row for one channel's default reply: the channel's icon leads, the
     * default-reply title follows, and a DefaultReplyItemPayload carries both the reply data and
     * the channel. itemId names both the card group and the row, so callers pass a distinct id per
     * channel (tt_default_reply, wa_default_reply, default_reply).
     */
    public static final ListItemVs createChannelSection(ChannelId channelId, com.bumptech.glide.c_2 chatUiVs, String itemId, String defaultReplyNamespace) {
        DefaultReplyItemPayload payload = new DefaultReplyItemPayload(chatUiVs, channelId);
        ColorValue.Resource cardBackgroundColor = new ColorValue.Resource(R.color.neutral);
        ColorValue.Resource cardStrokeColor = new ColorValue.Resource(R.color.neutral_200);
        List singletonListOf = AppUtils.singletonListOf(new CardGroup(itemId, cardBackgroundColor, 0, 16, 16, 8, 8, cardStrokeColor, 4, null));
        NestedCardGroup cardGroup = new NestedCardGroup(itemId, singletonListOf);
        ImageValue.Resource channelIcon = ChannelIdResources.getChannelIcon(channelId, ColorValue.NoColor.INSTANCE);
        int i = 5;
        IconVs iconValue = new IconVs(null, channelIcon, null, i);
        IconVs chevron = null;
        // The overflow icon appears only when a flow namespace is known, and it carries a
        // DefaultReply item type holding that namespace. With a null namespace, for example a
        // reply that is not TriggerableFlowData, the row has no trailing icon.
        if (defaultReplyNamespace != null) {
            AutomationListItemType.DefaultReply defaultReply = new AutomationListItemType.DefaultReply(defaultReplyNamespace);
            ImageValue.Resource icon = ImageValues.fromDrawable(R.drawable.ic_action_overflow, null, 3);
            chevron = new IconVs(defaultReply, icon, null, 4);
        }
        TextValue.Resource titleValue = TextViewBinder.formatResource(R.string.automation_list_default_reply_title, new Object[0], new TextStyle(Integer.valueOf(R.style.TextAppearance_EvriLinTheme_Subtitle1), null, null, null, null, 30, null), 4);
        int i2 = 708;
        return new ListItemVs(itemId, payload, null, cardGroup, iconValue, titleValue, null, chevron, i2);
    }

    /**
     * Returns the namespace of the flow behind a default reply, or null when the reply is not
     * TriggerableFlowData or its automation has no flow; ChannelNotConnected, for instance, yields
     * null.
     */
    public static final String getFlowNamespace(com.bumptech.glide.c_2 defaultReply) {
        TriggerableFlowData chatUiVsData = defaultReply instanceof TriggerableFlowData ? (TriggerableFlowData) defaultReply : null;
        if (chatUiVsData != null) {
            FlowEntity flow = chatUiVsData.automation.getFlow();
            if (flow != null) {
                return flow.getNamespace();
            }
        }
        return null;
    }

    /**
     * Assembles the list in a fixed order: basic automations (root only), flows title (root only),
     * folder cards, non-deleted flow rows, then a status row. Folder cards, flow rows and the
     * status row need at least one folder or flow in flowChunk.
     */
    public static final AutomationListResult buildItems(AutomationListState state) {
        FlowFolder currentFolder = state.folder;
        FlowChunk flowChunk = state.flowChunk;
        List itemsToShow = new ArrayList<>();
        // items and itemsToShow name the same list, so the basic-automations entries end up ahead
        // of the flows section.
        List items = itemsToShow;
        // The basic-automations section belongs to the root view; inside a folder it is skipped
        // entirely.
        if (state.folder == null) {
            BasicAutomationsBo basicAutomation = state.basicAutomations;
            if (basicAutomation != null) {
                com.bumptech.glide.c_2 tikTokDefaultReply = basicAutomation.tikTokDefaultReply;
                List itemsToShow2 = AppUtils.toArrayList(new DecoratedItem[]{basicAutomationsTitle});
                com.bumptech.glide.c_2 whatsappDefaultReply = basicAutomation.whatsAppDefaultReply;
                ChannelNotConnected channelNotConnected = ChannelNotConnected.INSTANCE;
                // isNot is true only for a non-null reply equal to ChannelNotConnected. Example: a
                // TikTok reply of ChannelNotConnected makes isNot true and no TikTok card is
                // added; a TriggerableFlowData reply gives false and the card is added.
                boolean isNot = tikTokDefaultReply == null || !tikTokDefaultReply.equals(channelNotConnected) ? false : true;
                if (!isNot && tikTokDefaultReply != null) {
                    ListItemVs it = createChannelSection(ChannelId.TikTok.INSTANCE, tikTokDefaultReply, "tt_default_reply", getFlowNamespace(tikTokDefaultReply));
                    itemsToShow2.add(it);
                }
                boolean isNot2 = whatsappDefaultReply == null || !whatsappDefaultReply.equals(channelNotConnected) ? false : true;
                if (!isNot2 && whatsappDefaultReply != null) {
                    ListItemVs it2 = createChannelSection(ChannelId.Whatsapp.INSTANCE, whatsappDefaultReply, "wa_default_reply", getFlowNamespace(whatsappDefaultReply));
                    itemsToShow2.add(it2);
                }
                com.bumptech.glide.c_2 instagramDefaultReply = basicAutomation.instagramDefaultReply;
                // Instagram has no ChannelNotConnected check here: any non-null reply adds its
                // card, and the conversation-starter card is always added right after it.
                if (instagramDefaultReply != null) {
                    ListItemVs it3 = createChannelSection(ChannelId.Instagram.INSTANCE, instagramDefaultReply, "default_reply", getFlowNamespace(instagramDefaultReply));
                    itemsToShow2.add(it3);
                    // The conversation-starter row's payload is the Instagram LanviNiaDto, which
                    // may be null; its icon carries the ConversationStarter item type.
                    LanviNiaDto instaLanviNia = basicAutomation.instagramLanviNia;
                    String str = "conversation_starter";
                    ColorValue.Resource cardBackgroundColor = new ColorValue.Resource(R.color.neutral);
                    ColorValue.Resource cardStrokeColor = new ColorValue.Resource(R.color.neutral_200);
                    List singletonListOf = AppUtils.singletonListOf(new CardGroup(str, cardBackgroundColor, 0, 16, 16, 8, 8, cardStrokeColor, 4, null));
                    NestedCardGroup cardGroup = new NestedCardGroup(str, singletonListOf);
                    AutomationListItemType.ConversationStarter item = AutomationListItemType.ConversationStarter.INSTANCE;
                    ImageValue.Resource icon = ImageValues.fromDrawable(R.drawable.ic_instagram_channel, ColorValue.NoColor.INSTANCE, 2);
                    IconVs iconValue = new IconVs(item, icon, null, 4);
                    TextValue.Resource title = TextViewBinder.formatResource(R.string.automation_list_conversation_starters_title, new Object[0], new TextStyle(Integer.valueOf(R.style.TextAppearance_EvriLinTheme_Subtitle1), null, null, null, null, 30, null), 4);
                    itemsToShow2.add(new ListItemVs(str, instaLanviNia, null, cardGroup, iconValue, title, null, null, 708));
                }
                // Even when no channel card was added, the title alone is appended, so a root view
                // with basicAutomations present is never empty.
                CollectionUtils2.appendAll(itemsToShow2, itemsToShow);
            }
        }
        if (flowChunk != null) {
            List children = flowChunk.flows;
            List folders = flowChunk.folders;
            // With no folders and no flows the whole flows section is skipped, including the
            // loading or retry row for the status.
            if (!folders.isEmpty() || !children.isEmpty()) {
                if (currentFolder == null) {
                    items.add(flowsTitle);
                }
                List childItems = new ArrayList();
                List folderItems = new ArrayList(CollectionUtils.collectionSizeOrDefault(folders, 10));
                for (Object element : folders) {
                    FlowFolder folder = (FlowFolder) element;
                    String id = folder.id;
                    // A folder without an id is given the fixed item id top_folder; two such
                    // folders would share it.
                    String folderItemId = id == null ? "top_folder" : id;
                    ColorValue.Resource cardBackgroundColor2 = new ColorValue.Resource(R.color.neutral);
                    ColorValue.Resource cardStrokeColor2 = new ColorValue.Resource(R.color.neutral_200);
                    List singletonListOf2 = AppUtils.singletonListOf(new CardGroup(folderItemId, cardBackgroundColor2, 0, 0, 0, 0, 0, cardStrokeColor2, 124, null));
                    NestedCardGroup cardGroup2 = new NestedCardGroup(folderItemId, singletonListOf2);
                    AutomationListItemType.Folder item2 = AutomationListItemType.Folder.INSTANCE;
                    ImageValue.Resource icon2 = ImageValues.fromDrawable(R.drawable.ic_folder, ColorValue.NoColor.INSTANCE, 2);
                    IconVs iconValue2 = new IconVs(item2, icon2, null, 4);
                    // The folder's count is shown as text built with String.valueOf, e.g. a count
                    // of 3 becomes the text 3, styled Body2.
                    long count = folder.count;
                    TextStyle textStyle = new TextStyle(Integer.valueOf(R.style.TextAppearance_EvriLinTheme_Body2), null, null, null, null, 30, null);
                    String countText = String.valueOf(count);
                    TextValue.Chars textObj = new TextValue.Chars(countText, textStyle);
                    TextValueViewState textValueViewState = new TextValueViewState(textObj);
                    String folderName = folder.name;
                    TextValue folderTitle;
                    // Named folders show their own name; an unnamed folder falls back to the
                    // localized default folder name resource.
                    if (folderName != null) {
                        folderTitle = new TextValue.Chars(folderName, new TextStyle(Integer.valueOf(R.style.TextAppearance_EvriLinTheme_Subtitle1), null, null, null, null, 30, null));
                    } else {
                        folderTitle = TextViewBinder.formatResource(R.string.automations_list_default_folder_name, new Object[0], new TextStyle(Integer.valueOf(R.style.TextAppearance_EvriLinTheme_Subtitle1), null, null, null, null, 30, null), 4);
                    }
                    ListItemVs item3 = new ListItemVs(folderItemId, folder, null, cardGroup2, iconValue2, folderTitle, null, textValueViewState, 708);
                    folderItems.add(item3);
                }
                // Folder rows go into childItems before flow rows, so folders always precede
                // flows.
                CollectionUtils2.appendAll(folderItems, childItems);
                List flows = new ArrayList();
                for (Object element : children) {
                    FlowEntity flowEntity = (FlowEntity) element;
                    // Flows marked pending deletion are dropped before mapping, so they disappear
                    // from the list while folder counts stay as reported.
                    if (!flowEntity.isPendingDeletion()) {
                        flows.add(element);
                    }
                }
                List flowItems = new ArrayList(CollectionUtils.collectionSizeOrDefault(flows, 10));
                for (Object element : flows) {
                    FlowEntity flow = (FlowEntity) element;
                    String namespace = flow.getNamespace();
                    String name = flow.getName();
                    Macroable channelIds = ComposeSupport.wrapList(flow.getChannelIds());
                    long modifiedMs = flow.getModifiedMs();
                    // Each flow row is keyed by the flow's namespace and carries its name, wrapped
                    // channel id list and last-modified time.
                    FlowListItem item4 = new FlowListItem(namespace, flow, name, channelIds, modifiedMs);
                    flowItems.add(item4);
                }
                CollectionUtils2.appendAll(flowItems, childItems);
                CollectionUtils2.appendAll(childItems, items);
                // Status is matched by enum ordinal, so reordering that enum's constants changes
                // which row is added: 0 adds nothing, 1 a progress row, 2 a try-again row.
                switch (state.status.ordinal()) {
                    case 0:
                        break;
                    case 1:
                        String id2 = ROOT_FOLDER_ID;
                        int i = 28;
                        items.add(new ProgressItem(id2, null, null, i));
                        break;
                    case 2:
                        ButtonTextVs formattedText = ComposeUtils.createEmptySpan(R.string.btn_try_again);
                        items.add(new TryAgainItem(formattedText));
                        break;
                    default:
                        // Any other ordinal is reported and the method returns null instead of a
                        // result, so callers must handle null.
                        ErrorReporter2.reportError();
                        return null;
                }
            }
        }
        // Nothing has been added only when a root view has no basicAutomations and a flowChunk
        // that is null or empty, or a folder view has a flowChunk that is null or empty.
        if (items.isEmpty()) {
            EmptyVs2 empty = emptyState;
            return new Error(empty);
        }
        ItemListContent listItem = new ItemListContent(items);
        return new Data(listItem);
    }
}
