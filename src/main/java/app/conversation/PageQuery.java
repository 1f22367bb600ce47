/*
 * Ties a kind code to a page id and, on each invoke, performs one fixed job for that page. The job
 * is either a SQL read, update or delete over a connection, or the construction of a screen
 * fragment carrying the page id. Both values are set in the constructor and never change, so one
 * instance always performs the same job. Page-row reads look up columns by name and turn stored
 * text, JSON and integer flags into a Page, returning null when no row matches. Every statement
 * opened here is closed before invoke returns or throws, and any Throwable leaves unchanged
 * through sneakyThrow.
 */
package app.conversation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.o1_2;

import app.audience.AudienceFragmentArgs;
import app.ui.screens.HomeFragmentArgs;
import app.util3.AppUtils;
import app.util3.MiscUtils;
import app.core2.FeedbackHelpers;
import collections.ListUtils;
import com.braze.j2_2;
import com.evrilin.domain.entity.BotTimeZone;
import com.evrilin.domain.entity.CaptionStatusParser;
import com.evrilin.domain.entity.LcBehaviorFactory;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.PlanNameParser;
import com.evrilin.domain.entity.ProStatusParser;
import com.evrilin.ui.audience.base.presentation.AudienceFragment;
import com.evrilin.ui.automations.list2.base.presentation.AutomationListFragment2;
import com.evrilin.ui.automations.list2.base.presentation.AutomationListParams;
import com.evrilin.ui.home.presentation.HomeFragment;
import pagejson.PageAbilityCodec;
import pagejson.PageAdapters;
import roles.Role;
import ui.popup.RoleConverter;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of several fixed jobs chosen by kind, all bound to the same page id. Kinds 0 to 5
 * expect a SQLiteConnection argument. Kinds 6, 7 and every other value expect an o1_2 argument. Passing
 * the other type fails with a ClassCastException.
 */
public final class PageQuery implements Function1 {
    // Selects which query or screen factory this function runs.
    public final int kind;
    /**
     * The page whose id each SQL case binds and each fragment case passes on.
     */
    public final Page.Id pageId;

    /**
     * Neither argument is checked, so a kind outside 0 to 7 does not fail and instead reaches the
     * default branch.
     */
    public PageQuery(Page.Id id, int i) {
        this.kind = i;
        this.pageId = id;
    }

