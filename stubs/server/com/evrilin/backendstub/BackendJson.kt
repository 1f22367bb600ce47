// Stands in for the backend's JSON views: renders the in-memory BackendStore records in the shapes
// the app's DTOs and Moshi readers expect (PageJsonReader, ConversationDto, MessageJsonReader,
// UserProfileDto, ChannelProfileJsonReader, CufJsonReader, FlowDto, KeywordDto, ...).
package com.evrilin.backendstub

import com.evrilin.backendstub.BackendStore.Flow
import com.evrilin.backendstub.BackendStore.Keyword
import com.evrilin.backendstub.BackendStore.Message
import com.evrilin.backendstub.BackendStore.Page
import com.evrilin.backendstub.BackendStore.Subscriber
import com.evrilin.backendstub.BackendStore.Thread

class BackendJson(private val store: BackendStore) {

    fun page(page: Page): Map<String, Any?> {
        val opened = store.threads.values.count { it.pageId == page.id && it.status == "opened" }
        val active = store.subscribers.values.count { it.pageId == page.id && it.status == "active" }
        fun on(v: Boolean) = mapOf("turned_on" to v)
        val used = store.channelsOn(page)
        return mapOf(
            "id" to page.id, "name" to page.name, "username" to page.name, "active_users" to active,
            "status_pro" to page.proStatus, "status_caption" to "active",
            "subscription_status" to (if (page.proStatus == "pro") mapOf("pro" to emptyMap<String, Any>(), "plan_name" to "pro")
            else mapOf("free" to mapOf("pricing_policy" to mapOf("warning" to 0, "block" to 0)), "plan_name" to "free")),
            "threads_opened_count" to opened, "mobile_push_enabled" to page.notifyOnNewMessage,
            "socket_channel" to page.socketChannel,
            "channels" to mapOf(
                "fb" to mapOf("turned_on" to ("facebook" in used), "messaging_window_days" to 1, "can_refresh_permissions" to true),
                "sms" to on("sms" in used), "email" to on("email" in used), "whatsapp" to on("whatsapp" in used),
                "instagram" to on("instagram" in used), "tiktok" to on("tiktok" in used),
            ),
            "is_favorite" to page.isFavorite, "is_hidden" to false, "live_chat_behaviour" to page.liveChatBehaviour,
            "mobile_notify_admin_push_enabled" to page.notifyAdmin,
            "mobile_push_settings" to pushSettings(page)["mobile_push_settings"],
            "flags" to mapOf("enable_lc_labels" to page.labelsEnabled, "enable_mobile_web_view_qa_for_creation" to page.webViewQaForCreation),
            // channels on (store.channelsOn) against the plan's limit: free 3, pro 10
            "abilities" to mapOf("channels_count" to used.size.let { n ->
                val limit = if (page.proStatus == "pro") 10 else 3
                mapOf("state" to (if (n < limit) "enabled" else "limited"), "limit" to limit, "used" to n)
            }),
            "user_role" to "administrator",
        )
    }

    /** The page's push settings as PushNotificationSettingsDto reads them. */
    fun pushSettings(page: Page): Map<String, Any?> = mapOf(
        "mobile_notify_admin_push_enabled" to page.notifyAdmin,
        "mobile_push_settings" to mapOf("thread" to mapOf("assigned_to_me" to page.notifyAssignedToMe, "unassigned" to page.notifyUnassigned),
            "automation_stats" to page.notifyAutomationStats, "recommendations" to page.notifyRecommendations),
    )

    fun user(s: Subscriber): Map<String, Any?> = mapOf(
        "user_id" to s.id, "name" to s.name, "avatar" to s.avatar, "status" to s.status, "gender" to s.gender,
        "ts_automation_paused_until" to s.automationPausedUntil,
    )

    fun message(m: Message): Map<String, Any?> = mapOf(
        "message_id" to m.id, "page_id" to m.pageId, "user_id" to m.userId, "type" to m.type,
        "model" to m.model, "timestamp" to m.timestamp, "sort_id" to m.sortId,
    )

    /** An upload as AttachApi answers it (AttachmentDto.Image / .File) and as an attachment message's data carries it. */
    fun attachment(a: BackendStore.Attachment): Map<String, Any?> {
        val url = "${store.baseUrl}/files/${a.id}"
        return if (a.type == "image") mapOf("type" to "image", "caid" to a.id, "img_big" to url, "img_small" to url, "img_original" to url,
            "title" to a.title, "image_size" to mapOf("width" to a.width, "height" to a.height, "size" to a.bytes.size))
        else mapOf("type" to "file", "caid" to a.id, "title" to a.title, "file" to url, "mime" to a.mime)
    }

