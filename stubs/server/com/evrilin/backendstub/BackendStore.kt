// Stands in for the app's backend data (accounts, pages, contacts, conversations, messages, tags,
// custom fields, sequences, flows, keyword rules, snippets, scheduled messages, stories, smart segments, ...). Everything lives in memory; nothing is fixed:
// the store starts empty or from a setup file and changes only through the requests it is given.
// JSON field names follow the app's DTOs and Moshi readers (com.evrilin.data.api.dto/adapter).
package com.evrilin.backendstub

import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import java.util.concurrent.atomic.AtomicLong

class BackendStore {

    class Account(val id: String, val identity: String, var name: String, var email: String?) {
        var pushToken: String? = null
        var tikTokEnabled = false
        val providerPages = LinkedHashMap<String, String>() // provider page id -> name
        val linked = LinkedHashSet<String>() // Google/Apple identities linked to this account by signing in with Facebook after them, or the Facebook profile it linked from its pages list
        val facebook get() = (listOf(identity) + linked).firstOrNull { it.startsWith("facebook:") } // its Facebook profile, if it has one
    }

    class Session(val token: String, val accountId: String, val wsToken: String, val timestamp: String)

    class Page(val id: String, var name: String, val ownerId: String) {
        val admins = LinkedHashSet<String>()
        var proStatus = "free"
        var notifyOnNewMessage = true
        // push settings (settings/setPushNotificationSettings, toggleNotifyAdminPush)
        var notifyAdmin = true
        var notifyAssignedToMe = true
        var notifyUnassigned = true
        var notifyAutomationStats = true
        var notifyRecommendations = true
        var isFavorite = false
        var liveChatBehaviour = "automatically"
        var timezone = "UTC" // the bot's time zone (settings/getBotTimezone)
        var subscription: Map<String, Any?>? = null // its in-app subscription (billing/iap/subscriptionInfo); none while on the free plan
        var labelsEnabled = true // the page flag enable_lc_labels: conversation labels are offered on every page here
        var webViewQaForCreation = false // the page flag enable_mobile_web_view_qa_for_creation: Instagram campaigns are made in the easy builder's page
        var refuseNextSend = false // the channel's platform refuses the page's next live chat send (stub/refuseNextSend)
        val channelAccounts = LinkedHashMap<String, Pair<String, String>>() // instagram|tiktok -> (provider identity, username) linked by OAuth; facebook -> (its Facebook page's id, name)
        val socketChannel get() = "page#$id"
    }

    class Subscriber(val id: String, val pageId: String, var name: String, val tsAdded: Long) {
        var status = "active"
        var gender: String? = null
        var phone: String? = null
        var email: String? = null
        var avatar: String? = null
        var timezone = "UTC"
        var optInSource = "stub"
        var automationPausedUntil = 0L
        val channels = LinkedHashMap<String, String>() // channel -> status ("ok", "unsubscribed")
        val tags = LinkedHashSet<Long>()
        val sequences = LinkedHashSet<Long>()
        val cufs = LinkedHashMap<String, String>()
        var shopify: Map<String, Any?>? = null // the customer's Shopify data, as ShopifyFieldsDto reads it
        val labels = LinkedHashSet<Long>() // conversation labels set on the contact (subscriber/setLabels)
        val otnTokens = LinkedHashMap<String, Int>() // one-time-notification topic caption -> tokens the contact granted
    }

    /** An upload (AttachApi): a photo (width/height read from it) or a file, served back at /files/{id}. */
    class Attachment(val id: Long, val pageId: String, val type: String, val title: String, val mime: String, val bytes: ByteArray,
                     val width: Int, val height: Int)

    class Thread(val pageId: String, val userId: String) {
        var status = "opened"
        var isRead = false
        var isUserRead = false
        var assigneeId: String? = null // the page admin the conversation is assigned to (liveChat/assignment)
        var lastMessageId: Long? = null
        var lastChannel: String? = null
        var timestamp = 0L
        var sortId = 0L
    }

    class Message(
        val id: Long, val pageId: String, val userId: String, val type: String,
        val channel: String, var model: Map<String, Any?>, val text: String?, val timestamp: Long, val sortId: Long,
    )

