// The app's Dagger graph as EvriLinApplication builds it when its process starts: the user graph it hands out gives a view model
// factory that builds the screens' view models and a repository that reaches the backend replacement (stubs/server).
package com.evrilin.di

import androidx.lifecycle.ViewModel
import com.evrilin.EvriLinApplication
import com.evrilin.data.prefs.UserSharedPrefs
import com.evrilin.domain.entity.Page
import com.evrilin.ui.launch.AppProcessTestRunner
import com.evrilin.ui.launch.AppUnderTest
import com.evrilin.ui.selectpage.presentation.SelectPageFragment
import com.evrilin.ui.selectpage.presentation.SelectPageViewModel
import com.evrilin.userScopedInjector
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AppComponentTest {

    private val app = AppUnderTest()

    @After
    fun stopBackend() = app.close()

    @Test
    fun theGraphGivesAViewModelFactoryAndARepositoryThatReachTheBackend() {
        app.signIn()
        val page = app.connectPage("42")
        app.post("/stub/fb$page/sequence/create", """{"name":"Welcome"}""")
        val user = (app.startProcess() as EvriLinApplication).userScopedInjector()

        // The user graph's page repository reads the page's sequences from the backend.
        val sequences = runBlocking { user.pageRepository().getSequences(Page.Id(page)) }.getOrThrow()
        assertEquals(listOf("Welcome"), sequences.map { it.name })

        // The factory the graph injects into the select-page screen builds its view model, which loads the user's pages from
        // the backend and, with one page connected, selects it (SelectPageUC stores it as the last active page).
        val screen = SelectPageFragment().also(user::inject)
        screen.factory.create(SelectPageViewModel::class.java)
        assertEquals(page, app.awaitStored(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID))
        // A view model the graph doesn't hold is refused.
        val refused = assertThrows(IllegalArgumentException::class.java) { screen.factory.create(NotInTheGraph::class.java) }
        assertEquals("Unknown model class ${NotInTheGraph::class.java}", refused.message)
    }

    class NotInTheGraph : ViewModel()
}