    /** [labels]: with the labels set on the contact, as the thread route sends them; the socket's events leave them out. */
    fun conversation(t: Thread, labels: Boolean = false): Map<String, Any?> {
        val s = store.subscriber(t.pageId, t.userId)
        return mapOf(
            "page_id" to t.pageId, "user_id" to t.userId,
            "user" to (s?.let(::user) ?: mapOf("user_id" to t.userId)).let { if (labels) it + ("labels" to s?.labels.orEmpty().mapNotNull(store.labels::get).map(::label)) else it },
            // live-chat channels only: ConversationDto.Channel has no email (that is a profile channel); each the contact has is on (its
            // tab shows), its status and opt-in say whether it can be written on
            "channels" to s?.channels?.filterKeys { it != "email" }?.map { (type, status) ->
                mapOf("type" to type, "enabled" to true, "status" to status, "opt_in" to (status == "ok"))
            },
            "lc_thread_status" to t.status, "lc_thread_read" to t.isRead, "lc_thread_user_read" to t.isUserRead,
            "last_lc_event" to t.lastMessageId?.let { id -> store.message(t.pageId, t.userId, id)?.let(::message) },
            "last_lc_event_channel" to t.lastChannel, "timestamp" to t.timestamp, "sort_id" to t.sortId,
            "assignment" to t.assigneeId?.let(::assignment),
        )
    }

    // ts_added of the audience and search rows is in milliseconds: the app formats it as such (AudienceUserDelegate, SearchAudienceDelegate).
    fun audienceUser(s: Subscriber): Map<String, Any?> = mapOf(
        "id" to s.id, "name" to s.name, "avatar" to s.avatar, "status" to s.status, "gender" to s.gender, "ts_added" to s.tsAdded * 1000,
    )

    fun searchUser(s: Subscriber): Map<String, Any?> = mapOf(
        "subscriber" to mapOf(
            "subscriber_id" to s.id, "name" to s.name, "avatar" to s.avatar, "status" to s.status, "gender" to s.gender,
            "ts_added" to s.tsAdded * 1000, "phone" to s.phone, "email" to s.email, "ts_automation_paused_until" to s.automationPausedUntil,
        )
    )

    fun tag(t: BackendStore.Tag): Map<String, Any?> =
        mapOf("tag_id" to t.id, "name" to t.name, "ts_created" to t.createdTs, "ts_last_usage" to t.lastUsageTs)

    fun sequence(q: BackendStore.Sequence): Map<String, Any?> = mapOf(
        "sequence_id" to q.id, "name" to q.name, "ts_created" to q.createdTs, "ts_last_usage" to q.lastUsageTs,
        "status" to q.status, "subscribers" to store.subscribers.values.count { q.id in it.sequences },
    )

    fun cuf(c: BackendStore.Cuf, value: String?): Map<String, Any?> = mapOf(
        "field_id" to c.id, "folder_id" to c.folderId, "type" to c.type, "status" to "active", "caption" to c.caption,
        "description" to c.description, "ts_created" to c.createdTs, "ts_last_usage" to c.lastUsageTs,
    ) + (if (value != null) mapOf("value" to cufValue(c.type, value)) else emptyMap())

    private fun cufValue(type: String, value: String): Any = when (type) {
        "number" -> value.toDoubleOrNull() ?: value
        "boolean" -> value.toBooleanStrictOrNull() ?: value
        else -> value
    }

    fun profile(s: Subscriber): Map<String, Any?> = mapOf(
        "user_id" to s.id, "name" to s.name, "avatar" to s.avatar, "status" to s.status, "gender" to s.gender,
        "ts_automation_paused_until" to s.automationPausedUntil, "timezone" to s.timezone,
        "tags" to s.tags.mapNotNull { store.tags[it] }.map { mapOf("tag_id" to it.id, "tag_name" to it.name) },
        "sequences" to s.sequences.mapNotNull { store.sequences[it] }.map { mapOf("sequence" to sequence(it)) },
        "systemFields" to mapOf("email" to s.email, "phone" to s.phone),
        "customFields" to store.cufsOf(s.pageId).map { cuf(it, s.cufs[it.id]) },
        "cufFolders" to emptyList<Any>(),
        "channels" to s.channels.keys.mapNotNull { profileChannel(s, it) },
        "shopifyFields" to s.shopify,
        "optin_source" to s.optInSource,
    )

    private fun profileChannel(s: Subscriber, channel: String): Map<String, Any?>? {
        val numericId = s.id.toLongOrNull() ?: 0L
        val optIn = s.channels[channel] == "ok"
        return when (channel) {
            "facebook" -> mapOf("facebook" to mapOf("id" to numericId, "opt_in" to optIn))
            "instagram" -> mapOf("instagram" to mapOf("id" to numericId, "opt_in" to optIn, "username" to s.name))
            "telegram" -> mapOf("telegram" to mapOf("id" to numericId, "opt_in" to optIn, "username" to s.name))
            "whatsapp" -> mapOf("whatsapp" to mapOf("id" to s.id, "opt_in" to optIn))
            "tiktok" -> mapOf("tiktok" to mapOf("id" to s.id, "opt_in" to optIn, "username" to s.name))
            "sms" -> s.phone?.let { mapOf("sms" to mapOf("phone" to it, "opt_in" to optIn)) }
            "email" -> s.email?.let { mapOf("email" to mapOf("email" to it, "opt_in" to optIn)) }
            else -> null
        }
    }

