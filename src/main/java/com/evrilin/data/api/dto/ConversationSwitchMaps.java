/*
 * Builds one int table per status enum when the class initializes, indexed by each constant's
 * ordinal and holding a case number starting at 1, in the order the constants are listed here. A
 * switch can then branch on a table entry instead of on the enum constant itself, as the
 * conversation status switch in ConversationMapper does with CONVERSATION_STATUS. Entries never
 * assigned stay 0, which matches no numbered case and falls to a switch's default branch. Every
 * store is wrapped in a NoSuchFieldError catch, so a constant absent from the enum at runtime
 * leaves its entry at 0 and the rest of the table still fills.
 */
package com.evrilin.data.api.dto;

/** Ordinal lookup tables for switches over conversation and channel status enums. */
public abstract class ConversationSwitchMaps {
    /**
     * Opened maps to 1 and Closed to 2; ConversationMapper's case labels depend on these exact
     * numbers, so renumbering here needs the matching change there.
     */
    public static final int[] CONVERSATION_STATUS;
    /**
     * Ok 1, TimedOut 2, NoFb 3, Unsubscribed 4, Unknown 5.
     */
    public static final int[] FACEBOOK_STATUS;
    /**
     * Ok 1, NoOptIn 2, Unknown 3.
     */
    public static final int[] SMS_STATUS;
    /**
     * Closed 1, Ok 2, Unknown 3; numbering follows the listing order here, not the order of the
     * enum.
     */
    public static final int[] FB_GUEST_CHAT_STATUS;
    /**
     * TimedOut 1, Ok 2, NoOptIn 3, Unknown 4.
     */
    public static final int[] WHATSAPP_STATUS;
    /**
     * TimedOut 1, Ok 2, NoOptIn 3, Unknown 4.
     */
    public static final int[] INSTAGRAM_STATUS;
    /**
     * Ok 1, NoOptIn 2, Unknown 3.
     */
    public static final int[] TELEGRAM_STATUS;
    /**
     * Ok 1, NoOptIn 2, TimedOut 3, MessagesLimit 4, Unknown 5.
     */
    public static final int[] TIKTOK_STATUS;

    static {
        // Sized from values().length, so every ordinal of the enum is a valid index; for example,
        // if Closed had ordinal 1, index 1 would hold 2.
        int[] iArr = new int[ConversationStatusDto.values().length];
        try {
            // The catch only absorbs a missing constant; it leaves that slot at 0 and moves on to
            // the next store.
            iArr[ConversationStatusDto.Opened.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ConversationStatusDto.Closed.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        // Assigned only after both stores, so the field is never seen half filled.
        CONVERSATION_STATUS = iArr;
        // Each later table repeats the same pattern: size from values(), guarded stores numbered
        // from 1, then assignment to its field.
        int[] iArr2 = new int[ConversationDto.Channel.Facebook.Status.values().length];
        try {
            iArr2[ConversationDto.Channel.Facebook.Status.Ok.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[ConversationDto.Channel.Facebook.Status.TimedOut.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[ConversationDto.Channel.Facebook.Status.NoFb.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[ConversationDto.Channel.Facebook.Status.Unsubscribed.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[ConversationDto.Channel.Facebook.Status.Unknown.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        FACEBOOK_STATUS = iArr2;
        int[] iArr3 = new int[ConversationDto.Channel.Sms.Status.values().length];
        try {
            iArr3[ConversationDto.Channel.Sms.Status.Ok.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[ConversationDto.Channel.Sms.Status.NoOptIn.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[ConversationDto.Channel.Sms.Status.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        SMS_STATUS = iArr3;
        int[] iArr4 = new int[ConversationDto.Channel.FbGuestChat.Status.values().length];
        try {
            iArr4[ConversationDto.Channel.FbGuestChat.Status.Closed.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr4[ConversationDto.Channel.FbGuestChat.Status.Ok.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr4[ConversationDto.Channel.FbGuestChat.Status.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        FB_GUEST_CHAT_STATUS = iArr4;
        int[] iArr5 = new int[ConversationDto.Channel.Whatsapp.Status.values().length];
        try {
            iArr5[ConversationDto.Channel.Whatsapp.Status.TimedOut.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr5[ConversationDto.Channel.Whatsapp.Status.Ok.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr5[ConversationDto.Channel.Whatsapp.Status.NoOptIn.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr5[ConversationDto.Channel.Whatsapp.Status.Unknown.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        WHATSAPP_STATUS = iArr5;
        int[] iArr6 = new int[ConversationDto.Channel.Instagram.Status.values().length];
        try {
            iArr6[ConversationDto.Channel.Instagram.Status.TimedOut.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr6[ConversationDto.Channel.Instagram.Status.Ok.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr6[ConversationDto.Channel.Instagram.Status.NoOptIn.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr6[ConversationDto.Channel.Instagram.Status.Unknown.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        INSTAGRAM_STATUS = iArr6;
        int[] iArr7 = new int[ConversationDto.Channel.Telegram.Status.values().length];
        try {
            iArr7[ConversationDto.Channel.Telegram.Status.Ok.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr7[ConversationDto.Channel.Telegram.Status.NoOptIn.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr7[ConversationDto.Channel.Telegram.Status.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        TELEGRAM_STATUS = iArr7;
        int[] iArr8 = new int[ConversationDto.Channel.TikTok.Status.values().length];
        try {
            iArr8[ConversationDto.Channel.TikTok.Status.Ok.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr8[ConversationDto.Channel.TikTok.Status.NoOptIn.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr8[ConversationDto.Channel.TikTok.Status.TimedOut.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr8[ConversationDto.Channel.TikTok.Status.MessagesLimit.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr8[ConversationDto.Channel.TikTok.Status.Unknown.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        // TikTok has the most cases here, with five numbered entries; any further constant in that
        // enum stays 0.
        TIKTOK_STATUS = iArr8;
    }
}
