/*
 * Flattens a Page into the 39 parameters of an INSERT OR REPLACE on the pages table, in the column
 * order that q lists, so j and q must stay aligned. Booleans become 1 or 0, and enum-like fields
 * are stored as their text values. Nested structures such as the pricing policy, the channels and
 * the abilities are stored as serialized or codec text. Notification settings, thread settings and
 * flags are spread over separate columns instead of one blob.
 */
package app.conversation4;

import com.google.android.gms.internal.measurement.z3_2;
import com.evrilin.domain.entity.Page;
import pagejson.PageAbilityCodec;
import pagejson.PageAdapters;
import androidx.sqlite.SQLiteStatement;

public final class PageInsertAdapter extends z3_2 {
  @Override
  public void j(SQLiteStatement statement, Object entity) {

    statement.getClass();
    entity.getClass();
    Page page = (Page) entity;
    // The page id goes through the same PageAbilityCodec conversion that PageNotificationUpdate
    // uses in its WHERE id clause, so the stored key matches those updates.
    String str = PageAbilityCodec.idToString(page.getId());
    statement.bindText(1, str);
    statement.bindText(2, page.getName());
    statement.bindText(3, page.getAlias());
    statement.bindLong(4, page.getActiveUsers());
    String str1 = page.getLink();
    if(str1 == null) statement.bindNull(5);
    else statement.bindText(5,str1);

    // Caption status, pro status and plan name are stored as the text that getValue returns.
    statement.bindText(6,page.getCaptionStatus().getValue());
    statement.bindText(7,page.getProStatus().getValue());
    statement.bindText(8,page.getPlanName().getValue());
    Page.PricingPolicy pp = page.getPricingPolicy();
    // These getClass calls make a null pricing policy, or a null serialized result, fail with
    // NullPointerException instead of binding NULL.
    pp.getClass();
    String adapt = PageAdapters.pricingPolicyAdapter.toJson(pp);
    adapt.getClass();
    statement.bindText(9,adapt);
    String str2 = page.getAvatarUrl();
    if(str2 == null) statement.bindNull(10);
    else statement.bindText(10 ,str2);
    statement.bindLong(11,page.getOpenThreadCount());
    // Boolean settings are stored as integers. For example, a page with isFavorite true and
    // isHidden false binds 1 at parameter 17 and 0 at parameter 18.
    long n = (page.getNotifyNewMessage())?1:0;
    statement.bindLong(12, n);
    n = (page.getNotifyAdmin())?1:0;
    statement.bindLong(13,n);
    statement.bindText(14, page.getLcBehavior().getValue());
    statement.bindText(15 ,page.getSocketChannel());
    String s2 = PageAdapters.channelsAdapter.toJson(page.getChannels());
    statement.bindText(16, s2);
    long n2 = (page.isFavorite())?1:0 ;
    statement.bindLong(17,n2);
    n2 = (page.isHidden())?1:0;
    statement.bindLong(18,n2);
    n2 = (page.isQuestionnairePassed())?1:0;
    statement.bindLong(19,n2);
    n2 = (page.isBlocked())?1:0;
    statement.bindLong(20,n2);
    n2 = (page.isExpired())?1:0;
    statement.bindLong(21,n2);
    n2 = (page.isLiveChatSeat())?1:0;
    statement.bindLong(22,n2);
    n2 = (page.isLiveChatThreadsFilterEnabled())?1:0;
    statement.bindLong(23,n2);
    statement.bindText(24 ,page.getUserRole().getRoleName());
    statement.bindLong(25, (page.isInAppPurchasesAvailable())?1:0);
    // Notification settings and their nested thread settings are read without null checks. They
    // fill parameters 26 to 29 in this order: automation stats, recommendations, assigned to me,
    // unassigned.
    Page.NotificationSettings ns = page.getNotificationSettings();
    n = ns.isAutomationStatsEnabled() ? 1 :0;
    statement.bindLong(26, n);
    n = ns.isRecommendationsEnabled() ? 1 :0;
    statement.bindLong(27, n);
    Page.NotificationSettings.Thread thread = ns.getThread();
    n = thread.isAssignedToMeEnabled() ? 1:0;
    statement.bindLong(28, n);
    n = (thread.isUnassignedEnabled())? 1:0;
    statement.bindLong(29,n);
    Page.Flags flags = page.getFlags();
    boolean b = flags.isLiveChatLabelsEnabled();
    statement.bindLong(30, (b)?1:0);
    boolean b1 = flags.isWebViewQaForCreationEnabled();
    statement.bindLong(31, (b1)?1:0);
    Page.Abilities abilities = page.getAbilities();
    Page.BasicAbility ba = abilities.getWhatsAppChannel();
    // Each basic ability is encoded by PageAbilityCodec and bound as NULL when the codec yields
    // null. The same pattern repeats for SMS, email, scheduled messages, canned responses and
    // AI-based labels.
    String coded = PageAbilityCodec.encodeBasicAbility(ba);

    if(coded==null) statement.bindNull(32);
    else statement.bindText(32,coded);

    ba = abilities.getSmsChannel();
    coded = PageAbilityCodec.encodeBasicAbility(ba);
    if(coded==null) statement.bindNull(33);
    else statement.bindText(33,coded);

    ba = abilities.getEmailChannel();
    coded = PageAbilityCodec.encodeBasicAbility(ba);
    if(coded==null) statement.bindNull(34);
    else statement.bindText(34,coded);

    // Abilities with a limit go through a separate adapter, and a null ability is stored as NULL
    // without calling that adapter.
    Page.AbilityWithLimit abl = abilities.getChannelsCount();
    String json;
    if(abl!=null) json = PageAdapters.abilityWithLimitAdapter.toJson(abl);
    else json = null;
    if(json==null) statement.bindNull(35);
    else statement.bindText(35,json);

    ba = abilities.getScheduledMessages();
    coded = PageAbilityCodec.encodeBasicAbility(ba);
    if(coded==null) statement.bindNull(36);
    else statement.bindText(36,coded);

    ba = abilities.getCannedResponses();
    coded = PageAbilityCodec.encodeBasicAbility(ba);
    if(coded==null) statement.bindNull(37);
    else statement.bindText(37,coded);

    ba = abilities.getAiBasedSystemLabels();
    coded = PageAbilityCodec.encodeBasicAbility(ba);
    if(coded==null) statement.bindNull(38);
    else statement.bindText(38,coded);
    // The coded variable is reused here to hold the adapter output for active subscribers, not a
    // codec result.
    abl = abilities.getActiveSubscribers();
    if(abl!=null) coded = PageAdapters.abilityWithLimitAdapter.toJson(abl);
    else coded = null;
    if(coded ==null) statement.bindNull(39);
    else statement.bindText(39,coded);

  }

  @Override
  public String q() {
    return "INSERT OR REPLACE INTO `pages` (`id`,`name`,`alias`,`active_users`,`link`,`caption_status`,`pro_status`,`plan_name`,`pricing_policy`,`avatar_url`,`open_thread_count`,`notify_new_message`,`notify_admin`,`lc_behavior`,`socket_channel`,`channels`,`is_favorite`,`is_hidden`,`is_questionnaire_passed`,`is_blocked`,`is_expired`,`is_live_chat_seat`,`is_live_chat_threads_filter_enabled`,`user_role`,`is_in_app_purchases_available`,`notification_settings_automation_stats`,`notification_settings_recommendations`,`notification_settings_thread_assigned_to_me`,`notification_settings_thread_unassigned`,`is_live_chat_labels_enabled`,`is_web_view_qa_for_creation_enabled`,`ability_wa_channel`,`ability_sms_channel`,`ability_email_channel`,`ability_channels_count`,`ability_scheduled_messages`,`ability_canned_responses`,`ability_ai_based_system_labels`,`ability_active_subscribers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }
}
