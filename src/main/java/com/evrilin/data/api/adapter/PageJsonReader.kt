/*
 * Converts a page JSON object into a Page entity for Moshi by streaming through it with a
 * JsonReader rather than binding it reflectively. fromJson registers one lambda per top-level key;
 * each lambda reads exactly one value and stores it in a local variable. Nested objects go to
 * private readers, and each reader consumes its whole object so the caller's position stays
 * aligned. After the object ends, required values are enforced with checkNotNull and the rest fall
 * back to defaults. toJson writes a fixed string whatever page it is given.
 */
package com.evrilin.data.api.adapter

import com.evrilin.domain.entity.Page
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import json.nextAndApply
import json.nextStringOrNull
import json.skipField
import logging.LogForest
import com.evrilin.common.domain.UserRole

/**
 * Holds no fields: all parse state lives in the locals of each fromJson call, so separate calls
 * share nothing.
 */
object PageJsonReader {

    /**
     * Declared as Page? but every path either returns a Page or throws IllegalStateException from
     * checkNotNull. It throws when id, name, active_users, subscription_status, socket_channel,
     * channels, mobile_push_settings, flags or abilities is absent.
     */
    @FromJson
    fun fromJson(reader: JsonReader): Page? {
        // Nullable locals mark values that are either required (checked later) or legitimately
        // absent. Non-null locals carry the default used when the key never appears.
        var id: String? = null
        var name: String? = null
        var username: String? = null
        var activeUsersCount: Int? = null
        var link: String? = null
        var captionStatus: String? = null
        var proStatus: String? = null
        // Kept when subscription_status has no plan_name. It is overwritten together with
        // pricingPolicy when that key is read.
        var planName: Page.PlanName = Page.PlanName.Unknown("")
        var pricingPolicy: Page.PricingPolicy? = null
        var ava: String? = null
        // Defaults for a missing key: zero open threads, both push toggles on, questionnaire
        // passed, and a live chat seat.
        var opened = 0
        var notifyOnNewMessage = true
        var notifyOnNewCommentLog = true
        var socketChannel: String? = null
        var channels: Page.Channels? = null
        var isFavorite = false
        var isHidden = false
        var isQuestionnairePassed = true
        var liveChatBehaviour: String? = null
        var isBlocked = false
        var isLiveChatSeat = true
        var isLiveChatThreadsFilterEnabled = false
        var mobilePushSettings: Page.NotificationSettings? = null
        var flags: Page.Flags? = null
        var abilities: Page.Abilities? = null
        var userRole: String? = null
        var isInAppPurchasesAvailable = false
        // Built on every call because the lambdas capture this call's locals and reader. A shared
        // map would write into another call's variables.
        val map = mapOf(
            "id" to { id = reader.nextString() },
            "name" to { name = reader.nextString() },
            "username" to { username = reader.nextStringOrNull() },
            "active_users" to { activeUsersCount = reader.nextInt() },
            "link" to { link = reader.nextStringOrNull() },
            "status_caption" to { captionStatus = reader.nextStringOrNull() },
            "status_pro" to { proStatus = reader.nextString() },
            "subscription_status" to {
                // One nested object supplies two results, so the helper returns a Pair that is
                // destructured into the two locals.
                val (policy, plan) = readSubscriptionStatusWithPlanName(reader)
                pricingPolicy = policy
                planName = plan
            },
            "ava" to { ava = reader.nextStringOrNull() },
            "threads_opened_count" to { opened = reader.nextInt() },
            "mobile_push_enabled" to { notifyOnNewMessage = reader.nextBoolean() },
            "mobile_notify_admin_push_enabled" to { notifyOnNewCommentLog = reader.nextBoolean() },
            "socket_channel" to { socketChannel = reader.nextString() },
            "channels" to { channels = readChannels(reader) },
            "is_favorite" to { isFavorite = reader.nextBoolean() },
            "is_hidden" to { isHidden = reader.nextBoolean() },
            "is_questionnaire_passed" to { isQuestionnairePassed = reader.nextBoolean() },
            "live_chat_behaviour" to { liveChatBehaviour = reader.nextString() },
            "is_blocked" to { isBlocked = reader.nextBoolean() },
            "is_live_chat_seat" to { isLiveChatSeat = reader.nextBoolean() },
            "is_live_chat_threads_filter_enabled" to { isLiveChatThreadsFilterEnabled = reader.nextBoolean() },
            "mobile_push_settings" to { mobilePushSettings = readNotificationSettings(reader) },
            "flags" to { flags = readFlags(reader) },
            "abilities" to { abilities = readAbilities(reader) },
            "user_role" to { userRole = reader.nextStringOrNull() },
            "is_in_app_purchases_available" to {
                isInAppPurchasesAvailable = reader.nextBoolean()
            }
        )
        // The per-key lambdas only read values, so entering and leaving the enclosing object is
        // done here around the loop.
        reader.beginObject()
        while (reader.hasNext()) {
            // nextAndApply receives the whole key-to-lambda map on each pass; every lambda reads
            // exactly one value for its key.
            reader.nextAndApply(map)
        }
        reader.endObject()
        // Fall back to the page name when the username is missing or equals the id
        if (username == null || username == id) username = name
        // After the fallback, alias is non-null whenever name was present. For example, id "42",
        // username "42" and name "Shop" give alias "Shop". isExpired is derived from proStatus
        // rather than read from JSON: it is true only when ProStatus.fromValue maps proStatus to
        // Expired, and proStatus may be null if status_pro was missing.
        return Page(
            id = Page.Id(checkNotNull(id)),
            name = checkNotNull(name),
            alias = checkNotNull(username),
            activeUsers = checkNotNull(activeUsersCount),
            link = link,
            captionStatus = Page.CaptionStatus.fromValue(captionStatus),
            proStatus = Page.ProStatus.fromValue(proStatus),
            planName = planName,
            pricingPolicy = checkNotNull(pricingPolicy),
            avatarUrl = ava,
            openThreadCount = opened,
            notifyNewMessage = notifyOnNewMessage,
            notifyAdmin = notifyOnNewCommentLog,
            socketChannel = checkNotNull(socketChannel),
            channels = checkNotNull(channels),
            isFavorite = isFavorite,
            isHidden = isHidden,
            isQuestionnairePassed = isQuestionnairePassed,
            lcBehavior = Page.LcBehavior.fromValue(liveChatBehaviour),
            isBlocked = isBlocked,
            isExpired = Page.ProStatus.fromValue(proStatus) == Page.ProStatus.Expired,
            isLiveChatSeat = isLiveChatSeat,
            isLiveChatThreadsFilterEnabled = isLiveChatThreadsFilterEnabled,
            notificationSettings = checkNotNull(mobilePushSettings),
            flags = checkNotNull(flags),
            abilities = checkNotNull(abilities),
            userRole = UserRole.of(userRole),
            isInAppPurchasesAvailable = isInAppPurchasesAvailable
        )
    }

