/*
 * Both row-reading branches look up column positions by name once per call, before the first row
 * is read. Each row is then decoded field by field into a Page: required text columns are parsed
 * into enums, JSON columns go through Moshi adapters, integer columns become booleans, and
 * nullable ability columns go through a codec that accepts null. Case 1 and the default branch
 * carry the same steps, so a change to the mapping must be made in both. Every branch closes its
 * statement in a finally block, whether it returns or throws.
 */
package app.conversation4;

import com.evrilin.domain.entity.LcBehaviorFactory;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.PlanNameParser;
import com.evrilin.domain.entity.CaptionStatusParser;
import com.evrilin.domain.entity.ProStatusParser;

import ui.popup.RoleConverter;
import pagejson.PageAbilityCodec;
import pagejson.PageAdapters;
import app.core2.FeedbackHelpers;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import roles.Role;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs one prepared query against the SQLiteConnection passed to invoke. kind picks the body: 0 binds
 * args as text and steps once, and any other value binds caption statuses and maps every row to a
 * Page. args must hold String elements for kind 0 and Page.CaptionStatus elements otherwise. The
 * casts are unchecked, so a wrong element type only fails, as ClassCastException, inside the
 * binding loop.
 */
public final class QueryAction implements Function1 {
	/**
	 * Chooses the branch in invoke; only 0 takes the statement path that returns no rows.
	 */
	public final int kind;
	/**
	 * Prepared again on each call. Its placeholders are filled from args starting at 1, and any
	 * placeholder left unbound stays NULL under SQLite's rules.
	 */
	public final String query;
	/**
	 * Bound in list order, so the first element fills placeholder 1; an empty list binds nothing.
	 */
	public final List args;

	/**
	 * The parameters come as kind, args, query, which differs from the field order, so callers
	 * pass the list before the SQL text.
	 */
	public QueryAction(int kind, List args, String query) {
		this.kind = kind;
		this.query = query;
		this.args = args;
	}

