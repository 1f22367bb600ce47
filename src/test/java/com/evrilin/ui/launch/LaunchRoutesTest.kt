// Starts the app from its launcher as a user opens it: Android creates the manifest's Application (EvriLinApplication: the Dagger
// graph and its initializers), then the manifest's MAIN/LAUNCHER activity routes by what the app has stored. The app talks to the
// backend replacement (stubs/server), to which its own endpoint setting (dev settings) points; signed-in states come from signing in
// there. `scripts/start.sh` runs newInstallShowsTheFirstScreen, which prints the first screen's texts and saves a PNG of it.
package com.evrilin.ui.launch

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.IntentCompat
import com.evrilin.BuildConfig
import com.evrilin.R
import com.evrilin.backendstub.BackendStub
import com.evrilin.data.api.endpoint.ApiEndpoint
import com.evrilin.data.prefs.UserSharedPrefs
import com.evrilin.domain.entity.AppUpdateInfo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.convertToString
import com.evrilin.ui.main.MainActivity
import com.evrilin.ui.selectpage.presentation.SelectPageActivity
import com.evrilin.ui.signin.base.presentation.SignInActivity
import com.evrilin.ui.warning.PlayServicesWarningActivity
import com.google.firebase.FirebaseApp
import com.squareup.moshi.Moshi
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(AppProcessTestRunner::class) // the manifest's content providers start with the process, as on a device
@LazyApplication(LazyLoad.ON) // the app's process starts when the launcher is opened, after its stored state is in place
class LaunchRoutesTest {

    private val backend = BackendStub(setupFile = null).start()
    private val http = OkHttpClient()
    private val json = Moshi.Builder().build().adapter(Map::class.java)

    /** The app's data dir as Robolectric lays it out for the package; the files there are what the app finds when it starts. */
    private val prefsDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("${BuildConfig.APPLICATION_ID}-dataDir")
        .resolve("shared_prefs").toFile()
    private val stored = HashMap<String, MutableMap<String, Any>>()

    @After
    fun stopBackend() {
        backend.close()
        FirebaseApp.clearInstancesForTest() // each test is a new process: its FirebaseInitProvider initializes Firebase again
    }

    @Test
    fun signedOutOpensSignIn() {
        // A user who signed out: past the first launch and the Play Services warning, nothing of a session stored.
        store(USER, UserSharedPrefs.PREF_GOOGLE_PLAY_SERVICES_SEEN_TS to System.currentTimeMillis())
        store(APP, FIRST_LAUNCH to false)

        assertEquals(SignInActivity::class.java.name, openFromLauncher().second.component?.className)
    }

    @Test
    fun signedInWithoutPageOpensSelectPage() {
        signIn()

        assertEquals(SelectPageActivity::class.java.name, openFromLauncher().second.component?.className)
    }

    @Test
    fun signedInWithPageOpensMainOnThatPageThroughTheBackend() {
        signIn()
        store(USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to connectPage("42"))

        val started = openFromLauncher().second
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals(Page.Id("42"), IntentCompat.getParcelableExtra(started, "pageId", Page.Id::class.java))
        // The start reached the backend replacement through the endpoint setting: the app's SelfProfileInitializer stored the
        // profile that the backend holds for the signed-in user.
        assertEquals("bo@example.org", awaitStored(USER, UserSharedPrefs.PREF_USER_EMAIL))
    }

    @Test
    fun forcedUpdateOpensNeedUpdateBeforeAnythingElse() {
        signIn()
        store(USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to connectPage("42"))
        // What NeedUpdateUC stores when the backend asks for a hard update of this version.
        val update = AppUpdateInfo(AppUpdateInfo.Type.HARD, "Update required", "This version is no longer supported")
        store(USER, UserSharedPrefs.PREF_NEED_UPDATE_VERSION_CODE to BuildConfig.VERSION_CODE,
            UserSharedPrefs.PREF_NEED_UPDATE_MODEL to update.convertToString())

        val started = openFromLauncher().second
        assertEquals(NeedUpdateActivity::class.java.name, started.component?.className)
        assertEquals(update, IntentCompat.getParcelableExtra(started, "updateScreen", AppUpdateInfo::class.java))
    }

    /**
     * A new install (nothing stored but the endpoint setting). Robolectric's device has no Google Play services, so the
     * launcher opens the Play Services warning first. Prints what that screen shows and saves a PNG of it in the directory
     * of the system property `start.out` (default target/start).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun newInstallShowsTheFirstScreen() {
        val (app, started) = openFromLauncher()
        assertEquals(PlayServicesWarningActivity::class.java.name, started.component?.className)

        val screen = Robolectric.buildActivity(Class.forName(started.component!!.className).asSubclass(Activity::class.java), started)
            .setup().get()
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        val root = screen.window.decorView
        val texts = shownTexts(root)
        val out = File(System.getProperty("start.out") ?: "target/start").apply { mkdirs() }
        File(out, "first-screen.txt").writeText((listOf("First screen: ${screen.javaClass.name}") + texts).joinToString("\n", postfix = "\n"))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "first-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println(File(out, "first-screen.txt").readText() + "PNG: " + File(out, "first-screen.png").absolutePath)

        assertTrue(texts.toString(), app.getString(R.string.play_services_title_needed) in texts)
    }

    // region the app's stored state, as its prefs classes write it (PrefsModule's files) before the process starts

    private fun store(file: String, vararg values: Pair<String, Any>) {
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
     * the first launch.
     */
    private fun signIn() {
        val consent = post("/stub/provider/consent", """{"provider":"facebook","id":"77","name":"Bo","email":"bo@example.org","pages":[{"id":"42","name":"Shop"}]}""")
        val auth = post("/mobile/auth/fb", """{"profile_id":"77","fb_token":"${consent["token"]}"}""")["credentials"] as Map<*, *>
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
    private fun connectPage(id: String): String = post("/mobile/user/connectFbPage", """{"fb_page_id":"$id"}""")["account_id"] as String

    private fun post(path: String, body: String): Map<*, *> = http.newCall(Request.Builder().url(backend.url + path)
        .apply { token?.let { header("Authorization", "Bearer $it") } }
        .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { json.fromJson(it.body!!.string())!! }

    // endregion

    /** Opens the launcher the manifest names, as the home screen does, and returns the app and the screen the launcher opened. */
    private fun openFromLauncher(): Pair<android.app.Application, Intent> {
        // The endpoint setting of the dev settings screen: a custom backend at the replacement's URL.
        store(DEV, "ApiEndpointId" to ApiEndpoint.CUSTOM_DEV_ID, "ApiCustomDevUrl" to backend.url + "/")
        val app = RuntimeEnvironment.getApplication() // Android creates the manifest's Application and runs its onCreate
        assertEquals(prefsDir.canonicalFile, File(app.dataDir, "shared_prefs").canonicalFile)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch)
            .setup().get()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(launcher).nextStartedActivity?.let { return app to it }
            Thread.sleep(50)
        }
        error("the launcher opened no screen")
    }

    private fun awaitStored(file: String, key: String): String? {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(file, 0)
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            prefs.getString(key, null)?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** The texts a screen shows: its visible text views and the texts of its Compose content, in layout order. */
    private fun shownTexts(view: View): List<String> = when {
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

    private companion object {
        // PrefsModule's files: UserPrefs, AppPrefs, DevPrefs.
        const val USER = "evrilin"
        const val APP = "evrilin_app"
        const val DEV = "dev_settings"
        const val FIRST_LAUNCH = "first_launch" // AppSharedPrefs.PREF_IS_FIRST_LAUNCH (AppSharedPrefs is internal)
    }
}
