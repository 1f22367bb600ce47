// The app as a user meets it in a test: the backend replacement (stubs/server) running in-process, the state the app finds
// stored when its process starts (written as its prefs classes write it), signing in at the backend, and opening the app from
// its launcher as the home screen does. Tests of the screens behind the launcher share it.
package com.evrilin.ui.launch

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.BundleCompat
import androidx.startup.AppInitializer
import com.evrilin.BuildConfig
import com.evrilin.backendstub.BackendStub
import com.evrilin.data.api.endpoint.ApiEndpoint
import com.evrilin.data.prefs.UserSharedPrefs
import com.facebook.AccessToken
import com.facebook.login.LoginClient
import com.google.firebase.FirebaseApp
import com.squareup.moshi.Moshi
import java.io.Closeable
import java.io.File
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Use in a test class run by [AppProcessTestRunner] with `@LazyApplication(LazyLoad.ON)`; close it in `@After`. */
class AppUnderTest : Closeable {

    val backend = BackendStub(setupFile = null).start()
    private val http = OkHttpClient()
    private val json = Moshi.Builder().build().adapter(Map::class.java)

    /** The app's data dir as Robolectric lays it out for the package; the files there are what the app finds when it starts. */
    private val prefsDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("${BuildConfig.APPLICATION_ID}-dataDir")
        .resolve("shared_prefs").toFile()
    private val stored = HashMap<String, MutableMap<String, Any>>()

    // The dev setting of the IP-address lookup a new install's tracking makes (IpAddressProvider): the backend replacement's,
    // so that no test reaches the outside address the code names.
    init { store(DEV, IP_ADDRESS_URL to backend.url + "/checkip") }