    @ToJson
    fun toJson(@Suppress("UNUSED_PARAMETER") page: Page): String {
        return "page"
    }

    /**
     * All six channel keys are required: any missing one makes checkNotNull throw, even though
     * unknown keys are skipped. If a key repeats, the later value replaces the earlier one.
     */
    private fun readChannels(reader: JsonReader): Page.Channels {
        reader.beginObject()
        var fbCh: Page.Channel.Facebook? = null
        var smsCh: Page.Channel.Sms? = null
        var emailCh: Page.Channel.Email? = null
        var waCh: Page.Channel.WhatsApp? = null
        var instaCh: Page.Channel.Instagram? = null
        var tkCh: Page.Channel.TikTok? = null
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "fb" -> fbCh = readFbChannel(reader)
                "sms" -> smsCh = readSmsChannel(reader)
                "email" -> emailCh = readEmailChannel(reader)
                "whatsapp" -> waCh = readWhatsAppChannel(reader)
                "instagram" -> instaCh = readInstagramChannel(reader)
                "tiktok" -> tkCh = readTikTokChannel(reader)
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return Page.Channels(
            fb = checkNotNull(fbCh),
            sms = checkNotNull(smsCh),
            email = checkNotNull(emailCh),
            whatsApp = checkNotNull(waCh),
            instagram = checkNotNull(instaCh),
            tiktok = checkNotNull(tkCh),
        )
    }

