// Stands in for the app's REST backend (/mobile/... paths of the Retrofit services in
// com.evrilin.data.api.service.rest and the feature *Api interfaces) and its live-update websocket
// (/connection/websocket, the envelope of com.evrilin.data.api.service.ws.dto). Served on 127.0.0.1
// by okhttp's MockWebServer, whose Dispatcher answers each request from the in-memory BackendStore.
// Sign-in providers are not rebuilt: /stub/provider/consent plays the provider after a user agrees.
package com.evrilin.backendstub

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress
import java.util.concurrent.TimeUnit

class BackendStub(setupFile: File? = null) : AutoCloseable {

    val store = BackendStore()
    private val json = BackendJson(store)
    private val server = MockWebServer()
    private val jsonAdapter: JsonAdapter<Any> = Moshi.Builder().build().adapter(Any::class.java) // nulls are left out: absent keys read as null/default in the app
    private val sockets = ArrayList<Socket>()

    private class Socket(val ws: WebSocket) {
        var session: BackendStore.Session? = null
        val channels = HashSet<String>()
    }

    private class Call(val request: RecordedRequest, val body: Map<String, Any?>, val session: BackendStore.Session?) {
        fun query(name: String): String? = request.requestUrl?.queryParameter(name)
        fun str(name: String): String? = body[name]?.let { if (it is Double && it % 1.0 == 0.0) it.toLong().toString() else it.toString() }
        fun long(name: String): Long? = (body[name] as? Number)?.toLong() ?: str(name)?.toLongOrNull()
        fun need(name: String): String = str(name) ?: throw HttpError(400, "$name is required")
    }