    fun flow(f: Flow): Map<String, Any?> {
        val kws = store.keywordsOf(f.pageId).filter { it.flowNs == f.ns }
        val channels = kws.map { it.channel }.toSet()
        return mapOf(
            "ns" to f.ns, "page_id" to f.pageId, "name" to f.name, "root_content_id" to f.rootContentId, "type" to f.type,
            "status" to f.status, "has_fb_channel" to ("facebook" in channels || channels.isEmpty()),
            "has_instagram_channel" to ("instagram" in channels), "has_sms_channel" to ("sms" in channels),
            "has_telegram_channel" to ("telegram" in channels), "has_whatsapp_channel" to ("whatsapp" in channels),
            "has_tiktok_channel" to ("tiktok" in channels),
            // published as {type,_oid,caption,content_id,messages}, read back as FlowContentDto {type,content_id,caption,namespace,data:{_oid,messages}}
            "contents" to f.contents.filterIsInstance<Map<*, *>>().map { c ->
                mapOf("type" to c["type"], "content_id" to c["content_id"], "caption" to (c["caption"] ?: ""), "namespace" to f.ns,
                    "data" to mapOf("_oid" to (c["_oid"] ?: c["content_id"]), "messages" to c["messages"]))
            },
            "has_unpublished_changes" to f.hasUnpublishedChanges, "is_system" to (f.type == "default_reply"),
            "easy_builder" to store.syvoTros[f.ns]?.let { mapOf("type" to it.type) }, // an easy builder campaign's: opened in its builder
            "triggers" to mapOf("keywords" to kws.map {
                mapOf("rule_id" to it.id, "keyword_rules" to it.rules, "namespace" to it.flowNs,
                    "status" to if (it.enabled) "live" else "draft", "channel" to it.channel) // FlowMappers: live = enabled
            },
                // the page's default reply on a channel whose flow this is, and the flow's widgets
                "default_replies" to store.defaultReplies.filter { it.value.flowNs == f.ns }.map { (key, r) ->
                    mapOf("enabled" to r.enabled, "type" to r.type, "sources" to mapOf("story" to !r.skipStoryReplies, "direct" to true), "channel" to key.substringAfter('/'))
                },
                "conversation_starters" to store.iceBreakers.values.filter { it.flowNs == f.ns }.map {
                    mapOf("icebreaker_id" to it.id, "caption" to it.caption, "channel" to it.channel)
                }, "widgets" to store.widgets.values.filter { it.flowNs == f.ns }.map(::widget)),
        )
    }

    /** One entry of flow/list: the union of FlowWrapperDto and the automations list's AutomationDto. */
    fun flowEntry(f: Flow): Map<String, Any?> = mapOf(
        "path" to f.path, "run_count" to f.runCount, "created" to f.created, "modified" to f.modified, "deleted" to f.deleted,
        "status" to f.status, "stats" to mapOf("runs" to f.runCount.toLong(), "clicks" to 0L), "post_data" to null,
        "flow" to flow(f),
    )

    /** FlowFolderDto / AutomationFolderDto: a folder and how many flows and folders it holds. */
    fun folder(d: BackendStore.Folder): Map<String, Any?> = mapOf(
        "path" to d.path, "title" to d.title, "created" to d.created, "modified" to d.modified,
        "count_items" to (store.flowsOf(d.pageId).count { it.path == d.path } + store.foldersOf(d.pageId).count { it.parent == d.path }),
    )

    /** QuickCampaignDto: the catalogue entry and the promo its screen shows (PromoInfoDto). */
    fun quickCampaign(c: BackendStore.QuickCampaign): Map<String, Any?> = mapOf(
        "quick_campaign_id" to c.id, "title" to c.title, "description" to c.description, "channels" to c.channels, "is_pro" to false,
        "promo_info" to mapOf("title" to c.title, "description" to c.description,
            "how_it_works" to c.messages.joinToString("", "<ul>", "</ul>") { "<li>$it</li>" }),
    )

    /** FirstAutomationBusinessTypeDto: the business type and its message templates. */
    fun businessType(b: BackendStore.BusinessType): Map<String, Any?> = mapOf("id" to b.id, "name" to b.name, "flow_name" to b.flowName, "messages" to b.messages)

