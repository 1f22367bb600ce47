/*
 * Translates stored conversation records into the messaging layer's Conversation model, and
 * converts conversation ids both ways between PageUserId and ConversationBo.Id. toConversationBo
 * does most of the work. It builds the key with toConversationBoId and copies the user, the
 * optional last message and the optional assigned manager field by field. It also turns the stored
 * state and every channel into their domain enums, and passes the caller's label list through
 * unchanged. The two id helpers are inverses of each other, each building a new object from the
 * page id and user id in that order. No state is kept between calls, so the methods can be called
 * in any order.
 */
package com.evrilin.data.db.dbo;

import com.google.android.gms.internal.measurement.z3_2;
import com.evrilin.domain.entity.AssignedManagerBo;
import com.evrilin.domain.entity.ConversationBo;
import com.evrilin.domain.entity.Message;
import com.evrilin.domain.entity.SimpleUser;
import com.evrilin.domain.entity.SendOutcome;
import com.evrilin.domain.entity.SmsOptInStatus;
import com.evrilin.domain.entity.TelegramOptInStatus;
import com.evrilin.domain.entity.MessageSendStatus;
import com.evrilin.domain.entity.WhatsAppOptInStatus;
import com.evrilin.domain.entity.FbSubscriptionStatus;
import com.evrilin.domain.entity.WindowStatus;

import app.messaging.SubscriptionStatus;
import app.messaging.LastMessage;
import app.messaging.OpenState;
import app.messaging.Conversation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.data.model.AssignedManager;
import app.data.model.LastMessageDbo;
import app.data.model.PageUserId;
import app.data.model.SimpleUser2;
import app.data.model.ConversationState;

public abstract class ConversationDboMapper {
    /**
     * Builds the domain id from the stored key's page id and user id. getClass() on a null
     * argument throws NullPointerException, so a null key fails here instead of being mapped.
     */
    public static final ConversationBo.Id toConversationBoId(PageUserId pageUserId) {
        pageUserId.getClass();
        return new ConversationBo.Id(pageUserId.pageId, pageUserId.userId);
    }

