/*
 * Converts a ConversationDto from the API into a ConversationDbo, mapping status, last message,
 * contact, assignment and channel list along the way. Every enum or subtype mapping that meets an
 * unrecognised case calls ErrorReporter.report() and makes the whole conversion return null, so a
 * caller gets either a complete dbo or null, never a partial one. Time values taken from the DTO
 * are multiplied by 1000 before storing, while fetchedAt is passed through unscaled.
 * toMessagePayload supplies the payload kept for the last message.
 */
package com.evrilin.data.api.dto;

import com.evrilin.data.db.dbo.ConversationDbo;
import com.evrilin.data.db.dbo.ConversationDbo.Channel;
import com.evrilin.domain.entity.ChannelIdResolver;
import com.evrilin.domain.entity.Message;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;

import app.messaging.Base;
import app.messaging.ListBase;
import app.messaging.TextPayload;
import app.messaging.DeliveryStatus;
import app.messaging.MessageDirection;

import app.data.model.AssignedManager;
import app.data.model.ConversationState;
import app.data.model.LastMessage;
import app.data.model.PageUserId;
import model.SimpleUser;
import app.data.model.UserStatus;

import errors.ErrorReporter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public abstract class ConversationMapper {

    /**
     * Steps run in a fixed order and each can abort with null: conversation status, last message,
     * user status, then each channel; fields after a failing step are never read.
     */
    public static final ConversationDbo toConversationDbo(ConversationDto conversationDto, long fetchedAt) {
        MessageDirection direction;
        PageUserId pageUserId = new PageUserId(new Page.Id(conversationDto.getPageId()), new User.Id(conversationDto.getUserId()));
        ConversationState status = null;
        // The DTO status ordinal indexes CONVERSATION_STATUS, which yields 1 for Opened and 2 for
        // Closed; an unset entry is 0 and falls to default.
        switch (ConversationSwitchMaps.CONVERSATION_STATUS[conversationDto.getStatus().ordinal()]) {
            case 1:
                status = ConversationState.Opened;
                break;
            case 2:
                status = ConversationState.Closed;
                break;
            default:
                ErrorReporter.report();
                break;
        }
        // After an unmapped status has been reported, the conversion stops here rather than
        // storing a conversation without a status.
        if (status == null) {
            return null;
        }
        boolean isRead = conversationDto.isRead();
        Number it = conversationDto.getLastUserReadMessageId();
        // Kept nullable in the dbo; the read id is only defaulted to 0 for the delivery-status
        // comparison below.
        Message.Id lastUserReadMessageId = it != null ? new Message.Id(it.longValue()) : null;
        MessageDto messageDto = conversationDto.getLastMessage();
        LastMessage lastMessageDbo = null;
        // Without a last message the dbo simply stores null for it; no error is reported.
        if (messageDto != null) {
            Long longOrNull = conversationDto.getLastUserReadMessageId();
            // A missing read id becomes 0, which makes an outgoing last message count as SENT.
            long lastUserReadId = longOrNull != null ? longOrNull.longValue() : 0;
            Long longOrNull2 = messageDto.getId();
            long lastMessageId = longOrNull2 != null ? longOrNull2.longValue() : 0;
            MessageModelDto model = messageDto.getModel();
            DeliveryStatus deliveryStatus = null;
            Long longOrNull3 = messageDto.getId();
            // A message without an id is stored with id 0.
            Message.Id id = new Message.Id(longOrNull3 != null ? longOrNull3.longValue() : 0);
            // Delivery status depends on the model type; for an outgoing message, read id 0 gives
            // SENT, read id 41 with message id 42 gives SENT, and read id 42 or higher gives READ,
            // while an incoming message simply follows the conversation's isRead flag.
            if (model instanceof MessageModelDto.In) {
                deliveryStatus = conversationDto.isRead() ? DeliveryStatus.READ : DeliveryStatus.SENT;
            } else if (model instanceof MessageModelDto.Out) {
                // An outgoing message counts as read once the user has read up to it.
                deliveryStatus = (lastUserReadId <= 0 || lastUserReadId < lastMessageId) ? DeliveryStatus.SENT : DeliveryStatus.READ;
            } else if ((model instanceof MessageModelDto.System) || (model instanceof MessageModelDto.Unknown)) {
                // System and Unknown messages get no delivery tracking.
                deliveryStatus = DeliveryStatus.UNSUPPORTED;
            } else {
                // A null model matches none of the instanceof checks and also ends up here.
                ErrorReporter.report();
            }
            if (deliveryStatus == null) {
                return null;
            }
            // Direction is found by a second type check over the same four types, so a model that
            // passed the delivery-status step always gets a direction here.
            if (model instanceof MessageModelDto.Out) {
                direction = MessageDirection.OUT;
            } else if (model instanceof MessageModelDto.In) {
                direction = MessageDirection.IN;
            } else if (model instanceof MessageModelDto.System) {
                direction = MessageDirection.SYSTEM;
            } else if (model instanceof MessageModelDto.Unknown) {
                direction = MessageDirection.UNKNOWN;
            } else {
                ErrorReporter.report();
                direction = null;
            }
            if (direction == null) {
                return null;
            }
            // The payload comes from toMessagePayload, the channel id is resolved from the
            // conversation's last channel, and the message timestamp is scaled by 1000, so 5
            // becomes 5000.
            lastMessageDbo = new LastMessage(id, deliveryStatus, direction, ConversationMapper.toMessagePayload(model), ChannelIdResolver.findChannelId(conversationDto.getLastChannel()), messageDto.getTimestamp() * 1000);
        }
        UserDto user = conversationDto.getUser();
        String id2 = user.getName();
        // A missing contact name is stored as an empty string; title and avatar URL are passed on
        // as they are.
        if (id2 == null) {
            id2 = "";
        }
        String title = user.getTitle();
        String str = id2;
        String str2 = title;
        String avatarUrl = user.getAvatarUrl();
        String str3 = avatarUrl;
        UserStatus userStatus = null;
        // The seven user statuses map one-to-one onto UserStatus; any other value is reported and
        // aborts the conversion below.
        switch (user.getStatus()) {
            case Active:
                userStatus = UserStatus.Active;
                break;
            case Unsubscribed:
                userStatus = UserStatus.Unsubscribed;
                break;
            case NoOptIn:
                userStatus = UserStatus.NoOptIn;
                break;
            case Deleted:
                userStatus = UserStatus.Deleted;
                break;
            case Inactive:
                userStatus = UserStatus.Inactive;
                break;
            case Guest:
                userStatus = UserStatus.Guest;
                break;
            case Unknown:
                userStatus = UserStatus.Unknown;
                break;
            default:
                ErrorReporter.report();
                break;
        }
        if (userStatus == null) {
            return null;
        }
        UserStatus userStatus2 = userStatus;
        UserStatus userStatus3 = userStatus2;
        // The contact combines name, title, avatar, mapped status and phone country code.
        SimpleUser conversationContact = new SimpleUser(str, str2, str3, userStatus3, user.getPhoneCountryCode());
        AssignedManagerDto assignment = conversationDto.getAssignment();
        // A conversation with no assignment stores null for its manager.
        AssignedManager assignedManagerDbo = assignment != null ? new AssignedManager(assignment.getId(), assignment.getName(), assignment.getAvatarUrl()) : null;
        Long automationPausedUntil = conversationDto.getUser().getAutomationPausedUntil();
        // Read from the user rather than the conversation; a null value becomes 0, and the result
        // is scaled by 1000, so 7 becomes 7000.
        long millis = (automationPausedUntil != null ? automationPausedUntil.longValue() : 0) * 1000;
        List<ConversationDto.Channel> channels = conversationDto.getChannels();
        List channelsDbo = null;
        // Channels are mapped one by one in list order; a single unmappable channel aborts the
        // whole conversion instead of being dropped.
        if (channels != null) {
            Iterable channelIterable = channels;
            // collectionSizeOrDefault returns the collection's size for a Collection and 10
            // otherwise, used only as the starting capacity.
            List destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(channelIterable, 10));
            Iterator it2 = channelIterable.iterator();
            while (it2.hasNext()) {
                Object item = it2.next();
                Channel channelDbo = null;
                ConversationDto.Channel channelDto = (ConversationDto.Channel) item;
                // Facebook is the only channel that also carries its opt-in value into the dbo.
                if (channelDto instanceof ConversationDto.Channel.Facebook) {
                    boolean enabled = ((ConversationDto.Channel.Facebook) channelDto).isEnabled();
                    Channel.Facebook.Status status2 = null;
                    switch (((ConversationDto.Channel.Facebook) channelDto).getStatus()) {
                        case Ok:
                            status2 = Channel.Facebook.Status.Ok;
                            break;
                        case TimedOut:
                            status2 = Channel.Facebook.Status.TimedOut;
                            break;
                        case NoFb:
                            status2 = Channel.Facebook.Status.NoFb;
                            break;
                        case Unsubscribed:
                            status2 = Channel.Facebook.Status.Unsubscribed;
                            break;
                        case Unknown:
                            status2 = Channel.Facebook.Status.Unknown;
                            break;
                        default:
                            ErrorReporter.report();
                            break;
                    }
                    if (status2 == null) {
                        return null;
                    }
                    channelDbo = new Channel.Facebook(enabled, status2, ((ConversationDto.Channel.Facebook) channelDto).getOptIn());
                } else if (channelDto instanceof ConversationDto.Channel.Sms) {
                    boolean enabled2 = ((ConversationDto.Channel.Sms) channelDto).isEnabled();
                    Channel.Sms.Status status3 = null;
                    switch (((ConversationDto.Channel.Sms) channelDto).getStatus()) {
                        case Ok:
                            status3 = Channel.Sms.Status.Ok;
                            break;
                        case NoOptIn:
                            status3 = Channel.Sms.Status.NoOptIn;
                            break;
                        case Unknown:
                            status3 = Channel.Sms.Status.Unknown;
                            break;
                        default:
                            ErrorReporter.report();
                            break;
                    }
                    if (status3 == null) {
                        return null;
                    }
                    channelDbo = new Channel.Sms(enabled2, status3);
                } else if (channelDto instanceof ConversationDto.Channel.FbGuestChat) {
                    boolean enabled3 = ((ConversationDto.Channel.FbGuestChat) channelDto).isEnabled();
                    Channel.FbGuestChat.Status status4 = null;
                    switch (((ConversationDto.Channel.FbGuestChat) channelDto).getStatus()) {
                        case Closed:
                            status4 = Channel.FbGuestChat.Status.Closed;
                            break;
                        case Ok:
                            status4 = Channel.FbGuestChat.Status.Ok;
                            break;
                        case Unknown:
                            status4 = Channel.FbGuestChat.Status.Unknown;
                            break;
                        default:
                            ErrorReporter.report();
                            break;
                    }
                    if (status4 == null) {
                        return null;
                    }
                    channelDbo = new Channel.FbGuestChat(enabled3, status4);
                } else if (channelDto instanceof ConversationDto.Channel.Whatsapp) {
                    boolean enabled4 = ((ConversationDto.Channel.Whatsapp) channelDto).isEnabled();
                    Channel.Whatsapp.Status status5 = null;
                    switch (((ConversationDto.Channel.Whatsapp) channelDto).getStatus()) {
                        case TimedOut:
                            status5 = Channel.Whatsapp.Status.TimedOut;
                            break;
                        case Ok:
                            status5 = Channel.Whatsapp.Status.Ok;
                            break;
                        case NoOptIn:
                            status5 = Channel.Whatsapp.Status.NoOptIn;
                            break;
                        case Unknown:
                            status5 = Channel.Whatsapp.Status.Unknown;
                            break;
                        default:
                            ErrorReporter.report();
                            break;
                    }
                    if (status5 == null) {
                        return null;
                    }
                    channelDbo = new Channel.Whatsapp(enabled4, status5);
                } else if (channelDto instanceof ConversationDto.Channel.Instagram) {
                    boolean enabled5 = ((ConversationDto.Channel.Instagram) channelDto).isEnabled();
                    Channel.Instagram.Status status6 = null;
                    switch (((ConversationDto.Channel.Instagram) channelDto).getStatus()) {
                        case TimedOut:
                            status6 = Channel.Instagram.Status.TimedOut;
                            break;
                        case Ok:
                            status6 = Channel.Instagram.Status.Ok;
                            break;
                        case NoOptIn:
                            status6 = Channel.Instagram.Status.NoOptIn;
                            break;
                        case Unknown:
                            status6 = Channel.Instagram.Status.Unknown;
                            break;
                        default:
                            ErrorReporter.report();
                            break;
                    }
                    if (status6 == null) {
                        return null;
                    }
                    channelDbo = new Channel.Instagram(enabled5, status6);
                } else if (channelDto instanceof ConversationDto.Channel.Telegram) {
                    boolean enabled6 = ((ConversationDto.Channel.Telegram) channelDto).isEnabled();
                    Channel.Telegram.Status status7 = null;
                    switch (((ConversationDto.Channel.Telegram) channelDto).getStatus()) {
                        case Ok:
                            status7 = Channel.Telegram.Status.Ok;
                            break;
                        case NoOptIn:
                            status7 = Channel.Telegram.Status.NoOptIn;
                            break;
                        case Unknown:
                            status7 = Channel.Telegram.Status.Unknown;
                            break;
                        default:
                            ErrorReporter.report();
                            break;
                    }
                    if (status7 == null) {
                        return null;
                    }
                    channelDbo = new Channel.Telegram(enabled6, status7);
                } else if (channelDto instanceof ConversationDto.Channel.TikTok) {
                    boolean enabled7 = ((ConversationDto.Channel.TikTok) channelDto).isEnabled();
                    Channel.TikTok.Status status8 = null;
                    switch (((ConversationDto.Channel.TikTok) channelDto).getStatus()) {
                        case Ok:
                            status8 = Channel.TikTok.Status.Ok;
                            break;
                        case NoOptIn:
                            status8 = Channel.TikTok.Status.NoOptIn;
                            break;
                        case TimedOut:
                            status8 = Channel.TikTok.Status.TimedOut;
                            break;
                        case MessagesLimit:
                            status8 = Channel.TikTok.Status.MessagesLimit;
                            break;
                        case Unknown:
                            status8 = Channel.TikTok.Status.Unknown;
                            break;
                        default:
                            ErrorReporter.report();
                            break;
                    }
                    if (status8 == null) {
                        return null;
                    }
                    channelDbo = new Channel.TikTok(enabled7, status8);
                } else if (channelDto instanceof ConversationDto.Channel.Unknown) {
                    // Unknown channels all map to one shared singleton, with no enabled flag or
                    // status.
                    channelDbo = Channel.Unknown.INSTANCE;
                } else {
                    // A channel subtype not listed above is reported and aborts the conversion.
                    ErrorReporter.report();
                    return null;
                }
                destination.add(channelDbo);
            }
            channelsDbo = destination;
        }
        List channels2 = channelsDbo;
        // A missing channel list becomes an empty list, so the dbo never receives a null channel
        // list.
        if (channels2 == null) {
            channels2 = EmptyList.INSTANCE;
        }
        Long timestamp = conversationDto.getTimestamp();
        // A missing conversation timestamp becomes 0 before scaling, so it is stored as 0 rather
        // than null.
        long timestamp2 = (timestamp != null ? timestamp.longValue() : 0) * 1000;
        Long sortId = conversationDto.getSortId();
        // A missing sort id is stored as 0.
        return new ConversationDbo(pageUserId, conversationContact, lastMessageDbo, status, isRead, lastUserReadMessageId, assignedManagerDbo, millis, channels2, timestamp2, fetchedAt, sortId != null ? sortId.longValue() : 0);
    }

    /**
     * Picks one payload for a message model: the first of an outgoing message's payload list, or
     * the single payload of an incoming, system or unknown message; any other model type is
     * reported and yields null.
     */
    public static final Base toMessagePayload(MessageModelDto messageModelDto) {
        if (messageModelDto instanceof MessageModelDto.Out) {
            Base base = (ListBase) CollectionsKt.firstOrNull(((MessageModelDto.Out) messageModelDto).getPayloads());
            // An outgoing message with an empty payload list is shown as an empty text payload
            // rather than null.
            return base == null ? new TextPayload("") : base;
        } else if (messageModelDto instanceof MessageModelDto.In) {
            return ((MessageModelDto.In) messageModelDto).getPayload();
        } else {
            if (messageModelDto instanceof MessageModelDto.System) {
                return ((MessageModelDto.System) messageModelDto).getPayload();
            }
            if (!(messageModelDto instanceof MessageModelDto.Unknown)) {
                ErrorReporter.report();
                return null;
            }
            return ((MessageModelDto.Unknown) messageModelDto).getPayload();
        }
    }
}