    class Tag(val id: Long, val pageId: String, val name: String, val createdTs: Long) { var lastUsageTs: Long? = null }
    class Cuf(val id: String, val pageId: String, val type: String, val caption: String, val description: String?, val createdTs: Long) {
        var folderId = "0"
        var lastUsageTs: Long? = null
    }
    class Sequence(val id: Long, val pageId: String, val name: String, val createdTs: Long) {
        var status = "active"
        var lastUsageTs: Long? = null
    }

    class Flow(val ns: String, val pageId: String, var name: String, val type: String, val created: Long) {
        var path = "/"
        var status = "active"
        var modified = created
        var runCount = 0
        val reached = LinkedHashSet<String>() // the subscribers the flow was sent to (statistics/general's unique runs)
        var deleted: Long? = null
        var rootContentId: String? = null
        var contents: List<Any?> = emptyList()
        var hasUnpublishedChanges = false
    }

    /** A folder of a page's automations (the web dashboard makes and fills them): [path] lists its flows and subfolders, under [parent]. */
    class Folder(val path: String, val parent: String, val pageId: String, var title: String, val created: Long) { var modified = created }

    /** A flow's widget trigger (type instagram_story_reply or feed_comment_trigger) with its settings [data]; status active or draft. */

    class Keyword(val id: Long, val pageId: String, var channel: String, var rules: List<Map<String, Any?>>, val flowNs: String) {
        var enabled = true
    }

    class Label(val id: Long, val pageId: String, val name: String, val emoji: String) { var aiEnabled = false; var aiIntent: String? = null } // aiIntent: hot_lead|partnership, an AI label
    class Snippet(val id: Long, val pageId: String, var title: String, var content: String, var type: String) { var frequency = 0 }
    class WhatsAppTemplate(val pageId: String, val name: String, val nameHuman: String, val category: String, val message: String, val languageCode: String?)
    class ScheduledMessage(
        val id: Long, val pageId: String, val agentId: String, val userId: String, var channel: String,
        var type: String, var text: String, var tsScheduled: Long, val created: Long,
    ) { var updated = created }
    class Story(val id: Long, val pageId: String, val title: String, val bgColor: String, val pages: List<StoryPage> = emptyList())
    /** A page of a story: its header, its text and an optional button that opens [buttonUrl]. */
    class StoryPage(val title: String, val text: String?, val buttonTitle: String?, val buttonUrl: String?)
    class SmartSegment(val id: Long, val pageId: String, val title: String, val description: String) { val members = LinkedHashSet<String>() }
    /** A ready-made automation of the backend's catalogue: setting it up on a page creates a flow that sends [messages]. */
    class QuickCampaign(val id: Long, val title: String, val description: String, val channels: List<String>, val messages: List<String>)

    /** A business type of the guided first automation (the backend's catalogue): its flow's name and message templates (as FirstAutomationMessageTemplateDto reads them). */
    class BusinessType(val id: String, val name: String, val flowName: String?, val messages: List<Map<*, *>>)

    /** A page's default reply on a channel: the flow that answers messages no other automation answers. */
    class DefaultReply(val flowNs: String) {
        var enabled = true
        var type = "every_time" // or once_per_24_hours
        var skipStoryReplies = false
    }

    /** An Instagram conversation starter: a question the contact taps to start [flowNs]. */
    class IceBreaker(val id: Long, val pageId: String, val channel: String, var caption: String, var flowNs: String) { var triggered = 0L }

    /** A flow's trigger widget: a comment reply on Instagram posts (feed_comment_trigger) or a story reply (instagram_story_reply). */
    class Widget(val id: Long, val pageId: String, val type: String, val flowNs: String, val channel: String = "instagram") {
        var status = "active"
        var data: Map<String, Any?> = emptyMap()
    }

    /** An easy-builder (comment-to-DM) campaign: its flow and the structure its paths read and write. */
    class SyvoTro(val flowNs: String, val type: String, var structure: Map<String, Any?>)

    /** A post or story of the page's Instagram account, as Instagram's API gives it to the backend. */
    class IgMedia(val id: String, val pageId: String, val kind: String, val mediaType: String, val mediaUrl: String, val caption: String?, val timestamp: String)

