/*
 * Turns one API message DTO into the list of domain Message2 values that represent it, branching
 * on the model's kind: incoming, outgoing, system or unknown. Incoming, system and unknown models
 * each give a one-element list at position 0. An outgoing model gives one Message2 per payload
 * item, all sharing the DTO's id and differing by position. Every branch resolves the conversation
 * id through ConversationDboMapper and scales the DTO timestamp the same way. Any branch may have
 * its channel replaced by the system channel, depending on the DTO type.
 */
package com.evrilin.data.api.dto;

import com.evrilin.data.db.dbo.ConversationDboMapper;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.ConversationBo$Id;
import com.evrilin.domain.entity.Message$Id;

import app.eventtypes.EventTypeSets;
import app.messaging.BooleanBase;
import app.messaging.Base;
import app.messaging.DeliveryStatus;
import app.messaging.ListBase;
import app.messaging.MessageDirection;
import app.messaging.Message2;
import app.messaging.NamedEntity;
import app.messaging.Reply;
import app.messaging.Sender;
import app.messaging.FlowSend;
import app.messaging.TextPayload;

import app.data.model.PageUserId;

import java.util.ArrayList;
import java.util.List;

import app.collections2.AppUtils;

import collections.CollectionUtils;
import collections.ListUtils;

import errors.ErrorReporter2;

public abstract class MessageMapperKt {

