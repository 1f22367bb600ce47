/*
 * Maps a queued message send record to the domain send object chosen by the kind of its additional
 * data: text, flow, image, file or location. Every branch shares the send id, the message's local
 * id (empty when null), the conversation id converted to its domain form and the message itself,
 * then adds the fields of its kind. Channel strings are looked up as ChannelId values, and image
 * and file URI strings are parsed into Uri objects. Additional data of any other kind reports a
 * failure and returns null, so callers can get null back.
 */
package com.evrilin.ui.livechat.conversation.base.data;

import android.net.Uri;

import com.evrilin.data.db.dbo.ConversationDboMapper;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.ui.livechat.conversation.base.data.MessageSendDataDto.AdditionalData;

import errors.ErrorReporter2;

import app.messaging.FlowMapper;

import app.send.ConversationMeta;
import app.send.FileSend;
import app.send.FlowSend;
import app.send.ImageMessage;
import app.send.LocationMessage;
import app.send.TextMessage;

public abstract class MessageSendDataMapper {
    public static final ConversationMeta toMessageSendBo(MessageSendDataDto messageSendDataDto) {
        AdditionalData additionalData = messageSendDataDto.getAdditionalData();
        if (additionalData instanceof AdditionalData.Text) {
            long sendId = messageSendDataDto.getSendId();
            String str = messageSendDataDto.getMessage().localId;
            // A null local id is replaced with an empty string, so no branch passes null on as the
            // local id.
            if (str == null) {
                str = "";
            }
            // Text keeps its channel, timestamp, template name, template language code and type
            // next to the text.
            return new TextMessage(sendId, str, ConversationDboMapper.toConversationBoId(messageSendDataDto.getMessage().conversationId), messageSendDataDto.getMessage(), ((AdditionalData.Text) messageSendDataDto.getAdditionalData()).getText(), ChannelId.Companion.findChannelId(((AdditionalData.Text) messageSendDataDto.getAdditionalData()).getChannel()), ((AdditionalData.Text) messageSendDataDto.getAdditionalData()).getTimestamp(), ((AdditionalData.Text) messageSendDataDto.getAdditionalData()).getTemplateName(), ((AdditionalData.Text) messageSendDataDto.getAdditionalData()).getTemplateLanguageCode(), ((AdditionalData.Text) messageSendDataDto.getAdditionalData()).getType());
        }
        if (additionalData instanceof AdditionalData.Flow) {
            long sendId2 = messageSendDataDto.getSendId();
            String str2 = messageSendDataDto.getMessage().localId;
            if (str2 == null) {
                str2 = "";
            }
            // The flow payload is converted by FlowMapper; unlike the other kinds this one carries
            // no channel.
            return new FlowSend(sendId2, str2, ConversationDboMapper.toConversationBoId(messageSendDataDto.getMessage().conversationId), messageSendDataDto.getMessage(), FlowMapper.toFlow(((AdditionalData.Flow) messageSendDataDto.getAdditionalData()).getFlow()));
        }
        if (additionalData instanceof AdditionalData.Image) {
            long sendId3 = messageSendDataDto.getSendId();
            String str3 = messageSendDataDto.getMessage().localId;
            if (str3 == null) {
                str3 = "";
            }
            // Uri.parse does not validate its input, so a malformed string is kept as given and
            // fails only where the Uri is later used.
            return new ImageMessage(sendId3, str3, ConversationDboMapper.toConversationBoId(messageSendDataDto.getMessage().conversationId), messageSendDataDto.getMessage(), ChannelId.Companion.findChannelId(((AdditionalData.Image) messageSendDataDto.getAdditionalData()).getChannel()), Uri.parse(((AdditionalData.Image) messageSendDataDto.getAdditionalData()).getImageUri()));
        }
        if (additionalData instanceof AdditionalData.File) {
            long sendId4 = messageSendDataDto.getSendId();
            String str4 = messageSendDataDto.getMessage().localId;
            if (str4 == null) {
                str4 = "";
            }
            // A file keeps its file name as well as its parsed URI.
            return new FileSend(sendId4, str4, ConversationDboMapper.toConversationBoId(messageSendDataDto.getMessage().conversationId), messageSendDataDto.getMessage(), ChannelId.Companion.findChannelId(((AdditionalData.File) messageSendDataDto.getAdditionalData()).getChannel()), Uri.parse(((AdditionalData.File) messageSendDataDto.getAdditionalData()).getFileUri()), ((AdditionalData.File) messageSendDataDto.getAdditionalData()).getFileName());
        }
        // Location is the last kind handled, so any other additional data ends here with null.
        if (!(additionalData instanceof AdditionalData.Location)) {
            ErrorReporter2.fail();
            return null;
        }
        long sendId5 = messageSendDataDto.getSendId();
        String str5 = messageSendDataDto.getMessage().localId;
        if (str5 == null) {
            str5 = "";
        }
        // A location keeps its timestamp, its latitude and longitude as separate values, a name
        // and an address.
        return new LocationMessage(sendId5, str5, ConversationDboMapper.toConversationBoId(messageSendDataDto.getMessage().conversationId), messageSendDataDto.getMessage(), ChannelId.Companion.findChannelId(((AdditionalData.Location) messageSendDataDto.getAdditionalData()).getChannel()), ((AdditionalData.Location) messageSendDataDto.getAdditionalData()).getTimestamp(), ((AdditionalData.Location) messageSendDataDto.getAdditionalData()).getLatitude(), ((AdditionalData.Location) messageSendDataDto.getAdditionalData()).getLongitude(), ((AdditionalData.Location) messageSendDataDto.getAdditionalData()).getName(), ((AdditionalData.Location) messageSendDataDto.getAdditionalData()).getAddress());
    }
}