    private val random = SecureRandom()
    private val ids = AtomicLong(1000)
    private val sortIds = AtomicLong(1)

    val accounts = LinkedHashMap<String, Account>()
    val sessions = HashMap<String, Session>()
    val pages = LinkedHashMap<String, Page>()
    val subscribers = LinkedHashMap<String, Subscriber>() // key: pageId/subscriberId
    val threads = LinkedHashMap<String, Thread>()
    val messages = ArrayList<Message>()
    val attachments = HashMap<Long, Attachment>()
    val userLocations = HashMap<String, Map<String, Double>>() // account id -> the approximate location the address lookup gives
    var baseUrl = "" // the server's own address, for the file URLs it hands out
    val tags = LinkedHashMap<Long, Tag>()
    val cufs = LinkedHashMap<String, Cuf>()
    val sequences = LinkedHashMap<Long, Sequence>()
    val flows = LinkedHashMap<String, Flow>()
    val keywords = LinkedHashMap<Long, Keyword>()
    val folders = LinkedHashMap<String, Folder>() // key: pageId/path
    val widgets = LinkedHashMap<Long, Widget>()
    val providerTokens = HashMap<String, String>() // provider token -> identity
    val declinedPermissions = HashMap<String, List<String>>() // provider token -> the permissions its consent declined
    /** A channel OAuth (Instagram, TikTok) an account started: the page it links the provider account to (null: a new page). */
    class OAuthRequest(val provider: String, val accountId: String, val pageId: String?)
    val oauthRequests = HashMap<String, OAuthRequest>() // state -> request
    val identityEmails = HashMap<String, String>() // provider identity -> the email the provider gave for it
    val identityNames = HashMap<String, String>() // provider identity -> the name the provider gave for it
    val mergeStates = HashMap<String, String>() // auth_state of a Google/Apple sign-in waiting for Facebook -> its identity
    /** An invitation to work on a page, made by one of its admins; its code goes into the invite link. */
    class Invitation(val pageId: String, val inviterId: String, val role: String)
    val invitations = HashMap<String, Invitation>() // code -> invitation
    val oauthCodes = HashMap<String, Pair<String, String>>() // code the provider redirected with -> (provider identity, username)
    val snippets = LinkedHashMap<Long, Snippet>()
    val labels = LinkedHashMap<Long, Label>()
    val whatsAppTemplates = ArrayList<WhatsAppTemplate>()
    val scheduledMessages = ArrayList<ScheduledMessage>()
    val stories = ArrayList<Story>()
    val smartSegments = ArrayList<SmartSegment>()
    val usefulResources = LinkedHashMap<String, String>() // name (help_center, community, ...) -> link
    val appUpdates = HashMap<String, Map<String, Any?>>() // app version -> its update prompt {type, title, description}
    private val signingKey = ByteArray(32).also(random::nextBytes)
    val quickCampaigns = LinkedHashMap<Long, QuickCampaign>()
    val businessTypes = LinkedHashMap<String, BusinessType>()
    /** The in-app subscription products the paywall offers (billing/iap/google/paywallConfiguration): product id to its base plans (id to period). */
    val billingPlans = LinkedHashMap<String, List<Pair<String, String>>>()
    /** The store's purchase records ("pageId/purchase token" to product_id, base_plan_id, title, price in millis, currency): what validatePurchase finds valid. */
    val playPurchases = HashMap<String, Map<String, Any?>>()
    val defaultReplies = LinkedHashMap<String, DefaultReply>() // key: pageId/channel
    val iceBreakers = LinkedHashMap<Long, IceBreaker>()
    val iceBreakersEnabled = HashMap<String, Boolean>() // key: pageId/channel; on until switched off
    val igMedia = ArrayList<IgMedia>()
    val syvoTros = LinkedHashMap<String, SyvoTro>() // key: flow ns


    fun nextId(): Long = ids.incrementAndGet()
    fun nextSortId(): Long = sortIds.incrementAndGet()
    fun now(): Long = System.currentTimeMillis() / 1000
    fun secret(): String = ByteArray(24).also(random::nextBytes).joinToString("") { "%02x".format(it) }
    private fun key(pageId: String, userId: String) = "$pageId/$userId"