    /**
     * Reads the first pages row whose id equals this.pageId and builds a Page from it, or returns
     * null when the query yields no row. Required text columns are null-checked through
     * getClass(), and JSON columns that decode to null end in IllegalStateException. The finally
     * block closes the statement on every path, including those failures.
     */
    private final Object loadPage(Object obj) throws Exception {
        SQLiteConnection sqlDatabase = (SQLiteConnection) obj;
        sqlDatabase.getClass();
        SQLiteStatement statement = sqlDatabase.prepare("SELECT * FROM pages WHERE id = ?");
        try {
            // The id is bound as text through PageAbilityCodec.idToString, while case 3 binds it
            // through asStringId, so the two page reads match the same row only while both
            // conversions give the same string.
            statement.bindText(1, PageAbilityCodec.idToString(this.pageId));
            // Thirty-nine column indices are resolved by name once, before stepping, so the reads
            // below do not depend on the table's column order.
            int columnIndexOrThrow = FeedbackHelpers.getColumnIndexOrThrow(statement, "id");
            int columnIndexOrThrow2 = FeedbackHelpers.getColumnIndexOrThrow(statement, "name");
            int columnIndexOrThrow3 = FeedbackHelpers.getColumnIndexOrThrow(statement, "alias");
            int columnIndexOrThrow4 = FeedbackHelpers.getColumnIndexOrThrow(statement, "active_users");
            int columnIndexOrThrow5 = FeedbackHelpers.getColumnIndexOrThrow(statement, "link");
            int columnIndexOrThrow6 = FeedbackHelpers.getColumnIndexOrThrow(statement, "caption_status");
            int columnIndexOrThrow7 = FeedbackHelpers.getColumnIndexOrThrow(statement, "pro_status");
            int columnIndexOrThrow8 = FeedbackHelpers.getColumnIndexOrThrow(statement, "plan_name");
            int columnIndexOrThrow9 = FeedbackHelpers.getColumnIndexOrThrow(statement, "pricing_policy");
            int columnIndexOrThrow10 = FeedbackHelpers.getColumnIndexOrThrow(statement, "avatar_url");
            int columnIndexOrThrow11 = FeedbackHelpers.getColumnIndexOrThrow(statement, "open_thread_count");
            int columnIndexOrThrow12 = FeedbackHelpers.getColumnIndexOrThrow(statement, "notify_new_message");
            int columnIndexOrThrow13 = FeedbackHelpers.getColumnIndexOrThrow(statement, "notify_admin");
            int columnIndexOrThrow14 = FeedbackHelpers.getColumnIndexOrThrow(statement, "lc_behavior");
            int columnIndexOrThrow15 = FeedbackHelpers.getColumnIndexOrThrow(statement, "socket_channel");
            int columnIndexOrThrow16 = FeedbackHelpers.getColumnIndexOrThrow(statement, "channels");
            int columnIndexOrThrow17 = FeedbackHelpers.getColumnIndexOrThrow(statement, "is_favorite");
            int columnIndexOrThrow18 = FeedbackHelpers.getColumnIndexOrThrow(statement, "is_hidden");
            int columnIndexOrThrow19 = FeedbackHelpers.getColumnIndexOrThrow(statement, "is_questionnaire_passed");
            int columnIndexOrThrow20 = FeedbackHelpers.getColumnIndexOrThrow(statement, "is_blocked");
            int columnIndexOrThrow21 = FeedbackHelpers.getColumnIndexOrThrow(statement, "is_expired");
            int columnIndexOrThrow22 = FeedbackHelpers.getColumnIndexOrThrow(statement, "is_live_chat_seat");
            int columnIndexOrThrow23 = FeedbackHelpers.getColumnIndexOrThrow(statement, "is_live_chat_threads_filter_enabled");
            int columnIndexOrThrow24 = FeedbackHelpers.getColumnIndexOrThrow(statement, "user_role");
            int columnIndexOrThrow25 = FeedbackHelpers.getColumnIndexOrThrow(statement, "is_in_app_purchases_available");
            int columnIndexOrThrow26 = FeedbackHelpers.getColumnIndexOrThrow(statement, "notification_settings_automation_stats");
            int columnIndexOrThrow27 = FeedbackHelpers.getColumnIndexOrThrow(statement, "notification_settings_recommendations");
            int columnIndexOrThrow28 = FeedbackHelpers.getColumnIndexOrThrow(statement, "notification_settings_thread_assigned_to_me");
            int columnIndexOrThrow29 = FeedbackHelpers.getColumnIndexOrThrow(statement, "notification_settings_thread_unassigned");
            int columnIndexOrThrow30 = FeedbackHelpers.getColumnIndexOrThrow(statement, "is_live_chat_labels_enabled");
            int columnIndexOrThrow31 = FeedbackHelpers.getColumnIndexOrThrow(statement, "is_web_view_qa_for_creation_enabled");
            int columnIndexOrThrow32 = FeedbackHelpers.getColumnIndexOrThrow(statement, "ability_wa_channel");
            int columnIndexOrThrow33 = FeedbackHelpers.getColumnIndexOrThrow(statement, "ability_sms_channel");
            int columnIndexOrThrow34 = FeedbackHelpers.getColumnIndexOrThrow(statement, "ability_email_channel");
            int columnIndexOrThrow35 = FeedbackHelpers.getColumnIndexOrThrow(statement, "ability_channels_count");
            int columnIndexOrThrow36 = FeedbackHelpers.getColumnIndexOrThrow(statement, "ability_scheduled_messages");
            int columnIndexOrThrow37 = FeedbackHelpers.getColumnIndexOrThrow(statement, "ability_canned_responses");
            int columnIndexOrThrow38 = FeedbackHelpers.getColumnIndexOrThrow(statement, "ability_ai_based_system_labels");
            int columnIndexOrThrow39 = FeedbackHelpers.getColumnIndexOrThrow(statement, "ability_active_subscribers");
            Page page = null;
            // step() advances to the first result row and only that row is read. Further rows with
            // the same id are ignored, and with no row the method skips to returning null.
            if (statement.step()) {
                Page.Id pageId = PageAbilityCodec.toPageId(statement.getText(columnIndexOrThrow));
                String name = statement.getText(columnIndexOrThrow2);
                String alias = statement.getText(columnIndexOrThrow3);
                // active_users and open_thread_count are read as long and narrowed with an int
                // cast, so a stored 2147483648 would become -2147483648.
                int activeUsers = (int) statement.getLong(columnIndexOrThrow4);
                // link, avatar_url and the eight ability columns are the only ones checked with
                // isNull, and a NULL in them becomes a Java null.
                String link = statement.isNull(columnIndexOrThrow5) ? null : statement.getText(columnIndexOrThrow5);
                String captionStatusValue = statement.getText(columnIndexOrThrow6);
                // getClass() on the read text is a null check: a NULL caption_status throws
                // NullPointerException here, before the parser runs. pro_status, plan_name,
                // pricing_policy, lc_behavior, channels and user_role are guarded the same way.
                captionStatusValue.getClass();
                Page.CaptionStatus.Companion.getClass();
                Page.CaptionStatus captionStatus = CaptionStatusParser.fromValue(captionStatusValue);
                String proStatusValue = statement.getText(columnIndexOrThrow7);
                proStatusValue.getClass();
                Page.ProStatus.Companion.getClass();
                Page.ProStatus proStatus = ProStatusParser.fromValue(proStatusValue);
                String planNameValue = statement.getText(columnIndexOrThrow8);
                planNameValue.getClass();
                Page.PlanName.Companion.getClass();
                Page.PlanName planName = PlanNameParser.fromValue(planNameValue);
                String pricingPolicyJson = statement.getText(columnIndexOrThrow9);
                pricingPolicyJson.getClass();
                // pricing_policy holds JSON decoded by the shared adapter. A null result is not
                // turned into a Page with no policy; it ends in the IllegalStateException of the
                // matching else branch.
                Page.PricingPolicy pricingPolicy = (Page.PricingPolicy) PageAdapters.pricingPolicyAdapter.fromJson(pricingPolicyJson);
                if (pricingPolicy != null) {
                    String avatarUrl = statement.isNull(columnIndexOrThrow10) ? null : statement.getText(columnIndexOrThrow10);
                    int openThreadCount = (int) statement.getLong(columnIndexOrThrow11);
                    // Flags are stored as integers and any nonzero value counts as true, so 1 and
                    // 2 both give true and only 0 gives false. The cast to int happens first, so
                    // only the low 32 bits are tested.
                    boolean notifyNewMessage = ((int) statement.getLong(columnIndexOrThrow12)) != 0;
                    boolean notifyAdmin = ((int) statement.getLong(columnIndexOrThrow13)) != 0;
                    String lcBehaviorValue = statement.getText(columnIndexOrThrow14);
                    lcBehaviorValue.getClass();
                    Page.LcBehavior.Companion.getClass();
                    Page.LcBehavior lcBehavior = LcBehaviorFactory.fromValue(lcBehaviorValue);
                    String socketChannel = statement.getText(columnIndexOrThrow15);
                    String channelsJson = statement.getText(columnIndexOrThrow16);
                    channelsJson.getClass();
                    // channels is JSON as well and, like pricing_policy, must decode to a non-null
                    // value or the read fails with IllegalStateException.
                    Page.Channels channels = (Page.Channels) PageAdapters.channelsAdapter.fromJson(channelsJson);
                    if (channels != null) {
                        boolean isFavorite = ((int) statement.getLong(columnIndexOrThrow17)) != 0;
                        boolean isHidden = ((int) statement.getLong(columnIndexOrThrow18)) != 0;
                        boolean isQuestionnairePassed = ((int) statement.getLong(columnIndexOrThrow19)) != 0;
                        boolean isBlocked = ((int) statement.getLong(columnIndexOrThrow20)) != 0;
                        boolean isExpired = ((int) statement.getLong(columnIndexOrThrow21)) != 0;
                        boolean isLiveChatSeat = ((int) statement.getLong(columnIndexOrThrow22)) != 0;
                        boolean isThreadsFilterEnabled = ((int) statement.getLong(columnIndexOrThrow23)) != 0;
                        String userRoleValue = statement.getText(columnIndexOrThrow24);
                        userRoleValue.getClass();
                        Role userRole = RoleConverter.fromValue(userRoleValue);
                        boolean isInAppPurchasesAvailable = ((int) statement.getLong(columnIndexOrThrow25)) != 0;
                        boolean automationStats = ((int) statement.getLong(columnIndexOrThrow26)) != 0;
                        boolean recommendations = ((int) statement.getLong(columnIndexOrThrow27)) != 0;
                        boolean threadAssignedToMe = ((int) statement.getLong(columnIndexOrThrow28)) != 0;
                        boolean threadUnassigned = ((int) statement.getLong(columnIndexOrThrow29)) != 0;
                        // The four notification_settings_* columns are regrouped. The two thread
                        // flags form the nested Thread object, and automation stats and
                        // recommendations sit beside it.
                        Page.NotificationSettings notificationSettings = new Page.NotificationSettings(new Page.NotificationSettings.Thread(threadAssignedToMe, threadUnassigned), automationStats, recommendations);
                        boolean labelsEnabled = ((int) statement.getLong(columnIndexOrThrow30)) != 0;
                        boolean webViewQaEnabled = ((int) statement.getLong(columnIndexOrThrow31)) != 0;
                        // The argument order must match the Page constructor. Of the eight ability
                        // columns, channels_count and active_subscribers go through
                        // decodeAbilityWithLimit, and the other six go through decodeBasicAbility.
                        page = new Page(pageId, name, alias, activeUsers, link, captionStatus, proStatus, planName, pricingPolicy, avatarUrl, openThreadCount, notifyNewMessage, notifyAdmin, lcBehavior, socketChannel, channels, isFavorite, isHidden, isQuestionnairePassed, isBlocked, isExpired, isLiveChatSeat, isThreadsFilterEnabled, notificationSettings, new Page.Flags(labelsEnabled, webViewQaEnabled), new Page.Abilities(PageAbilityCodec.decodeBasicAbility(statement.isNull(columnIndexOrThrow32) ? null : statement.getText(columnIndexOrThrow32)), PageAbilityCodec.decodeBasicAbility(statement.isNull(columnIndexOrThrow33) ? null : statement.getText(columnIndexOrThrow33)), PageAbilityCodec.decodeBasicAbility(statement.isNull(columnIndexOrThrow34) ? null : statement.getText(columnIndexOrThrow34)), PageAbilityCodec.decodeAbilityWithLimit(statement.isNull(columnIndexOrThrow35) ? null : statement.getText(columnIndexOrThrow35)), PageAbilityCodec.decodeBasicAbility(statement.isNull(columnIndexOrThrow36) ? null : statement.getText(columnIndexOrThrow36)), PageAbilityCodec.decodeBasicAbility(statement.isNull(columnIndexOrThrow37) ? null : statement.getText(columnIndexOrThrow37)), PageAbilityCodec.decodeBasicAbility(statement.isNull(columnIndexOrThrow38) ? null : statement.getText(columnIndexOrThrow38)), PageAbilityCodec.decodeAbilityWithLimit(statement.isNull(columnIndexOrThrow39) ? null : statement.getText(columnIndexOrThrow39))), userRole, isInAppPurchasesAvailable);
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'com.evrilin.domain.entity.Page.Channels', but it was NULL.");
                    }
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'com.evrilin.domain.entity.Page.PricingPolicy', but it was NULL.");
                }
            }
            // Null here means no row matched, and callers of kinds 3 and 4 receive it as is.
            return page;
        } finally {
            statement.close();
        }
    }