    /** DefaultReplyDto.Data: the reply's flow and settings. */
    fun defaultReply(r: BackendStore.DefaultReply): Map<String, Any?> = mapOf(
        "flow" to flow(store.flows.getValue(r.flowNs)), "enabled" to r.enabled, "type" to r.type, "skipStoryReplies" to r.skipStoryReplies,
    )

    fun keyword(k: Keyword): Map<String, Any?> = mapOf(
        "rule_id" to k.id, "is_system" to false, "is_enabled" to k.enabled, "keyword_rules" to k.rules, "flow_ns" to k.flowNs,
    )

    fun flowShort(f: Flow): Map<String, Any?> = mapOf(
        "ns" to f.ns, "name" to f.name, "sent" to f.runCount,
        "channels" to store.keywordsOf(f.pageId).filter { it.flowNs == f.ns }.map { it.channel }.distinct(),
    )

    fun timezone(id: String): Map<String, Any?> {
        val offset = java.time.ZoneId.of(id).rules.getOffset(java.time.Instant.now())
        return mapOf("caption" to id, "offset" to "UTC" + offset.id.replace("Z", "+00:00"), "offset_seconds" to offset.totalSeconds.toLong())
    }

    fun label(l: BackendStore.Label): Map<String, Any?> = mapOf("label_id" to l.id, "emoji" to l.emoji, "name" to l.name,
        "is_enabled" to (l.aiIntent == null || l.aiEnabled), "ai_intent" to l.aiIntent)

    fun assignment(accountId: String): Map<String, Any?> = mapOf("id" to accountId, "name" to store.accounts[accountId]?.name, "avatar_url" to null)

    fun whatsAppTemplate(t: BackendStore.WhatsAppTemplate): Map<String, Any?> = mapOf("name" to t.name, "name_human" to t.nameHuman,
        "category_human" to t.category, "message" to t.message, "language_code" to t.languageCode)

    fun snippet(s: BackendStore.Snippet): Map<String, Any?> =
        mapOf("snippet_id" to s.id, "title" to s.title, "content" to s.content, "type" to s.type, "frequency" to s.frequency)

    // account_id is the page's id (the app's page ids are its accounts), agent_id the team member who scheduled it; a live chat message
    fun scheduledMessage(m: BackendStore.ScheduledMessage): Map<String, Any?> = mapOf(
        "scheduled_message_id" to m.id, "account_id" to m.pageId, "agent_id" to m.agentId, "subscriber_id" to m.userId,
        "channel" to m.channel, "type" to "live_chat_message", "ts_scheduled" to m.tsScheduled, "ts_created" to m.created, "ts_updated" to m.updated,
        "message_data" to mapOf("text" to m.text, "type" to m.type),
    )

    fun story(s: BackendStore.Story): Map<String, Any?> =
        mapOf("id" to s.id, "title" to s.title, "bg_color" to s.bgColor, "is_read" to false, "is_auto_play" to false)

    /** A story's pages as StoryDto reads them: each page a background layer and a bubbles layer (its header and its text with its button). */
    fun storyPages(s: BackendStore.Story): Map<String, Any?> = mapOf("pages" to s.pages.map { p ->
        mapOf("layers" to listOf(
            mapOf("bg" to mapOf("color" to s.bgColor, "image" to null)),
            mapOf("bubbles" to mapOf("icon" to null, "items" to listOfNotNull(
                mapOf("header" to mapOf("title" to p.title)),
                p.text?.let { text -> mapOf("common" to mapOf("title" to text, "description" to null, "image" to null,
                    "button" to p.buttonUrl?.let { mapOf("title" to p.buttonTitle.orEmpty(), "url" to it, "color" to null) })) },
            ))),
        ))
    })

    fun smartSegment(s: BackendStore.SmartSegment): Map<String, Any?> = mapOf("id" to s.id, "title" to s.title, "description" to s.description)

    /** ConversationStarterDto. */
    fun iceBreaker(i: BackendStore.IceBreaker): Map<String, Any?> =
        mapOf("icebreaker_id" to i.id, "caption" to i.caption, "flow_ns" to i.flowNs, "triggered" to i.triggered)

    /** FlowTriggersDto.Widget, its subtype named by widget_type (feed_comment_trigger, instagram_story_reply). */
    fun widget(w: BackendStore.Widget): Map<String, Any?> =
        mapOf("widget_type" to w.type, "widget_id" to w.id, "status" to w.status, "channel" to w.channel, "data" to w.data)

    /** IgPostDto / IgStoryDto: a post or story as Instagram's API gives it. */
    fun igMedia(m: BackendStore.IgMedia): Map<String, Any?> = mapOf("id" to m.id, "media_type" to m.mediaType, "media_url" to m.mediaUrl,
        "thumbnail_url" to null, "permalink" to null, "timestamp" to m.timestamp, "comments_count" to 0L, "like_count" to 0L, "caption" to m.caption)
}
