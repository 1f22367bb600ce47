/*
 * Maps ChannelId values to Android string and drawable resources and wraps them in display types.
 * getChannelNameRes is the one source for names: getChannelText and getChannelTitle both call it
 * and substitute empty text when it returns null. Icons come from getChannelIconRes, which
 * getChannelIcon wraps, while getChannelStrokedIconRes is a separate lookup that can return null.
 * Each public method first calls getClass() on its argument, so a null ChannelId fails with
 * NullPointerException.
 */
package com.evrilin.domain.entity;

import com.evrilin.R;
import com.evrilin.design.value.ColorValue;
import com.evrilin.design.value.ImageValue;
import com.evrilin.design.value.ImageValues;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;
import app.ui.attachments.ComposeUtils;
import textvalue.CharSequenceText;
import textvalue.Text;

public abstract class ChannelIdResources {
    /**
     * Matches with equals against each singleton, so only Facebook, Sms, Whatsapp, Instagram,
     * Telegram, TikTok and Email get a name resource.
     */
    public static final Integer getChannelNameRes(ChannelId channelId) {
        channelId.getClass();
        if (channelId.equals(ChannelId.Facebook.INSTANCE)) {
            return Integer.valueOf(R.string.channel_facebook);
        }
        if (channelId.equals(ChannelId.Sms.INSTANCE)) {
            return Integer.valueOf(R.string.channel_sms);
        }
        if (channelId.equals(ChannelId.Whatsapp.INSTANCE)) {
            return Integer.valueOf(R.string.channel_whatsapp);
        }
        if (channelId.equals(ChannelId.Instagram.INSTANCE)) {
            return Integer.valueOf(R.string.channel_instagram);
        }
        if (channelId.equals(ChannelId.Telegram.INSTANCE)) {
            return Integer.valueOf(R.string.channel_telegram);
        }
        if (channelId.equals(ChannelId.TikTok.INSTANCE)) {
            return Integer.valueOf(R.string.channel_tiktok);
        }
        if (channelId.equals(ChannelId.Email.INSTANCE)) {
            return Integer.valueOf(R.string.channel_email);
        }
        // Any other ChannelId, such as System, FbGuestChat or an Unknown, reaches here and gets
        // null, which callers must handle.
        return null;
    }

    public static final TextValue getChannelText(ChannelId channelId) {
        channelId.getClass();
        Integer channelNameRes = getChannelNameRes(channelId);
        // The resource is formatted with an empty argument array; a null resource instead yields a
        // Chars value holding an empty string, so callers still receive a TextValue.
        return channelNameRes != null ? TextViewBinder.formatResource(channelNameRes, new Object[0], null, 6) : new TextValue.Chars("", null);
    }

    public static final Text getChannelTitle(ChannelId channelId) {
        channelId.getClass();
        Integer channelNameRes = getChannelNameRes(channelId);
        // Same fallback as getChannelText, but a missing name becomes an empty CharSequenceText
        // for the Text type.
        return channelNameRes != null ? ComposeUtils.createEmptySpan(channelNameRes) : new CharSequenceText("");
    }

    /**
     * Uses instanceof rather than equals, so any instance of a listed subtype matches.
     */
    public static final int getChannelIconRes(ChannelId channelId) {
        channelId.getClass();
        if (channelId instanceof ChannelId.Facebook) {
            return R.drawable.ic_messenger_channel;
        }
        if (channelId instanceof ChannelId.Instagram) {
            return R.drawable.ic_instagram_channel;
        }
        if (channelId instanceof ChannelId.Telegram) {
            return R.drawable.ic_telegram_channel;
        }
        if (channelId instanceof ChannelId.Whatsapp) {
            return R.drawable.ic_whatsapp_channel;
        }
        if (channelId instanceof ChannelId.TikTok) {
            return R.drawable.ic_tiktok_channel;
        }
        if (channelId instanceof ChannelId.Sms) {
            return R.drawable.ic_sms_channel;
        }
        // FbGuestChat gets an icon here even though getChannelNameRes gives it no name.
        if (channelId instanceof ChannelId.FbGuestChat) {
            return R.drawable.ic_guest_chat_channel;
        }
        if (channelId instanceof ChannelId.Email) {
            return R.drawable.ic_email_channel;
        }
        // Any unlisted channel, for example System or Unknown, gets the question-sign drawable, so
        // every channel has some icon.
        return R.drawable.ic_question_sign;
    }

    public static final ImageValue.Resource getChannelIcon(ChannelId channelId, ColorValue.NoColor noColor) {
        channelId.getClass();
        // Since getChannelIconRes has a fallback drawable, this always has a resource id to wrap,
        // together with the caller's noColor.
        return ImageValues.fromResource(getChannelIconRes(channelId), noColor, 2);
    }

    /**
     * Covers the same seven channels as getChannelNameRes; FbGuestChat has a regular icon but no
     * stroked one, so it gets null here like System and Unknown.
     */
    public static final Integer getChannelStrokedIconRes(ChannelId channelId) {
        channelId.getClass();
        if (channelId.equals(ChannelId.Instagram.INSTANCE)) {
            return Integer.valueOf(R.drawable.ic_instagram_channel_stroked);
        }
        if (channelId.equals(ChannelId.Facebook.INSTANCE)) {
            return Integer.valueOf(R.drawable.ic_messenger_channel_stroked);
        }
        if (channelId.equals(ChannelId.Whatsapp.INSTANCE)) {
            return Integer.valueOf(R.drawable.ic_whatsapp_channel_stroked);
        }
        if (channelId.equals(ChannelId.Telegram.INSTANCE)) {
            return Integer.valueOf(R.drawable.ic_telegram_channel_stroked);
        }
        if (channelId.equals(ChannelId.TikTok.INSTANCE)) {
            return Integer.valueOf(R.drawable.ic_tiktok_channel_stroked);
        }
        if (channelId.equals(ChannelId.Email.INSTANCE)) {
            return Integer.valueOf(R.drawable.ic_email_channel_stroked);
        }
        if (channelId.equals(ChannelId.Sms.INSTANCE)) {
            return Integer.valueOf(R.drawable.ic_sms_channel_stroked);
        }
        return null;
    }
}
