/*
 * Builds lookup tables, once at class initialization, that turn enum constants into small integer
 * codes counting from 1. Seven tables are published as static fields; each is indexed by a
 * channel-status constant's ordinal(). A slot left at 0 marks a constant with no code. Every
 * assignment sits in its own try block that catches NoSuchFieldError, so a constant missing at run
 * time only leaves its slot at 0 instead of failing class loading. Further tables for
 * ConversationKind, ChannelKind and the domain status enums are filled by literal position and
 * kept in local variables only.
 */
package com.evrilin.data.db.dbo;

import com.evrilin.domain.entity.FacebookStatus;
import com.evrilin.domain.entity.FbGuestChatStatus;
import com.evrilin.domain.entity.InstagramStatus;
import com.evrilin.domain.entity.SmsStatus;
import com.evrilin.domain.entity.TelegramStatus;
import com.evrilin.domain.entity.TikTokStatus;
import com.evrilin.domain.entity.WhatsappStatus;

import messaging.ChannelKind;

import model.ConversationKind;

public abstract class ConversationChannelStatusMaps {
    /**
     * Holds the Facebook.Status table: Ok 1, TimedOut 2, NoFb 3, Unsubscribed 4, Unknown 5.
     */
    public static final int[] $SwitchMap$model$ConversationKind;
    /**
     * Indexed by Sms.Status ordinal: Ok 1, NoOptIn 2, Unknown 3.
     */
    public static final int[] $SwitchMap$com$evrilin$data$db$dbo$ConversationDbo$Channel$Sms$Status;
    /**
     * Indexed by FbGuestChat.Status ordinal: Closed 1, Ok 2, Unknown 3; Closed comes before Ok
     * here.
     */
    public static final int[] $SwitchMap$com$evrilin$data$db$dbo$ConversationDbo$Channel$FbGuestChat$Status;
    /**
     * Indexed by Whatsapp.Status ordinal: TimedOut 1, Ok 2, NoOptIn 3, Unknown 4.
     */
    public static final int[] $SwitchMap$com$evrilin$data$db$dbo$ConversationDbo$Channel$Whatsapp$Status;
    /**
     * Indexed by Instagram.Status ordinal, in the same order as WhatsApp: TimedOut 1, Ok 2,
     * NoOptIn 3, Unknown 4.
     */
    public static final int[] $SwitchMap$com$evrilin$data$db$dbo$ConversationDbo$Channel$Instagram$Status;
    /**
     * Indexed by Telegram.Status ordinal: Ok 1, NoOptIn 2, Unknown 3.
     */
    public static final int[] $SwitchMap$com$evrilin$data$db$dbo$ConversationDbo$Channel$Telegram$Status;
    /**
     * Indexed by TikTok.Status ordinal: Ok 1, NoOptIn 2, TimedOut 3, MessagesLimit 4, Unknown 5.
     */
    public static final int[] $SwitchMap$com$evrilin$data$db$dbo$ConversationDbo$Channel$TikTok$Status;

