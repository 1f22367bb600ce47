// The Automations tab of the main screen as a signed-in user with a page meets it: the list of the page's automations comes
// from the backend replacement (stubs/server).
package com.evrilin.ui.automations

import android.app.Activity
import com.evrilin.R
import com.evrilin.data.prefs.UserSharedPrefs
import com.evrilin.ui.launch.AppProcessTestRunner
import com.evrilin.ui.launch.AppUnderTest
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AutomationsTabTest {

    private val app = AppUnderTest()

    @After
    fun stopBackend() = app.close()

    /** Signs in with a page, opens the app from its launcher and its main screen on the Automations tab. */
    private fun openAutomationsTab(): Activity {
        app.signIn()
        val pageId = app.connectPage("42")
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to pageId)
        pageFlows?.let { names -> names.forEach { app.post("/mobile/fb$pageId/flow/createOrUpdateAndPublish", """{"name":"$it","batch":{"contents":[]}}""") } }
        val main = app.open(app.openFromLauncher().second)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_automations
        app.settle(40)
        return main
    }

    private var pageFlows: List<String>? = null

    @Test
    fun automationsTabShowsThePagesFlows() {
        pageFlows = listOf("Welcome flow")

        val texts = app.shownTextsWithHostedViews(openAutomationsTab().window.decorView)
        assertTrue(texts.toString(), "Welcome flow" in texts)
    }
}