    /**
     * Returns Unit.INSTANCE for the delete and update kinds, a BotTimeZone or Page (either
     * possibly null) for the read kinds, and a new fragment or null for the screen kinds. One try
     * block wraps the whole switch, so checked exceptions such as the one loadPage declares reach
     * the caller unwrapped.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    SQLiteConnection sqlDatabase = (SQLiteConnection) obj;
                    // The getClass() check fails fast on a null argument; each case repeats it on
                    // its own cast value.
                    sqlDatabase.getClass();
                    // Removes every label row of this page in one statement. A single step()
                    // executes it, and matching zero rows is not an error.
                    SQLiteStatement statement = sqlDatabase.prepare("DELETE FROM conversation_labels WHERE page_id = ?");
                    try {
                        statement.bindText(1, PageAbilityCodec.idToString(this.pageId));
                        statement.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement.close();
                    }
                case 1:
                    SQLiteConnection sqlDatabase2 = (SQLiteConnection) obj;
                    sqlDatabase2.getClass();
                    // Reads the time zone stored for this page. With no row the result is null,
                    // and with several rows only the first is used.
                    SQLiteStatement statement2 = sqlDatabase2.prepare("SELECT * FROM botTimeZone WHERE page_id = ?");
                    try {
                        statement2.bindText(1, PageAbilityCodec.idToString(this.pageId));
                        int columnIndexOrThrow = FeedbackHelpers.getColumnIndexOrThrow(statement2, "page_id");
                        int columnIndexOrThrow2 = FeedbackHelpers.getColumnIndexOrThrow(statement2, "caption");
                        int columnIndexOrThrow3 = FeedbackHelpers.getColumnIndexOrThrow(statement2, "offset");
                        int columnIndexOrThrow4 = FeedbackHelpers.getColumnIndexOrThrow(statement2, "offset_seconds");
                        BotTimeZone botTimeZone = null;
                        if (statement2.step()) {
                            // Values are passed in column order: page_id is converted back to a
                            // Page.Id, caption and offset stay text, and offset_seconds stays a
                            // long.
                            botTimeZone = new BotTimeZone(PageAbilityCodec.toPageId(statement2.getText(columnIndexOrThrow)), statement2.getText(columnIndexOrThrow2), statement2.getText(columnIndexOrThrow3), statement2.getLong(columnIndexOrThrow4));
                        }
                        // This case closes the statement explicitly, both here on success and in
                        // the catch below, instead of using finally. Both paths must keep the
                        // close, and the catch rethrows the original Throwable.
                        statement2.close();
                        return botTimeZone;
                    } catch (Throwable throwable) {
                        statement2.close();
                        throw throwable;
                    }
                case 2:
                    SQLiteConnection sqlDatabase3 = (SQLiteConnection) obj;
                    sqlDatabase3.getClass();
                    SQLiteStatement statement3 = sqlDatabase3.prepare("UPDATE pages SET is_live_chat_seat = ? WHERE id = ?");
                    try {
                        // The value bound is always 0, so this kind only ever clears
                        // is_live_chat_seat for the page and returns Unit.INSTANCE.
                        statement3.bindLong(1, 0);
                        statement3.bindText(2, PageAbilityCodec.idToString(this.pageId));
                        statement3.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement3.close();
                    }
                case 3:
                    SQLiteConnection sqlDatabase4 = (SQLiteConnection) obj;
                    sqlDatabase4.getClass();
                    SQLiteStatement statement4 = sqlDatabase4.prepare("SELECT * FROM pages WHERE id = ?");
                    try {
                        // This is the same page read as loadPage, except the id is bound through
                        // asStringId instead of PageAbilityCodec.idToString.
                        statement4.bindText(1, this.pageId.asStringId());
                        int columnIndexOrThrow5 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "id");
                        int columnIndexOrThrow6 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "name");
                        int columnIndexOrThrow7 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "alias");
                        int columnIndexOrThrow8 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "active_users");
                        int columnIndexOrThrow9 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "link");
                        int columnIndexOrThrow10 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "caption_status");
                        int columnIndexOrThrow11 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "pro_status");
                        int columnIndexOrThrow12 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "plan_name");
                        int columnIndexOrThrow13 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "pricing_policy");
                        int columnIndexOrThrow14 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "avatar_url");
                        int columnIndexOrThrow15 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "open_thread_count");
                        int columnIndexOrThrow16 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "notify_new_message");
                        int columnIndexOrThrow17 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "notify_admin");
                        int columnIndexOrThrow18 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "lc_behavior");
                        int columnIndexOrThrow19 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "socket_channel");
                        int columnIndexOrThrow20 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "channels");
                        int columnIndexOrThrow21 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "is_favorite");
                        int columnIndexOrThrow22 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "is_hidden");
                        int columnIndexOrThrow23 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "is_questionnaire_passed");
                        int columnIndexOrThrow24 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "is_blocked");
                        int columnIndexOrThrow25 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "is_expired");
                        int columnIndexOrThrow26 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "is_live_chat_seat");
                        int columnIndexOrThrow27 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "is_live_chat_threads_filter_enabled");
                        int columnIndexOrThrow28 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "user_role");
                        int columnIndexOrThrow29 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "is_in_app_purchases_available");
                        int columnIndexOrThrow30 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "notification_settings_automation_stats");
                        int columnIndexOrThrow31 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "notification_settings_recommendations");
                        int columnIndexOrThrow32 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "notification_settings_thread_assigned_to_me");
                        int columnIndexOrThrow33 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "notification_settings_thread_unassigned");
                        int columnIndexOrThrow34 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "is_live_chat_labels_enabled");
                        int columnIndexOrThrow35 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "is_web_view_qa_for_creation_enabled");
                        int columnIndexOrThrow36 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "ability_wa_channel");
                        int columnIndexOrThrow37 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "ability_sms_channel");
                        int columnIndexOrThrow38 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "ability_email_channel");
                        int columnIndexOrThrow39 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "ability_channels_count");
                        int columnIndexOrThrow40 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "ability_scheduled_messages");
                        int columnIndexOrThrow41 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "ability_canned_responses");
                        int columnIndexOrThrow42 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "ability_ai_based_system_labels");
                        int columnIndexOrThrow43 = FeedbackHelpers.getColumnIndexOrThrow(statement4, "ability_active_subscribers");
                        Page page = null;
                        // Row handling matches loadPage step for step: only the first row is read,
                        // required text columns are null-checked, both JSON columns must decode to
                        // non-null, and nonzero integers become true.
                        if (statement4.step()) {
                            Page.Id pageId = PageAbilityCodec.toPageId(statement4.getText(columnIndexOrThrow5));
                            String name = statement4.getText(columnIndexOrThrow6);
                            String alias = statement4.getText(columnIndexOrThrow7);
                            int activeUsers = (int) statement4.getLong(columnIndexOrThrow8);
                            String link = statement4.isNull(columnIndexOrThrow9) ? null : statement4.getText(columnIndexOrThrow9);
                            String captionStatusValue = statement4.getText(columnIndexOrThrow10);
                            captionStatusValue.getClass();
                            Page.CaptionStatus.Companion.getClass();
                            Page.CaptionStatus captionStatus = CaptionStatusParser.fromValue(captionStatusValue);
                            String proStatusValue = statement4.getText(columnIndexOrThrow11);
                            proStatusValue.getClass();
                            Page.ProStatus.Companion.getClass();
                            Page.ProStatus proStatus = ProStatusParser.fromValue(proStatusValue);
                            String planNameValue = statement4.getText(columnIndexOrThrow12);
                            planNameValue.getClass();
                            Page.PlanName.Companion.getClass();
                            Page.PlanName planName = PlanNameParser.fromValue(planNameValue);
                            String pricingPolicyJson = statement4.getText(columnIndexOrThrow13);
                            pricingPolicyJson.getClass();
                            Page.PricingPolicy pricingPolicy = (Page.PricingPolicy) PageAdapters.pricingPolicyAdapter.fromJson(pricingPolicyJson);
                            if (pricingPolicy != null) {
                                String avatarUrl = statement4.isNull(columnIndexOrThrow14) ? null : statement4.getText(columnIndexOrThrow14);
                                int openThreadCount = (int) statement4.getLong(columnIndexOrThrow15);
                                boolean notifyNewMessage = ((int) statement4.getLong(columnIndexOrThrow16)) != 0;
                                boolean notifyAdmin = ((int) statement4.getLong(columnIndexOrThrow17)) != 0;
                                String lcBehaviorValue = statement4.getText(columnIndexOrThrow18);
                                lcBehaviorValue.getClass();
                                Page.LcBehavior.Companion.getClass();
                                Page.LcBehavior lcBehavior = LcBehaviorFactory.fromValue(lcBehaviorValue);
                                String socketChannel = statement4.getText(columnIndexOrThrow19);
                                String channelsJson = statement4.getText(columnIndexOrThrow20);
                                channelsJson.getClass();
                                Page.Channels channels = (Page.Channels) PageAdapters.channelsAdapter.fromJson(channelsJson);
                                if (channels != null) {
                                    boolean isFavorite = ((int) statement4.getLong(columnIndexOrThrow21)) != 0;
                                    boolean isHidden = ((int) statement4.getLong(columnIndexOrThrow22)) != 0;
                                    boolean isQuestionnairePassed = ((int) statement4.getLong(columnIndexOrThrow23)) != 0;
                                    boolean isBlocked = ((int) statement4.getLong(columnIndexOrThrow24)) != 0;
                                    boolean isExpired = ((int) statement4.getLong(columnIndexOrThrow25)) != 0;
                                    boolean isLiveChatSeat = ((int) statement4.getLong(columnIndexOrThrow26)) != 0;
                                    boolean isThreadsFilterEnabled = ((int) statement4.getLong(columnIndexOrThrow27)) != 0;
                                    String userRoleValue = statement4.getText(columnIndexOrThrow28);
                                    userRoleValue.getClass();
                                    Role userRole = RoleConverter.fromValue(userRoleValue);
                                    boolean isInAppPurchasesAvailable = ((int) statement4.getLong(columnIndexOrThrow29)) != 0;
                                    boolean automationStats = ((int) statement4.getLong(columnIndexOrThrow30)) != 0;
                                    boolean recommendations = ((int) statement4.getLong(columnIndexOrThrow31)) != 0;
                                    boolean threadAssignedToMe = ((int) statement4.getLong(columnIndexOrThrow32)) != 0;
                                    boolean threadUnassigned = ((int) statement4.getLong(columnIndexOrThrow33)) != 0;
                                    Page.NotificationSettings notificationSettings = new Page.NotificationSettings(new Page.NotificationSettings.Thread(threadAssignedToMe, threadUnassigned), automationStats, recommendations);
                                    boolean labelsEnabled = ((int) statement4.getLong(columnIndexOrThrow34)) != 0;
                                    boolean webViewQaEnabled = ((int) statement4.getLong(columnIndexOrThrow35)) != 0;
                                    // Uses the same argument order as in loadPage, so a change to
                                    // the Page constructor has to be made in both places.
                                    page = new Page(pageId, name, alias, activeUsers, link, captionStatus, proStatus, planName, pricingPolicy, avatarUrl, openThreadCount, notifyNewMessage, notifyAdmin, lcBehavior, socketChannel, channels, isFavorite, isHidden, isQuestionnairePassed, isBlocked, isExpired, isLiveChatSeat, isThreadsFilterEnabled, notificationSettings, new Page.Flags(labelsEnabled, webViewQaEnabled), new Page.Abilities(PageAbilityCodec.decodeBasicAbility(statement4.isNull(columnIndexOrThrow36) ? null : statement4.getText(columnIndexOrThrow36)), PageAbilityCodec.decodeBasicAbility(statement4.isNull(columnIndexOrThrow37) ? null : statement4.getText(columnIndexOrThrow37)), PageAbilityCodec.decodeBasicAbility(statement4.isNull(columnIndexOrThrow38) ? null : statement4.getText(columnIndexOrThrow38)), PageAbilityCodec.decodeAbilityWithLimit(statement4.isNull(columnIndexOrThrow39) ? null : statement4.getText(columnIndexOrThrow39)), PageAbilityCodec.decodeBasicAbility(statement4.isNull(columnIndexOrThrow40) ? null : statement4.getText(columnIndexOrThrow40)), PageAbilityCodec.decodeBasicAbility(statement4.isNull(columnIndexOrThrow41) ? null : statement4.getText(columnIndexOrThrow41)), PageAbilityCodec.decodeBasicAbility(statement4.isNull(columnIndexOrThrow42) ? null : statement4.getText(columnIndexOrThrow42)), PageAbilityCodec.decodeAbilityWithLimit(statement4.isNull(columnIndexOrThrow43) ? null : statement4.getText(columnIndexOrThrow43))), userRole, isInAppPurchasesAvailable);
                                } else {
                                    throw new IllegalStateException("Expected NON-NULL 'com.evrilin.domain.entity.Page.Channels', but it was NULL.");
                                }
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'com.evrilin.domain.entity.Page.PricingPolicy', but it was NULL.");
                            }
                        }
                        return page;
                    } finally {
                        statement4.close();
                    }
                case 4:
                    // Delegates to loadPage; its declared Exception is caught by the surrounding
                    // catch and rethrown unchanged.
                    return loadPage(obj);
                case 5:
                    SQLiteConnection sqlDatabase5 = (SQLiteConnection) obj;
                    sqlDatabase5.getClass();
                    // Deletes this page's automation folders and, like case 0, returns
                    // Unit.INSTANCE whether or not any rows matched.
                    SQLiteStatement statement5 = sqlDatabase5.prepare("DELETE FROM automation_folders WHERE page_id = ?");
                    try {
                        statement5.bindText(1, PageAbilityCodec.idToString(this.pageId));
                        statement5.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement5.close();
                    }
                case 6:
                    ((o1_2) obj).getClass();
                    AudienceFragment audienceFragment = new AudienceFragment();
                    Page.Id id = this.pageId;
                    new AudienceFragmentArgs(id);
                    Bundle bundle = new Bundle();
                    // The check looks at the Page.Id class, not at the value, so every call takes
                    // the same branch. The id goes under the key "pageId" as Parcelable if
                    // possible, otherwise as Serializable. If the class is neither, j2_2.a
                    // receives the message and the case returns null instead of a fragment.
                    if (Parcelable.class.isAssignableFrom(Page.Id.class)) {
                        bundle.putParcelable("pageId", id);
                    } else if (Serializable.class.isAssignableFrom(Page.Id.class)) {
                        bundle.putSerializable("pageId", (Serializable) (Object) id);
                    } else {
                        j2_2.a(Page.Id.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                        return null;
                    }
                    audienceFragment.setArguments(bundle);
                    return audienceFragment;
                case 7:
                    o1_2 manager = (o1_2) obj;
                    manager.getClass();
                    // Takes element 0 of the fragment list read from the argument, or null when
                    // that list is empty. Only this first fragment is searched for a params map.
                    List<Fragment> fragments = manager.c.f();
                    fragments.getClass();
                    Fragment fragment = (Fragment) ListUtils.getOrNull(0, fragments);
                    if (fragment != null) {
                        // The params travel by key. A fresh id from AppUtils.newParamsId() is
                        // mapped to the params in the map found on the first fragment, and only
                        // that id string goes into the new fragment's arguments.
                        AutomationListParams automationListParams = new AutomationListParams(this.pageId, null, 2, null);
                        String paramsId = AppUtils.newParamsId();
                        Map paramsMap = MiscUtils.findParamsMap(fragment);
                        // When no map is found the params are not stored, yet the new fragment is
                        // still returned carrying its paramsId.
                        if (paramsMap != null) {
                            Parcelable parcelable = (Parcelable) paramsMap.put(paramsId, automationListParams);
                        }
                        AutomationListFragment2 automationListFragment2 = new AutomationListFragment2();
                        // An arguments bundle already on the fragment is kept and extended, and a
                        // null one is replaced by a new Bundle.
                        Bundle arguments = automationListFragment2.getArguments();
                        if (arguments == null) {
                            arguments = new Bundle();
                        }
                        arguments.putString("paramsId", paramsId);
                        automationListFragment2.setArguments(arguments);
                        return automationListFragment2;
                    }
                    // Reached when the list is empty or its first element is null; j2_2.b receives
                    // the message and no fragment is returned.
                    j2_2.b("MainNavigationFragment not found");
                    return null;
                // Any kind not matched above, including negative values, builds the home screen
                // for the page using the same bundle rules as case 6.
                default:
                    ((o1_2) obj).getClass();
                    HomeFragment homeFragment = new HomeFragment();
                    Page.Id id2 = this.pageId;
                    new HomeFragmentArgs(id2);
                    Bundle bundle2 = new Bundle();
                    if (Parcelable.class.isAssignableFrom(Page.Id.class)) {
                        bundle2.putParcelable("pageId", id2);
                    } else if (Serializable.class.isAssignableFrom(Page.Id.class)) {
                        bundle2.putSerializable("pageId", (Serializable) (Object) id2);
                    } else {
                        j2_2.a(Page.Id.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                        return null;
                    }
                    homeFragment.setArguments(bundle2);
                    return homeFragment;
            }
        } catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler: sneakyThrow throws itself and never
            // returns a value here.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
