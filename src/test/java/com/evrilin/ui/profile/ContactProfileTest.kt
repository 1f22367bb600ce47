// A contact's profile, opened from the Audience tab as the app opens it (the contact deeplink into the main screen's graph),
// with the data the backend replacement (stubs/server) holds for the contact.
package com.evrilin.ui.profile

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.data.prefs.UserSharedPrefs
import com.evrilin.ui.launch.AppProcessTestRunner
import com.evrilin.ui.launch.AppUnderTest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h1000dp")
class ContactProfileTest {

    private val app = AppUnderTest()

    @After
    fun stopBackend() = app.close()

    /** Signs in with a page whose one contact wrote in, opens the Audience tab and taps the contact's row. */
    private fun openContact(): Activity {
        app.signIn()
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to app.connectPage("42"))
        app.post("/stub/fb42/inbound", """{"name":"Ann Lee","channel":"sms","text":"Hi","phone":"+15550100","email":"ann@example.org"}""")
        val main = app.open(app.openFromLauncher().second)
        main.findViewById<View>(R.id.navigation_audience).performClick()
        app.settle()
        val list = main.findViewById<RecyclerView>(R.id.list)
        (0 until list.childCount).map(list::getChildAt).first { "Ann Lee" in app.shownTexts(it) }.performClick()
        app.settle()
        return main
    }

    @Test
    fun openingAContactShowsItsProfile() {
        val texts = app.shownTexts(openContact().window.decorView)
        assertTrue(texts.toString(), "Ann Lee" in texts && "+15550100" in texts)
    }
}
