/*
 * Holds one share-message onboarding banner, built once at class load with the ID SHARE_MESSAGE, a
 * close icon and a round info avatar.
 */
package app.livechat.conversation;

import app.banner.InfoBannerItem;
import app.ui.attachments.TextResources;
import com.evrilin.R;

public abstract class InfoBannerDefaults {
  public static final InfoBannerItem shareMessageBanner;

  static {
    InfoBannerItem infoBannerItem = new InfoBannerItem("SHARE_MESSAGE", null, TextResources.createEmptySpan(R.string.live_chat_info_banner_share_message_onboarding), null, R.drawable.ic_close, R.drawable.ic_info_avatar_round, 46);
    shareMessageBanner = infoBannerItem;
  }
}
