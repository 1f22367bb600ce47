// Starts the app from its launcher as a user opens it: Android creates the manifest's Application (EvriLinApplication: the Dagger
// graph and its initializers), then the manifest's MAIN/LAUNCHER activity routes by what the app has stored. The app talks to the
// backend replacement (stubs/server), to which its own endpoint setting (dev settings) points; signed-in states come from signing in
// there. `scripts/start.sh` runs newInstallShowsTheFirstScreen, which prints the first screen's texts and saves a PNG of it.
package com.evrilin.ui.launch

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.IntentCompat
import com.evrilin.BuildConfig
import com.evrilin.R
import com.evrilin.data.prefs.UserSharedPrefs
import com.evrilin.domain.entity.AppUpdateInfo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.convertToString
import com.evrilin.ui.main.MainActivity
import com.evrilin.ui.selectpage.presentation.SelectPageActivity
import com.evrilin.ui.signin.base.presentation.SignInActivity
import com.evrilin.ui.warning.PlayServicesWarningActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(AppProcessTestRunner::class) // the manifest's content providers start with the process, as on a device
@LazyApplication(LazyLoad.ON) // the app's process starts when the launcher is opened, after its stored state is in place
class LaunchRoutesTest {

    private val app = AppUnderTest()

    @After
    fun stopBackend() = app.close()

    @Test
    fun signedOutOpensSignIn() {
        // A user who signed out: past the first launch and the Play Services warning, nothing of a session stored.
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_GOOGLE_PLAY_SERVICES_SEEN_TS to System.currentTimeMillis())
        app.store(AppUnderTest.APP, AppUnderTest.FIRST_LAUNCH to false)

        assertEquals(SignInActivity::class.java.name, app.openFromLauncher().second.component?.className)
    }

    @Test
    fun signedInWithoutPageOpensSelectPage() {
        app.signIn()

        assertEquals(SelectPageActivity::class.java.name, app.openFromLauncher().second.component?.className)
    }

    @Test
    fun signedInWithPageOpensMainOnThatPageThroughTheBackend() {
        app.signIn()
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to app.connectPage("42"))

        val started = app.openFromLauncher().second
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals(Page.Id("42"), IntentCompat.getParcelableExtra(started, "pageId", Page.Id::class.java))
        // The start reached the backend replacement through the endpoint setting: the app's SelfProfileInitializer stored the
        // profile that the backend holds for the signed-in user.
        assertEquals("bo@example.org", app.awaitStored(AppUnderTest.USER, UserSharedPrefs.PREF_USER_EMAIL))
    }

    @Test
    fun forcedUpdateOpensNeedUpdateBeforeAnythingElse() {
        app.signIn()
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to app.connectPage("42"))
        // What NeedUpdateUC stores when the backend asks for a hard update of this version; the stored text keeps a description
        // that holds a colon of its own.
        val update = AppUpdateInfo(AppUpdateInfo.Type.HARD, "Update required", "This version is no longer supported: please update")
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_NEED_UPDATE_VERSION_CODE to BuildConfig.VERSION_CODE,
            UserSharedPrefs.PREF_NEED_UPDATE_MODEL to update.convertToString())

        val started = app.openFromLauncher().second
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
        val (application, started) = app.openFromLauncher()
        assertEquals(PlayServicesWarningActivity::class.java.name, started.component?.className)

        val screen = app.open(started)
        val root = screen.window.decorView
        val texts = app.shownTexts(root)
        val out = File(System.getProperty("start.out") ?: "target/start").apply { mkdirs() }
        File(out, "first-screen.txt").writeText((listOf("First screen: ${screen.javaClass.name}") + texts).joinToString("\n", postfix = "\n"))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "first-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println(File(out, "first-screen.txt").readText() + "PNG: " + File(out, "first-screen.png").absolutePath)

        assertTrue(texts.toString(), application.getString(R.string.play_services_title_needed) in texts)
    }
}