    /**
     * Returns null, after calling ae.a_2.d(), when the stored state or any channel has no domain
     * counterpart, so callers must handle a null result. labelBos is never read here; it is only
     * handed to the Conversation constructor as its last argument.
     */
    public static final Conversation toConversationBo(
            ConversationDbo conversationDbo,
            List labelBos) {
        conversationDbo.getClass();
        ConversationBo.Id id = toConversationBoId(conversationDbo.getId());
        SimpleUser2 user = conversationDbo.getUser();
        // A record without a user fails here with NullPointerException rather than producing a
        // half-filled conversation, while the last message and manager below may be absent.
        user.getClass();
        String name = user.name;
        String title = user.title;
        String avatarUrl = user.avatarUrl;
        // user.status goes through z3_2.S, whose result is typed SubscriptionStatus. SimpleUser
        // takes name, title, avatar, that status and the phone country code in this order.
        SubscriptionStatus status = z3_2.S(user.status);
        String phoneCountryCode = user.phoneCountryCode;
        SimpleUser simpleUser = new SimpleUser(name, title, avatarUrl, status, phoneCountryCode);
        LastMessageDbo lastMessage = conversationDbo.getLastMessage();
        LastMessage toLastMessageBo = null;
        // A missing last message leaves the field null; when present, its six fields are copied
        // one for one into LastMessage.
        if (lastMessage != null) {
            toLastMessageBo = new LastMessage(
                    lastMessage.id,
                    lastMessage.deliveryStatus,
                    lastMessage.type,
                    lastMessage.payload,
                    lastMessage.channelId,
                    lastMessage.timestamp);
        }
        ConversationState conversationState = conversationDbo.getStatus();
        conversationState.getClass();
        int ordinal = conversationState.ordinal();
        // Ordinal 0 becomes Opened and ordinal 1 becomes Closed; any later ordinal leaves
        // openState null and the whole mapping returns null. The match is on constant position,
        // not name, so reordering ConversationState's constants changes the result without any
        // error.
        OpenState openState = ordinal != 0 ? ordinal != 1 ? null : OpenState.Closed : OpenState.Opened;
        if (openState == null) {
            ae.a_2.d();
            return null;
        }
        boolean isRead = conversationDbo.isRead();
        Message.Id lastReadByUserMessageId = conversationDbo.getLastReadByUserMessageId();
        AssignedManager assignedManager = conversationDbo.getAssignedManager();
        AssignedManagerBo assignedManagerBo = null;
        // Only a non-null manager produces an AssignedManagerBo, with id, name and avatar copied
        // as they are.
        if (assignedManager != null) {
            String managerId = assignedManager.id;
            String managerName = assignedManager.name;
            String managerAvatarUrl = assignedManager.avatarUrl;
            assignedManagerBo = new AssignedManagerBo(managerId, managerName, managerAvatarUrl);
        }
        long automationPausedUntilMs = conversationDbo.getAutomationPausedUntilMs();
        Iterable channels = (Iterable) conversationDbo.getChannels();
        // The value from ub0.b_2.Z(channels, 10) only sets the ArrayList's starting capacity; the
        // list still grows with each add.
        int capacity = ub0.b_2.Z(channels, 10);
        ArrayList arrayList = new ArrayList(capacity);
        Iterator it = channels.iterator();
        // Any channel or channel status without a domain counterpart makes the whole mapping fail.
        while (it.hasNext()) {
            ConversationDbo.Channel channelDbo = (ConversationDbo.Channel) it.next();
            // A null element in the channel list throws NullPointerException here.
            channelDbo.getClass();
            ConversationBo.Channel channel = null;
            if (channelDbo instanceof ConversationDbo.Channel.Facebook) {
                ConversationDbo.Channel.Facebook facebook = (ConversationDbo.Channel.Facebook) channelDbo;
                boolean isEnabled = facebook.isEnabled();
                ConversationDbo.Channel.Facebook.Status channelStatus = facebook.getStatus();
                channelStatus.getClass();
                FbSubscriptionStatus fbSubscriptionStatus = null;
                // The switch reads a per-enum lookup table from ConversationChannelStatusMaps,
                // indexed by the status ordinal, so the case numbers are table values and not
                // ordinals. For example, a table value of 2 gives TimedOut, and any value outside
                // 1 to 5 leaves the status null and ends the mapping with null.
                switch (ConversationChannelStatusMaps.$SwitchMap$up$e_2[channelStatus.ordinal()]) {
                    case 1:
                        fbSubscriptionStatus = FbSubscriptionStatus.Ok;
                        break;
                    case 2:
                        fbSubscriptionStatus = FbSubscriptionStatus.TimedOut;
                        break;
                    case 3:
                        fbSubscriptionStatus = FbSubscriptionStatus.NoFb;
                        break;
                    case 4:
                        fbSubscriptionStatus = FbSubscriptionStatus.Unsubscribed;
                        break;
                    case 5:
                        fbSubscriptionStatus = FbSubscriptionStatus.Unknown;
                        break;
                }
                if (fbSubscriptionStatus != null) {
                    // Facebook is the only channel that also carries its opt-in value, passed
                    // through from getOptIn() without conversion.
                    channel = new ConversationBo.Channel.Facebook(isEnabled, fbSubscriptionStatus, facebook.getOptIn());
                } else {
                    ae.a_2.d();
                    return null;
                }
            } else if (channelDbo instanceof ConversationDbo.Channel.Sms) {
                ConversationDbo.Channel.Sms sms = (ConversationDbo.Channel.Sms) channelDbo;
                boolean isEnabled = sms.isEnabled();
                ConversationDbo.Channel.Sms.Status channelStatus = sms.getStatus();
                channelStatus.getClass();
                SmsOptInStatus smsOptInStatus = null;
                // SMS table values 1 to 3 map to Ok, NoOptIn and Unknown; anything else ends the
                // whole mapping with null.
                switch (ConversationChannelStatusMaps.$SwitchMap$com$evrilin$data$db$dbo$ConversationDbo$Channel$Sms$Status[channelStatus.ordinal()]) {
                    case 1:
                        smsOptInStatus = SmsOptInStatus.Ok;
                        break;
                    case 2:
                        smsOptInStatus = SmsOptInStatus.NoOptIn;
                        break;
                    case 3:
                        smsOptInStatus = SmsOptInStatus.Unknown;
                        break;
                }
                if (smsOptInStatus != null) {
                    channel = new ConversationBo.Channel.Sms(isEnabled, smsOptInStatus);
                } else {
                    ae.a_2.d();
                    return null;
                }
            } else if (channelDbo instanceof ConversationDbo.Channel.FbGuestChat) {
                ConversationDbo.Channel.FbGuestChat fbGuestChat = (ConversationDbo.Channel.FbGuestChat) channelDbo;
                boolean isEnabled = fbGuestChat.isEnabled();
                ConversationDbo.Channel.FbGuestChat.Status channelStatus = fbGuestChat.getStatus();
                channelStatus.getClass();
                WindowStatus windowStatus = null;
                // For guest chat, table value 1 means Closed and 2 means Ok, unlike the Facebook
                // order, so each switch has to be read on its own.
                switch (ConversationChannelStatusMaps.$SwitchMap$com$evrilin$data$db$dbo$ConversationDbo$Channel$FbGuestChat$Status[channelStatus.ordinal()]) {
                    case 1:
                        windowStatus = WindowStatus.Closed;
                        break;
                    case 2:
                        windowStatus = WindowStatus.Ok;
                        break;
                    case 3:
                        windowStatus = WindowStatus.Unknown;
                        break;
                }
                if (windowStatus != null) {
                    channel = new ConversationBo.Channel.FbGuestChat(isEnabled, windowStatus);
                } else {
                    ae.a_2.d();
                    return null;
                }
            } else if (channelDbo instanceof ConversationDbo.Channel.Whatsapp) {
                ConversationDbo.Channel.Whatsapp whatsapp = (ConversationDbo.Channel.Whatsapp) channelDbo;
                boolean isEnabled = whatsapp.isEnabled();
                ConversationDbo.Channel.Whatsapp.Status channelStatus = whatsapp.getStatus();
                channelStatus.getClass();
                WhatsAppOptInStatus whatsAppOptInStatus = null;
                // Here table value 1 is TimedOut and 2 is Ok, again a different order from the
                // Facebook branch.
                switch (ConversationChannelStatusMaps.$SwitchMap$com$evrilin$data$db$dbo$ConversationDbo$Channel$Whatsapp$Status[channelStatus.ordinal()]) {
                    case 1:
                        whatsAppOptInStatus = WhatsAppOptInStatus.TimedOut;
                        break;
                    case 2:
                        whatsAppOptInStatus = WhatsAppOptInStatus.Ok;
                        break;
                    case 3:
                        whatsAppOptInStatus = WhatsAppOptInStatus.NoOptIn;
                        break;
                    case 4:
                        whatsAppOptInStatus = WhatsAppOptInStatus.Unknown;
                        break;
                }
                if (whatsAppOptInStatus != null) {
                    channel = new ConversationBo.Channel.Whatsapp(isEnabled, whatsAppOptInStatus);
                } else {
                    ae.a_2.d();
                    return null;
                }
            } else if (channelDbo instanceof ConversationDbo.Channel.Instagram) {
                ConversationDbo.Channel.Instagram instagram = (ConversationDbo.Channel.Instagram) channelDbo;
                boolean isEnabled = instagram.isEnabled();
                ConversationDbo.Channel.Instagram.Status channelStatus = instagram.getStatus();
                channelStatus.getClass();
                SendOutcome sendOutcome = null;
                // The Instagram status becomes a SendOutcome, in the same 1-to-4 order as the
                // WhatsApp branch.
                switch (ConversationChannelStatusMaps.$SwitchMap$com$evrilin$data$db$dbo$ConversationDbo$Channel$Instagram$Status[channelStatus.ordinal()]) {
                    case 1:
                        sendOutcome = SendOutcome.TimedOut;
                        break;
                    case 2:
                        sendOutcome = SendOutcome.Ok;
                        break;
                    case 3:
                        sendOutcome = SendOutcome.NoOptIn;
                        break;
                    case 4:
                        sendOutcome = SendOutcome.Unknown;
                        break;
                }
                if (sendOutcome != null) {
                    channel = new ConversationBo.Channel.Instagram(isEnabled, sendOutcome);
                } else {
                    ae.a_2.d();
                    return null;
                }
            } else if (channelDbo instanceof ConversationDbo.Channel.Telegram) {
                ConversationDbo.Channel.Telegram telegram = (ConversationDbo.Channel.Telegram) channelDbo;
                boolean isEnabled = telegram.isEnabled();
                ConversationDbo.Channel.Telegram.Status channelStatus = telegram.getStatus();
                channelStatus.getClass();
                TelegramOptInStatus telegramOptInStatus = null;
                // Telegram uses the same three outcomes as SMS: 1 Ok, 2 NoOptIn, 3 Unknown.
                switch (ConversationChannelStatusMaps.$SwitchMap$com$evrilin$data$db$dbo$ConversationDbo$Channel$Telegram$Status[channelStatus.ordinal()]) {
                    case 1:
                        telegramOptInStatus = TelegramOptInStatus.Ok;
                        break;
                    case 2:
                        telegramOptInStatus = TelegramOptInStatus.NoOptIn;
                        break;
                    case 3:
                        telegramOptInStatus = TelegramOptInStatus.Unknown;
                        break;
                }
                if (telegramOptInStatus != null) {
                    channel = new ConversationBo.Channel.Telegram(isEnabled, telegramOptInStatus);
                } else {
                    ae.a_2.d();
                    return null;
                }
            } else if (channelDbo instanceof ConversationDbo.Channel.TikTok) {
                ConversationDbo.Channel.TikTok tikTok = (ConversationDbo.Channel.TikTok) channelDbo;
                boolean isEnabled = tikTok.isEnabled();
                ConversationDbo.Channel.TikTok.Status channelStatus = tikTok.getStatus();
                channelStatus.getClass();
                MessageSendStatus messageSendStatus = null;
                // TikTok is the only channel with a MessagesLimit outcome, at table value 4; value
                // 5 is Unknown.
                switch (ConversationChannelStatusMaps.$SwitchMap$com$evrilin$data$db$dbo$ConversationDbo$Channel$TikTok$Status[channelStatus.ordinal()]) {
                    case 1:
                        messageSendStatus = MessageSendStatus.Ok;
                        break;
                    case 2:
                        messageSendStatus = MessageSendStatus.NoOptIn;
                        break;
                    case 3:
                        messageSendStatus = MessageSendStatus.TimedOut;
                        break;
                    case 4:
                        messageSendStatus = MessageSendStatus.MessagesLimit;
                        break;
                    case 5:
                        messageSendStatus = MessageSendStatus.Unknown;
                        break;
                }
                if (messageSendStatus != null) {
                    channel = new ConversationBo.Channel.TikTok(isEnabled, messageSendStatus);
                } else {
                    ae.a_2.d();
                    return null;
                }
            } else if (channelDbo instanceof ConversationDbo.Channel.Unknown) {
                // Unknown channels skip the status lookup and all map to the shared INSTANCE.
                channel = ConversationBo.Channel.Unknown.INSTANCE;
            } else {
                // A channel subclass not listed above also fails the whole mapping, so each new
                // ConversationDbo.Channel type needs its own branch here.
                ae.a_2.d();
                return null;
            }
            // Channels keep the order of the stored list. Every element is mapped before the
            // Conversation is built, so a partial channel list is never returned.
            arrayList.add(channel);
        }
        List channels2 = arrayList;
        long timestamp = conversationDbo.getTimestamp();
        long lastSyncedAt = conversationDbo.getLastSyncedAt();
        // Arguments are positional: timestamp, lastSyncedAt and the sort id come straight from the
        // record, and labelBos goes last.
        return new Conversation(
                id,
                simpleUser,
                toLastMessageBo,
                openState,
                isRead,
                lastReadByUserMessageId,
                assignedManagerBo,
                automationPausedUntilMs,
                channels2,
                timestamp,
                lastSyncedAt,
                conversationDbo.getSortId(),
                labelBos);
    }

    /**
     * Inverse of toConversationBoId: page id and user id go back into a new PageUserId in the same
     * order, and a null id throws NullPointerException.
     */
    public static final PageUserId toConversationDboId(ConversationBo.Id id) {
        id.getClass();
        return new PageUserId(id.getPageId(), id.getUserId());
    }
}