    static {
        // Filled by literal position rather than ordinal(), so the first two ConversationKind
        // constants in declaration order get 1 and 2, and reordering that enum changes which
        // constant gets which code.
        int[] conversationKindMap = new int[ConversationKind.values().length];
        try {
            conversationKindMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            conversationKindMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        // Slots are found through ordinal(), so the codes follow the constants even if
        // Facebook.Status is reordered. For example, if NoFb were declared first, facebookMap[0]
        // would hold 3.
        int[] facebookMap = new int[ConversationDbo.Channel.Facebook.Status.values().length];
        try {
            facebookMap[ConversationDbo.Channel.Facebook.Status.Ok.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            facebookMap[ConversationDbo.Channel.Facebook.Status.TimedOut.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            facebookMap[ConversationDbo.Channel.Facebook.Status.NoFb.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            facebookMap[ConversationDbo.Channel.Facebook.Status.Unsubscribed.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            facebookMap[ConversationDbo.Channel.Facebook.Status.Unknown.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$model$ConversationKind = facebookMap;
        // Sizing the array from values().length gives one slot per constant; a constant added
        // later stays 0 until it is listed here.
        int[] smsMap = new int[ConversationDbo.Channel.Sms.Status.values().length];
        try {
            smsMap[ConversationDbo.Channel.Sms.Status.Ok.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            smsMap[ConversationDbo.Channel.Sms.Status.NoOptIn.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            smsMap[ConversationDbo.Channel.Sms.Status.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$evrilin$data$db$dbo$ConversationDbo$Channel$Sms$Status = smsMap;
        // Codes follow the order of the entries below, not the enum's declaration order, so Closed
        // reads back as 1 wherever it is declared.
        int[] fbGuestChatMap = new int[ConversationDbo.Channel.FbGuestChat.Status.values().length];
        try {
            fbGuestChatMap[ConversationDbo.Channel.FbGuestChat.Status.Closed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            fbGuestChatMap[ConversationDbo.Channel.FbGuestChat.Status.Ok.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            fbGuestChatMap[ConversationDbo.Channel.FbGuestChat.Status.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$evrilin$data$db$dbo$ConversationDbo$Channel$FbGuestChat$Status = fbGuestChatMap;
        // A lookup of Whatsapp.Status.NoOptIn reads whatsappMap[NoOptIn.ordinal()] and yields 3.
        int[] whatsappMap = new int[ConversationDbo.Channel.Whatsapp.Status.values().length];
        try {
            whatsappMap[ConversationDbo.Channel.Whatsapp.Status.TimedOut.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            whatsappMap[ConversationDbo.Channel.Whatsapp.Status.Ok.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            whatsappMap[ConversationDbo.Channel.Whatsapp.Status.NoOptIn.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            whatsappMap[ConversationDbo.Channel.Whatsapp.Status.Unknown.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$evrilin$data$db$dbo$ConversationDbo$Channel$Whatsapp$Status = whatsappMap;
        // Same code layout as the WhatsApp table, built separately so each enum keeps its own
        // ordinals.
        int[] instagramMap = new int[ConversationDbo.Channel.Instagram.Status.values().length];
        try {
            instagramMap[ConversationDbo.Channel.Instagram.Status.TimedOut.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            instagramMap[ConversationDbo.Channel.Instagram.Status.Ok.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            instagramMap[ConversationDbo.Channel.Instagram.Status.NoOptIn.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            instagramMap[ConversationDbo.Channel.Instagram.Status.Unknown.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$evrilin$data$db$dbo$ConversationDbo$Channel$Instagram$Status = instagramMap;
        // Unknown gets the highest code here, 3, as it does in every ordinal-based table.
        int[] telegramMap = new int[ConversationDbo.Channel.Telegram.Status.values().length];
        try {
            telegramMap[ConversationDbo.Channel.Telegram.Status.Ok.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            telegramMap[ConversationDbo.Channel.Telegram.Status.NoOptIn.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            telegramMap[ConversationDbo.Channel.Telegram.Status.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$evrilin$data$db$dbo$ConversationDbo$Channel$Telegram$Status = telegramMap;
        // TikTok has the most distinct statuses, so codes run to 5, with MessagesLimit at 4.
        int[] tikTokMap = new int[ConversationDbo.Channel.TikTok.Status.values().length];
        try {
            tikTokMap[ConversationDbo.Channel.TikTok.Status.Ok.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            tikTokMap[ConversationDbo.Channel.TikTok.Status.NoOptIn.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            tikTokMap[ConversationDbo.Channel.TikTok.Status.TimedOut.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            tikTokMap[ConversationDbo.Channel.TikTok.Status.MessagesLimit.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            tikTokMap[ConversationDbo.Channel.TikTok.Status.Unknown.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$evrilin$data$db$dbo$ConversationDbo$Channel$TikTok$Status = tikTokMap;
        // As with ConversationKind, positions 0 and 1 are used directly, so codes depend on
        // ChannelKind's declaration order.
        int[] channelKindMap = new int[ChannelKind.values().length];
        try {
            channelKindMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            channelKindMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        // Positions 0 to 4 of FacebookStatus get 1 to 5, i.e. the constant declared at position i
        // gets code i + 1.
        int[] facebookStatusMap = new int[FacebookStatus.values().length];
        try {
            facebookStatusMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            facebookStatusMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            facebookStatusMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            facebookStatusMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            facebookStatusMap[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        // Positions 0 to 2 of SmsStatus get 1 to 3 by declaration order.
        int[] smsStatusMap = new int[SmsStatus.values().length];
        try {
            smsStatusMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            smsStatusMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            smsStatusMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Positions 0 to 2 of FbGuestChatStatus get 1 to 3 by declaration order, unlike the
        // ordinal-based FbGuestChat table above, which is keyed by named constants.
        int[] fbGuestChatStatusMap = new int[FbGuestChatStatus.values().length];
        try {
            fbGuestChatStatusMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            fbGuestChatStatusMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            fbGuestChatStatusMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Positions 0 to 3 of WhatsappStatus get 1 to 4 by declaration order.
        int[] whatsappStatusMap = new int[WhatsappStatus.values().length];
        try {
            whatsappStatusMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            whatsappStatusMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            whatsappStatusMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            whatsappStatusMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Positions 0 to 3 of InstagramStatus get 1 to 4 by declaration order.
        int[] instagramStatusMap = new int[InstagramStatus.values().length];
        try {
            instagramStatusMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            instagramStatusMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            instagramStatusMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            instagramStatusMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Positions 0 to 2 of TelegramStatus get 1 to 3 by declaration order.
        int[] telegramStatusMap = new int[TelegramStatus.values().length];
        try {
            telegramStatusMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            telegramStatusMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            telegramStatusMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Positions 0 to 4 of TikTokStatus get 1 to 5 by declaration order, mirroring the five
        // codes of the ordinal-based TikTok table.
        int[] tikTokStatusMap = new int[TikTokStatus.values().length];
        try {
            tikTokStatusMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            tikTokStatusMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            tikTokStatusMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            tikTokStatusMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            tikTokStatusMap[4] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
