/*
 * Static helpers for the conversation screen: a size-capped list builder, channel-to-color lookups
 * in three shades, and a prebuilt ask-AI suggestion item. The three color lookups use one channel
 * mapping and differ only in shade, so a new channel has to be added to all three.
 */
package app.livechat.conversation;

import app.suggest.IdentifiedItem;
import app.suggest.Item;
import app.ui.attachments.TextResources;
import button.ButtonStyle;
import collections.ListUtils;
import com.evrilin.R;
import com.evrilin.domain.entity.ChannelId;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class ChannelColors {
  /**
   * Built once in the static initializer with purple shades and the AI icon, and every caller
   * shares this one instance.
   */
  public static final Item askAiButton;

  // Keeps at most six entries and appends the optional extra item.
  public static List takeLimited(List list, Function1 function1) {
    // The callback receives the size before the cut. With nine entries it gets 9, and the result
    // keeps entries 0 to 5, plus the item if one is returned, for seven in all. A null item
    // returns the list itself or a subList view backed by the caller's list.
    IdentifiedItem item = (IdentifiedItem) function1.invoke(Integer.valueOf(list.size()));
    if (list.size() > 6) {
      list = list.subList(0, 6);
    }
    return item != null ? ListUtils.appendItem((Collection) list, item) : list;
  }

  public static final int getBrandedColor100(ChannelId channelId) {
    if (channelId instanceof ChannelId.Facebook) {
      return R.color.branded_blue_100;
    }
    if (channelId instanceof ChannelId.Whatsapp || (channelId instanceof ChannelId.Sms)) {
      return R.color.branded_green_100;
    }
    if (channelId instanceof ChannelId.Instagram) {
      return R.color.branded_purple_100;
    }
    if (channelId instanceof ChannelId.Telegram) {
      return R.color.branded_light_blue_100;
    }
    // ChannelId.Facebook, null and any channel not matched above all end here with blue.
    return R.color.branded_blue_100;
  }

  public static final int getBrandedColor200(ChannelId channelId) {
    if (channelId instanceof ChannelId.Facebook) {
      return R.color.branded_blue_200;
    }
    if (channelId instanceof ChannelId.Whatsapp || (channelId instanceof ChannelId.Sms)) {
      return R.color.branded_green_200;
    }
    if (channelId instanceof ChannelId.Instagram) {
      return R.color.branded_purple_200;
    }
    if (channelId instanceof ChannelId.Telegram) {
      return R.color.branded_light_blue_200;
    }
    return R.color.branded_blue_200;
  }

  public static final int getBrandedColor400(ChannelId channelId) {
    if (channelId instanceof ChannelId.Facebook) {
      return R.color.branded_blue_400;
    }
    if (channelId instanceof ChannelId.Whatsapp || (channelId instanceof ChannelId.Sms)) {
      return R.color.branded_green_400;
    }
    if (channelId instanceof ChannelId.Instagram) {
      return R.color.branded_purple_400;
    }
    if (channelId instanceof ChannelId.Telegram) {
      return R.color.branded_light_blue_400;
    }
    return R.color.branded_blue_400;
  }

  static {
    Item item = new Item("ask_ai", TextResources.createEmptySpan(R.string.live_chat_suggest_ask_ai), ButtonStyle.DEFAULT, R.color.branded_purple_300, R.color.branded_purple_100, R.color.branded_purple_200, R.drawable.ic_ai, R.color.branded_purple_400);
    askAiButton = item;
  }
}