    /**
     * Unlike the other channel readers, nothing here is required: a missing key leaves turned off,
     * a zero-day messaging window and no permission refresh.
     */
    private fun readFbChannel(reader: JsonReader): Page.Channel.Facebook {
        var turnedOn = false
        var messagingWindowDays = 0
        var canRefreshPermissions = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "turned_on" -> turnedOn = reader.nextBoolean()
                "messaging_window_days" -> messagingWindowDays = reader.nextInt()
                "can_refresh_permissions" -> canRefreshPermissions = reader.nextBoolean()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return Page.Channel.Facebook(turnedOn, messagingWindowDays, canRefreshPermissions)
    }

    /**
     * selectName returns the index of a matching option (0 for "turned_on") and leaves an
     * unmatched name unconsumed. That is why the fallback calls skipField rather than skipValue,
     * which would only skip the name. turned_on is required, so {} makes checkNotNull throw.
     */
    private fun readSmsChannel(reader: JsonReader): Page.Channel.Sms {
        val options = JsonReader.Options.of("turned_on")
        reader.beginObject()
        var turnedOn: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Read with nextBoolean, so a JSON null or a string here makes the reader throw.
                0 -> turnedOn = reader.nextBoolean()
                else -> reader.skipField()
            }
        }
        reader.endObject()
        return Page.Channel.Sms(turnedOn = checkNotNull(turnedOn))
    }

    /**
     * Same shape and rules as the SMS reader: only turned_on is read and it must be present.
     */
    private fun readEmailChannel(reader: JsonReader): Page.Channel.Email {
        val options = JsonReader.Options.of("turned_on")
        reader.beginObject()
        var turnedOn: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> turnedOn = reader.nextBoolean()
                else -> reader.skipField()
            }
        }
        reader.endObject()
        return Page.Channel.Email(turnedOn = checkNotNull(turnedOn))
    }

    /**
     * Same shape and rules as the SMS reader, producing the WhatsApp channel.
     */
    private fun readWhatsAppChannel(reader: JsonReader): Page.Channel.WhatsApp {
        val options = JsonReader.Options.of("turned_on")
        reader.beginObject()
        var turnedOn: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> turnedOn = reader.nextBoolean()
                else -> reader.skipField()
            }
        }
        reader.endObject()
        return Page.Channel.WhatsApp(turnedOn = checkNotNull(turnedOn))
    }

    /**
     * Same shape and rules as the SMS reader, producing the Instagram channel.
     */
    private fun readInstagramChannel(reader: JsonReader): Page.Channel.Instagram {
        val options = JsonReader.Options.of("turned_on")
        reader.beginObject()
        var turnedOn: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> turnedOn = reader.nextBoolean()
                else -> reader.skipField()
            }
        }
        reader.endObject()
        return Page.Channel.Instagram(turnedOn = checkNotNull(turnedOn))
    }

    /**
     * Same shape and rules as the SMS reader, producing the TikTok channel.
     */
    private fun readTikTokChannel(reader: JsonReader): Page.Channel.TikTok {
        val options = JsonReader.Options.of("turned_on")
        reader.beginObject()
        var turnedOn: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> turnedOn = reader.nextBoolean()
                else -> reader.skipField()
            }
        }
        reader.endObject()
        return Page.Channel.TikTok(turnedOn = checkNotNull(turnedOn))
    }

    /**
     * Any of expired, pro or free sets the policy, and a later one overwrites an earlier one. An
     * unrecognised key becomes the policy only if none is set yet; otherwise it is skipped. For
     * example, {"trial":{},"free":{...}} ends as Free, while {"free":{...},"trial":{}} skips
     * trial. An object holding only plan_name, or nothing, makes checkNotNull throw.
     */
    private fun readSubscriptionStatusWithPlanName(reader: JsonReader): Pair<Page.PricingPolicy, Page.PlanName> {
        var status: Page.PricingPolicy? = null
        var planName: Page.PlanName = Page.PlanName.Unknown("")
        reader.beginObject()
        while (reader.hasNext()) {
            when (val key = reader.nextName()) {
                "expired" -> status = readExpiredSubscriptionStatus(reader)
                "pro" -> status = readProSubscriptionStatus(reader)
                "free" -> status = readFreeSubscriptionStatus(reader)
                "plan_name" -> {
                    // plan_name is independent of the status key and may come before or after it.
                    val rawName = reader.nextString()
                    planName = Page.PlanName.fromValue(rawName)
                }
                else -> {
                    if (status == null) {
                        // The unknown key name is passed along only for logging; the helper also
                        // consumes its value.
                        status = readUnknownSubscriptionStatus(reader, key)
                    } else reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Pair(checkNotNull(status), planName)
    }

    /**
     * The expired payload is skipped in full and mapped to PricingPolicy.No, the same result as
     * the pro branch.
     */
    private fun readExpiredSubscriptionStatus(reader: JsonReader): Page.PricingPolicy {
        reader.skipValue()
        return Page.PricingPolicy.No
    }

    /**
     * The pro payload is discarded as well; only free carries data that is kept.
     */
    private fun readProSubscriptionStatus(reader: JsonReader): Page.PricingPolicy {
        reader.skipValue()
        return Page.PricingPolicy.No
    }

    /**
     * Only pricing_policy is read. Within it, warning and block default to 0 when missing, so
     * {"pricing_policy":{"warning":80,"block":100}} yields Free(80, 100) and {} yields Free(0, 0).
     */
    private fun readFreeSubscriptionStatus(reader: JsonReader): Page.PricingPolicy.Free {
        val options = JsonReader.Options.of("pricing_policy")
        var warning = 0
        var block = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // This nested loop uses nextName, which always consumes the name, so skipValue
                    // alone is enough for other keys here.
                    reader.beginObject()
                    while (reader.hasNext()) {
                        when (reader.nextName()) {
                            "warning" -> warning = reader.nextInt()
                            "block" -> block = reader.nextInt()
                            else -> reader.skipValue()
                        }
                    }
                    reader.endObject()
                }
                else -> reader.skipField()
            }
        }
        reader.endObject()

        return Page.PricingPolicy.Free(warning, block)
    }

    /**
     * readJsonValue consumes the entire value, which keeps the reader positioned for the next key.
     * It also gives the logged text of the object. The result falls back to PricingPolicy.No.
     */
    private fun readUnknownSubscriptionStatus(reader: JsonReader, value: String): Page.PricingPolicy {
        LogForest.w(
            "Subscription policy: unknown type: $value",
            "object" to reader.readJsonValue().toString()
        )
        return Page.PricingPolicy.No
    }

    /**
     * thread is required and throws when absent. The two boolean toggles default to enabled when
     * their keys are missing, unlike the thread settings, which default to false.
     */
    private fun readNotificationSettings(reader: JsonReader): Page.NotificationSettings {
        var thread: Page.NotificationSettings.Thread? = null
        var automationStats: Boolean? = null
        var recommendations: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "thread" -> {
                    thread = readThreadNotificationSettings(reader)
                }
                "automation_stats" -> {
                    automationStats = reader.nextBoolean()
                }
                "recommendations" -> {
                    recommendations = reader.nextBoolean()
                }
                else -> {
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Page.NotificationSettings(
            thread = checkNotNull(thread),
            isAutomationStatsEnabled = automationStats ?: true,
            isRecommendationsEnabled = recommendations ?: true
        )
    }

    /**
     * Each toggle stays false unless its key is present.
     */
    private fun readThreadNotificationSettings(reader: JsonReader): Page.NotificationSettings.Thread {
        var assignedToMe = false
        var unassigned = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "assigned_to_me" -> {
                    assignedToMe = reader.nextBoolean()
                }
                "unassigned" -> unassigned = reader.nextBoolean()
                else -> {
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Page.NotificationSettings.Thread(assignedToMe, unassigned)
    }

    /**
     * Both flags default to off. Unknown flags are skipped, so new server keys do not break
     * parsing.
     */
    private fun readFlags(reader: JsonReader): Page.Flags {
        var enableLcLabels = false
        var enableMobileWebViewQaForCreation = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "enable_lc_labels" -> {
                    enableLcLabels = reader.nextBoolean()
                }
                "enable_mobile_web_view_qa_for_creation" -> {
                    enableMobileWebViewQaForCreation = reader.nextBoolean()
                }
                else -> {
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Page.Flags(
            isLiveChatLabelsEnabled = enableLcLabels,
            isWebViewQaForCreationEnabled = enableMobileWebViewQaForCreation,
        )
    }

    /**
     * Every ability is optional: an absent key, or a nested object that lacks the fields it needs,
     * leaves null. The constructor call is positional, so the order wa, sms, em, channelsCount,
     * sm, cr, labels, activeSubscribers must match Page.Abilities.
     */
    private fun readAbilities(reader: JsonReader): Page.Abilities {
        var wa: Page.BasicAbility? = null
        var sms: Page.BasicAbility? = null
        var em: Page.BasicAbility? = null
        var channelsCount: Page.AbilityWithLimit? = null
        var sm: Page.BasicAbility? = null
        var cr: Page.BasicAbility? = null
        var labels: Page.BasicAbility? = null
        var activeSubscribers: Page.AbilityWithLimit? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "wa_channel" -> {
                    wa = readBasicAbility(reader)
                }
                "sms_channel" -> {
                    sms = readBasicAbility(reader)
                }
                "email_channel" -> {
                    em = readBasicAbility(reader)
                }
                "channels_count" -> {
                    channelsCount = readAbilityWithLimit(reader)
                }
                "scheduled_messages" -> {
                    sm = readBasicAbility(reader)
                }
                "canned_responses" -> {
                    cr = readBasicAbility(reader)
                }
                "ai_based_system_labels" -> {
                    labels = readBasicAbility(reader)
                }
                "active_subscribers" -> {
                    activeSubscribers = readAbilityWithLimit(reader)
                }
                else -> {
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Page.Abilities(wa, sms, em, channelsCount, sm, cr, labels, activeSubscribers)
    }

    /**
     * Returns null when no state key appears, e.g. {} or {"other":1}. Otherwise the raw string
     * goes through AbilityState.fromValue.
     */
    private fun readBasicAbility(reader: JsonReader): Page.BasicAbility? {
        var state: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "state" -> {
                    state = reader.nextString()
                }
                else -> {
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (state != null) Page.BasicAbility(Page.AbilityState.fromValue(state)) else null
    }

    /**
     * State, limit and used must all appear, or the result is null. For example,
     * {"state":"s","limit":5} yields null because used is missing, and
     * {"state":"s","limit":5,"used":2} yields limit 5 and used 2.
     */
    private fun readAbilityWithLimit(reader: JsonReader): Page.AbilityWithLimit? {
        var state: String? = null
        var limit: Int? = null
        var used: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "state" -> {
                    state = reader.nextString()
                }
                "limit" -> {
                    limit = reader.nextInt()
                }
                "used" -> {
                    used = reader.nextInt()
                }
                else -> {
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Checking all three here lets Kotlin smart-cast them to non-null for the constructor.
        return if (state != null && limit != null && used != null) {
            Page.AbilityWithLimit(
                state = Page.AbilityState.fromValue(state),
                limit = limit,
                used = used,
            )
        } else {
            null
        }
    }
}