    private class HttpError(val code: Int, message: String, val title: String? = null, val context: Any? = null) : RuntimeException(message)
    /** An HTML answer of a route (a page the app shows in a web view) in place of JSON. */
    private class HtmlPage(val html: String) : RuntimeException()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // MockWebServer keeps every request for takeRequest(); drop them so memory stays flat.
                while (server.takeRequest(0, TimeUnit.MILLISECONDS) != null) Unit
                return synchronized(store) { handle(request) }
            }
        }
        setupFile?.let { BackendSetup(store).load(jsonAdapter.fromJson(it.readText()) as Map<*, *>) }
    }

    /** Starts on host:port (port 0 picks a free one); 127.0.0.1 unless told otherwise. */
    fun start(port: Int = 0, host: String = "127.0.0.1"): BackendStub = apply {
        this.host = host
        server.start(InetAddress.getByName(host), port)
        store.baseUrl = url
    }

    private var host = "127.0.0.1"

    /** Base URL for the app's endpoint setting, e.g. http://127.0.0.1:8080 (no trailing slash). */
    val url: String get() = "http://$host:${server.port}"

    override fun close() {
        synchronized(store) { sockets.toList() }.forEach { it.ws.close(1001, "server stopping") }
        server.shutdown()
    }

    // region dispatch

    private fun handle(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath ?: request.path.orEmpty().substringBefore('?')
        if (path == "/connection/websocket") return MockResponse().withWebSocketUpgrade(socketListener())
        // The IP-address lookup of a new install's tracking (IpAddressProvider, dev setting IpAddressUrl): the caller's address as
        // one line of text. The path is this server's choice (the app takes the whole URL from the setting).
        if (path == "/checkip") return MockResponse().setHeader("Content-Type", "text/plain").setBody(callerAddress() + "\n")
        // The Apple sign-in page the app opens in its web view: Apple's consent as a form (the Apple id the user signs in with);
        // sent, it sends the browser to /mobile/auth/apple?apple_state=…, the redirect the app watches for.
        if (path == "/mobile/auth/appleSignInLink") return appleSignInPage(request)
        // The consent page of a channel's OAuth (Instagram, TikTok) that the app opens in a browser tab; it redirects to the app.
        if (path.startsWith("/stub/oauth/")) return oauthConsentPage(path.removePrefix("/stub/oauth/"), request)
        // An upload served back (the URLs of the attachment JSON), as the backend's file storage does.
        if (path.startsWith("/files/")) return synchronized(store) { store.attachments[path.removePrefix("/files/").toLongOrNull()] }
            ?.let { MockResponse().setHeader("Content-Type", it.mime).setBody(okio.Buffer().write(it.bytes)) } ?: error(404, "no file $path")
        return try {
            val raw = request.body.readByteArray()
            val text = String(raw)
            val contentType = request.getHeader("Content-Type")?.toMediaTypeOrNull()
            @Suppress("UNCHECKED_CAST")
            val body = if (text.trimStart().startsWith("{")) jsonAdapter.fromJson(text) as Map<String, Any?>
                else if (contentType?.type == "multipart") multipart(raw, contentType.parameter("boundary").orEmpty()) else formOrEmpty(text)
            val call = Call(request, body, store.session(request.getHeader("Authorization")))
            val result = route(request.method.orEmpty(), path, call) ?: throw HttpError(404, "no route for ${request.method} $path")
            MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json").setBody(jsonAdapter.toJson(result))
        } catch (e: HtmlPage) {
            MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html").setBody(e.html)
        } catch (e: HttpError) {
            error(e.code, e.message.orEmpty(), e.title, e.context)
        } catch (e: Exception) {
            error(400, e.toString())
        }
    }

    /**
     * The address of the connection being served: MockWebServer serves each connection in a task named
     * "MockWebServer <remote socket address>" (e.g. "MockWebServer /127.0.0.1:53712"), and okhttp's task runner names the
     * serving thread after its task while it runs.
     */
    private fun callerAddress(): String = Thread.currentThread().name.substringAfter("MockWebServer ").substringAfter('/')
        .substringBeforeLast(':').removeSurrounding("[", "]")

    /** A multipart form's parts by name: a file part as {filename, type, bytes}, another as its text. */
    private fun multipart(raw: ByteArray, boundary: String): Map<String, Any?> = buildMap {
        MultipartReader(okio.Buffer().write(raw), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                fun param(name: String) = Regex("""$name="([^"]*)"""").find(disposition)?.groupValues?.get(1)
                val bytes = part.body.readByteArray()
                put(param("name").orEmpty(), param("filename")?.let { mapOf("filename" to it, "type" to part.headers["Content-Type"], "bytes" to bytes) } ?: String(bytes))
            }
        }
    }

    private fun formOrEmpty(text: String): Map<String, Any?> = text.split('&').filter { '=' in it }.associate {
        java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    /** Error body in the shape ApiErrorInfoJsonReader reads: {"errors":[{"title","description"}],"context":{}}, with {title: context} in the context when it has one (the reader takes the errors from there). */
    private fun error(code: Int, description: String, title: String? = null, context: Any? = null) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json")
        .setBody(jsonAdapter.toJson(mapOf("errors" to listOf(mapOf("title" to (title ?: if (code == 401) "unauthorized" else "error"), "description" to description)),
            "context" to (context?.let { mapOf(title to it) } ?: emptyMap<String, Any>()))))

    private val pagePath = Regex("^/(mobile|stub)/fb([^/]+)/(.+)$")
    private val webViewPagePath = Regex("^/fb([^/]+)/webview-page/(.+)$")

    private fun route(method: String, path: String, call: Call): Any? {
        when ("$method $path") {
            "POST /stub/provider/consent" -> return providerConsent(call)
            // the backend's quick-campaign catalogue, as its operators fill it
            // the in-app subscription products, as the backend's operators set them up in the store
            "POST /stub/billing/plans" -> {
                store.billingPlans[call.need("product_id")] = (call.body["base_plans"] as? List<*>).orEmpty().map { p ->
                    (p as Map<*, *>).let { it["base_plan_id"].toString() to it["period"].toString() }
                }
                return emptyMap<String, Any>()
            }
            // the business types of the guided first automation, as the backend's operators set them up
            "POST /stub/selfServeSegment/businessTypes" -> return json.businessType(BackendStore.BusinessType(call.need("id"), call.need("name"), call.str("flow_name"),
                (call.body["messages"] as? List<*>).orEmpty().map { it as Map<*, *> }).also { store.businessTypes[it.id] = it })
            "POST /stub/quickCampaigns/create" -> return json.quickCampaign(BackendStore.QuickCampaign(call.long("id") ?: store.nextId(), call.need("title"),
                call.str("description").orEmpty(), (call.body["channels"] as? List<*>).orEmpty().map { it.toString() },
                (call.body["messages"] as? List<*>).orEmpty().map { it.toString() }).also { store.quickCampaigns[it.id] = it })
            "POST /mobile/auth/fb" -> {
                requireFbPermissions(call.need("fb_token"))
                linkAfterFacebook(call.str("auth_state"), "facebook:" + call.need("profile_id"), call.need("fb_token"))
                if (call.str("auth_state") == null) linkFacebook(call.session, "facebook:" + call.need("profile_id"), call.need("fb_token"))
                return mapOf("credentials" to signIn(call, "facebook:" + call.need("profile_id"), call.need("fb_token")))
            }
            "POST /mobile/auth/authorize" -> {
                requireFbPermissions(call.need("fb_token"))
                return signIn(call, "facebook:" + call.need("profile_id"), call.need("fb_token"))
            }
            // Google and Apple answers are keyed by variant ("credentials" | "merge_fb"), as their JSON readers expect.
            // A Google/Apple identity new to the backend whose email an account already has: the user signs in with Facebook to link it.
            "POST /mobile/auth/google" -> return mergeState(call.need("access_token"))?.let { mapOf("merge_fb" to mapOf("auth_state" to it)) }
                ?: mapOf("credentials" to signIn(call, null, call.need("access_token")))
            // AppleAuthResponseDto.Credentials reads the session's values under "credentials"
            "POST /mobile/auth/apple" -> return mapOf("credentials" to signIn(call, null, call.query("apple_state") ?: throw HttpError(400, "apple_state is required"))
                .let { it - "notification_credentials" + ("credentials" to it["notification_credentials"]) })
            // Google's code-for-token exchange (form fields client_id, client_secret, grant_type, code): the code is a consent token.
            "POST /token" -> return mapOf("access_token" to exchangeCode(call.need("code")))
            "GET /mobile/config" -> return mapOf("sms" to mapOf("pricing" to emptyMap<String, Any>()), "keywords_free_limit" to KEYWORDS_FREE_LIMIT)
            "POST /mobile/analytics/event" -> return mapOf("event_send" to true)
            // UpdateScreenApi: the update prompt held for the app's version ({}: no update); /stub/updateScreen is the release team setting one
            "GET /mobile/updateScreen/info" -> return store.appUpdates[call.query("app_version")] ?: emptyMap<String, Any>()
            "POST /stub/updateScreen" -> {
                store.appUpdates[call.need("app_version")] = mapOf("type" to call.need("type"), "title" to call.str("title"), "description" to call.str("description"))
                return emptyMap<String, Any>()
            }
        }
        val session = call.session ?: throw HttpError(401, "sign in first")
        val account = store.accounts.getValue(session.accountId)
        when ("$method $path") {
            "POST /mobile/auth/logout" -> {
                store.sessions.remove(session.token)
                return mapOf("logout" to true)
            }
            "POST /mobile/user/updatePushToken" -> { account.pushToken = call.str("push_token") ?: call.str("token"); return emptyMap<String, Any>() }
            "GET /mobile/user/pagesConnected" -> return mapOf("pages" to store.pagesOf(account.id).map(json::page))
            "GET /mobile/user/selfProfile" -> return mapOf("profile" to mapOf("user_id" to account.id, "name" to account.name, "email" to account.email, "avatar" to null))
            "GET /mobile/user/tikTokEnabled" -> return mapOf("enabled" to account.tikTokEnabled)
            // an account with no Facebook profile gets an error (the app's "Continue with Facebook") in place of pages
            "GET /mobile/user/fbPages" -> return mapOf("error" to (if (account.facebook == null) "no_fb_profile" else null), "pages" to account.providerPages.map { (id, name) ->
                val page = store.facebookPage(id)
                mapOf("id" to (id.toLongOrNull() ?: 0L), "name" to name, "username" to name, "ava" to "",
                    "connection" to when { page == null -> "not_connected"; account.id in page.admins -> "connected"; else -> "join" })
            })
            "POST /mobile/user/connectFbPage" -> {
                val id = call.need("fb_page_id")
                if (id !in account.providerPages) throw HttpError(400, "page $id is not granted by the provider")
                // with account_id (the connected channels screen), the Facebook page becomes that page's Facebook channel
                val pageId = call.str("account_id")?.also { p -> store.pages[p]?.takeIf { account.id in it.admins } ?: throw HttpError(403, "no access to page $p") }
                if (pageId != null && store.facebookPage(id).let { it != null && it.id != pageId }) throw HttpError(400, "page $id is connected to another page")
                return mapOf("account_id" to store.connectPage(account, id, pageId).id)
            }
            // Instagram and TikTok connect by their OAuth: the consent page the app opens (/stub/oauth/…), whose redirect to the app
            // carries code and state; the app hands those on, which links the provider account to the page (or a new one).
            "GET /mobile/user/getInstagramOAuthUrl" -> return mapOf("value" to oauthUrl("instagram", account, call.query("account_id")))
            "GET /mobile/user/getTikTokOAuthUrl" -> return mapOf("value" to oauthUrl("tiktok", account, call.query("account_id")))
            "GET /mobile/auth/instagramOAuth" -> return linkChannel("instagram", account, call).let { (page, name) ->
                mapOf("account_id" to page.id, "instagram" to mapOf("username" to name, "avatar" to null))
            }
            "GET /mobile/auth/tiktokOAuth" -> return linkChannel("tiktok", account, call).let { (page, name) ->
                mapOf("account_id" to page.id, "tiktok" to mapOf("username" to name, "display_name" to name, "avatar" to ""))
            }
            // Team invitations: /stub/invitation/create {page_id, role} is a page admin inviting someone (the invite link's code);
            // info shows who invites to which page, join makes the signed-in user an admin of it (400 "code": no such invitation)
            "POST /stub/invitation/create" -> {
                val page = store.pages[call.need("page_id")]?.takeIf { account.id in it.admins } ?: throw HttpError(403, "no access to page")
                val code = store.secret()
                store.invitations[code] = BackendStore.Invitation(page.id, account.id, call.str("role") ?: "admin")
                return mapOf("code" to code)
            }
            "GET /mobile/invitation/info" -> {
                val invitation = store.invitations[call.query("code")] ?: throw HttpError(400, "no invitation", "code")
                val page = store.pages.getValue(invitation.pageId)
                return mapOf("info" to mapOf("role" to invitation.role,
                    "user" to mapOf("full_name" to store.accounts[invitation.inviterId]?.name, "ava" to null),
                    "account" to mapOf("id" to (page.id.toLongOrNull() ?: 0L), "name" to page.name, "ava" to null)))
            }
            "POST /mobile/invitation/join" -> {
                val invitation = store.invitations[call.need("code")] ?: throw HttpError(400, "no invitation", "code")
                val page = store.pages.getValue(invitation.pageId)
                val already = !page.admins.add(account.id)
                return mapOf("current_role" to invitation.role, "already_connected" to already, "account" to json.page(page))
            }
            "GET /mobile/braze/getJwtToken" -> return mapOf("token" to store.jwt(account.id))
            // Settings' useful resources; /stub/usefulResources {name, link} is the backend's editors adding one
            "GET /mobile/usefulResources" -> return mapOf("useful_resources" to store.usefulResources.map { (name, link) -> mapOf("name" to name, "link" to link) })
            "POST /stub/usefulResources" -> { store.usefulResources[call.need("name")] = call.need("link"); return emptyMap<String, Any>() }
            // where the backend's address lookup places the signed-in user ({latitude, longitude}); unknown until set
            "POST /stub/userLocation" -> { store.userLocations[account.id] = mapOf("latitude" to call.need("latitude").toDouble(),
                "longitude" to call.need("longitude").toDouble()); return emptyMap<String, Any>() }
        }
        // The page's web screens the app shows in its web view (WebViewPageFragment): the account questionnaire, whose script tells
        // the app through androidObserver when the user finished or closed it.
        webViewPagePath.matchEntire(path)?.let { w ->
            store.pages[w.groupValues[1]]?.takeIf { account.id in it.admins } ?: throw HttpError(403, "no access to page ${w.groupValues[1]}")
            // the easy builder (SyvoTroWebFragment): easy-builder?campaign_type=… (a new campaign) or easy-builder/<flow ns> (an edit)
            if (w.groupValues[2].substringBefore('/') == "easy-builder")
                throw HtmlPage(easyBuilderPage(store.pages.getValue(w.groupValues[1]), w.groupValues[2].substringAfter('/', "").ifEmpty { null }, call))
            if (w.groupValues[2] != "questionnaire") return null
            throw HtmlPage("<html><body><form onsubmit=\"androidObserver.postMessage(JSON.stringify({type:'FINISH_QUESTIONNAIRE'}));return false\">" +
                "<p>What brings you here? (${call.query("selectedChannel").orEmpty()})</p><input name=\"answer\"/><button type=\"submit\">Finish</button>" +
                "<button type=\"button\" onclick=\"androidObserver.postMessage(JSON.stringify({type:'CLOSE_QUESTIONNAIRE'}))\">Close</button></form></body></html>")
        }
        val m = pagePath.matchEntire(path) ?: return null
        val page = store.pages[m.groupValues[2]]?.takeIf { account.id in it.admins } ?: throw HttpError(403, "no access to page ${m.groupValues[2]}")
        return if (m.groupValues[1] == "stub") stubPageRoute(method, m.groupValues[3], page, call)
        else pageRoute(method, m.groupValues[3], page, account, call)
    }

    // endregion

    // region sign-in

    /** The provider after a user agrees: remembers who the token stands for, which pages it grants and which permissions it declined. */
    private fun providerConsent(call: Call): Any {
        val provider = call.str("provider") ?: "facebook"
        val id = call.need("id")
        val token = store.secret()
        val identity = "$provider:$id"
        store.providerTokens[token] = identity
        (call.body["declined"] as? List<*>)?.takeIf { it.isNotEmpty() }?.let { store.declinedPermissions[token] = it.map(Any?::toString) }
        call.str("email")?.let { store.identityEmails[identity] = it }
        call.str("name")?.let { store.identityNames[identity] = it }
        // Google and Apple identities get their account, with this name and email, when they first sign in (or are linked to one by a Facebook sign-in)
        if (provider == "google" || provider == "apple") return mapOf("token" to token, "profile_id" to id)
        val account = store.accountFor(identity, call.str("name"), call.str("email"))
        (call.body["pages"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().forEach {
            account.providerPages[Call(call.request, it as Map<String, Any?>, null).need("id")] = it["name"]?.toString() ?: "Page"
        }
        return mapOf("token" to token, "profile_id" to id)
    }

    private fun appleSignInPage(request: RecordedRequest): MockResponse {
        val id = request.requestUrl?.queryParameter("id") ?: return MockResponse().setHeader("Content-Type", "text/html")
            .setBody("<html><body><form method=\"get\"><input name=\"id\"/><input name=\"name\"/><input name=\"email\"/>" +
                "<button type=\"submit\">Sign in with Apple</button></form></body></html>")
        val token = store.secret()
        store.providerTokens[token] = "apple:$id"
        store.accountFor("apple:$id", request.requestUrl?.queryParameter("name"), request.requestUrl?.queryParameter("email"))
        return MockResponse().setResponseCode(302).setHeader("Location", "/mobile/auth/apple?apple_state=$token")
    }

    private fun oauthUrl(provider: String, account: BackendStore.Account, pageId: String?): String {
        if (pageId != null && store.pages[pageId]?.admins?.contains(account.id) != true) throw HttpError(403, "no access to page $pageId")
        val state = store.secret()
        store.oauthRequests[state] = BackendStore.OAuthRequest(provider, account.id, pageId)
        return "/stub/oauth/$provider?state=$state"
    }

    /** The provider's consent: a form (the provider account's id and username); sent, it redirects to evrilin://<provider>OAuth. */
    private fun oauthConsentPage(provider: String, request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val state = url.queryParameter("state")?.takeIf { store.oauthRequests[it]?.provider == provider }
            ?: return error(400, "unknown state")
        val id = url.queryParameter("id") ?: return MockResponse().setHeader("Content-Type", "text/html")
            .setBody("<html><body><form method=\"get\"><input type=\"hidden\" name=\"state\" value=\"$state\"/><input name=\"id\"/>" +
                "<input name=\"username\"/><button type=\"submit\">Allow</button></form></body></html>")
        val code = store.secret()
        store.oauthCodes[code] = "$provider:$id" to (url.queryParameter("username") ?: id)
        return MockResponse().setResponseCode(302).setHeader("Location", "evrilin://${provider}OAuth?code=$code&state=$state")
    }

    /** Links the provider account the redirect's code stands for to the OAuth's page, or to a new page of the account. */
    private fun linkChannel(provider: String, account: BackendStore.Account, call: Call): Pair<BackendStore.Page, String> {
        val prefix = if (provider == "instagram") "ig" else "tt" // the titles ConnectInstagramViewModel / ConnectTikTokViewModel read
        val request = store.oauthRequests.remove(call.query("state"))?.takeIf { it.provider == provider && it.accountId == account.id }
            ?: throw HttpError(400, "unknown state", "${prefix}_oauth_something_went_wrong")
        val (identity, name) = store.oauthCodes.remove(call.query("code")) ?: throw HttpError(400, "unknown code", "${prefix}_oauth_something_went_wrong")
        val linked = store.pages.values.firstOrNull { it.channelAccounts[provider]?.first == identity }
        if (linked != null && linked.id != request.pageId) throw HttpError(400, "$identity is connected to page ${linked.id}", if (prefix == "ig") "ig_oauth_ig_page_already_connected" else "tt_oauth_account_already_connected")
        val page = request.pageId?.let { store.pages.getValue(it) }
            ?: BackendStore.Page(store.nextId().toString(), name, account.id).also { store.pages[it.id] = it; it.admins += account.id }
        page.channelAccounts[provider] = identity to name
        return page to name
    }

    /** The auth_state asking to sign in with Facebook, for a Google/Apple identity with no account whose email an account has. */
    private fun mergeState(providerToken: String): String? {
        val identity = store.providerTokens[providerToken] ?: return null
        val email = store.identityEmails[identity] ?: return null
        if (store.accounts.values.any { it.identity == identity || identity in it.linked }) return null
        if (store.accounts.values.none { it.email == email }) return null
        return store.secret().also { store.mergeStates[it] = identity }
    }

    /**
     * Facebook sign-in with the auth_state of a Google/Apple sign-in: links that identity to the Facebook account, unless the account
     * already has another identity of that provider (400 profile_already_linked, with that profile's email).
     */
    private fun linkAfterFacebook(authState: String?, claimed: String, fbToken: String) {
        val pending = store.mergeStates[authState ?: return] ?: throw HttpError(400, "unknown auth_state")
        if (store.providerTokens[fbToken] != claimed) return // signIn answers for the token
        val account = store.accountFor(claimed, null, null)
        val other = account.linked.firstOrNull { it.substringBefore(':') == pending.substringBefore(':') && it != pending }
        if (other != null) throw HttpError(400, "the account has another ${other.substringBefore(':')} profile", "profile_already_linked",
            mapOf("email" to store.identityEmails[other].orEmpty()))
        store.mergeStates.remove(authState)
        account.linked += pending
    }

    /**
     * Facebook sign-in of a signed-in account with no Facebook profile (its pages list's "Continue with Facebook"): links the profile and
     * the pages its consent granted to that account, unless the profile has an account of its own (signed in, or with pages).
     */
    private fun linkFacebook(session: BackendStore.Session?, claimed: String, fbToken: String) {
        val account = store.accounts.getValue((session ?: return).accountId)
        if (account.facebook != null || store.providerTokens[fbToken] != claimed) return // signIn answers for the token
        val profile = store.accountFor(claimed, null, null)
        if (store.sessions.values.any { it.accountId == profile.id } || store.pagesOf(profile.id).isNotEmpty()) return
        store.accounts.remove(profile.id)
        account.linked += claimed
        account.providerPages += profile.providerPages
    }

    /** A Facebook token whose consent declined some of the permissions the app asked for: 400 fb_profile_permissions (the app's permissions screen). */
    private fun requireFbPermissions(fbToken: String) {
        store.declinedPermissions[fbToken]?.let { throw HttpError(400, "permissions not granted: ${it.joinToString()}", "fb_profile_permissions") }
    }

    private fun exchangeCode(code: String): String {
        val identity = store.providerTokens[code]?.takeIf { it.startsWith("google:") } ?: throw HttpError(400, "invalid_grant")
        return store.secret().also { store.providerTokens[it] = identity }
    }

    private fun signIn(call: Call, claimed: String?, providerToken: String): Map<String, Any?> {
        val identity = store.providerTokens[providerToken] ?: throw HttpError(401, "provider token not accepted")
        if (claimed != null && claimed != identity) throw HttpError(401, "provider token belongs to another profile")
        val account = store.accountFor(identity, store.identityNames[identity], store.identityEmails[identity])
        call.str("push_token")?.let { account.pushToken = it }
        val session = store.openSession(account)
        val host = call.request.getHeader("Host") ?: url.substringAfter("://")
        return mapOf(
            "token" to session.token,
            "notification_credentials" to mapOf(
                "server_url" to "http://$host", "user_id" to account.id, "timestamp" to session.timestamp,
                "ws_token" to session.wsToken, "user_channel" to "user#${account.id}",
            ),
            "registration_source" to mapOf("platform" to (call.request.getHeader("X-Platform") ?: "android"), "device" to "phone", "os" to "android"),
        )
    }

    // endregion

    // region page routes

    private fun subscriberOf(page: BackendStore.Page, id: String?): BackendStore.Subscriber =
        store.subscriber(page.id, id ?: throw HttpError(400, "subscriber_id is required")) ?: throw HttpError(404, "no subscriber $id")

    private fun pageRoute(method: String, route: String, page: BackendStore.Page, account: BackendStore.Account, call: Call): Any? {
        val done = emptyMap<String, Any>()
        when ("$method $route") {
            // live chat
            "GET liveChat/threads" -> return threads(page, call)
            "GET liveChat/thread" -> return mapOf("thread" to json.conversation(threadOf(page, call.query("subscriber_id")), labels = true))
            "GET liveChat/messages" -> return messages(page, call)
            // the user's approximate location (ApproximateLocationDto): no coordinates while unknown
            "GET liveChat/getUserLocation" -> return store.userLocations[account.id]?.let { mapOf("coordinates" to it) } ?: emptyMap<String, Any>()
            "POST liveChat/updateThreadStatus" -> {
                val thread = threadOf(page, call.str("subscriber_id") ?: call.str("id"))
                thread.status = if (call.str("status") == "closed") "closed" else "opened"
                publish(page.socketChannel, "thread_updated", json.conversation(thread))
                publishThreadCounts(page)
                return mapOf("thread" to json.conversation(thread))
            }
            "GET liveChat/markThreadAsRead" -> return markRead(page, call.query("subscriber_id"), true)
            "POST liveChat/markThreadAsRead" -> return markRead(page, call.str("subscriber_id"), true)
            "POST liveChat/markThreadAsUnread" -> return markRead(page, call.str("subscriber_id"), false)
            "GET liveChat/searchSubscriber" -> return searchSubscribers(page, call)
            "GET liveChat/searchMessage" -> return searchMessages(page, call)
            // the page's approved WhatsApp message templates (added by the stub route whatsAppTemplates/create)
            // assign_agent_ids: the admin to assign the conversation to; none unassigns it
            "POST liveChat/assignment" -> {
                val thread = threadOf(page, call.str("subscriber_id"))
                thread.assigneeId = call.str("assign_agent_ids")?.split(',')?.firstOrNull { it.isNotBlank() }?.trim()
                    ?.also { if (it !in page.admins) throw HttpError(400, "$it is no admin of the page") }
                publish(page.socketChannel, "thread_updated", json.conversation(thread))
                publishThreadCounts(page)
                return mapOf("assignment" to thread.assigneeId?.let(json::assignment))
            }
            "GET liveChat/whatsAppMessageTemplateList" -> {
                subscriberOf(page, call.query("subscriber_id"))
                return mapOf("templates" to store.whatsAppTemplates.filter { it.pageId == page.id }.map(json::whatsAppTemplate))
            }
            // the one-time-notification topics the contact granted tokens for (stub route otn/optIn)
            "GET liveChat/oneTimeNotifyList" -> return mapOf("otn_reasons" to subscriberOf(page, call.query("subscriber_id")).otnTokens
                .filterValues { it > 0 }.map { (caption, count) -> mapOf("id" to caption, "caption" to caption, "tokens_count" to count) })
            "GET liveChat/admins" -> return mapOf("admins" to page.admins.mapNotNull { store.accounts[it] }.map { a ->
                mapOf("user_id" to a.id, "name" to a.name, "avatar" to null,
                    "assigned_threads_count" to store.threads.values.count { it.pageId == page.id && it.assigneeId == a.id },
                    "is_owner" to (a.id == page.ownerId), "user_role" to "administrator")
            })
            "POST liveChat/sendFlow" -> {
                val s = subscriberOf(page, call.str("subscriber_id"))
                val flow = store.flows[call.need("flow_ns")]?.takeIf { it.pageId == page.id } ?: throw HttpError(404, "no flow")
                sendFlow(page, s, flow, "msgout_lc", s.channels.keys.firstOrNull() ?: "facebook")
                return done
            }
            "POST pauseAutomation/setByInterval" -> {
                val s = subscriberOf(page, call.str("subscriber_id"))
                s.automationPausedUntil = store.now() + (call.long("second_interval") ?: 0L)
                return mapOf("ts_automation_paused_until" to s.automationPausedUntil)
            }
            "POST pauseAutomation/clear" -> { subscriberOf(page, call.str("subscriber_id")).automationPausedUntil = 0; return done }
            "POST settings/changeLiveChatBehaviour" -> { page.liveChatBehaviour = call.need("behaviour"); return done }
            "GET settings/getBotTimezone" -> return mapOf("bot_timezone" to json.timezone(page.timezone))
            "POST settings/closeAllThreads" -> {
                val open = store.threads.values.filter { it.pageId == page.id && it.status == "opened" }
                open.forEach { it.status = "closed"; publish(page.socketChannel, "thread_updated", json.conversation(it)) }
                publishThreadCounts(page)
                return mapOf("thread_list" to open.map { it.userId })
            }
            "POST settings/setPushNotificationSettings" -> {
                @Suppress("UNCHECKED_CAST") val push = call.body["mobile_push_settings"] as? Map<String, Any?> ?: throw HttpError(400, "mobile_push_settings is required")
                @Suppress("UNCHECKED_CAST") val thread = push["thread"] as? Map<String, Any?> ?: throw HttpError(400, "thread is required")
                page.notifyAdmin = call.body["mobile_notify_admin_push_enabled"] == true
                page.notifyAssignedToMe = thread["assigned_to_me"] == true
                page.notifyUnassigned = thread["unassigned"] == true
                page.notifyAutomationStats = push["automation_stats"] == true
                page.notifyRecommendations = push["recommendations"] == true
                return json.pushSettings(page)
            }
            "POST settings/toggleNotifyAdminPush" -> { page.notifyAdmin = !page.notifyAdmin; return mapOf("mobile_notify_admin_enabled" to page.notifyAdmin) }
            // the AI assistant's edit of a reply draft (AiAssistantApi): the text as the instruction asks
            "POST ai/assistant/editText" -> return mapOf("answer" to editText(call.need("text"), call.need("instruction")))
            // conversation labels (ConversationLabelsApi); labels are made on the web dashboard (stub route labels/create)
            "GET labels/list" -> return mapOf("labels" to store.labels.values.filter { it.pageId == page.id }.map(json::label))
            "GET subscriber/labelsState" -> {
                val s = subscriberOf(page, call.query("subscriber_id"))
                return mapOf("labels" to store.labels.values.filter { it.pageId == page.id }.map { mapOf("label" to json.label(it), "state" to (it.id in s.labels)) })
            }
            "POST subscriber/setLabels" -> {
                val s = subscriberOf(page, call.str("user_id"))
                val added = ArrayList<Long>(); val removed = ArrayList<Long>()
                (call.body["labels"] as? List<*>).orEmpty().filterIsInstance<Map<String, Any?>>().forEach {
                    val id = labelOf(page, Call(call.request, it, null).long("label_id")).id
                    if (it["state"] == true) { if (s.labels.add(id)) added += id } else if (s.labels.remove(id)) removed += id
                }
                publish(page.socketChannel, "subscriber_labels_updated", mapOf("account_id" to page.id, "subscriber_id" to s.id, "added_label_ids" to added, "removed_label_ids" to removed), flat = true)
                return done
            }
            "POST labels/enableAiLabel" -> { labelOf(page, call.long("label_id")).aiEnabled = true; return done }
            // the AI labelling's feedback on its subscriber_labelled_by_ai message: good keeps the label, remove unsets it, its undo sets it again
            "POST subscriber/undoRejectLabelledByAi" -> { aiLabelFeedback(page, call, null); return done }
            "POST subscriber/submitAiFeedbackAnswer" -> { aiLabelFeedback(page, call, call.body["is_good"] == true); return done }
            "POST labels/aiLabelFeedback" -> { labelOf(page, call.long("label_id")); return done }
            // snippets (saved replies) and scheduled messages of a conversation
            "GET snippet/list" -> return mapOf("snippets" to store.snippets.values.filter { it.pageId == page.id }.sortedByDescending { it.frequency }.map(json::snippet))
            "POST snippet/createOrUpdate" -> {
                val snippet = call.long("snippet_id")?.let { id -> store.snippets[id]?.takeIf { it.pageId == page.id } ?: throw HttpError(404, "no snippet $id") }
                    ?: BackendStore.Snippet(store.nextId(), page.id, "", "", "").also { store.snippets[it.id] = it }
                snippet.apply { title = call.need("title"); content = call.need("content"); type = call.need("type") }
                return json.snippet(snippet)
            }
            "POST snippet/delete" -> { snippetOf(page, call.long("snippet_id")).let { store.snippets.remove(it.id) }; return done }
            // a snippet put into a reply: snippet/list sorts by how often each was used
            "POST snippet/apply" -> { snippetOf(page, call.long("snippet_id")).frequency++; return done }
            "GET scheduledMessages/list" -> {
                val s = subscriberOf(page, call.query("subscriber_id"))
                return mapOf("list" to store.scheduledMessages.filter { it.pageId == page.id && it.userId == s.id }.sortedBy { it.tsScheduled }.map(json::scheduledMessage))
            }
            "POST scheduledMessages/create" -> {
                val s = subscriberOf(page, call.str("subscriber_id"))
                val m = BackendStore.ScheduledMessage(store.nextId(), page.id, account.id, s.id, call.need("channel"), call.str("type") ?: "text",
                    call.need("text"), call.long("ts_scheduled") ?: throw HttpError(400, "ts_scheduled is required"), store.now())
                store.scheduledMessages += m
                return mapOf("scheduled_message" to json.scheduledMessage(m))
            }
            "POST scheduledMessages/update" -> {
                val m = scheduledMessageOf(page, call.str("subscriber_id"), call.long("scheduled_message_id"))
                m.channel = call.need("channel"); m.type = call.str("type") ?: m.type; m.text = call.need("text")
                m.tsScheduled = call.long("ts_scheduled") ?: m.tsScheduled; m.updated = store.now()
                return mapOf("scheduled_message" to json.scheduledMessage(m))
            }
            "POST scheduledMessages/delete" -> {
                store.scheduledMessages -= scheduledMessageOf(page, call.str("subscriber_id"), call.long("scheduled_message_id"))
                return done
            }
            // home and audience: the page's stories and smart segments (made by the backend's team, see stubPageRoute)
            "GET story/list" -> return mapOf("stories" to store.stories.filter { it.pageId == page.id }.map(json::story), "onboarding_stories" to emptyList<Any>())
            "GET smartSegment/list" -> return mapOf("smart_segments" to store.smartSegments.filter { it.pageId == page.id }.map(json::smartSegment))
            // home tab (HomeApi): what the page has running and on which channels, and whether it has an Instagram default reply and a
            // follow-to-DM campaign (the easy builder's easy_builder_follow_reply) set up; the WhatsApp part stays empty
            "GET home/data" -> return mapOf("data" to mapOf(
                "about" to mapOf("active_flows_count" to store.flowsOf(page.id).count { it.status == "active" },
                    "channels" to store.channelsOn(page).toList(),
                    "user_name" to account.name),
                "flags" to mapOf("enable_mobile_new_template_list_entrypoint" to false),
                // the page's Instagram posts, once it has Instagram on (linked, or a contact wrote on it), for the comment reply campaigns
                "instagram_comment_replies" to if (channelOn(page, "instagram")) mapOf("posts" to igMediaOf(page, "post").map(json::igMedia)) else null,
                "instagram_default_reply_configured" to ("${page.id}/instagram" in store.defaultReplies),
                "instagram_follow_to_dm_configured" to store.flowsOf(page.id).any { store.syvoTros[it.ns]?.type == "easy_builder_follow_reply" },
            ))
            // in-app subscription (BillingIapApi): the page's subscription and the products the paywall offers. A purchase token is
            // valid when the store's records hold it for the page (/stub/fb{pageId}/billing/playPurchase); its subscription is then the page's.
            "GET billing/iap/subscriptionInfo" -> return mapOf("subscription" to page.subscription)
            "GET billing/iap/google/paywallConfiguration" -> return mapOf("available_plans" to store.billingPlans.map { (product, plans) ->
                mapOf("product_id" to product, "base_plans" to plans.map { (id, period) -> mapOf("base_plan_id" to id, "period" to period) })
            })
            "POST billing/iap/google/validatePurchase" -> {
                val bought = store.playPurchases["${page.id}/${call.need("purchase_token")}"] ?: return mapOf("is_valid" to false)
                val period = store.billingPlans[bought["product_id"]]?.firstOrNull { it.first == bought["base_plan_id"] }?.second ?: "month"
                page.subscription = mapOf("provider" to mapOf("google" to mapOf("product_id" to bought["product_id"], "base_plan_id" to bought["base_plan_id"],
                    "manage_subscription_url" to "https://play.google.com/store/account/subscriptions?sku=${bought["product_id"]}&package=com.evrilin")),
                    "period" to period, "title" to bought["title"], "status" to "active", "is_trial" to false, "price" to bought["price"],
                    "currency" to bought["currency"], "expiration_date" to store.now() + (if (period == "year") 365L else 30L) * 86_400)
                page.proStatus = "pro"
                return mapOf("is_valid" to true)
            }
            // connected channels screen (ConnectedChannelsJsonReader): each channel a contact wrote on (facebook only with a Facebook page) and each
            // account linked by OAuth or Facebook page attached (its username or name), keyed by type
            "GET connectedChannels/list" -> return mapOf("connected_channels" to
                (store.subscribers.values.filter { it.pageId == page.id }.flatMap { it.channels.keys } - "facebook" + page.channelAccounts.keys).associateWith {
                    if (it == "sms" || it == "email") emptyMap<String, Any>() else mapOf("origin_name" to (page.channelAccounts[it]?.second ?: page.name))
                })
            // audience and contacts
            "GET audience/list" -> return audience(page, call)
            "POST audience/bulk" -> return bulk(page, call)
            "GET subscriber/info" -> return mapOf("subscriber" to json.profile(subscriberOf(page, call.query("subscriber_id"))))
            "GET subscriberCustomField/list" -> {
                val s = subscriberOf(page, call.query("subscriber_id"))
                return mapOf("customFields" to store.cufsOf(page.id).map { json.cuf(it, s.cufs[it.id]) }, "folders" to emptyList<Any>())
            }
            "POST subscriber/addTag" -> { addTag(page, subscriberOf(page, call.str("subscriber_id")), call.long("tag_id")); return done }
            "POST subscriber/removeTag" -> { subscriberOf(page, call.str("subscriber_id")).tags -= call.long("tag_id") ?: 0L; return done }
            "POST subscriberCustomField/set" -> { setCuf(page, subscriberOf(page, call.str("subscriber_id")), call.need("field_id"), call.need("value")); return done }
            "POST subscriberCustomField/clear" -> { subscriberOf(page, call.str("subscriber_id")).cufs -= call.need("field_id"); return done }
            "POST subscriber/addToSequence" -> { addToSequence(page, subscriberOf(page, call.str("subscriber_id")), call.long("sequence_id")); return done }
            "POST subscriber/removeFromSequence" -> { subscriberOf(page, call.str("subscriber_id")).sequences -= call.long("sequence_id") ?: 0L; return done }
            "POST subscriber/setSystemField" -> {
                val s = subscriberOf(page, call.str("subscriber_id"))
                val value = call.need("value")
                when (call.need("field")) {
                    "email" -> { s.email = value; s.channels.putIfAbsent("email", "ok") }
                    "phone" -> { s.phone = value; s.channels.putIfAbsent("sms", "ok") }
                    else -> throw HttpError(400, "unknown system field")
                }
                return done
            }
            "POST subscriber/clearSystemField" -> {
                val s = subscriberOf(page, call.str("subscriber_id"))
                when (call.need("field")) { "email" -> { s.email = null; s.channels -= "email" }; "phone" -> { s.phone = null; s.channels -= "sms" } }
                return done
            }
            "POST subscriber/unsubscribe" -> {
                val s = subscriberOf(page, call.str("subscriber_id"))
                s.status = "unsubscribed"
                s.channels.replaceAll { _, _ -> "unsubscribed" }
                return done
            }
            // a channel's opt-in cleared: the channel stays on the profile, unsubscribed
            "POST subscriber/unsubscribeFromEmail", "POST subscriber/unsubscribeFromSms", "POST subscriber/unsubscribeFromWhatsApp",
            "POST subscriber/unsubscribeFromInstagram", "POST subscriber/unsubscribeFromTelegram", "POST subscriber/unsubscribeFromTikTok" -> {
                val s = subscriberOf(page, call.str("subscriber_id"))
                val channel = route.removePrefix("subscriber/unsubscribeFrom").lowercase()
                if (channel !in s.channels) throw HttpError(400, "contact has no $channel channel")
                s.channels[channel] = "unsubscribed"
                return done
            }
            // the contact's data erased (fields, tags, sequences, Shopify data, messages); the contact itself stays
            "POST subscriber/deleteData" -> {
                val s = subscriberOf(page, call.str("subscriber_id"))
                store.deleteSubscriberData(page.id, s)
                return done
            }
            // tags, fields, sequences
            "GET tags/list" -> return mapOf("tags" to store.tagsOf(page.id).map(json::tag))
            "POST tags/create" -> return mapOf("id" to store.addTag(page.id, call.need("name")).id)
            "GET customFields/list" -> return mapOf("fields" to store.cufsOf(page.id).map { json.cuf(it, null) }, "folders" to emptyList<Any>())
            "GET sequence/listSequences" -> return mapOf("sequences" to store.sequencesOf(page.id).map(json::sequence))
            // flows and automations
            "GET flow/list" -> return flowList(page, call)
            "GET flow/listForSuggestions" -> return mapOf("flows" to store.flowsOf(page.id).map(json::flowShort))
            "GET flow/getData" -> return mapOf("flow" to json.flow(flowOf(page, call.query("ns"))))
            // AutomationMetricsApi.loadMetrics: a flow's runs (sent / distinct contacts); clicks and emails are not tracked here
            "GET statistics/general" -> flowOf(page, call.query("flow_ns")).let { f ->
                return mapOf("runs" to mapOf("total" to f.runCount.toLong(), "diff" to null, "unique" to f.reached.size.toLong(),
                    "avatars" to f.reached.mapNotNull { store.subscriber(f.pageId, it)?.avatar }),
                    "clicks" to null, "emails" to null)
            }
            // AutomationMetricsApi.getTaltaRo: the contacts behind a metric ("contacts": those the flow was sent to; clicks and emails are not tracked)
            "GET statistics/contacts", "GET statistics/clicks", "GET statistics/emails" -> flowOf(page, call.query("flow_ns")).let { f ->
                val all = if (route == "statistics/contacts") f.reached.mapNotNull { store.subscriber(page.id, it) } else emptyList()
                val from = call.query("limiter")?.toIntOrNull() ?: 0
                val chunk = all.drop(from).take(DEFAULT_LIMIT)
                return mapOf("data" to chunk.map { mapOf("id" to (it.id.toLongOrNull() ?: 0L), "name" to it.name, "email" to it.email, "avatar" to it.avatar) },
                    "total" to all.size, "limiter" to if (from + chunk.size < all.size) (from + chunk.size).toLong() else null)
            }
            "POST flow/publish", "POST flow/createOrUpdateAndPublish" -> {
                val ns = call.str("ns")
                val flow = ns?.let { store.flows[it] }?.takeIf { it.pageId == page.id }
                    ?: if (route == "flow/publish") throw HttpError(404, "no flow $ns") else store.addFlow(page.id, call.str("name") ?: "Automation", "default")
                val batch = call.body["batch"] as? Map<*, *>
                flow.contents = (batch?.get("contents") as? List<*>).orEmpty().filter { (it as? Map<*, *>)?.get("removed") != true }
                flow.rootContentId = batch?.get("root_content")?.toString()
                flow.modified = store.now()
                flow.hasUnpublishedChanges = false
                store.widgets.values.filter { it.flowNs == flow.ns }.forEach { it.status = "active" }
                publish("user#${account.id}", "flow_published", mapOf("flow_ns" to flow.ns, "page_id" to page.id))
                return mapOf("flow" to json.flow(flow))
            }
            "POST flow/delete" -> { flowOf(page, call.str("ns")).deleted = store.now(); store.keywords.values.removeAll { it.flowNs == call.str("ns") }; return done }
            "POST flow/rename" -> { flowOf(page, call.str("ns")).apply { name = call.need("name"); modified = store.now() }; return done }
            "POST flow/duplicate" -> {
                val src = flowOf(page, call.str("ns"))
                store.addFlow(page.id, call.str("name") ?: "${src.name} (copy)", src.type).apply {
                    path = src.path; contents = src.contents; rootContentId = src.rootContentId
                }
                return done
            }
            // quick campaigns (AutomationApi): the backend's catalogue; setting one up creates its flow on the page
            "GET automation/quickCampaigns/list" -> return mapOf("quick_campaigns" to store.quickCampaigns.values.map(json::quickCampaign))
            "GET automation/quickCampaigns/getById" -> return mapOf("quick_campaign" to json.quickCampaign(quickCampaignOf(call.query("quick_campaign_id")?.toLongOrNull())))
            "POST automation/quickCampaigns/createFlowByQuickCampaign" -> {
                val campaign = quickCampaignOf(call.long("quick_campaign_id"))
                val off = campaign.channels.filterNot { channelOn(page, it) } // the campaign runs on channels the page has on
                if (off.isNotEmpty()) throw HttpError(400, "$off not connected", "channel_disabled", mapOf("channels" to off.map { mapOf("channel" to it) }))
                return mapOf("flow" to json.flow(store.addTextFlow(page.id, campaign.title, "default", campaign.messages)))
            }
            // the guided first automation (SelfServeSegmentApi): the business types; publishing makes (or, with flow_ns, updates) the
            // business type's flow of the enabled messages' texts
            "GET automation/selfServeSegment/getData" -> return mapOf("businesses" to store.businessTypes.values.map(json::businessType))
            "POST automation/selfServeSegment/createOrUpdateAndPublish" -> {
                val type = store.businessTypes[call.need("business_type_id")] ?: throw HttpError(400, "no business type ${call.str("business_type_id")}", "business_type_id")
                val flow = call.str("flow_ns")?.let { flowOf(page, it) } ?: store.addFlow(page.id, type.flowName ?: type.name, "default")
                store.setTexts(flow, (call.body["messages"] as? List<*>).orEmpty().map { it as Map<*, *> }.filter { it["enabled"] == true }.map { it["text"].toString() })
                publish("user#${account.id}", "flow_published", mapOf("flow_ns" to flow.ns, "page_id" to page.id))
                return mapOf("flow_ns" to flow.ns, "ref_url" to "${store.baseUrl}/fb${page.id}/ref/${flow.ns}")
            }
            // default replies (FlowApi.getBasicAutomations, DefaultReplyApi): one per page and channel, set up with its flow; and the
            // page's follow-to-DM campaign (as home/data's flag), when it has one
            "GET flow/getBasicAutomationsData" -> return mapOf("instagram_default_reply" to defaultReplyState(page, "instagram"),
                "whatsapp_default_reply" to defaultReplyState(page, "whatsapp"), "tiktok_default_reply" to defaultReplyState(page, "tiktok"),
                "instagram_follow_to_dm" to store.flowsOf(page.id).lastOrNull { store.syvoTros[it.ns]?.type == "easy_builder_follow_reply" }?.let {
                    mapOf("data" to mapOf("flow" to json.flow(it) + mapOf("ts_updated" to it.modified, "stats" to mapOf("runs" to it.runCount.toLong(), "clicks" to 0L))))
                },
                "icebreakers" to mapOf("has_icebreakers" to store.iceBreakers.values.any { it.pageId == page.id && it.channel == "instagram" },
                    "enabled" to (store.iceBreakersEnabled["${page.id}/instagram"] ?: true)))
            "POST automation/defaultReply/setup" -> {
                val channel = call.need("channel")
                if (!channelOn(page, channel)) throw HttpError(400, "$channel is not connected", "channel_disabled")
                return json.defaultReply(store.defaultReplies.getOrPut("${page.id}/$channel") {
                    BackendStore.DefaultReply(store.addTextFlow(page.id, "Default reply", "default_reply", listOf(DEFAULT_REPLY_TEXT)).ns)
                })
            }
            "POST automation/defaultReply/switch" -> { defaultReplyOf(page, call.need("channel")).enabled = call.body["is_enabled"] == true; return done }
            "POST automation/defaultReply/changeType" -> { defaultReplyOf(page, call.need("channel")).type = call.need("type"); return done }
            "POST automation/defaultReply/switchSkipStoryReplies" -> { defaultReplyOf(page, "instagram").skipStoryReplies = call.body["is_enabled"] == true; return done }
            // Instagram comment replies (FennoZaApi) and story replies (StoryReplyApi): each trigger a widget of a new flow; posts and stories are the
            // page's Instagram media (/stub/fb{pageId}/instagram/media)
            "GET automation/feedComment/getInstagramPosts" -> return mapOf("posts" to igMediaOf(page, "post").take(call.query("limit")?.toIntOrNull() ?: DEFAULT_LIMIT).map(json::igMedia))
            "GET automation/feedComment/getInstagramPost" -> return mapOf("post" to json.igMedia(igMediaOf(page, "post").firstOrNull { it.id == call.query("post_id") } ?: throw HttpError(404, "no post")))
            "GET automation/feedComment/lastActiveFeedCommentWithNextPost" -> return mapOf("widget" to store.widgets.values.lastOrNull {
                it.pageId == page.id && it.type == "feed_comment_trigger" && it.status == "active" &&
                    (it.data["feed_comment_settings"] as Map<*, *>)["post_covered_area"] == "next_post" && store.flows[it.flowNs]?.deleted == null
            }?.let { mapOf("flow_ns" to it.flowNs) })
            "POST automation/feedComment/createOrUpdateFeedCommentTrigger" -> {
                val post = call.str("post_data")?.let { jsonAdapter.fromJson(it) }
                val w = widgetOf(page, call.long("widget_id"), "feed_comment_trigger", "Instagram comments")
                w.data = mapOf("feed_comment_settings" to mapOf("post_data" to post, "include_keywords_array" to call.body["include_keywords"],
                    "exclude_keywords_array" to call.body["exclude_keywords"], "post_covered_area" to call.need("post_covered_area")))
                return mapOf("flow" to json.flow(store.flows.getValue(w.flowNs)), "feed_comment" to json.widget(w))
            }
            "GET automation/storyReply/getInstagramStories" -> return mapOf("stories" to igMediaOf(page, "story").map(json::igMedia))
            "GET automation/storyReply/getInstagramStory" -> return mapOf("story" to igMediaOf(page, "story").firstOrNull { it.id == call.query("story_id") }?.let(json::igMedia))
            "POST automation/storyReply/createOrUpdateStoryReplyTrigger" -> {
                val w = widgetOf(page, call.long("widget_id"), "instagram_story_reply", "Instagram story replies")
                w.data = mapOf("story_id" to call.str("story_id"), "story_select" to call.need("story_select"),
                    "keywords_condition" to call.need("keywords_condition"), "keywords" to call.body["keywords"])
                return mapOf("flow" to json.flow(store.flows.getValue(w.flowNs)), "story_reply" to json.widget(w))
            }
            // the easy builder (SyvoTroApi): a comment-to-DM campaign template whose view paths name the fields of its structure; creating one
            // makes a flow named after its type sending its opening and link messages, started by the trigger its type names (syvoTroApply)
            "GET syvoTro/getConfig" -> return mapOf("view" to mapOf("paths" to SYVO_TRO_PATHS.mapValues { (_, p) -> mapOf("path" to listOf(p.first), "field" to p.second) }),
                "structure" to syvoTroTemplate())
            "POST syvoTro/create" -> {
                @Suppress("UNCHECKED_CAST") val structure = call.body["structure"] as? Map<String, Any?> ?: throw HttpError(400, "structure is required")
                val type = call.need("campaign_type")
                val flow = store.addFlow(page.id, SYVO_TRO_NAMES.entries.firstOrNull { it.key in type }?.value ?: "Comment to DM", "default")
                store.syvoTros[flow.ns] = BackendStore.SyvoTro(flow.ns, type, structure)
                syvoTroApply(page, store.syvoTros.getValue(flow.ns))
                return done
            }
            "POST syvoTro/edit" -> {
                @Suppress("UNCHECKED_CAST") val structure = call.body["structure"] as? Map<String, Any?> ?: throw HttpError(400, "structure is required")
                syvoTroOf(page, call.str("flow_ns")).also { it.structure = structure; syvoTroApply(page, it) }
                return done
            }
            "GET syvoTro/get" -> syvoTroOf(page, call.query("flow_ns")).let { e ->
                val flow = flowOf(page, e.flowNs)
                return mapOf("status" to (if (flow.status == "active") "active" else "draft"), "name" to flow.name, "ns" to flow.ns, "folder_id" to "0",
                    "campaign_type" to e.type, "view" to mapOf("paths" to SYVO_TRO_PATHS.mapValues { (_, p) -> mapOf("path" to listOf(p.first), "field" to p.second) }),
                    "structure" to e.structure)
            }
            "POST syvoTro/setStatus" -> {
                val flow = flowOf(page, syvoTroOf(page, call.str("flow_ns")).flowNs)
                flow.status = if (call.str("status") == "active") "active" else "draft"
                store.widgets.values.filter { it.flowNs == flow.ns }.forEach { it.status = flow.status }
                store.keywordsOf(page.id).filter { it.flowNs == flow.ns }.forEach { it.enabled = flow.status == "active" }
                return done
            }
            // conversation starters (IceBreakersApi): per page and channel, each starting its flow; the channel's switch turns them all on or off
            "GET automation/icebreaker/list" -> {
                val channel = call.query("channel") ?: throw HttpError(400, "channel is required")
                return mapOf("ice_breakers" to store.iceBreakers.values.filter { it.pageId == page.id && it.channel == channel }.map(json::iceBreaker),
                    "enabled" to (store.iceBreakersEnabled["${page.id}/$channel"] ?: true))
            }
            "POST automation/icebreaker/createFlow" -> return mapOf("flow" to json.flow(store.addTextFlow(page.id, call.need("icebreaker_caption"), "default", emptyList())))
            "POST automation/icebreaker/switch" -> { store.iceBreakersEnabled["${page.id}/${call.need("channel")}"] = call.body["is_enabled"] == true; return done }
            "POST automation/icebreaker/delete" -> { iceBreakerOf(page, call.long("icebreaker_id")); store.iceBreakers.remove(call.long("icebreaker_id")); return done }
            "POST automation/icebreaker/publish" -> {
                val flow = flowOf(page, call.str("flow_ns"))
                val starter = call.long("icebreaker_id")?.let { iceBreakerOf(page, it).apply { caption = call.need("caption"); flowNs = flow.ns } }
                    ?: store.iceBreakers.values.firstOrNull { it.pageId == page.id && it.flowNs == flow.ns && it.channel == call.need("channel") }?.apply { caption = call.need("caption") }
                    ?: BackendStore.IceBreaker(store.nextId(), page.id, call.need("channel"), call.need("caption"), flow.ns).also { store.iceBreakers[it.id] = it }
                return mapOf("icebreaker" to json.iceBreaker(starter))
            }
            "POST automation/flow/keywords/createOrUpdateKeywordRule" -> return keywordRule(page, call)
            // WidgetApi: a flow's story reply / feed comment widget on or off
            "POST automation/flow/widget/switch" -> {
                (store.widgets[call.long("widget_id")]?.takeIf { it.pageId == page.id } ?: throw HttpError(404, "no widget ${call.str("widget_id")}"))
                    .status = if (call.body["enabled"] == true) "active" else "draft"
                return done
            }
            "POST automation/flow/keywords/switch" -> {
                keywordOf(page, call.long("rule_id")).enabled = call.body["is_enabled"] == true
                return done
            }
        }
        if (method == "GET" && route.startsWith("story/")) {
            val id = route.removePrefix("story/").toLongOrNull()
            return json.storyPages(store.stories.firstOrNull { it.id == id && it.pageId == page.id } ?: throw HttpError(404, "no story $id"))
        }
        if (method == "GET" && route.startsWith("automation/keyword/")) {
            return mapOf("keyword" to json.keyword(keywordOf(page, route.substringAfterLast('/').toLongOrNull())))
        }
        if (method == "POST" && route.startsWith("liveChat/send")) return send(page, account, route.removePrefix("liveChat/"), call)
        // AttachApi: the upload, then a send of type "attachment" with its caid as attachment_id
        if ("$method $route" == "POST attachment/attachImage") return mapOf("image" to json.attachment(attach(page, call, "image")))
        if ("$method $route" == "POST attachment/attachFile") return mapOf("file" to json.attachment(attach(page, call, "file")))
        return null
    }

    /** The world outside the app: a contact writing in on a channel, and the web dashboard's field/sequence/story/segment editors and settings. */
    private fun stubPageRoute(method: String, route: String, page: BackendStore.Page, call: Call): Any? = when ("$method $route") {
        "POST inbound" -> {
            val channel = call.str("channel") ?: "facebook"
            val s = store.addSubscriber(page.id, call.str("subscriber_id"), call.str("name") ?: "Contact", channel)
            call.str("phone")?.let { s.phone = it }
            call.str("email")?.let { s.email = it }
            call.str("avatar")?.let { s.avatar = it }
            // a photo or a video the contact sends (its URL), else a text
            val media = call.str("image")?.let { mapOf("type" to "image", "url" to it, "mime_type" to "image/jpeg", "mid" to "m_${store.nextId()}") }
                ?: call.str("video")?.let { mapOf("type" to "video", "url" to it) }
            val text = if (media == null) call.need("text") else call.str("text")
            val type = if (channel == "facebook") "msgin" else "msgin_$channel"
            val model = media ?: if (channel == "sms") mapOf("type" to "sms", "text" to text) else mapOf("type" to "text", "text" to text, "mid" to "m_${store.nextId()}")
            val msg = store.addMessage(page.id, s.id, type, channel, model, text)
            val thread = store.threadFor(page.id, s.id).apply { isRead = false; status = "opened" }
            publish(page.socketChannel, "lc_received", json.message(msg))
            publish(page.socketChannel, "thread_messaged", json.conversation(thread))
            publishThreadCounts(page)
            if (s.automationPausedUntil <= store.now()) {
                // the first matching keyword rule's flow answers; with none, the channel's enabled default reply (once_per_24_hours: not if it answered the contact within 24 hours; not a story reply while it skips them)
                val keyword = store.keywordsOf(page.id).firstOrNull { text != null && store.keywordMatches(it, channel, text) }
                // before them: a reply to a story (story_id) gets the first matching active story reply widget's flow, a tapped conversation
                // starter (postback, its caption the text) its flow while the channel's starters are on
                val trigger = call.str("story_id")?.let { id -> widgetFlow(page, "instagram_story_reply") { d -> (d["story_select"] == "all" || d["story_id"] == id) && text != null &&
                    store.keywordMatches(BackendStore.Keyword(0, page.id, channel, listOf(mapOf("condition" to d["keywords_condition"], "keywords" to d["keywords"])), ""), channel, text) } }
                    ?: store.iceBreakers.values.firstOrNull { call.body["postback"] == true && it.pageId == page.id && it.channel == channel && it.caption == text &&
                        store.iceBreakersEnabled["${page.id}/$channel"] != false }?.also { it.triggered++ }?.flowNs
                val flowNs = trigger ?: keyword?.flowNs ?: store.defaultReplies["${page.id}/$channel"]?.takeIf { it.enabled && !(it.skipStoryReplies && call.str("story_id") != null) && (it.type != "once_per_24_hours" ||
                    store.messages.none { m -> m.pageId == page.id && m.userId == s.id && m.type == "msgout_default" && m.channel == channel && m.timestamp > store.now() - 86400 }) }?.flowNs
                flowNs?.let { store.flows[it] }?.takeIf { it.deleted == null }?.let { sendFlow(page, s, it, if (trigger != null) "msgout_widget" else if (keyword != null) "msgout_keyword" else "msgout_default", channel) }
            }
            mapOf("subscriber_id" to s.id, "message" to json.message(msg))
        }
        // a contact comments on the page's Instagram post: the first matching active comment reply widget's flow answers in a private reply
        "POST comment" -> {
            val s = store.addSubscriber(page.id, call.str("subscriber_id"), call.str("name") ?: "Contact", "instagram")
            val text = call.need("text").lowercase()
            widgetFlow(page, "feed_comment_trigger") { d ->
                val set = d["feed_comment_settings"] as Map<*, *>
                fun words(key: String) = (set[key] as? List<*>).orEmpty().map { it.toString().lowercase() }
                (set["post_covered_area"] != "specific_post" || (set["post_data"] as? Map<*, *>)?.get("id") == call.str("post_id")) &&
                    words("include_keywords_array").let { it.isEmpty() || it.any(text::contains) } && words("exclude_keywords_array").none(text::contains)
            }?.let { ns -> store.flows[ns]?.takeIf { it.deleted == null }?.let { sendFlow(page, s, it, "msgout_widget", "instagram") } }
            mapOf("subscriber_id" to s.id)
        }
        "POST refuseNextSend" -> { page.refuseNextSend = true; emptyMap<String, Any>() }
        // the backend's team setting the page's flag enable_mobile_web_view_qa_for_creation {enabled}
        "POST flags/webViewQaForCreation" -> { page.webViewQaForCreation = call.str("enabled") == "true"; json.page(page) }
        "POST customFields/create" -> json.cuf(store.addCuf(page.id, call.need("caption"), call.str("type") ?: "text", call.str("description")), null)
        "POST sequence/create" -> json.sequence(store.addSequence(page.id, call.need("name")))
        "POST story/create" -> json.story(BackendStore.Story(store.nextId(), page.id, call.need("title"), call.str("bg_color") ?: "#ffffff",
            (call.body["pages"] as? List<*>).orEmpty().map { p ->
                val m = p as Map<*, *>
                val button = m["button"] as? Map<*, *>
                BackendStore.StoryPage(m["title"]?.toString() ?: throw HttpError(400, "a page's title is required"), m["text"]?.toString(),
                    button?.get("title")?.toString(), button?.get("url")?.toString())
            }).also { store.stories += it })
        "POST smartSegment/create" -> json.smartSegment(BackendStore.SmartSegment(store.nextId(), page.id, call.need("title"), call.str("description").orEmpty())
            .also { it.members += (call.body["subscriber_ids"] as? List<*>).orEmpty().map { id -> Call(call.request, mapOf("id" to id), null).need("id") } }
            .also { store.smartSegments += it })
        // a Shopify store's customer data for a contact (ShopifyFieldsDto: customer, tags, last_order, last_checkout)
        "POST subscriber/setShopify" -> { subscriberOf(page, call.str("subscriber_id")).shopify = call.body - "subscriber_id"; emptyMap<String, Any>() }
        // the store's record of a subscription bought for the page (its obfuscated account id), which validatePurchase reads
        "POST billing/playPurchase" -> { store.playPurchases["${page.id}/${call.need("purchase_token")}"] = mapOf("product_id" to call.need("product_id"),
            "base_plan_id" to call.need("base_plan_id"), "title" to call.need("title"), "price" to call.long("price"), "currency" to call.need("currency")); emptyMap<String, Any>() }
        // the store's notice of a change to the page's subscription (a cancel: status cancelled): its status (active|cancelled) and trial
        "POST billing/subscriptionStatus" -> { page.subscription = (page.subscription ?: throw HttpError(409, "no subscription")) +
            mapOf("status" to call.need("status"), "is_trial" to (call.str("is_trial") == "true")); mapOf("subscription" to page.subscription) }
        // the page's plan as the backend's billing holds it (free|pro; a page starts free, as a setup file's pro_status)
        "POST settings/setProStatus" -> { page.proStatus = call.need("pro_status"); emptyMap<String, Any>() }
        // a message template approved for the page's WhatsApp business account
        "POST whatsAppTemplates/create" -> json.whatsAppTemplate(BackendStore.WhatsAppTemplate(page.id, call.need("name"), call.str("name_human") ?: call.need("name"),
            call.str("category_human").orEmpty(), call.need("message"), call.str("language_code")).also { store.whatsAppTemplates += it })
        // a contact agrees on Messenger to one notification on a topic (a one-time-notification token)
        "POST otn/optIn" -> subscriberOf(page, call.str("subscriber_id")).otnTokens.merge(call.need("caption"), 1, Int::plus)
            .let { mapOf("tokens_count" to it) }
        "POST labels/create" -> json.label(BackendStore.Label(store.nextId(), page.id, call.need("name"), call.str("emoji") ?: "")
            .also { it.aiIntent = call.str("ai_intent"); store.labels[it.id] = it; publish(page.socketChannel, "label_created", json.label(it) + ("account_id" to page.id)) })
        // the AI labelling a contact with an enabled AI label: sets it and adds its subscriber_labelled_by_ai message
        "POST subscriber/labelByAi" -> {
            val s = subscriberOf(page, call.str("subscriber_id"))
            val l = labelOf(page, call.long("label_id")).takeIf { it.aiIntent != null && it.aiEnabled } ?: throw HttpError(409, "not an enabled AI label")
            labelContact(page, s, l.id, true)
            val msg = store.addMessage(page.id, s.id, "subscriber_labelled_by_ai", store.threadFor(page.id, s.id).lastChannel ?: "facebook",
                mapOf("label_id" to l.id, "label_name" to l.name), null)
            publish(page.socketChannel, "lc_sent", json.message(msg))
            publish(page.socketChannel, "thread_messaged", json.conversation(store.threadFor(page.id, s.id)))
            mapOf("message" to json.message(msg))
        }
        // the dashboard's widget triggers of a flow: widget_type instagram_story_reply or feed_comment_trigger, with their data
        "POST widget/create" -> flowOf(page, call.str("flow_ns")).let { f ->
            BackendStore.Widget(store.nextId(), page.id, call.need("widget_type"), f.ns, call.str("channel") ?: "instagram")
                .also { it.data = (call.body["data"] as? Map<*, *>).orEmpty().mapKeys { e -> e.key.toString() }; store.widgets[it.id] = it }.let { mapOf("widget_id" to it.id) }
        }
        // the dashboard's automation folders: a folder under a path ("/" the top), and a flow moved into one
        "POST folder/create" -> json.folder(store.addFolder(page.id, folderPath(page, call.str("path")), call.need("title")))
        "POST flow/move" -> flowOf(page, call.str("ns")).let { f -> f.path = folderPath(page, call.str("path")); json.flowEntry(f) }
        // the page's Instagram account posting (Instagram's API, which the backend reads posts and stories from)
        "POST instagram/media" -> json.igMedia(BackendStore.IgMedia(call.str("id") ?: store.nextId().toString(), page.id, call.need("kind"),
            call.str("media_type") ?: "IMAGE", call.need("media_url"), call.str("caption"), java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC)
                .withNano(0).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))).also { store.igMedia += it })
        "POST settings/setBotTimezone" -> { page.timezone = java.time.ZoneId.of(call.need("timezone")).id; emptyMap<String, Any>() }
        else -> null
    }

    // endregion

    // region live chat

    /**
     * The instructions of EditTextInstructionDto: spelling and writing tidy the text (single spaces, a capital first letter, a closing
     * stop), shorter keeps its first half of words, longer adds a closing line; any other instruction tidies it.
     */
    private fun editText(text: String, instruction: String): String {
        val words = text.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        fun tidy(w: List<String>) = w.joinToString(" ").replaceFirstChar { it.uppercaseChar() }.let { if (it.isEmpty() || it.last() in ".!?") it else "$it." }
        return when (instruction) {
            "shorter" -> tidy(words.take(maxOf(1, (words.size + 1) / 2)))
            "longer" -> tidy(words) + " " + EDIT_TEXT_LONGER_LINE
            else -> tidy(words)
        }
    }

    private fun scheduledMessageOf(page: BackendStore.Page, userId: String?, id: Long?): BackendStore.ScheduledMessage =
        store.scheduledMessages.firstOrNull { it.pageId == page.id && it.userId == subscriberOf(page, userId).id && it.id == id }
            ?: throw HttpError(404, "no scheduled message $id")

    private fun labelOf(page: BackendStore.Page, id: Long?): BackendStore.Label =
        store.labels[id]?.takeIf { it.pageId == page.id } ?: throw HttpError(404, "no label $id")

    /** Sets ([on]) or unsets a label on the contact, pushing subscriber_labels_updated when that changes it. */
    private fun labelContact(page: BackendStore.Page, s: BackendStore.Subscriber, id: Long, on: Boolean) {
        if (if (on) s.labels.add(id) else s.labels.remove(id)) publish(page.socketChannel, "subscriber_labels_updated", mapOf("account_id" to page.id,
            "subscriber_id" to s.id, "added_label_ids" to listOf(id).filter { on }, "removed_label_ids" to listOf(id).filterNot { on }), flat = true)
    }

    /** The answer to an AI label's message ([good], or null for the undo of a remove): kept on the message as its feedback_status. */
    private fun aiLabelFeedback(page: BackendStore.Page, call: Call, good: Boolean?) {
        val s = subscriberOf(page, call.str("user_id"))
        val label = labelOf(page, call.long("label_id"))
        val m = store.message(page.id, s.id, call.long("message_id") ?: 0)?.takeIf { it.model["label_id"] == label.id } ?: throw HttpError(404, "no AI label message")
        if (good != true) labelContact(page, s, label.id, good == null)
        val status = when (good) { true -> "good"; false -> "bad"; null -> "bad_reverted" }
        m.model += "feedback_status" to status
        publish(page.socketChannel, "subscriber_ai_labels_feedback_updated", mapOf("account_id" to page.id, "subscriber_id" to s.id,
            "feedback_message_id" to m.id, "feedback_status" to status), flat = true)
    }

    private fun snippetOf(page: BackendStore.Page, id: Long?): BackendStore.Snippet =
        store.snippets[id]?.takeIf { it.pageId == page.id } ?: throw HttpError(404, "no snippet $id")

    private fun threadOf(page: BackendStore.Page, userId: String?): BackendStore.Thread =
        store.thread(page.id, userId ?: throw HttpError(400, "subscriber_id is required")) ?: throw HttpError(404, "no thread for $userId")

    private fun threads(page: BackendStore.Page, call: Call): Any {
        val limit = call.query("limit")?.toIntOrNull() ?: DEFAULT_LIMIT
        val limiter = call.query("limiter")?.toLongOrNull()
        val status = call.query("status")?.takeIf { it == "opened" || it == "closed" }
        val labelId = call.query("label_id")?.toLongOrNull()
        val sortAsc = call.query("sorting") == "oldest"
        val all = store.threads.values.filter { it.pageId == page.id && (status == null || it.status == status) }
            .filter { t -> labelId == null || store.subscriber(page.id, t.userId)?.labels?.contains(labelId) == true }
            .filter { t -> call.query("folder") != "unread" || !t.isRead }
            .filter { t -> call.query("folder") != "unassigned" || t.assigneeId == null }
            .filter { t -> call.query("assigned_user_id").let { it == null || t.assigneeId == it } }
            .sortedBy { if (sortAsc) it.sortId else -it.sortId }
            .filter { limiter == null || (if (sortAsc) it.sortId > limiter else it.sortId < limiter) }
        val chunk = all.take(limit)
        return mapOf("threads" to chunk.map { json.conversation(it, labels = true) }, "limiter" to if (all.size > chunk.size) chunk.last().sortId else null)
    }

    private fun messages(page: BackendStore.Page, call: Call): Any {
        val s = subscriberOf(page, call.query("subscriber_id"))
        val limit = call.query("limit")?.toIntOrNull() ?: DEFAULT_LIMIT
        val limiter = call.query("limiter")?.toLongOrNull()
        val channel = call.query("type")?.lowercase()?.let { if (it == "fb") "facebook" else it }?.takeIf { it in CHANNELS }
        val all = store.messagesOf(page.id, s.id).filter { channel == null || it.channel == channel }
        val later = call.query("limiter_type") == "later"
        val chunk = if (later) all.filter { limiter == null || it.sortId > limiter }.take(limit)
        else all.filter { limiter == null || it.sortId < limiter }.takeLast(limit)
        val earlierLeft = chunk.isNotEmpty() && all.first().sortId < chunk.first().sortId
        val laterLeft = chunk.isNotEmpty() && all.last().sortId > chunk.last().sortId
        return mapOf(
            "messages" to chunk.reversed().map(json::message),
            "limiter" to if (earlierLeft) chunk.first().sortId else null,
            "later_limiter" to if (laterLeft) chunk.last().sortId else null,
        )
    }

    private fun send(page: BackendStore.Page, account: BackendStore.Account, endpoint: String, call: Call): Any {
        val (channel, type) = SEND_ENDPOINTS[endpoint] ?: throw HttpError(404, "no route for $endpoint")
        val s = subscriberOf(page, call.str("subscriber_id"))
        if (s.channels[channel] != "ok") throw HttpError(400, "contact cannot be reached on $channel")
        if (page.refuseNextSend) { page.refuseNextSend = false; throw HttpError(400, "$channel refused the message") }
        val attachment = if (call.str("type") == "attachment") store.attachments[call.long("attachment_id")]?.takeIf { it.pageId == page.id }
            ?: throw HttpError(400, "no attachment ${call.str("attachment_id")}") else null
        val text = call.str("text") ?: call.str("message_template_name") ?: attachment?.title
        val item = mutableMapOf<String, Any?>("type" to "text", "text" to text)
        // a location goes out as the app's out model reads it: its fields beside the type, coordinates as numbers
        (call.body["location"] as? Map<*, *>)?.let { l -> item.clear(); item += mapOf("type" to "location", "latitude" to l["latitude"].toString().toDouble(),
            "longitude" to l["longitude"].toString().toDouble(), "name" to l["name"], "address" to l["address"]) }
        attachment?.let { item.clear(); item += mapOf("type" to "attachment", "content" to mapOf("type" to it.type, "data" to json.attachment(it))) }
        val model = mapOf("_oid" to (call.str("client_id") ?: store.secret()),
            "sender" to mapOf("user_id" to account.id, "name" to account.name), "messages" to listOf(item))
        val msg = store.addMessage(page.id, s.id, type, channel, model, text)
        val thread = store.threadFor(page.id, s.id).apply { isRead = true; if (call.body["close_thread"] == true) status = "closed" }
        if (call.body["pause_automation"] == true) s.automationPausedUntil = maxOf(s.automationPausedUntil, store.now() + PAUSE_SECONDS)
        publish(page.socketChannel, "lc_sent", json.message(msg))
        publish(page.socketChannel, "thread_messaged", json.conversation(thread))
        return mapOf("messages" to listOf(json.message(msg)))
    }

    private fun attach(page: BackendStore.Page, call: Call, type: String): BackendStore.Attachment {
        val file = call.body.values.filterIsInstance<Map<*, *>>().firstOrNull { it["bytes"] is ByteArray } ?: throw HttpError(400, "file is required")
        val bytes = file["bytes"] as ByteArray
        val image = if (type == "image") runCatching { javax.imageio.ImageIO.read(bytes.inputStream()) }.getOrNull() else null
        return BackendStore.Attachment(store.nextId(), page.id, type, file["filename"]?.toString() ?: "file",
            file["type"]?.toString() ?: "application/octet-stream", bytes, image?.width ?: 0, image?.height ?: 0).also { store.attachments[it.id] = it }
    }

    private fun sendFlow(page: BackendStore.Page, s: BackendStore.Subscriber, flow: BackendStore.Flow, type: String, channel: String) {
        val texts = store.flowTexts(flow)
        if (texts.isEmpty()) return
        flow.runCount++
        flow.reached += s.id
        val model = mapOf("_oid" to store.secret(), "messages" to texts.map { mapOf("type" to "text", "text" to it) })
        val msg = store.addMessage(page.id, s.id, type, channel, model, texts.joinToString("\n"))
        publish(page.socketChannel, "lc_sent", json.message(msg))
        publish(page.socketChannel, "thread_messaged", json.conversation(store.threadFor(page.id, s.id)))
    }

    private fun markRead(page: BackendStore.Page, userId: String?, read: Boolean): Any {
        val thread = threadOf(page, userId)
        val changed = thread.isRead != read
        thread.isRead = read
        if (changed) publish(page.socketChannel, if (read) "thread_read" else "thread_updated", json.conversation(thread))
        return mapOf("is_marked" to changed)
    }

    private fun searchSubscribers(page: BackendStore.Page, call: Call): Any {
        val text = call.query("text").orEmpty().trim().lowercase()
        val found = store.subscribers.values.filter { it.pageId == page.id }.filter {
            text.isEmpty() || listOfNotNull(it.name, it.phone, it.email, it.id).any { f -> f.lowercase().contains(text) }
        }
        val limit = call.query("limit")?.toIntOrNull() ?: DEFAULT_LIMIT
        return mapOf("subscribers" to found.take(limit).map(json::searchUser), "total" to found.size)
    }

    private fun searchMessages(page: BackendStore.Page, call: Call): Any {
        val text = call.query("text").orEmpty().trim().lowercase()
        val found = store.messages.filter { it.pageId == page.id && text.isNotEmpty() && it.text?.lowercase()?.contains(text) == true }
            .sortedByDescending { it.sortId }
        val limit = call.query("limit")?.toIntOrNull() ?: DEFAULT_LIMIT
        return mapOf("total" to found.size, "messages" to found.take(limit).mapNotNull { m ->
            store.thread(page.id, m.userId)?.let { t ->
                mapOf("thread" to json.conversation(t), "message_id" to m.id, "timestamp" to m.timestamp, "text" to m.text, "type" to m.type)
            }
        })
    }

    // endregion

    // region audience

    /** The page's contacts, or the members of its smart segment [segmentId]. */
    private fun audienceOf(page: BackendStore.Page, segmentId: Long?): List<BackendStore.Subscriber> {
        val segment = segmentId?.let { id -> store.smartSegments.firstOrNull { it.id == id && it.pageId == page.id } ?: throw HttpError(404, "no smart segment $id") }
        return store.subscribers.values.filter { it.pageId == page.id && (segment == null || it.id in segment.members) }
    }

    private fun audience(page: BackendStore.Page, call: Call): Any {
        val all = audienceOf(page, call.query("smart_segment_id")?.toLongOrNull()).sortedByDescending { it.id.toLongOrNull() ?: 0L }
        val limiter = call.query("limiter")?.toLongOrNull()
        val rest = all.filter { limiter == null || (it.id.toLongOrNull() ?: 0L) < limiter }
        val chunk = rest.take(call.query("limit")?.toIntOrNull() ?: DEFAULT_LIMIT)
        return mapOf("subscribers" to chunk.map(json::audienceUser), "total" to all.size,
            "limiter" to if (rest.size > chunk.size) chunk.last().id.toLongOrNull() else null)
    }

    private fun bulk(page: BackendStore.Page, call: Call): Any {
        val ids = (call.body["ids"] as? List<*>).orEmpty().map { it.toString() }
        // include: the listed contacts; exclude: all the page's contacts (of the smart segment, when one is given) but those listed
        val selected = audienceOf(page, call.long("smart_segment_id"))
            .filter { if (call.str("selection_type") == "exclude") it.id !in ids else it.id in ids }
        selected.forEach { s ->
            when (call.need("type")) {
                "add_tag" -> addTag(page, s, call.long("tag_id"))
                "remove_tag" -> s.tags -= call.long("tag_id") ?: 0L
                "add_to_sequence" -> addToSequence(page, s, call.long("sequence_id"))
                "remove_from_sequence" -> s.sequences -= call.long("sequence_id") ?: 0L
                "unsubscribe_from_account" -> { s.status = "unsubscribed"; s.channels.replaceAll { _, _ -> "unsubscribed" } }
                "set_custom_field_value" -> setCuf(page, s, call.need("cuf_id"), call.need("cuf_value"))
                "unset_custom_field_value" -> s.cufs -= call.need("cuf_id")
                else -> throw HttpError(400, "unknown bulk action")
            }
        }
        return mapOf("async" to "false")
    }

    private fun addTag(page: BackendStore.Page, s: BackendStore.Subscriber, tagId: Long?) {
        val tag = store.tags[tagId]?.takeIf { it.pageId == page.id } ?: throw HttpError(404, "no tag $tagId")
        s.tags += tag.id
        tag.lastUsageTs = store.now()
    }

    private fun addToSequence(page: BackendStore.Page, s: BackendStore.Subscriber, sequenceId: Long?) {
        val seq = store.sequences[sequenceId]?.takeIf { it.pageId == page.id } ?: throw HttpError(404, "no sequence $sequenceId")
        s.sequences += seq.id
        seq.lastUsageTs = store.now()
    }

    private fun setCuf(page: BackendStore.Page, s: BackendStore.Subscriber, fieldId: String, value: String) {
        val cuf = store.cufs[fieldId]?.takeIf { it.pageId == page.id } ?: throw HttpError(404, "no field $fieldId")
        val ok = when (cuf.type) {
            "number" -> value.toDoubleOrNull() != null
            "boolean" -> value == "true" || value == "false"
            "date", "datetime" -> value.isNotBlank()
            else -> true
        }
        if (!ok) throw HttpError(400, "value does not fit field type ${cuf.type}")
        s.cufs[cuf.id] = value
        cuf.lastUsageTs = store.now()
    }

    // endregion

    // region flows and keywords

    private fun flowOf(page: BackendStore.Page, ns: String?): BackendStore.Flow =
        store.flows[ns ?: throw HttpError(400, "ns is required")]?.takeIf { it.pageId == page.id && it.deleted == null } ?: throw HttpError(404, "no flow $ns")

    // A page has a channel on when it holds that channel's account or a contact wrote on it (as json.page's channels).
    private fun channelOn(page: BackendStore.Page, channel: String): Boolean = channel in store.channelsOn(page)

    private fun defaultReplyOf(page: BackendStore.Page, channel: String): BackendStore.DefaultReply =
        store.defaultReplies["${page.id}/$channel"] ?: throw HttpError(400, "no default reply on $channel", "default_reply_not_found")

    /** DefaultReplyDto: the reply's data, or the error title its reader maps (channel_disabled, default_reply_not_found). */
    private fun defaultReplyState(page: BackendStore.Page, channel: String): Map<String, Any?> = store.defaultReplies["${page.id}/$channel"]
        ?.let { mapOf("data" to json.defaultReply(it)) }
        ?: mapOf("error" to mapOf("title" to if (channelOn(page, channel)) "default_reply_not_found" else "channel_disabled"))

    // An unknown campaign is a bad request titled by the field (checkQuickCampaignError's CampaignNotFound).
    private fun quickCampaignOf(id: Long?): BackendStore.QuickCampaign =
        store.quickCampaigns[id] ?: throw HttpError(400, "no quick campaign $id", "quick_campaign_id")

    /** "/" (the top, also for none) or the path of one of the page's folders. */
    private fun folderPath(page: BackendStore.Page, path: String?): String =
        path?.takeIf { it != "/" }?.let { p -> store.folders["${page.id}/$p"]?.path ?: throw HttpError(404, "no folder $p") } ?: "/"
    private fun syvoTroOf(page: BackendStore.Page, ns: String?): BackendStore.SyvoTro =
        store.syvoTros[ns]?.takeIf { store.flows[it.flowNs]?.pageId == page.id } ?: throw HttpError(404, "no easy builder campaign $ns")

    /** A new campaign's structure: the comment trigger, the link DM and its opening message, the optional extras switched off. */
    private fun syvoTroTemplate(): Map<String, Any?> = mapOf(
        "trigger" to mapOf("post_covered_area" to "next_post", "comment_contains" to "any_words", "include_keywords" to emptyList<String>()),
        "dm" to mapOf("text" to "Thanks for your comment! Here is the link you asked for.", "button_caption" to "Open the link"),
        "opening" to mapOf("enabled" to true, "text" to "Hi! Tap below and I will send you the link.", "button_caption" to "Send me the link"),
        "public_reply" to mapOf("enabled" to false, "messages" to emptyList<String>()),
        "collect_email" to mapOf("enabled" to false), "follow" to mapOf("enabled" to false), "follow_up" to mapOf("enabled" to false),
    )

    /**
     * The easy builder's page: its Save sends the campaign's structure (a new one: the template) to syvoTro/create or /edit and posts
     * SUBMIT_SUCCESS_EASY_BUILDER or SUBMIT_ERROR_EASY_BUILDER to the app's androidObserver; Back and Update Instagram permissions post
     * BUTTON_BACK_CLICKED_EASY_BUILDER and UPDATE_IG_PERMISSIONS_EASY_BUILDER.
     */
    private fun easyBuilderPage(page: BackendStore.Page, ns: String?, call: Call): String {
        val type = ns?.let { syvoTroOf(page, it).type } ?: call.query("campaign_type") ?: throw HttpError(400, "campaign_type is required")
        val body = jsonAdapter.toJson(mapOf("campaign_type" to type, "flow_ns" to ns, "structure" to (ns?.let { syvoTroOf(page, it).structure } ?: syvoTroTemplate())))
        return "<html><body><p>Easy builder: $type</p><button onclick=\"save()\">Save</button>" +
            "<button onclick=\"send('BUTTON_BACK_CLICKED_EASY_BUILDER')\">Back</button>" +
            "<button onclick=\"send('UPDATE_IG_PERMISSIONS_EASY_BUILDER')\">Update Instagram permissions</button><script>" +
            "function send(t){androidObserver.postMessage(JSON.stringify({type:t}))}" +
            "function save(){fetch('/mobile/fb${page.id}/syvoTro/${if (ns == null) "create" else "edit"}',{method:'POST',headers:{'Authorization':" +
            "'${call.request.getHeader("Authorization").orEmpty()}','Content-Type':'application/json'},body:JSON.stringify($body)})" +
            ".then(function(r){send(r.ok?'SUBMIT_SUCCESS_EASY_BUILDER':'SUBMIT_ERROR_EASY_BUILDER')})}</script></body></html>"
    }

    /**
     * Writes a campaign's structure into its flow: the opening message (when on) and the link DM, and the trigger its type names: a
     * keyword-to-DM campaign's (`_dm_`) a keyword rule on Instagram DMs holding one of its keywords, a follow-to-DM campaign's none, a
     * story reply campaign's a story reply trigger, the others' a comment trigger.
     */
    private fun syvoTroApply(page: BackendStore.Page, e: BackendStore.SyvoTro) {
        fun at(key: String): Any? = SYVO_TRO_PATHS.getValue(key).let { (section, field) -> (e.structure[section] as? Map<*, *>)?.get(field) }
        val flow = flowOf(page, e.flowNs)
        val texts = listOfNotNull((at("dm_welcome_message_text") as? String).takeIf { at("use_case_welcome_message") == true }, at("dm_link_message_text") as? String)
        flow.contents = store.addTextFlow(page.id, flow.name, "default", texts).also { store.flows.remove(it.ns) }.contents
        flow.rootContentId = "1"
        val keywords = at("include_keywords") as? List<*> ?: emptyList<String>()
        if ("_dm_" in e.type) {
            val rules = listOf(mapOf("condition" to "contains", "keywords" to keywords))
            (store.keywordsOf(page.id).firstOrNull { it.flowNs == flow.ns }?.also { it.rules = rules }
                ?: BackendStore.Keyword(store.nextId(), page.id, "instagram", rules, flow.ns).also { store.keywords[it.id] = it }).enabled = flow.status == "active"
        }
        if ("_dm_" in e.type || "follow_reply" in e.type) return
        val story = "story_reply" in e.type
        val w = store.widgets.values.firstOrNull { it.flowNs == flow.ns }
            ?: BackendStore.Widget(store.nextId(), page.id, if (story) "instagram_story_reply" else "feed_comment_trigger", flow.ns).also { store.widgets[it.id] = it }
        w.status = flow.status
        // a story reply campaign answers replies to any story holding one of its keywords (any reply when it has none)
        w.data = if (story) mapOf("story_id" to null, "story_select" to "all", "keywords_condition" to (if (keywords.isEmpty()) "any_message" else "contains"), "keywords" to keywords)
        else mapOf("feed_comment_settings" to mapOf("post_data" to (at("post_id") as? String)?.let { id -> igMediaOf(page, "post").firstOrNull { it.id == id }?.let(json::igMedia) },
            "include_keywords_array" to (at("include_keywords") ?: emptyList<String>()), "exclude_keywords_array" to emptyList<String>(),
            "post_covered_area" to at("post_covered_area")))
    }

    /** The page's Instagram posts or stories, newest first. */
    private fun igMediaOf(page: BackendStore.Page, kind: String) = store.igMedia.filter { it.pageId == page.id && it.kind == kind }.reversed()

    /** A trigger widget of the page, or a new one (a draft until its flow is published) with a new flow named [flowName]. */
    private fun widgetOf(page: BackendStore.Page, id: Long?, type: String, flowName: String): BackendStore.Widget =
        id?.let { store.widgets[it]?.takeIf { w -> w.pageId == page.id && w.type == type } ?: throw HttpError(404, "no widget $id") }
            ?: BackendStore.Widget(store.nextId(), page.id, type, store.addTextFlow(page.id, flowName, "default", emptyList()).ns).also { it.status = "draft"; store.widgets[it.id] = it }

    /** The flow ns of the page's first active widget of [type] whose data [matches]. */
    private fun widgetFlow(page: BackendStore.Page, type: String, matches: (Map<String, Any?>) -> Boolean): String? =
        store.widgets.values.firstOrNull { it.pageId == page.id && it.type == type && it.status == "active" && matches(it.data) }?.flowNs

    private fun iceBreakerOf(page: BackendStore.Page, id: Long?): BackendStore.IceBreaker =
        store.iceBreakers[id]?.takeIf { it.pageId == page.id } ?: throw HttpError(404, "no conversation starter $id")

    private fun keywordOf(page: BackendStore.Page, id: Long?): BackendStore.Keyword =
        store.keywords[id]?.takeIf { it.pageId == page.id } ?: throw HttpError(404, "no keyword rule $id")

    private fun flowList(page: BackendStore.Page, call: Call): Any {
        val path = call.query("path") ?: "/"
        val all = store.flowsOf(page.id).filter { it.path == path }.let { list ->
            when (call.query("sort")) {
                "name" -> list.sortedBy { it.name.lowercase() }
                "created" -> list.sortedByDescending { it.created }
                else -> list.sortedByDescending { it.modified }
            }
        }
        val limiter = call.query("limiter")?.toIntOrNull() ?: 0
        val chunk = all.drop(limiter).take(DEFAULT_LIMIT)
        // the folders of that path come with its first chunk
        val folders = if (limiter == 0) store.foldersOf(page.id).filter { it.parent == path }.sortedBy { it.title.lowercase() } else emptyList()
        return mapOf("listFlow" to chunk.map(json::flowEntry), "listFolder" to folders.map(json::folder),
            "limiter" to if (limiter + chunk.size < all.size) (limiter + chunk.size).toLong() else null)
    }

    private fun keywordRule(page: BackendStore.Page, call: Call): Any {
        val rules = (call.body["keyword_rules"] as? List<*>).orEmpty().filterIsInstance<Map<String, Any?>>()
        if (rules.isEmpty()) throw HttpError(400, "keyword_rules is required")
        val channel = call.str("channel") ?: "facebook"
        val keyword = call.long("rule_id")?.let { keywordOf(page, it).apply { this.channel = channel; this.rules = rules } }
            ?: run {
                val words = rules.flatMap { (it["keywords"] as? List<*>).orEmpty() }.joinToString(", ")
                // the rule's flow starts with its send-message step, still without messages: the app's flow builder opens on it
                // (EditKeywordViewModelV2), where its reply is written and published
                val flow = store.addTextFlow(page.id, "Keyword: $words", "keyword", emptyList())
                BackendStore.Keyword(store.nextId(), page.id, channel, rules, flow.ns).also { store.keywords[it.id] = it }
            }
        return mapOf("flow" to json.flow(store.flows.getValue(keyword.flowNs)), "keyword" to json.keyword(keyword))
    }

    // endregion

    // region websocket: {"uid","method","params"} up, {"uid","method","body"} down

    private fun socketListener() = object : WebSocketListener() {
        private lateinit var socket: Socket

        override fun onOpen(webSocket: WebSocket, response: Response) {
            socket = Socket(webSocket)
            synchronized(store) { sockets += socket }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val frames = text.split('\n').filter { it.isNotBlank() } // several commands may share one frame
            frames.forEach { frame -> synchronized(store) { command(socket, jsonAdapter.fromJson(frame) as? Map<*, *> ?: emptyMap<String, Any>()) } }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            synchronized(store) { sockets -= socket }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            synchronized(store) { sockets -= socket }
        }
    }

    private fun command(socket: Socket, cmd: Map<*, *>) {
        val uid = cmd["uid"]?.toString()
        val method = cmd["method"]?.toString()
        val params = cmd["params"] as? Map<*, *> ?: emptyMap<String, Any>()
        fun reply(body: Map<String, Any?>) { socket.ws.send(jsonAdapter.toJson(mapOf("uid" to uid, "method" to method, "body" to body))) }
        when (method) {
            "connect" -> {
                val session = store.sessionByWs(params["user"]?.toString(), params["token"]?.toString())
                if (session == null) {
                    reply(mapOf("error" to "invalid credentials"))
                    socket.ws.close(4001, "invalid credentials")
                    return
                }
                socket.session = session
                reply(mapOf("client" to store.secret()))
            }
            "subscribe", "unsubscribe" -> {
                val accountId = socket.session?.accountId ?: return reply(mapOf("error" to "connect first"))
                val channel = params["channel"]?.toString().orEmpty()
                val allowed = channel == "user#$accountId" || store.pagesOf(accountId).any { it.socketChannel == channel }
                if (!allowed) return reply(mapOf("error" to "permission denied", "channel" to channel))
                if (method == "subscribe") socket.channels += channel else socket.channels -= channel
                reply(mapOf("channel" to channel))
            }
            "ping" -> reply(emptyMap())
            "disconnect" -> socket.ws.close(1000, "disconnect")
        }
    }

    /**
     * Pushes the page's open conversation counts from the store: account_updated with the open ones assigned to an admin ("opened") and the
     * unassigned ones ("new"), which the app adds up for the page, and admin_assigned_threads_count with each admin's open ones.
     */
    private fun publishThreadCounts(page: BackendStore.Page) {
        val open = store.threads.values.filter { it.pageId == page.id && it.status == "opened" }
        publish(page.socketChannel, "account_updated", mapOf("page_id" to page.id,
            "threads_statuses" to mapOf("opened" to open.count { it.assigneeId != null }, "new" to open.count { it.assigneeId == null })))
        page.admins.forEach { admin -> publish(page.socketChannel, "admin_assigned_threads_count",
            mapOf("account_id" to page.id, "user_id" to admin.toInt(), "assigned_threads_count" to open.count { it.assigneeId == admin })) }
    }

    /**
     * Pushes {"method":"message","body":{"channel","data":{"event","model"}}} to every socket subscribed to the channel; [flat] puts the
     * model's fields beside the event instead, as the app reads the subscriber label events.
     */
    private fun publish(channel: String, event: String, model: Map<String, Any?>, flat: Boolean = false) {
        val frame = jsonAdapter.toJson(mapOf("method" to "message",
            "body" to mapOf("channel" to channel, "data" to if (flat) mapOf("event" to event) + model else mapOf("event" to event, "model" to model))))
        sockets.filter { channel in it.channels }.forEach { it.ws.send(frame) }
    }

    // endregion

    companion object {
        const val DEFAULT_LIMIT = 20
        const val KEYWORDS_FREE_LIMIT = 3
        const val PAUSE_SECONDS = 30 * 60L
        const val EDIT_TEXT_LONGER_LINE = "Let us know if there is anything else we can help with."
        /** The easy builder's view paths (PathKeys): key -> (structure section, field). */
        private val SYVO_TRO_PATHS = mapOf(
            "post_covered_area" to ("trigger" to "post_covered_area"), "post_id" to ("trigger" to "post_id"),
            "comment_contains" to ("trigger" to "comment_contains"), "include_keywords" to ("trigger" to "include_keywords"),
            "dm_link_message_text" to ("dm" to "text"), "dm_link_button_caption" to ("dm" to "button_caption"), "dm_link_button_link" to ("dm" to "button_link"),
            "use_case_welcome_message" to ("opening" to "enabled"), "dm_welcome_message_text" to ("opening" to "text"),
            "dm_welcome_button_caption" to ("opening" to "button_caption"),
            "use_case_publicly_reply_to_comment" to ("public_reply" to "enabled"), "public_reply_messages" to ("public_reply" to "messages"),
            "use_case_collect_email" to ("collect_email" to "enabled"), "question_collect_email" to ("collect_email" to "question"),
            "use_case_ask_for_follow" to ("follow" to "enabled"), "dm_follow_before_sending_link_text" to ("follow" to "text"),
            "use_case_follow_up" to ("follow_up" to "enabled"), "dm_reminder_text" to ("follow_up" to "text"),
        )
        /** The easy builder's campaign types (a part of the campaign_type) and their flows' names; the rest are comment to DM campaigns. */
        private val SYVO_TRO_NAMES = mapOf("story_reply" to "Story reply to DM", "follow_reply" to "Follow to DM", "_dm_" to "Keyword to DM")
        const val DEFAULT_REPLY_TEXT = "Thanks for your message! We will get back to you soon."
        val CHANNELS = setOf("facebook", "instagram", "sms", "whatsapp", "telegram", "tiktok", "email")
        private val SEND_ENDPOINTS = mapOf(
            "sendMessage" to ("facebook" to "msgout_lc"),
            "sendSms" to ("sms" to "msgout_lc_sms"),
            "sendInstagramMessage" to ("instagram" to "msgout_lc_instagram"),
            "sendTelegramMessage" to ("telegram" to "msgout_lc_telegram"),
            "sendTikTokMessage" to ("tiktok" to "msgout_lc_tiktok"),
            "sendWhatsAppMessage" to ("whatsapp" to "msgout_lc_whatsapp"),
        )

        /** Standalone: port from the first argument or BACKEND_STUB_PORT (default 8080), setup file from the second or BACKEND_STUB_SETUP. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(0)?.toIntOrNull() ?: System.getenv("BACKEND_STUB_PORT")?.toIntOrNull() ?: 8080
            val setup = (args.getOrNull(1) ?: System.getenv("BACKEND_STUB_SETUP"))?.let(::File)
            val stub = BackendStub(setup).start(port)
            println("backend stub listening on ${stub.url} (websocket ${stub.url}/connection/websocket)")
            Runtime.getRuntime().addShutdownHook(Thread { stub.close() })
            Thread.currentThread().join()
        }
    }
}