    // region accounts and sessions

    fun accountFor(identity: String, name: String?, email: String?): Account =
        accounts.values.firstOrNull { it.identity == identity || identity in it.linked }
            ?: Account(nextId().toString(), identity, name ?: identity, email).also { accounts[it.id] = it }

    fun openSession(account: Account): Session =
        Session(secret(), account.id, secret(), now().toString()).also { sessions[it.token] = it }

    fun session(authorization: String?): Session? {
        val token = authorization?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        return sessions[token]
    }

    fun sessionByWs(userId: String?, wsToken: String?): Session? =
        sessions.values.firstOrNull { it.accountId == userId && it.wsToken == wsToken }

    /** A JWT (HS256) for [subject], signed with this server's key. */
    fun jwt(subject: String): String {
        val b64 = Base64.getUrlEncoder().withoutPadding()
        val body = listOf("""{"alg":"HS256","typ":"JWT"}""", """{"sub":"$subject","iat":${now()}}""")
            .joinToString(".") { b64.encodeToString(it.toByteArray()) }
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(signingKey, "HmacSHA256")) }
        return body + "." + b64.encodeToString(mac.doFinal(body.toByteArray()))
    }

    fun pagesOf(accountId: String) = pages.values.filter { accountId in it.admins }

    /** The channels [page] has on: those whose account it holds (its Facebook page, an account linked by OAuth) and each one a contact wrote on. */
    fun channelsOn(page: Page): Set<String> = page.channelAccounts.keys + subscribers.values.filter { it.pageId == page.id }.flatMap { it.channels.keys }

    /** The page that holds the Facebook page [fbPageId] as its Facebook channel. */
    fun facebookPage(fbPageId: String) = pages.values.firstOrNull { it.channelAccounts["facebook"]?.first == fbPageId }

    /** Connects (or joins) the page of the Facebook page [providerPageId]; with [pageId], attaches that Facebook page to that page. */
    fun connectPage(account: Account, providerPageId: String, pageId: String? = null): Page {
        val page = facebookPage(providerPageId) ?: pageId?.let(pages::getValue)
            ?: Page(providerPageId, account.providerPages[providerPageId] ?: "Page $providerPageId", account.id).also { pages[it.id] = it }
        page.channelAccounts.putIfAbsent("facebook", providerPageId to (account.providerPages[providerPageId] ?: page.name))
        page.admins += account.id
        return page
    }

    // endregion

    // region contacts, conversations, messages

    fun subscriber(pageId: String, userId: String): Subscriber? = subscribers[key(pageId, userId)]
    fun thread(pageId: String, userId: String): Thread? = threads[key(pageId, userId)]

    fun addSubscriber(pageId: String, id: String?, name: String, channel: String): Subscriber {
        val sid = id ?: nextId().toString()
        return subscribers.getOrPut(key(pageId, sid)) {
            Subscriber(sid, pageId, name, now()).also { it.channels[channel] = "ok" }
        }.also { it.channels.putIfAbsent(channel, "ok") }
    }

    fun threadFor(pageId: String, userId: String): Thread = threads.getOrPut(key(pageId, userId)) { Thread(pageId, userId) }

    fun message(pageId: String, userId: String, messageId: Long): Message? =
        messages.firstOrNull { it.id == messageId && it.pageId == pageId && it.userId == userId }

    fun addMessage(pageId: String, userId: String, type: String, channel: String, model: Map<String, Any?>, text: String?): Message {
        val msg = Message(nextId(), pageId, userId, type, channel, model, text, now(), nextSortId())
        messages += msg
        val thread = threadFor(pageId, userId)
        thread.lastMessageId = msg.id
        thread.lastChannel = channel
        thread.timestamp = msg.timestamp
        thread.sortId = msg.sortId
        return msg
    }

    fun messagesOf(pageId: String, userId: String) = messages.filter { it.pageId == pageId && it.userId == userId }

    fun deleteSubscriber(pageId: String, userId: String) {
        subscribers.remove(key(pageId, userId))
        threads.remove(key(pageId, userId))
        messages.removeAll { it.pageId == pageId && it.userId == userId }
    }

    /** Erases what the page holds about the contact (system and custom fields, tags, sequences, Shopify data, messages), keeping the contact. */
    fun deleteSubscriberData(pageId: String, s: Subscriber) {
        s.email = null; s.phone = null; s.gender = null; s.avatar = null; s.shopify = null
        s.channels -= setOf("email", "sms")
        s.tags.clear(); s.sequences.clear(); s.cufs.clear()
        messages.removeAll { it.pageId == pageId && it.userId == s.id }
        threads[key(pageId, s.id)]?.lastMessageId = null
    }

    // endregion

    // region tags, fields, sequences, flows, keywords

    fun tagsOf(pageId: String) = tags.values.filter { it.pageId == pageId }
    fun cufsOf(pageId: String) = cufs.values.filter { it.pageId == pageId }
    fun sequencesOf(pageId: String) = sequences.values.filter { it.pageId == pageId && it.status == "active" }
    fun flowsOf(pageId: String) = flows.values.filter { it.pageId == pageId && it.deleted == null }
    fun keywordsOf(pageId: String) = keywords.values.filter { it.pageId == pageId }
    fun foldersOf(pageId: String) = folders.values.filter { it.pageId == pageId }

    fun addFolder(pageId: String, parent: String, title: String): Folder =
        Folder(parent.trimEnd('/') + "/" + nextId(), parent, pageId, title, now()).also { folders["$pageId/${it.path}"] = it }

    fun addTag(pageId: String, name: String): Tag =
        tagsOf(pageId).firstOrNull { it.name.equals(name, ignoreCase = true) }
            ?: Tag(nextId(), pageId, name, now()).also { tags[it.id] = it }

    fun addCuf(pageId: String, caption: String, type: String, description: String?): Cuf =
        Cuf(nextId().toString(), pageId, type, caption, description, now()).also { cufs[it.id] = it }

    fun addSequence(pageId: String, name: String): Sequence =
        Sequence(nextId(), pageId, name, now()).also { sequences[it.id] = it }

    fun addFlow(pageId: String, name: String, type: String): Flow =
        Flow("content${now()}${nextId()}", pageId, name, type, now()).also { flows[it.ns] = it }

    /** A flow of one content sending [texts] (a quick campaign's, a default reply's), in the published form flow/publish stores. */
    fun addTextFlow(pageId: String, name: String, type: String, texts: List<String>): Flow = addFlow(pageId, name, type).also { setTexts(it, texts) }

    /** Publishes [texts] as the flow's one content (replacing what it had). */
    fun setTexts(flow: Flow, texts: List<String>) {
        flow.rootContentId = "1"
        flow.contents = listOf(mapOf("type" to "default", "content_id" to "1", "_oid" to secret(), "caption" to flow.name,
            "messages" to texts.map { mapOf("type" to "text", "_oid" to secret(), "content" to mapOf("text" to it)) }))
        flow.modified = now()
    }

    /** Flow contents as published: the text of each text message, in order. */
    fun flowTexts(flow: Flow): List<String> = flow.contents.flatMap { content ->
        ((content as? Map<*, *>)?.get("messages") as? List<*>).orEmpty().mapNotNull { m ->
            val msg = m as? Map<*, *> ?: return@mapNotNull null
            ((msg["content"] as? Map<*, *>)?.get("text") ?: msg["text"]) as? String
        }
    }

    /** Keyword rules as the app writes them: condition any_message, equals, contains, word_match, starts. */
    fun keywordMatches(keyword: Keyword, channel: String, text: String): Boolean {
        if (!keyword.enabled || (keyword.channel != channel && keyword.channel != "all")) return false
        val t = text.trim().lowercase()
        return keyword.rules.any { rule ->
            val words = (rule["keywords"] as? List<*>).orEmpty().map { it.toString().trim().lowercase() }
            when (rule["condition"]) {
                "any_message" -> true
                "equals" -> words.any { it == t }
                "contains" -> words.any { it.isNotEmpty() && t.contains(it) }
                "starts" -> words.any { it.isNotEmpty() && t.startsWith(it) }
                "word_match" -> t.split(Regex("\\W+")).let { ws -> words.any { it in ws } }
                else -> false
            }
        }
    }

    // endregion
}