    // Material's snackbar queue is a static instance: a snackbar an earlier test left showing stays its current one (its timeout went
    // with that test's main-thread queue), and a new one waits behind it, held only weakly, so a garbage collection can drop it.
    init { Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null) }

    /** The screens this test created; [close] ends them, as the system does when the process goes. */
    private val screens = ArrayList<ActivityController<out Activity>>()

    private fun start(intent: Intent): ActivityController<out Activity> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().also(screens::add)

    override fun close() {
        // Destroys the screens and lets their last frame run: Compose's main-thread dispatcher is static, and a frame it asked
        // for that never ran (a screen still animating when the test ends) would leave it waiting in the next test.
        screens.forEach { runCatching { if (!it.get().isDestroyed) it.pause().stop().destroy() } }
        runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        backend.close()
        System.clearProperty(BIND_REAL_SERVICES)
        FirebaseApp.clearInstancesForTest() // each test is a new process: its FirebaseInitProvider initializes Firebase again
        // ... and its InitializationProvider runs androidx.startup's initializers again (the process lifecycle's, which the live-update
        // socket follows): they are kept in a static instance, which would skip them for the next test's Application.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // ... and WorkManager, which it initializes on demand, starts anew with its Application (its instance is static too)
        listOf("sDefaultInstance", "sDelegatedInstance").forEach { Class.forName("androidx.work.impl.WorkManagerImpl").getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
    }

    // region the app's stored state, as its prefs classes write it (PrefsModule's files) before the process starts

    fun store(file: String, vararg values: Pair<String, Any>) {
        stored.getOrPut(file) { LinkedHashMap() }.putAll(values)
        val entries = stored.getValue(file).map { (key, value) ->
            when (value) {
                is String -> "<string name=\"$key\">${value.replace("&", "&amp;").replace("<", "&lt;")}</string>"
                is Int -> "<int name=\"$key\" value=\"$value\" />"
                is Long -> "<long name=\"$key\" value=\"$value\" />"
                is Boolean -> "<boolean name=\"$key\" value=\"$value\" />"
                else -> error("no prefs type for $value")
            }
        }
        prefsDir.mkdirs()
        File(prefsDir, "$file.xml").writeText("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" +
            entries.joinToString("\n") + "\n</map>\n")
    }

    /**
     * The user agreed at the sign-in provider and the app signed in with its token: stores what SignInUC stores from the
     * backend's answer (and SignInViewModel's signed_in); a returning user has seen the Play Services warning and is past
     * the first launch. With [google], the user signed in with Google (user 99, Lu Ortiz, no Facebook profile) in place of Facebook.
     */
    fun signIn(google: Boolean = false) {
        val auth = if (google) {
            val code = post("/stub/provider/consent", """{"provider":"google","id":"99","name":"Lu Ortiz","email":"lu@example.org"}""")["token"]
            post("/mobile/auth/google", """{"access_token":"${post("/token", """{"code":"$code"}""")["access_token"]}"}""")["credentials"] as Map<*, *>
        } else {
            val consent = post("/stub/provider/consent", """{"provider":"facebook","id":"77","name":"Bo","email":"bo@example.org","pages":[{"id":"42","name":"Shop"}]}""")
            post("/mobile/auth/fb", """{"profile_id":"77","fb_token":"${consent["token"]}"}""")["credentials"] as Map<*, *>
        }
        val credentials = auth["notification_credentials"] as Map<*, *>
        store(USER, UserSharedPrefs.PREF_TOKEN to auth["token"] as String,
            UserSharedPrefs.PREF_USER_ID to credentials["user_id"] as String,
            UserSharedPrefs.PREF_SERVER_URL to credentials["server_url"] as String,
            UserSharedPrefs.PREF_WS_TOKEN to credentials["ws_token"] as String,
            UserSharedPrefs.PREF_TIMESTAMP to credentials["timestamp"] as String,
            UserSharedPrefs.PREF_MY_CHANNEL to credentials["user_channel"] as String,
            UserSharedPrefs.PREF_PUSH_TOKEN_SYNC to 0L,
            UserSharedPrefs.PREF_SIGNED_ID to true,
            UserSharedPrefs.PREF_GOOGLE_PLAY_SERVICES_SEEN_TS to System.currentTimeMillis())
        store(APP, FIRST_LAUNCH to false)
        token = auth["token"] as String
    }

    private var token: String? = null

    /** The page the user connected (ConnectFacebookApi#connectPage); SelectPage stores its id as the last active page. */
    fun connectPage(id: String): String = post("/mobile/user/connectFbPage", """{"fb_page_id":"$id"}""")["account_id"] as String

    /** The page made by connecting the Instagram account [username] ([id]) through its OAuth: the consent, and the code its redirect carries. */
    fun connectInstagram(id: String, username: String): String {
        val consent = Uri.parse(backend.url + get("/mobile/user/getInstagramOAuthUrl")["value"]).buildUpon()
            .appendQueryParameter("id", id).appendQueryParameter("username", username).build().toString()
        val redirect = Uri.parse(http.newBuilder().followRedirects(false).build().newCall(Request.Builder().url(consent).build()).execute().use { it.header("Location")!! })
        return get("/mobile/auth/instagramOAuth?code=${redirect.getQueryParameter("code")}&state=${redirect.getQueryParameter("state")}")["account_id"] as String
    }

    fun post(path: String, body: String): Map<*, *> = http.newCall(Request.Builder().url(backend.url + path)
        .apply { token?.let { header("Authorization", "Bearer $it") } }
        .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { json.fromJson(it.body!!.string())!! }

    /** What the backend replacement answers to a GET of [path] for the signed-in user. */
    fun get(path: String): Map<*, *> = http.newCall(Request.Builder().url(backend.url + path)
        .apply { token?.let { header("Authorization", "Bearer $it") } }.build()).execute().use { json.fromJson(it.body!!.string())!! }

    // endregion

    /** Opens the launcher the manifest names, as the home screen does, and returns the app and the screen the launcher opened. */
    fun openFromLauncher(link: Uri? = null): Pair<Application, Intent> {
        // The endpoint setting of the dev settings screen: a custom backend at the replacement's URL.
        store(DEV, "ApiEndpointId" to ApiEndpoint.CUSTOM_DEV_ID, "ApiCustomDevUrl" to backend.url)
        val app = createApplication() // Android creates the manifest's Application and runs its onCreate
        assertEquals(prefsDir.canonicalFile, File(app.dataDir, "shared_prefs").canonicalFile)
        // A link: the activity whose intent filter takes it, as Android hands it over.
        val launch = link?.let { Intent(Intent.ACTION_VIEW, it).setPackage(app.packageName) }
            ?.let { it.setClassName(app, app.packageManager.resolveActivity(it, 0)!!.activityInfo.name) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = start(launch).get()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(launcher).nextStartedActivity?.let { return app to it }
            Thread.sleep(50)
        }
        error("the launcher opened no screen")
    }

    /**
     * Creates the app's process. From then on, binding to a service the manifest declares creates it and hands over its binder, as
     * Android does (Robolectric's option robolectric.bindRealServices; without it firebase-sessions' SessionLifecycleClient gets no
     * binder and throws at each start). Only while this test's process lives: a bind that a previous test's Firebase thread makes
     * late would otherwise create this test's application on that thread, before the test has stored what the app finds.
     */
    private fun createApplication(): Application {
        System.setProperty(BIND_REAL_SERVICES, "true")
        return RuntimeEnvironment.getApplication()
    }

    /** Starts the app's process without opening a screen: Android creates the manifest's Application, whose onCreate builds the Dagger graph. */
    fun startProcess(): Application {
        store(DEV, "ApiEndpointId" to ApiEndpoint.CUSTOM_DEV_ID, "ApiCustomDevUrl" to backend.url)
        return createApplication()
    }

    fun awaitStored(file: String, key: String): String? {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(file, 0)
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            prefs.getString(key, null)?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /**
     * [openFromLauncher], after which the launcher, which finishes once it has opened a screen, is destroyed as Android destroys a
     * finished activity: it no longer reacts to what the screens behind it store (a sign-in).
     */
    fun openFromLauncherAndClose(): Pair<Application, Intent> {
        store(DEV, "ApiEndpointId" to ApiEndpoint.CUSTOM_DEV_ID, "ApiCustomDevUrl" to backend.url)
        val app = createApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = start(launch)
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(launcher.get()).nextStartedActivity?.let {
                if (launcher.get().isFinishing) launcher.pause().stop().destroy()
                return app to it
            }
            Thread.sleep(50)
        }
        error("the launcher opened no screen")
    }

    /** Creates the screen that [intent] names, as Android does when an app starts it, and lets its work on the main thread run. */
    fun open(intent: Intent): Activity = start(intent).get().also { settle() }

    /** Runs what the main thread has queued, for a while, so that the app's background work can post its results. */
    fun settle(times: Int = 20) = repeat(times) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    /**
     * Runs at most [tasks] of the main thread's queued tasks: for a screen whose animation (a progress indicator) queues a
     * frame after each frame, where [settle] would not end.
     */
    fun step(tasks: Int = 100) = repeat(tasks) { shadowOf(Looper.getMainLooper()).takeUnless { it.isIdle }?.runOneTask() }

    /** The texts a screen shows: its visible text views and the texts of its Compose content, in layout order. */
    fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> buildList {
            fun walk(node: SemanticsNode) {
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { add(it.text) }
                node.config.getOrNull(SemanticsProperties.EditableText)?.let { add(it.text) }
                node.children.forEach(::walk)
            }
            walk(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A call another client of the user's account makes with its own session (e.g. on another device), for what the backend holds before the app signs in. */
    fun postAs(bearer: String, path: String, body: String): Map<*, *> = http.newCall(Request.Builder().url(backend.url + path)
        .header("Authorization", "Bearer $bearer")
        .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { json.fromJson(it.body!!.string())!! }

    /** Taps what shows [text] on the screen: a view with that text, or the Compose element holding it (its clickable node or an ancestor). */
    fun click(view: View, text: String): Boolean = when {
        !view.isShown -> false
        view is ViewRootForTest -> {
            fun walk(node: SemanticsNode): Boolean {
                if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) {
                    generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick) }
                        ?.action?.let { return it() }
                }
                return node.children.any(::walk)
            }
            walk(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        view is TextView && view.text?.toString() == text -> generateSequence(view as View) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
            ?.performClick() ?: false
        view is ViewGroup -> (0 until view.childCount).any { click(view.getChildAt(it), text) }
        else -> false
    }

    /**
     * Runs the main thread's work one task at a time until [screen] starts the screen [target], and returns its intent. For
     * screens that run an endless animation (a progress indicator), where letting the main thread go idle never ends.
     */
    fun awaitStarted(screen: Activity, target: Class<out Activity>): Intent {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(20_000) {
            shadowOf(screen).nextStartedActivity?.takeIf { it.component?.className == target.name }?.let { return it }
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        }
        error("${screen.javaClass.simpleName} did not open ${target.simpleName}")
    }

    /** [shownTexts], and also the texts of the Android views that Compose content hosts (AndroidView, e.g. a RecyclerView list). */
    fun shownTextsWithHostedViews(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> shownTexts(view) + (view as ViewGroup).let { g -> (0 until g.childCount).flatMap { shownTextsWithHostedViews(g.getChildAt(it)) } }
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTextsWithHostedViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Measures and places the Compose content under [view] that is waiting for it, as a device's next frame does: Compose does
     * that in the draw pass of its view, and Robolectric draws no window (its surface is never valid), so content composed after
     * the view's last layout (a lazy list's or pager's items, composed in measure) would never be laid out.
     */
    fun layOutCompose(view: View) {
        when (view) {
            is ViewRootForTest -> view.measureAndLayoutForTest()
            is ViewGroup -> (0 until view.childCount).forEach { layOutCompose(view.getChildAt(it)) }
        }
    }

    companion object {
        // PrefsModule's files: UserPrefs, AppPrefs, DevPrefs.
        const val USER = "evrilin"
        const val APP = "evrilin_app"
        const val DEV = "dev_settings"
        const val FIRST_LAUNCH = "first_launch" // AppSharedPrefs.PREF_IS_FIRST_LAUNCH (AppSharedPrefs is internal)
        const val IP_ADDRESS_URL = "IpAddressUrl" // DevPrefsImpl.ipAddressUrl
        private const val BIND_REAL_SERVICES = "robolectric.bindRealServices"
    }
}

/** Answers LoginManager's request as Facebook's login activity does when the user agrees. */
fun Activity.receiveFacebookLogin(loginIntent: Intent, userId: String, token: String) {
    val request = BundleCompat.getParcelable(loginIntent.getBundleExtra("com.facebook.LoginFragment:Request")!!, "request",
        LoginClient.Request::class.java)!!
    val accessToken = AccessToken(token, request.applicationId, userId, request.permissions, null, null, null, null, null, null)
    val result = Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, accessToken))
    shadowOf(this).receiveResult(loginIntent, Activity.RESULT_OK, result)
}