    /**
     * Reads only the DTO, its model and type; the conversation and channel arguments are copied
     * into every produced message. The result is null only when the model matches none of the four
     * kinds.
     */
    public static final List toMessages(MessageDto messageDto, ConversationBo$Id conversationBo$Id, ChannelId channelId) {
        // The getClass calls throw NullPointerException at once if any argument is null, before
        // any mapping starts.
        messageDto.getClass();
        conversationBo$Id.getClass();
        channelId.getClass();
        MessageModelDto model = messageDto.getModel();
        String type = messageDto.getType();
        // Messages of these event types go to the system channel instead of the given one
        if (EventTypeSets.userEventTypes.contains(type)) {
            // The swap happens before the branches, so incoming, system, unknown and every
            // outgoing item all carry the system channel for these types.
            channelId = ChannelId.System.INSTANCE;
        }
        boolean isIncoming = model instanceof MessageModelDto.In;
        DeliveryStatus deliveryStatus2 = DeliveryStatus.SENT;
        long defaultId = 0;
        if (isIncoming) {
            MessageModelDto.In in = (MessageModelDto.In) model;
            Long id = messageDto.getId();
            // A missing id becomes Message$Id(0); every branch applies the same rule.
            long messageIdValue2 = id != null ? id.longValue() : 0L;
            Message$Id message$Id = new Message$Id(messageIdValue2);
            PageUserId conversationDboId = ConversationDboMapper.toConversationDboId(conversationBo$Id);
            NamedEntity payload = in.getPayload();
            Reply reply = in.getReply();
            // The timestamp is multiplied by 1000, e.g. 1700000000 becomes 1700000000000; each
            // branch does the same.
            long timestamp = messageDto.getTimestamp() * 1000;
            long sortId = messageDto.getSortId();
            List reactionsEmoji = messageDto.getReactionsEmoji();
            String text = in.getPayload().getText();
            MessageDirection messageDirection = MessageDirection.IN;
            // No client id or sender, status SENT, and the payload's text is copied into the
            // message's text field.
            return AppUtils.singletonListOf(new Message2(message$Id, 0, null, conversationDboId, null, deliveryStatus2, messageDirection, payload, reply, channelId, timestamp, sortId, reactionsEmoji, text, 49174));
        }
        if (model instanceof MessageModelDto.Out) {
            MessageModelDto.Out out = (MessageModelDto.Out) model;
            // Each item becomes its own Message2, and i records its position within this DTO.
            Iterable iterable = (Iterable) ListUtils.prepareItems((Iterable) out.getPayloads());
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
            int i = 0;
            for (Object obj : iterable) {
                int nextIndex = i + 1;
                // A negative index can only come from int wraparound after Integer.MAX_VALUE
                // items; that case goes to AppUtils.throwIndexOverflow.
                if (i < 0) {
                    AppUtils.throwIndexOverflow();
                    throw null;
                }
                ListBase listBase = (ListBase) obj;
                List reactionsEmoji2 = messageDto.getReactionsEmoji();
                // Without DTO-level reactions, the reactions come from the whole model converted
                // by ConversationMapper, but only when that result is a ListBase.
                if (reactionsEmoji2 == null) {
                    Base messagePayload = ConversationMapper.toMessagePayload(messageDto.getModel());
                    if (!(messagePayload instanceof ListBase)) {
                        messagePayload = null;
                    }
                    ListBase listBase2 = (ListBase) messagePayload;
                    if (listBase2 != null) {
                        reactionsEmoji2 = listBase2.getReactionsEmoji();
                    } else {
                        reactionsEmoji2 = null;
                    }
                }
                Long id2 = messageDto.getId();
                long messageIdValue3 = id2 != null ? id2.longValue() : 0L;
                Message$Id message$Id2 = new Message$Id(messageIdValue3);
                String clientId = out.getClientId();
                PageUserId conversationDboId2 = ConversationDboMapper.toConversationDboId(conversationBo$Id);
                AgentDto sender = out.getSender();
                Sender sender2 = null;
                if (sender != null) {
                    // The sender id is the agent id as a string, and the persona avatar wins over
                    // the plain avatar URL when present.
                    sender2 = new Sender(String.valueOf(sender.getId()), sender.getPersonaAvatarUrl() == null ? sender.getAvatarUrl() : sender.getPersonaAvatarUrl());
                }
                // Types in threadNoteTypes become NOTE messages; all others become OUT.
                MessageDirection messageDirection2 = EventTypeSets.threadNoteTypes.contains(messageDto.getType()) ? MessageDirection.NOTE : MessageDirection.OUT;
                DeliveryStatus deliveryStatus3 = deliveryStatus2;
                Reply reply2 = out.getReply();
                long timestamp2 = messageDto.getTimestamp() * 1000;
                long sortId2 = messageDto.getSortId();
                // The text comes from the whole converted model rather than the current item, so
                // every item of one DTO gets the same text, or null when the conversion is not a
                // ListBase.
                Base messagePayload2 = ConversationMapper.toMessagePayload(messageDto.getModel());
                if (!(messagePayload2 instanceof ListBase)) {
                    messagePayload2 = null;
                }
                ListBase listBase3 = (ListBase) messagePayload2;
                arrayList.add(new Message2(message$Id2, i, clientId, conversationDboId2, sender2, deliveryStatus3, messageDirection2, listBase, reply2, channelId, timestamp2, sortId2, reactionsEmoji2, listBase3 != null ? listBase3.getText() : null, 49152));
                i = nextIndex;
            }
            return arrayList;
        }
        ChannelId channelId2 = channelId;
        boolean isSystem = model instanceof MessageModelDto.System;
        // Both remaining branches use UNSUPPORTED status and carry no sender, reactions or text.
        DeliveryStatus deliveryStatus4 = DeliveryStatus.UNSUPPORTED;
        if (isSystem) {
            MessageModelDto.System system = (MessageModelDto.System) model;
            Long id3 = messageDto.getId();
            long messageIdValue4 = id3 != null ? id3.longValue() : 0L;
            Message$Id message$Id3 = new Message$Id(messageIdValue4);
            BooleanBase payload2 = system.getPayload();
            if (!(payload2 instanceof FlowSend)) {
                payload2 = null;
            }
            FlowSend flowSend = (FlowSend) payload2;
            // A client id exists only when the system payload is a FlowSend.
            String str = flowSend != null ? flowSend.clientId : null;
            PageUserId conversationDboId3 = ConversationDboMapper.toConversationDboId(conversationBo$Id);
            BooleanBase payload3 = system.getPayload();
            Reply reply3 = system.getReply();
            long timestamp3 = messageDto.getTimestamp() * 1000;
            long sortId3 = messageDto.getSortId();
            MessageDirection messageDirection3 = MessageDirection.SYSTEM;
            return AppUtils.singletonListOf(new Message2(message$Id3, 0, str, conversationDboId3, null, deliveryStatus4, messageDirection3, payload3, reply3, channelId2, timestamp3, sortId3, null, null, 61458));
        }
        if (model instanceof MessageModelDto.Unknown) {
            MessageModelDto.Unknown unknown = (MessageModelDto.Unknown) model;
            Long id4 = messageDto.getId();
            long messageIdValue = id4 != null ? id4.longValue() : defaultId;
            Message$Id message$Id4 = new Message$Id(messageIdValue);
            PageUserId conversationDboId4 = ConversationDboMapper.toConversationDboId(conversationBo$Id);
            TextPayload payload4 = unknown.getPayload();
            Reply reply4 = unknown.getReply();
            long timestamp4 = messageDto.getTimestamp() * 1000;
            long sortId4 = messageDto.getSortId();
            MessageDirection messageDirection4 = MessageDirection.UNKNOWN;
            return AppUtils.singletonListOf(new Message2(message$Id4, 0, null, conversationDboId4, null, deliveryStatus4, messageDirection4, payload4, reply4, channelId2, timestamp4, sortId4, null, null, 61462));
        }
        // A model of no known kind is reported, and the caller receives null instead of a list.
        ErrorReporter2.reportUnmatchedCase();
        return null;
    }
}