	@Override
	public final Object invoke(Object input) {
		switch (kind) {
			case 0: {
				// Binds the string arguments and runs the statement
				List<String> pageIds = (List<String>) args;
				SQLiteConnection db = (SQLiteConnection) input;
				// A null connection throws NullPointerException here, before anything is prepared.
				db.getClass();
				SQLiteStatement stmt = db.prepare(query);
				try {
					// SQLite numbers placeholders from 1, so with args [a, b], a fills 1 and b
					// fills 2.
					int idx = 1;
					for (String id : pageIds) {
						stmt.bindText(idx++, id);
					}
					// The step's boolean result is dropped, so this branch returns Unit whatever
					// the statement yields.
					stmt.step();
					return Unit.INSTANCE;
				} finally {
					// Closing in finally releases the prepared statement even when a bind or the
					// step throws.
					stmt.close();
				}
			}
			case 1: {
				// Binds the caption statuses and reads the matching pages
				List<Page.CaptionStatus> captionStatuses = (List<Page.CaptionStatus>) args;
				SQLiteConnection db = (SQLiteConnection) input;
				db.getClass();
				SQLiteStatement stmt = db.prepare(query);
				try {
					int idx = 1;
					for (Page.CaptionStatus status : captionStatuses) {
						// A null entry in the list throws NullPointerException here, before
						// getValue is called.
						status.getClass();
						// Each status is bound as its getValue text, so the SQL must compare
						// caption_status against those strings.
						stmt.bindText(idx++, status.getValue());
					}
					// Column indices are resolved by name once, outside the row loop, so the
					// mapping does not depend on column order in the query.
					int cId = FeedbackHelpers.getColumnIndexOrThrow(stmt, "id");
					int cName = FeedbackHelpers.getColumnIndexOrThrow(stmt, "name");
					int cAlias = FeedbackHelpers.getColumnIndexOrThrow(stmt, "alias");
					int cActiveUsers = FeedbackHelpers.getColumnIndexOrThrow(stmt, "active_users");
					int cLink = FeedbackHelpers.getColumnIndexOrThrow(stmt, "link");
					int cCaptionStatus = FeedbackHelpers.getColumnIndexOrThrow(stmt, "caption_status");
					int cProStatus = FeedbackHelpers.getColumnIndexOrThrow(stmt, "pro_status");
					int cPlanName = FeedbackHelpers.getColumnIndexOrThrow(stmt, "plan_name");
					int cPricingPolicy = FeedbackHelpers.getColumnIndexOrThrow(stmt, "pricing_policy");
					int cAvatarUrl = FeedbackHelpers.getColumnIndexOrThrow(stmt, "avatar_url");
					int cOpenThreadCount = FeedbackHelpers.getColumnIndexOrThrow(stmt, "open_thread_count");
					int cNotifyNewMessage = FeedbackHelpers.getColumnIndexOrThrow(stmt, "notify_new_message");
					int cNotifyAdmin = FeedbackHelpers.getColumnIndexOrThrow(stmt, "notify_admin");
					int cLcBehavior = FeedbackHelpers.getColumnIndexOrThrow(stmt, "lc_behavior");
					int cSocketChannel = FeedbackHelpers.getColumnIndexOrThrow(stmt, "socket_channel");
					int cChannels = FeedbackHelpers.getColumnIndexOrThrow(stmt, "channels");
					int cIsFavorite = FeedbackHelpers.getColumnIndexOrThrow(stmt, "is_favorite");
					int cIsHidden = FeedbackHelpers.getColumnIndexOrThrow(stmt, "is_hidden");
					int cIsQuestionnairePassed = FeedbackHelpers.getColumnIndexOrThrow(stmt, "is_questionnaire_passed");
					int cIsBlocked = FeedbackHelpers.getColumnIndexOrThrow(stmt, "is_blocked");
					int cIsExpired = FeedbackHelpers.getColumnIndexOrThrow(stmt, "is_expired");
					int cIsLiveChatSeat = FeedbackHelpers.getColumnIndexOrThrow(stmt, "is_live_chat_seat");
					int cIsLiveChatThreadsFilterEnabled = FeedbackHelpers.getColumnIndexOrThrow(stmt, "is_live_chat_threads_filter_enabled");
					int cUserRole = FeedbackHelpers.getColumnIndexOrThrow(stmt, "user_role");
					int cIsInAppPurchasesAvailable = FeedbackHelpers.getColumnIndexOrThrow(stmt, "is_in_app_purchases_available");
					// The four notification_settings_ columns are read into nested
					// NotificationSettings and Thread objects below, not passed to Page directly.
					int cAutomationStats = FeedbackHelpers.getColumnIndexOrThrow(stmt, "notification_settings_automation_stats");
					int cRecommendations = FeedbackHelpers.getColumnIndexOrThrow(stmt, "notification_settings_recommendations");
					int cThreadAssignedToMe = FeedbackHelpers.getColumnIndexOrThrow(stmt, "notification_settings_thread_assigned_to_me");
					int cThreadUnassigned = FeedbackHelpers.getColumnIndexOrThrow(stmt, "notification_settings_thread_unassigned");
					int cIsLiveChatLabelsEnabled = FeedbackHelpers.getColumnIndexOrThrow(stmt, "is_live_chat_labels_enabled");
					int cIsWebViewQaForCreationEnabled = FeedbackHelpers.getColumnIndexOrThrow(stmt, "is_web_view_qa_for_creation_enabled");
					// The ability_ columns feed Page.Abilities, and each is read with an isNull
					// check.
					int cAbilityWaChannel = FeedbackHelpers.getColumnIndexOrThrow(stmt, "ability_wa_channel");
					int cAbilitySmsChannel = FeedbackHelpers.getColumnIndexOrThrow(stmt, "ability_sms_channel");
					int cAbilityEmailChannel = FeedbackHelpers.getColumnIndexOrThrow(stmt, "ability_email_channel");
					int cAbilityChannelsCount = FeedbackHelpers.getColumnIndexOrThrow(stmt, "ability_channels_count");
					int cAbilityScheduledMessages = FeedbackHelpers.getColumnIndexOrThrow(stmt, "ability_scheduled_messages");
					int cAbilityCannedResponses = FeedbackHelpers.getColumnIndexOrThrow(stmt, "ability_canned_responses");
					int cAbilityAiBasedSystemLabels = FeedbackHelpers.getColumnIndexOrThrow(stmt, "ability_ai_based_system_labels");
					int cAbilityActiveSubscribers = FeedbackHelpers.getColumnIndexOrThrow(stmt, "ability_active_subscribers");
					// A query that matches no rows returns this list empty, not null.
					ArrayList<Page> result = new ArrayList<>();
					// step returns false after the last row, which ends the loop; each true result
					// leaves one row readable through the getters.
					while (stmt.step()) {
						String sId = stmt.getText(cId);
						// id is read with no null check and passed straight to toPageId.
						Page.Id pageId = PageAbilityCodec.toPageId(sId);
						String sName = stmt.getText(cName);
						String sAlias = stmt.getText(cAlias);
						// The 64-bit value is narrowed to int, so 2147483648 becomes -2147483648;
						// open_thread_count is read the same way.
						int activeUsers = (int) stmt.getLong(cActiveUsers);
						// Nullable text columns check isNull first and give Java null for SQL
						// NULL; avatar_url and the ability columns follow the same pattern.
						String sLink = stmt.isNull(cLink) ? null : stmt.getText(cLink);
						String sCaptionStatus = stmt.getText(cCaptionStatus);
						// Required text columns are checked with getClass, so a NULL value throws
						// NullPointerException before parsing; pro_status, plan_name,
						// pricing_policy, lc_behavior, channels and user_role are read this way
						// too.
						sCaptionStatus.getClass();
						Page.CaptionStatus captionStatus = CaptionStatusParser.parse(sCaptionStatus);
						String sProStatus = stmt.getText(cProStatus);
						sProStatus.getClass();
						Page.ProStatus proStatus = ProStatusParser.parse(sProStatus);
						String sPlanName = stmt.getText(cPlanName);
						sPlanName.getClass();
						Page.PlanName planName = PlanNameParser.parse(sPlanName);
						String sPricingPolicy = stmt.getText(cPricingPolicy);
						sPricingPolicy.getClass();
						// pricing_policy holds JSON. A payload that decodes to null, such as the
						// literal null, is rejected just below with IllegalStateException.
						Page.PricingPolicy pricingPolicy = (Page.PricingPolicy) PageAdapters.pricingPolicyAdapter.fromJson(sPricingPolicy);
						if (pricingPolicy == null) {
							throw new IllegalStateException("Expected NON-NULL 'com.evrilin.domain.entity.Page.PricingPolicy', but it was NULL.");
						}
						String avatarUrl = stmt.isNull(cAvatarUrl) ? null : stmt.getText(cAvatarUrl);
						int openThreadCount = (int) stmt.getLong(cOpenThreadCount);
						// Flags are stored as integers and narrowed to int before the test. 0
						// gives false and 1 or -1 give true, while 4294967296 narrows to 0 and
						// also reads as false.
						boolean notifyNewMessage = ((int) stmt.getLong(cNotifyNewMessage)) != 0;
						boolean notifyAdmin = ((int) stmt.getLong(cNotifyAdmin)) != 0;
						String sLcBehavior = stmt.getText(cLcBehavior);
						sLcBehavior.getClass();
						Page.LcBehavior lcBehavior = LcBehaviorFactory.parse(sLcBehavior);
						// socket_channel has neither an isNull check nor a getClass check, so
						// whatever getText returns goes into the Page.
						String socketChannel = stmt.getText(cSocketChannel);
						String sChannels = stmt.getText(cChannels);
						sChannels.getClass();
						// channels holds JSON and, like pricing_policy, must not decode to null.
						Page.Channels channels = (Page.Channels) PageAdapters.channelsAdapter.fromJson(sChannels);
						if (channels == null) {
							throw new IllegalStateException("Expected NON-NULL 'com.evrilin.domain.entity.Page.Channels', but it was NULL.");
						}
						boolean isFavorite = ((int) stmt.getLong(cIsFavorite)) != 0;
						boolean isHidden = ((int) stmt.getLong(cIsHidden)) != 0;
						boolean isQuestionnairePassed = ((int) stmt.getLong(cIsQuestionnairePassed)) != 0;
						boolean isBlocked = ((int) stmt.getLong(cIsBlocked)) != 0;
						boolean isExpired = ((int) stmt.getLong(cIsExpired)) != 0;
						boolean isLiveChatSeat = ((int) stmt.getLong(cIsLiveChatSeat)) != 0;
						boolean isLiveChatThreadsFilterEnabled = ((int) stmt.getLong(cIsLiveChatThreadsFilterEnabled)) != 0;
						String sUserRole = stmt.getText(cUserRole);
						sUserRole.getClass();
						Role role = RoleConverter.toRole(sUserRole);
						boolean isInAppPurchasesAvailable = ((int) stmt.getLong(cIsInAppPurchasesAvailable)) != 0;
						boolean automationStats = ((int) stmt.getLong(cAutomationStats)) != 0;
						boolean recommendations = ((int) stmt.getLong(cRecommendations)) != 0;
						boolean threadAssignedToMe = ((int) stmt.getLong(cThreadAssignedToMe)) != 0;
						boolean threadUnassigned = ((int) stmt.getLong(cThreadUnassigned)) != 0;
						// Thread takes assigned-to-me first and unassigned second; both are
						// booleans, so swapping them would still compile.
						Page.NotificationSettings.Thread thread = new Page.NotificationSettings.Thread(threadAssignedToMe, threadUnassigned);
						// NotificationSettings takes the thread settings first, then automation
						// stats, then recommendations.
						Page.NotificationSettings notificationSettings = new Page.NotificationSettings(thread, automationStats, recommendations);
						boolean isLiveChatLabelsEnabled = ((int) stmt.getLong(cIsLiveChatLabelsEnabled)) != 0;
						boolean isWebViewQaForCreationEnabled = ((int) stmt.getLong(cIsWebViewQaForCreationEnabled)) != 0;
						// Flags takes the labels flag first and the web-view flag second.
						Page.Flags flags = new Page.Flags(isLiveChatLabelsEnabled, isWebViewQaForCreationEnabled);
						// A NULL column reaches the codec as null, so decodeBasicAbility decides
						// what an absent ability becomes.
						Page.BasicAbility abilityWaChannel = PageAbilityCodec.decodeBasicAbility(stmt.isNull(cAbilityWaChannel) ? null : stmt.getText(cAbilityWaChannel));
						Page.BasicAbility abilitySmsChannel = PageAbilityCodec.decodeBasicAbility(stmt.isNull(cAbilitySmsChannel) ? null : stmt.getText(cAbilitySmsChannel));
						Page.BasicAbility abilityEmailChannel = PageAbilityCodec.decodeBasicAbility(stmt.isNull(cAbilityEmailChannel) ? null : stmt.getText(cAbilityEmailChannel));
						// channels_count and active_subscribers go through decodeAbilityWithLimit;
						// the other six abilities use decodeBasicAbility.
						Page.AbilityWithLimit abilityChannelsCount = PageAbilityCodec.decodeAbilityWithLimit(stmt.isNull(cAbilityChannelsCount) ? null : stmt.getText(cAbilityChannelsCount));
						Page.BasicAbility abilityScheduledMessages = PageAbilityCodec.decodeBasicAbility(stmt.isNull(cAbilityScheduledMessages) ? null : stmt.getText(cAbilityScheduledMessages));
						Page.BasicAbility abilityCannedResponses = PageAbilityCodec.decodeBasicAbility(stmt.isNull(cAbilityCannedResponses) ? null : stmt.getText(cAbilityCannedResponses));
						Page.BasicAbility abilityAiBasedSystemLabels = PageAbilityCodec.decodeBasicAbility(stmt.isNull(cAbilityAiBasedSystemLabels) ? null : stmt.getText(cAbilityAiBasedSystemLabels));
						Page.AbilityWithLimit abilityActiveSubscribers = PageAbilityCodec.decodeAbilityWithLimit(stmt.isNull(cAbilityActiveSubscribers) ? null : stmt.getText(cAbilityActiveSubscribers));
						// The argument order is wa, sms and email channel, channels count,
						// scheduled messages, canned responses, AI-based system labels, then
						// active subscribers.
						Page.Abilities abilities = new Page.Abilities(abilityWaChannel, abilitySmsChannel, abilityEmailChannel, abilityChannelsCount, abilityScheduledMessages, abilityCannedResponses, abilityAiBasedSystemLabels, abilityActiveSubscribers);
						// Page takes its arguments by position, with notificationSettings, flags
						// and abilities placed before role and isInAppPurchasesAvailable even
						// though those two are read earlier; many neighbouring arguments share a
						// type, so a swap would still compile.
						result.add(new Page(pageId, sName, sAlias, activeUsers, sLink, captionStatus, proStatus, planName, pricingPolicy, avatarUrl, openThreadCount, notifyNewMessage, notifyAdmin, lcBehavior, socketChannel, channels, isFavorite, isHidden, isQuestionnairePassed, isBlocked, isExpired, isLiveChatSeat, isLiveChatThreadsFilterEnabled, notificationSettings, flags, abilities, role, isInAppPurchasesAvailable));
					}
					// Pages appear in the order the query returns its rows.
					return result;
				} finally {
					stmt.close();
				}
			}
			// This branch repeats case 1 step for step: the same binding, column lookup and row
			// mapping, and the same list result.
			default: {
				// Binds the caption statuses and reads the matching pages
				List<Page.CaptionStatus> captionStatuses = (List<Page.CaptionStatus>) args;
				SQLiteConnection db = (SQLiteConnection) input;
				db.getClass();
				SQLiteStatement stmt = db.prepare(query);
				try {
					int idx = 1;
					// As in case 1, a null status throws before binding, and statuses fill
					// placeholders from 1 in list order.
					for (Page.CaptionStatus status : captionStatuses) {
						status.getClass();
						stmt.bindText(idx++, status.getValue());
					}
					// Indices are resolved once here too, so a column renamed in the schema must
					// be renamed in both branches.
					int cId = FeedbackHelpers.getColumnIndexOrThrow(stmt, "id");
					int cName = FeedbackHelpers.getColumnIndexOrThrow(stmt, "name");
					int cAlias = FeedbackHelpers.getColumnIndexOrThrow(stmt, "alias");
					int cActiveUsers = FeedbackHelpers.getColumnIndexOrThrow(stmt, "active_users");
					int cLink = FeedbackHelpers.getColumnIndexOrThrow(stmt, "link");
					int cCaptionStatus = FeedbackHelpers.getColumnIndexOrThrow(stmt, "caption_status");
					int cProStatus = FeedbackHelpers.getColumnIndexOrThrow(stmt, "pro_status");
					int cPlanName = FeedbackHelpers.getColumnIndexOrThrow(stmt, "plan_name");
					int cPricingPolicy = FeedbackHelpers.getColumnIndexOrThrow(stmt, "pricing_policy");
					int cAvatarUrl = FeedbackHelpers.getColumnIndexOrThrow(stmt, "avatar_url");
					int cOpenThreadCount = FeedbackHelpers.getColumnIndexOrThrow(stmt, "open_thread_count");
					int cNotifyNewMessage = FeedbackHelpers.getColumnIndexOrThrow(stmt, "notify_new_message");
					int cNotifyAdmin = FeedbackHelpers.getColumnIndexOrThrow(stmt, "notify_admin");
					int cLcBehavior = FeedbackHelpers.getColumnIndexOrThrow(stmt, "lc_behavior");
					int cSocketChannel = FeedbackHelpers.getColumnIndexOrThrow(stmt, "socket_channel");
					int cChannels = FeedbackHelpers.getColumnIndexOrThrow(stmt, "channels");
					int cIsFavorite = FeedbackHelpers.getColumnIndexOrThrow(stmt, "is_favorite");
					int cIsHidden = FeedbackHelpers.getColumnIndexOrThrow(stmt, "is_hidden");
					int cIsQuestionnairePassed = FeedbackHelpers.getColumnIndexOrThrow(stmt, "is_questionnaire_passed");
					int cIsBlocked = FeedbackHelpers.getColumnIndexOrThrow(stmt, "is_blocked");
					int cIsExpired = FeedbackHelpers.getColumnIndexOrThrow(stmt, "is_expired");
					int cIsLiveChatSeat = FeedbackHelpers.getColumnIndexOrThrow(stmt, "is_live_chat_seat");
					int cIsLiveChatThreadsFilterEnabled = FeedbackHelpers.getColumnIndexOrThrow(stmt, "is_live_chat_threads_filter_enabled");
					int cUserRole = FeedbackHelpers.getColumnIndexOrThrow(stmt, "user_role");
					int cIsInAppPurchasesAvailable = FeedbackHelpers.getColumnIndexOrThrow(stmt, "is_in_app_purchases_available");
					int cAutomationStats = FeedbackHelpers.getColumnIndexOrThrow(stmt, "notification_settings_automation_stats");
					int cRecommendations = FeedbackHelpers.getColumnIndexOrThrow(stmt, "notification_settings_recommendations");
					int cThreadAssignedToMe = FeedbackHelpers.getColumnIndexOrThrow(stmt, "notification_settings_thread_assigned_to_me");
					int cThreadUnassigned = FeedbackHelpers.getColumnIndexOrThrow(stmt, "notification_settings_thread_unassigned");
					int cIsLiveChatLabelsEnabled = FeedbackHelpers.getColumnIndexOrThrow(stmt, "is_live_chat_labels_enabled");
					int cIsWebViewQaForCreationEnabled = FeedbackHelpers.getColumnIndexOrThrow(stmt, "is_web_view_qa_for_creation_enabled");
					int cAbilityWaChannel = FeedbackHelpers.getColumnIndexOrThrow(stmt, "ability_wa_channel");
					int cAbilitySmsChannel = FeedbackHelpers.getColumnIndexOrThrow(stmt, "ability_sms_channel");
					int cAbilityEmailChannel = FeedbackHelpers.getColumnIndexOrThrow(stmt, "ability_email_channel");
					int cAbilityChannelsCount = FeedbackHelpers.getColumnIndexOrThrow(stmt, "ability_channels_count");
					int cAbilityScheduledMessages = FeedbackHelpers.getColumnIndexOrThrow(stmt, "ability_scheduled_messages");
					int cAbilityCannedResponses = FeedbackHelpers.getColumnIndexOrThrow(stmt, "ability_canned_responses");
					int cAbilityAiBasedSystemLabels = FeedbackHelpers.getColumnIndexOrThrow(stmt, "ability_ai_based_system_labels");
					int cAbilityActiveSubscribers = FeedbackHelpers.getColumnIndexOrThrow(stmt, "ability_active_subscribers");
					ArrayList<Page> result = new ArrayList<>();
					// The loop ends when step returns false; no rows means an empty list.
					while (stmt.step()) {
						String sId = stmt.getText(cId);
						Page.Id pageId = PageAbilityCodec.toPageId(sId);
						String sName = stmt.getText(cName);
						String sAlias = stmt.getText(cAlias);
						// Narrowed to int as in case 1, so a value above Integer.MAX_VALUE wraps
						// to a negative count.
						int activeUsers = (int) stmt.getLong(cActiveUsers);
						String sLink = stmt.isNull(cLink) ? null : stmt.getText(cLink);
						String sCaptionStatus = stmt.getText(cCaptionStatus);
						sCaptionStatus.getClass();
						Page.CaptionStatus captionStatus = CaptionStatusParser.parse(sCaptionStatus);
						String sProStatus = stmt.getText(cProStatus);
						sProStatus.getClass();
						Page.ProStatus proStatus = ProStatusParser.parse(sProStatus);
						String sPlanName = stmt.getText(cPlanName);
						sPlanName.getClass();
						Page.PlanName planName = PlanNameParser.parse(sPlanName);
						String sPricingPolicy = stmt.getText(cPricingPolicy);
						sPricingPolicy.getClass();
						// A pricing policy that decodes to null is rejected with
						// IllegalStateException rather than passed on.
						Page.PricingPolicy pricingPolicy = (Page.PricingPolicy) PageAdapters.pricingPolicyAdapter.fromJson(sPricingPolicy);
						if (pricingPolicy == null) {
							throw new IllegalStateException("Expected NON-NULL 'com.evrilin.domain.entity.Page.PricingPolicy', but it was NULL.");
						}
						String avatarUrl = stmt.isNull(cAvatarUrl) ? null : stmt.getText(cAvatarUrl);
						int openThreadCount = (int) stmt.getLong(cOpenThreadCount);
						boolean notifyNewMessage = ((int) stmt.getLong(cNotifyNewMessage)) != 0;
						boolean notifyAdmin = ((int) stmt.getLong(cNotifyAdmin)) != 0;
						String sLcBehavior = stmt.getText(cLcBehavior);
						sLcBehavior.getClass();
						Page.LcBehavior lcBehavior = LcBehaviorFactory.parse(sLcBehavior);
						String socketChannel = stmt.getText(cSocketChannel);
						String sChannels = stmt.getText(cChannels);
						sChannels.getClass();
						// The channels JSON must decode to a non-null value, or the row fails with
						// IllegalStateException.
						Page.Channels channels = (Page.Channels) PageAdapters.channelsAdapter.fromJson(sChannels);
						if (channels == null) {
							throw new IllegalStateException("Expected NON-NULL 'com.evrilin.domain.entity.Page.Channels', but it was NULL.");
						}
						boolean isFavorite = ((int) stmt.getLong(cIsFavorite)) != 0;
						boolean isHidden = ((int) stmt.getLong(cIsHidden)) != 0;
						boolean isQuestionnairePassed = ((int) stmt.getLong(cIsQuestionnairePassed)) != 0;
						boolean isBlocked = ((int) stmt.getLong(cIsBlocked)) != 0;
						boolean isExpired = ((int) stmt.getLong(cIsExpired)) != 0;
						boolean isLiveChatSeat = ((int) stmt.getLong(cIsLiveChatSeat)) != 0;
						boolean isLiveChatThreadsFilterEnabled = ((int) stmt.getLong(cIsLiveChatThreadsFilterEnabled)) != 0;
						String sUserRole = stmt.getText(cUserRole);
						sUserRole.getClass();
						Role role = RoleConverter.toRole(sUserRole);
						boolean isInAppPurchasesAvailable = ((int) stmt.getLong(cIsInAppPurchasesAvailable)) != 0;
						boolean automationStats = ((int) stmt.getLong(cAutomationStats)) != 0;
						boolean recommendations = ((int) stmt.getLong(cRecommendations)) != 0;
						boolean threadAssignedToMe = ((int) stmt.getLong(cThreadAssignedToMe)) != 0;
						boolean threadUnassigned = ((int) stmt.getLong(cThreadUnassigned)) != 0;
						Page.NotificationSettings.Thread thread = new Page.NotificationSettings.Thread(threadAssignedToMe, threadUnassigned);
						Page.NotificationSettings notificationSettings = new Page.NotificationSettings(thread, automationStats, recommendations);
						boolean isLiveChatLabelsEnabled = ((int) stmt.getLong(cIsLiveChatLabelsEnabled)) != 0;
						boolean isWebViewQaForCreationEnabled = ((int) stmt.getLong(cIsWebViewQaForCreationEnabled)) != 0;
						Page.Flags flags = new Page.Flags(isLiveChatLabelsEnabled, isWebViewQaForCreationEnabled);
						Page.BasicAbility abilityWaChannel = PageAbilityCodec.decodeBasicAbility(stmt.isNull(cAbilityWaChannel) ? null : stmt.getText(cAbilityWaChannel));
						Page.BasicAbility abilitySmsChannel = PageAbilityCodec.decodeBasicAbility(stmt.isNull(cAbilitySmsChannel) ? null : stmt.getText(cAbilitySmsChannel));
						Page.BasicAbility abilityEmailChannel = PageAbilityCodec.decodeBasicAbility(stmt.isNull(cAbilityEmailChannel) ? null : stmt.getText(cAbilityEmailChannel));
						Page.AbilityWithLimit abilityChannelsCount = PageAbilityCodec.decodeAbilityWithLimit(stmt.isNull(cAbilityChannelsCount) ? null : stmt.getText(cAbilityChannelsCount));
						Page.BasicAbility abilityScheduledMessages = PageAbilityCodec.decodeBasicAbility(stmt.isNull(cAbilityScheduledMessages) ? null : stmt.getText(cAbilityScheduledMessages));
						Page.BasicAbility abilityCannedResponses = PageAbilityCodec.decodeBasicAbility(stmt.isNull(cAbilityCannedResponses) ? null : stmt.getText(cAbilityCannedResponses));
						Page.BasicAbility abilityAiBasedSystemLabels = PageAbilityCodec.decodeBasicAbility(stmt.isNull(cAbilityAiBasedSystemLabels) ? null : stmt.getText(cAbilityAiBasedSystemLabels));
						Page.AbilityWithLimit abilityActiveSubscribers = PageAbilityCodec.decodeAbilityWithLimit(stmt.isNull(cAbilityActiveSubscribers) ? null : stmt.getText(cAbilityActiveSubscribers));
						Page.Abilities abilities = new Page.Abilities(abilityWaChannel, abilitySmsChannel, abilityEmailChannel, abilityChannelsCount, abilityScheduledMessages, abilityCannedResponses, abilityAiBasedSystemLabels, abilityActiveSubscribers);
						// The positional argument order must stay identical to case 1's call,
						// since the two branches build the same Page.
						result.add(new Page(pageId, sName, sAlias, activeUsers, sLink, captionStatus, proStatus, planName, pricingPolicy, avatarUrl, openThreadCount, notifyNewMessage, notifyAdmin, lcBehavior, socketChannel, channels, isFavorite, isHidden, isQuestionnairePassed, isBlocked, isExpired, isLiveChatSeat, isLiveChatThreadsFilterEnabled, notificationSettings, flags, abilities, role, isInAppPurchasesAvailable));
					}
					return result;
				} finally {
					// The statement is released whether the mapping returns or throws partway
					// through a row.
					stmt.close();
				}
			}
		}
	}
}
