// A signed-in user without an active page opens the app: the launcher opens page selection, which lists the pages the user has
// connected at the backend replacement; picking one makes it the active page and opens the main screen on it.
package com.evrilin.ui.selectpage

import androidx.core.content.IntentCompat
import com.evrilin.data.prefs.UserSharedPrefs
import com.evrilin.domain.entity.Page
import com.evrilin.ui.launch.AppProcessTestRunner
import com.evrilin.ui.launch.AppUnderTest
import com.evrilin.ui.main.MainActivity
import com.evrilin.ui.selectpage.presentation.SelectPageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SelectPageTest {

    private val app = AppUnderTest()

    @After
    fun stopBackend() = app.close()

    @Test
    fun listsTheConnectedPagesAndOpensMainOnTheChosenOne() {
        app.signIn() // the provider grants the page "Shop" (42)
        app.post("/stub/provider/consent", """{"provider":"facebook","id":"77","pages":[{"id":"43","name":"Cafe"}]}""")
        app.connectPage("42")
        app.connectPage("43")

        val (_, started) = app.openFromLauncherAndClose()
        assertEquals(SelectPageActivity::class.java.name, started.component?.className)
        val screen = app.open(started)
        val root = screen.window.decorView
        assertTrue(app.shownTexts(root).toString(), app.shownTexts(root).containsAll(listOf("Shop", "Cafe")))

        assertTrue(app.click(root, "Cafe"))
        val main = app.awaitStarted(screen, MainActivity::class.java)
        assertEquals(Page.Id("43"), IntentCompat.getParcelableExtra(main, "pageId", Page.Id::class.java))
        assertEquals("43", app.awaitStored(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aSingleConnectedPageOpensMainWithoutChoosing() {
        app.signIn()
        app.connectPage("42")

        val screen = app.open(app.openFromLauncherAndClose().second)

        val main = app.awaitStarted(screen, MainActivity::class.java)
        assertEquals(Page.Id("42"), IntentCompat.getParcelableExtra(main, "pageId", Page.Id::class.java))
        assertEquals("42", app.awaitStored(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID))
    }
}
